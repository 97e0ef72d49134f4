package com.quamedex.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quamedex.libcommon.widget.titilebar.TitleBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulelogin.R;

/** Holds the views of R.layout.activity_login_auth_bind_phone. */
public final class ActivityLoginAuthBindPhoneBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TitleBar titleBar;
  @NonNull public final EditText etPhone;
  @NonNull public final EditText etCode;
  @NonNull public final TextView tvGetCode;
  @NonNull public final TextView btnBind;

  private ActivityLoginAuthBindPhoneBinding(LinearLayout rootView, TitleBar titleBar, EditText etPhone, EditText etCode, TextView tvGetCode, TextView btnBind) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.btnBind = btnBind;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivityLoginAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityLoginAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_auth_bind_phone, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ActivityLoginAuthBindPhoneBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.title_bar, R.id.et_phone, R.id.et_code, R.id.tv_get_code, R.id.btn_bind};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
    }
    return new ActivityLoginAuthBindPhoneBinding((LinearLayout) rootView, (TitleBar) views[0], (EditText) views[1], (EditText) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
