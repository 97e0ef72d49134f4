package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.dialog_sale_binding_success. */
public final class DialogSaleBindingSuccessBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvCancel;
  @NonNull public final TextView tvConfirm;

  private DialogSaleBindingSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogSaleBindingSuccessBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogSaleBindingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sale_binding_success, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogSaleBindingSuccessBinding bind(@NonNull View rootView) {
    TextView v_tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
    if (v_tvCancel == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_cancel)));
    TextView v_tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
    if (v_tvConfirm == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_confirm)));
    return new DialogSaleBindingSuccessBinding((LinearLayout) rootView, v_tvCancel, v_tvConfirm);
  }
}
