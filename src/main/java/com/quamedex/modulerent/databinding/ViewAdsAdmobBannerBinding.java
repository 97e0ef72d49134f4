package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.view_ads_admob_banner (the rent pages name its native_ad_view templateView). */
public final class ViewAdsAdmobBannerBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.google.android.ads.nativetemplates.TemplateView templateView;

  private ViewAdsAdmobBannerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.google.android.ads.nativetemplates.TemplateView templateView) {
    this.rootView = rootView;
    this.templateView = templateView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsAdmobBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsAdmobBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ads_admob_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsAdmobBannerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.native_ad_view;
    com.google.android.ads.nativetemplates.TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
    if (templateView == null) {
      throw missing(rootView, id);
    }
    return new ViewAdsAdmobBannerBinding((android.widget.FrameLayout) rootView, templateView);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
