package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.dialog_game_video_notice. */
public final class DialogGameVideoNoticeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTitle1;

  @NonNull
  public final android.widget.TextView tvContent1;

  @NonNull
  public final android.widget.TextView tvTitle2;

  @NonNull
  public final android.widget.TextView tvContent2;

  @NonNull
  public final android.widget.TextView tvTitle3;

  @NonNull
  public final android.widget.TextView tvContent3;

  @NonNull
  public final android.widget.TextView tvConfirm;

  private DialogGameVideoNoticeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvTitle1, @NonNull android.widget.TextView tvContent1, @NonNull android.widget.TextView tvTitle2, @NonNull android.widget.TextView tvContent2, @NonNull android.widget.TextView tvTitle3, @NonNull android.widget.TextView tvContent3, @NonNull android.widget.TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvContent1 = tvContent1;
    this.tvTitle2 = tvTitle2;
    this.tvContent2 = tvContent2;
    this.tvTitle3 = tvTitle3;
    this.tvContent3 = tvContent3;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameVideoNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameVideoNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_video_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameVideoNoticeBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.tvTitle;
    android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvTitle1;
    android.widget.TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle1 == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvContent1;
    android.widget.TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
    if (tvContent1 == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvTitle2;
    android.widget.TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle2 == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvContent2;
    android.widget.TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
    if (tvContent2 == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvTitle3;
    android.widget.TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle3 == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvContent3;
    android.widget.TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
    if (tvContent3 == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvConfirm;
    android.widget.TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
    if (tvConfirm == null) {
      throw missing(rootView, id);
    }
    return new DialogGameVideoNoticeBinding((android.widget.LinearLayout) rootView, tvTitle, tvTitle1, tvContent1, tvTitle2, tvContent2, tvTitle3, tvContent3, tvConfirm);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
