/*
 * Gives typed access to the fragment_app_guide layout: a FrameLayout holding a full-screen video
 * view, a jump text button and a debug text view. inflate produces the views and passes them to
 * bind. bind needs all three children and otherwise throws, naming the first one it could not
 * find.
 */
package com.quamedex.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.modulehome.R;
import com.quamedex.modulehome.widget.FullScreenVideoView;
import com.noober.background.view.BLTextView;

public final class FragmentAppGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved like the other children, so the layout must contain debug_info or binding fails.
   */
  @NonNull
  public final TextView debugInfo;

  @NonNull
  public final BLTextView tvJump;

  @NonNull
  public final FullScreenVideoView videoView;

  private FragmentAppGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView debugInfo,
      @NonNull BLTextView tvJump, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.debugInfo = debugInfo;
    this.tvJump = tvJump;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only with addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppGuideBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so the exception names that child.
    int id;
    missingId: {
      id = R.id.debug_info;
      TextView debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      BLTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The layout must declare this ID as the project's FullScreenVideoView, or a subclass, or
      // the typed assignment throws ClassCastException.
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentAppGuideBinding((FrameLayout) rootView, debugInfo, tvJump, videoView);
    }
    // For example, if tv_jump is absent, debugInfo is found, the second lookup breaks, and the
    // message names tv_jump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
