package com.quamedex.modulelogin.databinding;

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
import com.quamedex.modulelogin.R;

/** Holds the views of R.layout.activity_login. */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivLoginClose;
  @NonNull public final TextView tvHelp;
  @NonNull public final TextView facebookLogin;
  @NonNull public final TextView googleLogin;
  @NonNull public final TextView tiktokLogin;
  @NonNull public final TextView tvPhoneLogin;
  @NonNull public final TextView tvAgreement;

  private ActivityLoginBinding(LinearLayout rootView, ImageView ivLoginClose, TextView tvHelp, TextView facebookLogin, TextView googleLogin, TextView tiktokLogin, TextView tvPhoneLogin, TextView tvAgreement) {
    this.rootView = rootView;
    this.ivLoginClose = ivLoginClose;
    this.tvHelp = tvHelp;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.tiktokLogin = tiktokLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvAgreement = tvAgreement;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ActivityLoginBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.iv_login_close, R.id.tv_help, R.id.facebookLogin, R.id.googleLogin, R.id.tiktokLogin, R.id.tv_phone_login, R.id.tv_agreement};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
    }
    return new ActivityLoginBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
  }
}
