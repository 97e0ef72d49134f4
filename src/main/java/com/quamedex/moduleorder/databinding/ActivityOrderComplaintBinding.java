package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.activity_order_complaint. */
public final class ActivityOrderComplaintBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivBack;
  @NonNull public final RadioGroup rgReasons;
  @NonNull public final EditText etRemark;
  @NonNull public final RecyclerView rvPics;
  @NonNull public final TextView tvSubmit;

  private ActivityOrderComplaintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RadioGroup rgReasons, @NonNull EditText etRemark, @NonNull RecyclerView rvPics, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rgReasons = rgReasons;
    this.etRemark = etRemark;
    this.rvPics = rvPics;
    this.tvSubmit = tvSubmit;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivityOrderComplaintBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityOrderComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_complaint, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ActivityOrderComplaintBinding bind(@NonNull View rootView) {
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
    if (ivBack == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_back)));
    RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, R.id.rg_reasons);
    if (rgReasons == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rg_reasons)));
    EditText etRemark = ViewBindings.findChildViewById(rootView, R.id.et_remark);
    if (etRemark == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_remark)));
    RecyclerView rvPics = ViewBindings.findChildViewById(rootView, R.id.rv_pics);
    if (rvPics == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_pics)));
    TextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tv_submit);
    if (tvSubmit == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_submit)));
    return new ActivityOrderComplaintBinding((LinearLayout) rootView, ivBack, rgReasons, etRemark, rvPics, tvSubmit);
  }
}
