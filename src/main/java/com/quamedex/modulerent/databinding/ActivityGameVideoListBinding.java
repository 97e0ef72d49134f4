package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.activity_game_video_list. */
public final class ActivityGameVideoListBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.quamedex.libcommon.widget.titilebar.TitleBar titleBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideoList;

  @NonNull
  public final android.widget.LinearLayout layoutEmpty;

  private ActivityGameVideoListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.quamedex.libcommon.widget.titilebar.TitleBar titleBar, @NonNull androidx.recyclerview.widget.RecyclerView rvVideoList, @NonNull android.widget.LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.rvVideoList = rvVideoList;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameVideoListBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.titleBar;
    com.quamedex.libcommon.widget.titilebar.TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
    if (titleBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.rvVideoList;
    androidx.recyclerview.widget.RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
    if (rvVideoList == null) {
      throw missing(rootView, id);
    }
    id = R.id.layoutEmpty;
    android.widget.LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
    if (layoutEmpty == null) {
      throw missing(rootView, id);
    }
    return new ActivityGameVideoListBinding((android.widget.LinearLayout) rootView, titleBar, rvVideoList, layoutEmpty);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
