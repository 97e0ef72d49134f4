package com.quamedex.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.haima.hmcp.widgets.HmcpVideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvetor.abroad.internation.R;

/** Holds the views of R.layout.activity_cloud_game_heima. */
public final class ActivityCloudGameHeimaBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final HmcpVideoView videoView;
  @NonNull public final FrameLayout container;
  @NonNull public final FrameLayout loadingView;
  @NonNull public final ProgressBar loadingAnim;

  private ActivityCloudGameHeimaBinding(FrameLayout rootView, HmcpVideoView videoView, FrameLayout container, FrameLayout loadingView, ProgressBar loadingAnim) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.container = container;
    this.loadingView = loadingView;
    this.loadingAnim = loadingAnim;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static ActivityCloudGameHeimaBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ActivityCloudGameHeimaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cloud_game_heima, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ActivityCloudGameHeimaBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.video_view, R.id.container, R.id.loading_view, R.id.loading_anim};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
    }
    return new ActivityCloudGameHeimaBinding((FrameLayout) rootView, (HmcpVideoView) views[0], (FrameLayout) views[1], (FrameLayout) views[2], (ProgressBar) views[3]);
  }
}
