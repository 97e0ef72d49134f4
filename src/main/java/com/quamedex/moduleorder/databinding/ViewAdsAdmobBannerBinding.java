package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.view_ads_admob_banner. */
public final class ViewAdsAdmobBannerBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final TemplateView nativeAdView;

  private ViewAdsAdmobBannerBinding(@NonNull FrameLayout rootView, @NonNull TemplateView nativeAdView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static ViewAdsAdmobBannerBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ViewAdsAdmobBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ads_admob_banner, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ViewAdsAdmobBannerBinding bind(@NonNull View rootView) {
    TemplateView nativeAdView = ViewBindings.findChildViewById(rootView, R.id.native_ad_view);
    if (nativeAdView == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.native_ad_view)));
    return new ViewAdsAdmobBannerBinding((FrameLayout) rootView, nativeAdView);
  }
}
