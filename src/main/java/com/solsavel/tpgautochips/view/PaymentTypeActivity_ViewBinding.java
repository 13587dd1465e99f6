/*
 * Wires the four clickable views of a PaymentTypeActivity: three LinearLayout payment tiles and
 * the premium Button. Each view is found in the source tree, cast into the activity's field, kept
 * in a private field and given a debouncing click listener. The three tiles share
 * onViewClicked(View), which receives the tapped view and switches on its id, while the button
 * calls the no-argument onViewClicked(). unbind() clears the same set of fields and listeners.
 */
package com.solsavel.tpgautochips.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavel.tpgautochips.R;

public class PaymentTypeActivity_ViewBinding implements Unbinder {
  private PaymentTypeActivity target;

  /**
   * Each of these four fields holds one bound view so that unbind() can later remove that view's
   * listener.
   */
  private View view7f09004a;

  private View view7f0900ce;

  private View view7f0900f0;

  private View view7f0900e6;

  @UiThread
  public PaymentTypeActivity_ViewBinding(PaymentTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentTypeActivity_ViewBinding(final PaymentTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without any of
    // these four views fails when binding rather than on a later click.
    view = Utils.findRequiredView(source, R.id.bkash_button, "field 'bkashButton' and method 'onViewClicked'");
    target.bkashButton = Utils.castView(view, R.id.bkash_button, "field 'bkashButton'", LinearLayout.class);
    view7f09004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nogod_button, "field 'nogodButton' and method 'onViewClicked'");
    target.nogodButton = Utils.castView(view, R.id.nogod_button, "field 'nogodButton'", LinearLayout.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rocket_button, "field 'rocketButton' and method 'onViewClicked'");
    target.rocketButton = Utils.castView(view, R.id.rocket_button, "field 'rocketButton'", LinearLayout.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PaymentTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bkashButton = null;
    target.nogodButton = null;
    target.rocketButton = null;
    target.premiumUserButton = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    view7f09004a.setOnClickListener(null);
    view7f09004a = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}
