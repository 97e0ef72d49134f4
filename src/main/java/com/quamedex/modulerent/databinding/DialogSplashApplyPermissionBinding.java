package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.dialog_splash_apply_permission. */
public final class DialogSplashApplyPermissionBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView hintFirst;

  @NonNull
  public final android.widget.TextView hintSecond;

  @NonNull
  public final com.noober.background.view.BLTextView confirmButton;

  @NonNull
  public final com.noober.background.view.BLTextView cancelButton;

  private DialogSplashApplyPermissionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView hintFirst, @NonNull android.widget.TextView hintSecond, @NonNull com.noober.background.view.BLTextView confirmButton, @NonNull com.noober.background.view.BLTextView cancelButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.hintFirst = hintFirst;
    this.hintSecond = hintSecond;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashApplyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashApplyPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_splash_apply_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashApplyPermissionBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.tvDialogTitle;
    android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      throw missing(rootView, id);
    }
    id = R.id.permission_phone_desc;
    android.widget.TextView hintFirst = ViewBindings.findChildViewById(rootView, id);
    if (hintFirst == null) {
      throw missing(rootView, id);
    }
    id = R.id.permission_storage_desc;
    android.widget.TextView hintSecond = ViewBindings.findChildViewById(rootView, id);
    if (hintSecond == null) {
      throw missing(rootView, id);
    }
    id = R.id.positiveBtn;
    com.noober.background.view.BLTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.negativeBtn;
    com.noober.background.view.BLTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton == null) {
      throw missing(rootView, id);
    }
    return new DialogSplashApplyPermissionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleView, hintFirst, hintSecond, confirmButton, cancelButton);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
