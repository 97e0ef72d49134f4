package com.quamedex.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulehome.R;
import com.quamedex.modulehome.widget.FullScreenVideoView;

public final class FragmentSplashVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvSkip;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final FullScreenVideoView vvVideo;

  private FragmentSplashVideoBinding(@NonNull FrameLayout rootView, @NonNull CardView cvSkip, @NonNull TextView tvSkip, @NonNull FullScreenVideoView vvVideo) {
    this.rootView = rootView;
    this.cvSkip = cvSkip;
    this.tvSkip = tvSkip;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashVideoBinding bind(@NonNull View rootView) {
    // The code below is optimized for size rather than readability.
    int id;
    missingId: {
      id = R.id.cvSkip;
      CardView cvSkip = ViewBindings.findChildViewById(rootView, id);
      if (cvSkip == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vvVideo;
      FullScreenVideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      return new FragmentSplashVideoBinding((FrameLayout) rootView, cvSkip, tvSkip, vvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
