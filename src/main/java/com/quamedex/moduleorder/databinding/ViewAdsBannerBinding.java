package com.quamedex.moduleorder.databinding;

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
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.view_ads_banner. */
public final class ViewAdsBannerBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;
  @NonNull public final RelativeLayout mediaContainer;
  @NonNull public final ImageView adIcon;
  @NonNull public final TextView adTitle;
  @NonNull public final TextView adDescription;
  @NonNull public final Button creativeBtn;

  private ViewAdsBannerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mediaContainer, @NonNull ImageView adIcon, @NonNull TextView adTitle, @NonNull TextView adDescription, @NonNull Button creativeBtn) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.adDescription = adDescription;
    this.creativeBtn = creativeBtn;
  }

  @Override @NonNull public RelativeLayout getRoot() { return rootView; }

  @NonNull public static ViewAdsBannerBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ViewAdsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ads_banner, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ViewAdsBannerBinding bind(@NonNull View rootView) {
    RelativeLayout mediaContainer = ViewBindings.findChildViewById(rootView, R.id.media_container);
    if (mediaContainer == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.media_container)));
    ImageView adIcon = ViewBindings.findChildViewById(rootView, R.id.ad_icon);
    if (adIcon == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_icon)));
    TextView adTitle = ViewBindings.findChildViewById(rootView, R.id.ad_title);
    if (adTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_title)));
    TextView adDescription = ViewBindings.findChildViewById(rootView, R.id.ad_description);
    if (adDescription == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_description)));
    Button creativeBtn = ViewBindings.findChildViewById(rootView, R.id.creative_btn);
    if (creativeBtn == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.creative_btn)));
    return new ViewAdsBannerBinding((RelativeLayout) rootView, mediaContainer, adIcon, adTitle, adDescription, creativeBtn);
  }
}
