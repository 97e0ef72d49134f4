package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.dialog_game_video_notice2. */
public final class DialogGameVideoNotice2Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvAccountMemo;

  @NonNull
  public final android.widget.TextView ivConfirm;

  private DialogGameVideoNotice2Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvAccountMemo, @NonNull android.widget.TextView ivConfirm) {
    this.rootView = rootView;
    this.tvAccountMemo = tvAccountMemo;
    this.ivConfirm = ivConfirm;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameVideoNotice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameVideoNotice2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_video_notice2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameVideoNotice2Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.tvAccountMemo;
    android.widget.TextView tvAccountMemo = ViewBindings.findChildViewById(rootView, id);
    if (tvAccountMemo == null) {
      throw missing(rootView, id);
    }
    id = R.id.ivConfirm;
    android.widget.TextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
    if (ivConfirm == null) {
      throw missing(rootView, id);
    }
    return new DialogGameVideoNotice2Binding((android.widget.LinearLayout) rootView, tvAccountMemo, ivConfirm);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
