package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.quamedex.libcommon.widget.EmptyWidget;
import com.quamedex.libcommon.widget.titilebar.TitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.order_fragment_center_tab. */
public final class OrderFragmentCenterTabBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TitleBar titleBar;
  @NonNull public final MagicIndicator magicIndicator;
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final EmptyWidget emptyWidget;

  private OrderFragmentCenterTabBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager, @NonNull EmptyWidget emptyWidget) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.emptyWidget = emptyWidget;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static OrderFragmentCenterTabBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static OrderFragmentCenterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_fragment_center_tab, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static OrderFragmentCenterTabBinding bind(@NonNull View rootView) {
    TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
    if (titleBar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_bar)));
    MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
    if (magicIndicator == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.magic_indicator)));
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_pager)));
    EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, R.id.empty_widget);
    if (emptyWidget == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_widget)));
    return new OrderFragmentCenterTabBinding((LinearLayout) rootView, titleBar, magicIndicator, viewPager, emptyWidget);
  }
}
