package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.activity_video_full. */
public final class ActivityVideoFullBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvIndicator;

  private ActivityVideoFullBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull com.youth.banner.Banner banner, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView tvIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivClose = ivClose;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFullBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.banner;
    com.youth.banner.Banner banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      throw missing(rootView, id);
    }
    id = R.id.ivClose;
    android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvIndicator;
    android.widget.TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
    if (tvIndicator == null) {
      throw missing(rootView, id);
    }
    return new ActivityVideoFullBinding((android.widget.RelativeLayout) rootView, banner, ivClose, tvIndicator);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
