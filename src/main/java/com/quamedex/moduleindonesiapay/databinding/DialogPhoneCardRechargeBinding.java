package com.quamedex.moduleindonesiapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.moduleindonesiapay.R;

/** Holds the views of R.layout.dialog_phone_card_recharge. */
public final class DialogPhoneCardRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etCardSecret;

  @NonNull
  public final TextView tvDepositTip;

  @NonNull
  public final TextView btnConfirm;

  private DialogPhoneCardRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llOperator, @NonNull TextView tvOperator, @NonNull LinearLayout llAmount, @NonNull TextView tvAmount, @NonNull EditText etCardNumber, @NonNull EditText etCardSecret, @NonNull TextView tvDepositTip, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llOperator = llOperator;
    this.tvOperator = tvOperator;
    this.llAmount = llAmount;
    this.tvAmount = tvAmount;
    this.etCardNumber = etCardNumber;
    this.etCardSecret = etCardSecret;
    this.tvDepositTip = tvDepositTip;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone_card_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneCardRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_operator;
      LinearLayout llOperator = ViewBindings.findChildViewById(rootView, id);
      if (llOperator == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_card_secret;
      EditText etCardSecret = ViewBindings.findChildViewById(rootView, id);
      if (etCardSecret == null) {
        break missingId;
      }

      id = R.id.tv_deposit_tip;
      TextView tvDepositTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTip == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogPhoneCardRechargeBinding((LinearLayout) rootView, ivClose, llOperator, tvOperator, llAmount, tvAmount, etCardNumber, etCardSecret, tvDepositTip, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
