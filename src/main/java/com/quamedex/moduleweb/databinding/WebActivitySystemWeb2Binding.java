package com.quamedex.moduleweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.quamedex.libcommon.widget.titilebar.TitleBar;
import com.quamedex.libcommon.widget.web.system.SystemWebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleweb.R;

/** Holds the views of R.layout.web_activity_system_web2. */
public final class WebActivitySystemWeb2Binding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final SystemWebView systemWebview;
  @NonNull public final FrameLayout titleBarLayout;
  @NonNull public final TitleBar titleBar;
  @NonNull public final ImageView closeButton;
  @NonNull public final LinearLayout vnpayLayout;

  private WebActivitySystemWeb2Binding(FrameLayout rootView, SystemWebView systemWebview, FrameLayout titleBarLayout, TitleBar titleBar, ImageView closeButton, LinearLayout vnpayLayout) {
    this.rootView = rootView;
    this.systemWebview = systemWebview;
    this.titleBarLayout = titleBarLayout;
    this.titleBar = titleBar;
    this.closeButton = closeButton;
    this.vnpayLayout = vnpayLayout;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static WebActivitySystemWeb2Binding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static WebActivitySystemWeb2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_activity_system_web2, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static WebActivitySystemWeb2Binding bind(@NonNull View rootView) {
    int[] ids = {R.id.system_webview, R.id.title_bar_layout, R.id.title_bar, R.id.close_button, R.id.vnpay_layout};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
    }
    return new WebActivitySystemWeb2Binding((FrameLayout) rootView, (SystemWebView) views[0], (FrameLayout) views[1], (TitleBar) views[2], (ImageView) views[3], (LinearLayout) views[4]);
  }
}
