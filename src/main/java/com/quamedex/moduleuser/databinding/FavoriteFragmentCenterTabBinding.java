package com.quamedex.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleuser.R;

/** Holds the views of R.layout.favorite_fragment_center_tab. */
public final class FavoriteFragmentCenterTabBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.quamedex.libcommon.widget.titilebar.TitleBar titleBar;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.quamedex.libcommon.widget.EmptyWidget emptyWidget;

  private FavoriteFragmentCenterTabBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.quamedex.libcommon.widget.titilebar.TitleBar titleBar, @NonNull net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull com.quamedex.libcommon.widget.EmptyWidget emptyWidget) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.emptyWidget = emptyWidget;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteFragmentCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteFragmentCenterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_fragment_center_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteFragmentCenterTabBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.titleBar;
    com.quamedex.libcommon.widget.titilebar.TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
    if (titleBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.magicIndicator;
    net.lucode.hackware.magicindicator.MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
    if (magicIndicator == null) {
      throw missing(rootView, id);
    }
    id = R.id.viewPager;
    androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      throw missing(rootView, id);
    }
    id = R.id.emptyWidget;
    com.quamedex.libcommon.widget.EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
    if (emptyWidget == null) {
      throw missing(rootView, id);
    }
    return new FavoriteFragmentCenterTabBinding((android.widget.LinearLayout) rootView, titleBar, magicIndicator, viewPager, emptyWidget);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
