package com.quamedex.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulehome.R;

public final class ViewAdsBannerHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adContent;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final RelativeLayout adVideoHome;

  @NonNull
  public final Button creativeBtn;

  private ViewAdsBannerHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView adContent, @NonNull ImageView adIcon, @NonNull TextView adTitle, @NonNull RelativeLayout adVideoHome, @NonNull Button creativeBtn) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.adVideoHome = adVideoHome;
    this.creativeBtn = creativeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsBannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ads_banner_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsBannerHomeBinding bind(@NonNull View rootView) {
    // The code below is optimized for size rather than readability.
    int id;
    missingId: {
      id = R.id.adContent;
      TextView adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.adIcon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.adVideoHome;
      RelativeLayout adVideoHome = ViewBindings.findChildViewById(rootView, id);
      if (adVideoHome == null) {
        break missingId;
      }

      id = R.id.creativeBtn;
      Button creativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (creativeBtn == null) {
        break missingId;
      }

      return new ViewAdsBannerHomeBinding((RelativeLayout) rootView, adContent, adIcon, adTitle, adVideoHome, creativeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
