package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.dialog_clear_text_password_tutorial. */
public final class DialogClearTextPasswordTutorialBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout layoutContent;
  @NonNull public final ImageView ivClose;
  @NonNull public final TextView tvAccount;
  @NonNull public final TextView tvCopyAccount;
  @NonNull public final TextView tvPassword;
  @NonNull public final TextView tvCopyPassword;
  @NonNull public final TextView tvLaunchGame;

  private DialogClearTextPasswordTutorialBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull ImageView ivClose, @NonNull TextView tvAccount, @NonNull TextView tvCopyAccount, @NonNull TextView tvPassword, @NonNull TextView tvCopyPassword, @NonNull TextView tvLaunchGame) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.ivClose = ivClose;
    this.tvAccount = tvAccount;
    this.tvCopyAccount = tvCopyAccount;
    this.tvPassword = tvPassword;
    this.tvCopyPassword = tvCopyPassword;
    this.tvLaunchGame = tvLaunchGame;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static DialogClearTextPasswordTutorialBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogClearTextPasswordTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_clear_text_password_tutorial, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogClearTextPasswordTutorialBinding bind(@NonNull View rootView) {
    LinearLayout v_layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
    if (v_layoutContent == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_content)));
    ImageView v_ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (v_ivClose == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    TextView v_tvAccount = ViewBindings.findChildViewById(rootView, R.id.tv_account);
    if (v_tvAccount == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_account)));
    TextView v_tvCopyAccount = ViewBindings.findChildViewById(rootView, R.id.tv_copy_account);
    if (v_tvCopyAccount == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_copy_account)));
    TextView v_tvPassword = ViewBindings.findChildViewById(rootView, R.id.tv_password);
    if (v_tvPassword == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_password)));
    TextView v_tvCopyPassword = ViewBindings.findChildViewById(rootView, R.id.tv_copy_password);
    if (v_tvCopyPassword == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_copy_password)));
    TextView v_tvLaunchGame = ViewBindings.findChildViewById(rootView, R.id.tv_launch_game);
    if (v_tvLaunchGame == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_launch_game)));
    return new DialogClearTextPasswordTutorialBinding((FrameLayout) rootView, v_layoutContent, v_ivClose, v_tvAccount, v_tvCopyAccount, v_tvPassword, v_tvCopyPassword, v_tvLaunchGame);
  }
}
