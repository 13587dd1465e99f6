/*
 * Binds the premium user button of an OfferActivity to its field and sends its clicks to
 * onViewClicked(), then undoes both in unbind(). The constructor looks the view up in a source
 * tree, by default the window's decor view, so it must run after the layout is set. unbind() may
 * run only once, because a second call throws.
 */
package com.solsavel.tpgautochips.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavel.tpgautochips.R;

public class OfferActivity_ViewBinding implements Unbinder {
  private OfferActivity target;

  /**
   * Kept so unbind() can remove the click listener from the same view it was set on.
   */
  private View view7f0900e6;

  @UiThread
  public OfferActivity_ViewBinding(OfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferActivity_ViewBinding(final OfferActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.premium_user_button, "field 'premiumUserButton' and method 'onViewClicked'");
    target.premiumUserButton = Utils.castView(view, R.id.premium_user_button, "field 'premiumUserButton'", Button.class);
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.premiumUserButton = null;

    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}
