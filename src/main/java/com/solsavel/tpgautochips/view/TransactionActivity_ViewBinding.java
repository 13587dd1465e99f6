/*
 * Binds a TransactionActivity to its layout. The constructor looks up each required view, stores
 * it in the activity's fields, and attaches debounced click listeners to the two radio buttons,
 * the confirm button and the copy-number text view. All four listeners forward to the one
 * onViewClicked handler. The four clickable views are also kept here so unbind can detach their
 * listeners. unbind clears the activity's fields and listeners, and a second call throws.
 */
package com.solsavel.tpgautochips.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavel.tpgautochips.R;

public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  /**
   * The clickable views are held separately from the activity's fields so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View sentMoneyButtonView;

  private View paymentButtonView;

  private View confirmButtonView;

  private View copyNumberTVView;

  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent, and castView throws if the view is not a RadioButton, so a layout mismatch fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.sentMoney_Button, "field 'sentMoneyButton' and method 'onViewClicked'");
    target.sentMoneyButton = Utils.castView(view, R.id.sentMoney_Button, "field 'sentMoneyButton'", RadioButton.class);
    sentMoneyButtonView = view;
    // All four listeners share one handler, so onViewClicked must tell the views apart by the
    // clicked view's id; the debouncing listener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_Button, "field 'paymentButton' and method 'onViewClicked'");
    target.paymentButton = Utils.castView(view, R.id.payment_Button, "field 'paymentButton'", RadioButton.class);
    paymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.paymentDailogTextView = Utils.findRequiredViewAsType(source, R.id.payment_dailog_textView, "field 'paymentDailogTextView'", TextView.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumber_editText, "field 'phoneNumberEditText'", EditText.class);
    target.trxIDEditText = Utils.findRequiredViewAsType(source, R.id.trxID_editText, "field 'trxIDEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.transactiondLayout = Utils.findRequiredViewAsType(source, R.id.transactiondLayout, "field 'transactiondLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.copyNumber_textViewButton, "field 'coppyNumberTV' and method 'onViewClicked'");
    target.coppyNumberTV = Utils.castView(view, R.id.copyNumber_textViewButton, "field 'coppyNumberTV'", TextView.class);
    copyNumberTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.transactionTypeLayout = Utils.findRequiredViewAsType(source, R.id.transaction_type_layout, "field 'transactionTypeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransactionActivity target = this.target;
    // Nulling target before anything else makes a second unbind fail here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sentMoneyButton = null;
    target.paymentButton = null;
    target.paymentDailogTextView = null;
    target.phoneNumberEditText = null;
    target.trxIDEditText = null;
    target.confirmButton = null;
    target.transactiondLayout = null;
    target.coppyNumberTV = null;
    target.transactionTypeLayout = null;

    // Each listener is removed before its stored view reference is dropped, because the removal
    // needs that reference.
    sentMoneyButtonView.setOnClickListener(null);
    sentMoneyButtonView = null;
    paymentButtonView.setOnClickListener(null);
    paymentButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    copyNumberTVView.setOnClickListener(null);
    copyNumberTVView = null;
  }
}
