/*
 * Wires DashBoardActivity's annotated fields to views in its layout and routes clicks on the next,
 * notification and call buttons to onViewClicked. The constructor looks up each view and fails if
 * one is absent or of the wrong type. It keeps the three clickable views so that unbind can later
 * detach their listeners and clear every field, releasing the layout.
 */
package com.solsavel.tpgautochips.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solsavel.tpgautochips.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class DashBoardActivity_ViewBinding implements Unbinder {
  private DashBoardActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the next button.
   */
  private View view7f0900cc;

  private View view7f0900d2;

  private View view7f09004f;

  @UiThread
  public DashBoardActivity_ViewBinding(DashBoardActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashBoardActivity_ViewBinding(final DashBoardActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing or the view has another
    // type.
    target.coreSeekBar = Utils.findRequiredViewAsType(source, R.id.core_seekBar, "field 'coreSeekBar'", CircularSeekBar.class);
    target.coreCountTextView = Utils.findRequiredViewAsType(source, R.id.core_count_textView, "field 'coreCountTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_textView, "field 'amountTextView'", TextView.class);
    target.showCrWithAmountTextView = Utils.findRequiredViewAsType(source, R.id.show_cr_with_amount_text_view, "field 'showCrWithAmountTextView'", TextView.class);
    target.playerIdEditText = Utils.findRequiredViewAsType(source, R.id.playerID_editText, "field 'playerIdEditText'", EditText.class);
    // One lookup serves both the field and the click listener; the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view7f0900cc = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a double tap does not start two payment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_button, "field 'notificationButton' and method 'onViewClicked'");
    target.notificationButton = Utils.castView(view, R.id.notification_button, "field 'notificationButton'", LottieAnimationView.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_Button, "field 'callButton' and method 'onViewClicked'");
    target.callButton = Utils.castView(view, R.id.call_Button, "field 'callButton'", LottieAnimationView.class);
    view7f09004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dashboadLayout = Utils.findRequiredViewAsType(source, R.id.dashboadLayout, "field 'dashboadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardActivity target = this.target;
    // A second call throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coreSeekBar = null;
    target.coreCountTextView = null;
    target.amountTextView = null;
    target.showCrWithAmountTextView = null;
    target.playerIdEditText = null;
    target.nextButton = null;
    target.notificationButton = null;
    target.callButton = null;
    target.dashboadLayout = null;

    // Listeners are removed so the views no longer hold a reference to the activity through the
    // anonymous listeners.
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
  }
}
