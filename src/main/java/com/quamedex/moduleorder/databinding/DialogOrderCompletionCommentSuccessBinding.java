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

/** Holds the views of R.layout.dialog_order_completion_comment_success. */
public final class DialogOrderCompletionCommentSuccessBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivClose;
  @NonNull public final ImageView ivState;
  @NonNull public final TextView tvStateTitle;
  @NonNull public final TextView tvAction;

  private DialogOrderCompletionCommentSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivState, @NonNull TextView tvStateTitle, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivState = ivState;
    this.tvStateTitle = tvStateTitle;
    this.tvAction = tvAction;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogOrderCompletionCommentSuccessBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogOrderCompletionCommentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_completion_comment_success, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogOrderCompletionCommentSuccessBinding bind(@NonNull View rootView) {
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    ImageView ivState = ViewBindings.findChildViewById(rootView, R.id.iv_state);
    if (ivState == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_state)));
    TextView tvStateTitle = ViewBindings.findChildViewById(rootView, R.id.tv_state_title);
    if (tvStateTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_state_title)));
    TextView tvAction = ViewBindings.findChildViewById(rootView, R.id.tv_action);
    if (tvAction == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_action)));
    return new DialogOrderCompletionCommentSuccessBinding((LinearLayout) rootView, ivClose, ivState, tvStateTitle, tvAction);
  }
}
