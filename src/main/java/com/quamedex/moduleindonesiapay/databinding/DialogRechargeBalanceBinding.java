package com.quamedex.moduleindonesiapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.moduleindonesiapay.R;

/** Holds the views of R.layout.dialog_recharge_balance. */
public final class DialogRechargeBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMinAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRecharge;

  private DialogRechargeBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvMinAmount, @NonNull TextView tvOrderAmount, @NonNull TextView tvBalanceAmount,
      @NonNull TextView tvCancel, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvMinAmount = tvMinAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvCancel = tvCancel;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_recharge_balance_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_balance_min;
      TextView tvMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_balance_order;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_balance_balance;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_balance_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_recharge_balance_go;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      return new DialogRechargeBalanceBinding((LinearLayout) rootView, tvAmount, tvMinAmount,
          tvOrderAmount, tvBalanceAmount, tvCancel, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
