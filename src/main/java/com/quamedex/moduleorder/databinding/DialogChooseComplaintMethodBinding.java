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

/** Holds the views of R.layout.dialog_choose_complaint_method. */
public final class DialogChooseComplaintMethodBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivClose;
  @NonNull public final TextView tvCustomerService;
  @NonNull public final TextView tvComplaint;

  private DialogChooseComplaintMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCustomerService, @NonNull TextView tvComplaint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCustomerService = tvCustomerService;
    this.tvComplaint = tvComplaint;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogChooseComplaintMethodBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogChooseComplaintMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_complaint_method, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogChooseComplaintMethodBinding bind(@NonNull View rootView) {
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    TextView tvCustomerService = ViewBindings.findChildViewById(rootView, R.id.tv_customer_service);
    if (tvCustomerService == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_customer_service)));
    TextView tvComplaint = ViewBindings.findChildViewById(rootView, R.id.tv_complaint);
    if (tvComplaint == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_complaint)));
    return new DialogChooseComplaintMethodBinding((LinearLayout) rootView, ivClose, tvCustomerService, tvComplaint);
  }
}
