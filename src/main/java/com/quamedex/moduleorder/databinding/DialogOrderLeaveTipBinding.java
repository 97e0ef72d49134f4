package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.dialog_order_leave_tip. */
public final class DialogOrderLeaveTipBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivOrder;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvOrderVoucher;
  @NonNull public final TextView tvUse;
  @NonNull public final TextView tvLeave;

  private DialogOrderLeaveTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrder, @NonNull TextView tvContent, @NonNull TextView tvOrderVoucher, @NonNull TextView tvUse, @NonNull TextView tvLeave) {
    this.rootView = rootView;
    this.ivOrder = ivOrder;
    this.tvContent = tvContent;
    this.tvOrderVoucher = tvOrderVoucher;
    this.tvUse = tvUse;
    this.tvLeave = tvLeave;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogOrderLeaveTipBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogOrderLeaveTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_leave_tip, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogOrderLeaveTipBinding bind(@NonNull View rootView) {
    ImageView ivOrder = ViewBindings.findChildViewById(rootView, R.id.iv_order);
    if (ivOrder == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_order)));
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_content)));
    TextView tvOrderVoucher = ViewBindings.findChildViewById(rootView, R.id.tv_order_voucher);
    if (tvOrderVoucher == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_order_voucher)));
    TextView tvUse = ViewBindings.findChildViewById(rootView, R.id.tv_use);
    if (tvUse == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_use)));
    TextView tvLeave = ViewBindings.findChildViewById(rootView, R.id.tv_leave);
    if (tvLeave == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_leave)));
    return new DialogOrderLeaveTipBinding((LinearLayout) rootView, ivOrder, tvContent, tvOrderVoucher, tvUse, tvLeave);
  }
}
