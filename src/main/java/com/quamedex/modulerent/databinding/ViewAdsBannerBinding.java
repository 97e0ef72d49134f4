package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.view_ads_banner. */
public final class ViewAdsBannerBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.RelativeLayout mediaContainer;

  @NonNull
  public final android.widget.ImageView adIcon;

  @NonNull
  public final android.widget.TextView adTitle;

  @NonNull
  public final android.widget.TextView adDescription;

  @NonNull
  public final android.widget.Button creativeBtn;

  private ViewAdsBannerBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.RelativeLayout mediaContainer, @NonNull android.widget.ImageView adIcon, @NonNull android.widget.TextView adTitle, @NonNull android.widget.TextView adDescription, @NonNull android.widget.Button creativeBtn) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.adDescription = adDescription;
    this.creativeBtn = creativeBtn;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsBannerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.media_container;
    android.widget.RelativeLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
    if (mediaContainer == null) {
      throw missing(rootView, id);
    }
    id = R.id.ad_icon;
    android.widget.ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
    if (adIcon == null) {
      throw missing(rootView, id);
    }
    id = R.id.ad_title;
    android.widget.TextView adTitle = ViewBindings.findChildViewById(rootView, id);
    if (adTitle == null) {
      throw missing(rootView, id);
    }
    id = R.id.ad_description;
    android.widget.TextView adDescription = ViewBindings.findChildViewById(rootView, id);
    if (adDescription == null) {
      throw missing(rootView, id);
    }
    id = R.id.creative_btn;
    android.widget.Button creativeBtn = ViewBindings.findChildViewById(rootView, id);
    if (creativeBtn == null) {
      throw missing(rootView, id);
    }
    return new ViewAdsBannerBinding((android.widget.RelativeLayout) rootView, mediaContainer, adIcon, adTitle, adDescription, creativeBtn);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
