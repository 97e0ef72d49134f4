package com.quamedex.moduleorder.databinding;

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
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.dialog_contact_information. */
public final class DialogContactInformationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivClose;
  @NonNull public final EditText etPhone;
  @NonNull public final EditText etSocial;
  @NonNull public final EditText etEmail;
  @NonNull public final TextView tvConfirm;

  private DialogContactInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull EditText etPhone, @NonNull EditText etSocial, @NonNull EditText etEmail, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etPhone = etPhone;
    this.etSocial = etSocial;
    this.etEmail = etEmail;
    this.tvConfirm = tvConfirm;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogContactInformationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogContactInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contact_information, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogContactInformationBinding bind(@NonNull View rootView) {
    ImageView v_ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (v_ivClose == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    EditText v_etPhone = ViewBindings.findChildViewById(rootView, R.id.et_phone);
    if (v_etPhone == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_phone)));
    EditText v_etSocial = ViewBindings.findChildViewById(rootView, R.id.et_social);
    if (v_etSocial == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_social)));
    EditText v_etEmail = ViewBindings.findChildViewById(rootView, R.id.et_email);
    if (v_etEmail == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_email)));
    TextView v_tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
    if (v_tvConfirm == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_confirm)));
    return new DialogContactInformationBinding((LinearLayout) rootView, v_ivClose, v_etPhone, v_etSocial, v_etEmail, v_tvConfirm);
  }
}
