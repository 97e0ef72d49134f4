package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.activity_new_or_rank_list. */
public final class ActivityNewOrRankListBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.quamedex.libcommon.widget.titilebar.TitleBar titleBar;

  @NonNull
  public final android.widget.LinearLayout llFilterBar;

  @NonNull
  public final android.widget.LinearLayout llSortTab;

  @NonNull
  public final android.widget.TextView tvSortTab;

  @NonNull
  public final android.widget.ImageView ivSortArrow;

  @NonNull
  public final android.widget.TextView tvSortRentNum;

  @NonNull
  public final android.widget.LinearLayout llPriceTab;

  @NonNull
  public final android.widget.TextView tvPriceTab;

  @NonNull
  public final android.widget.ImageView ivPriceArrow;

  @NonNull
  public final com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final RentLayoutSortOptionsBinding layoutSortPanel;

  @NonNull
  public final RentLayoutPriceFilterBinding layoutPriceFilter;

  @NonNull
  public final android.widget.ProgressBar pageLoading;

  @NonNull
  public final android.widget.ImageView ivBackTop;

  private ActivityNewOrRankListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.quamedex.libcommon.widget.titilebar.TitleBar titleBar, @NonNull android.widget.LinearLayout llFilterBar, @NonNull android.widget.LinearLayout llSortTab, @NonNull android.widget.TextView tvSortTab, @NonNull android.widget.ImageView ivSortArrow, @NonNull android.widget.TextView tvSortRentNum, @NonNull android.widget.LinearLayout llPriceTab, @NonNull android.widget.TextView tvPriceTab, @NonNull android.widget.ImageView ivPriceArrow, @NonNull com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull RentLayoutSortOptionsBinding layoutSortPanel, @NonNull RentLayoutPriceFilterBinding layoutPriceFilter, @NonNull android.widget.ProgressBar pageLoading, @NonNull android.widget.ImageView ivBackTop) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llFilterBar = llFilterBar;
    this.llSortTab = llSortTab;
    this.tvSortTab = tvSortTab;
    this.ivSortArrow = ivSortArrow;
    this.tvSortRentNum = tvSortRentNum;
    this.llPriceTab = llPriceTab;
    this.tvPriceTab = tvPriceTab;
    this.ivPriceArrow = ivPriceArrow;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.layoutSortPanel = layoutSortPanel;
    this.layoutPriceFilter = layoutPriceFilter;
    this.pageLoading = pageLoading;
    this.ivBackTop = ivBackTop;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOrRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOrRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_or_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOrRankListBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.titleBar;
    com.quamedex.libcommon.widget.titilebar.TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
    if (titleBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.llFilterBar;
    android.widget.LinearLayout llFilterBar = ViewBindings.findChildViewById(rootView, id);
    if (llFilterBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.llSortTab;
    android.widget.LinearLayout llSortTab = ViewBindings.findChildViewById(rootView, id);
    if (llSortTab == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvSortTab;
    android.widget.TextView tvSortTab = ViewBindings.findChildViewById(rootView, id);
    if (tvSortTab == null) {
      throw missing(rootView, id);
    }
    id = R.id.ivSortArrow;
    android.widget.ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivSortArrow == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvSortRentNum;
    android.widget.TextView tvSortRentNum = ViewBindings.findChildViewById(rootView, id);
    if (tvSortRentNum == null) {
      throw missing(rootView, id);
    }
    id = R.id.llPriceTab;
    android.widget.LinearLayout llPriceTab = ViewBindings.findChildViewById(rootView, id);
    if (llPriceTab == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvPriceTab;
    android.widget.TextView tvPriceTab = ViewBindings.findChildViewById(rootView, id);
    if (tvPriceTab == null) {
      throw missing(rootView, id);
    }
    id = R.id.ivPriceArrow;
    android.widget.ImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivPriceArrow == null) {
      throw missing(rootView, id);
    }
    id = R.id.refreshLayout;
    com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.recyclerView;
    androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw missing(rootView, id);
    }
    id = R.id.layoutSortPanel;
    View layoutSortPanelView = ViewBindings.findChildViewById(rootView, id);
    if (layoutSortPanelView == null) {
      throw missing(rootView, id);
    }
    RentLayoutSortOptionsBinding layoutSortPanel = RentLayoutSortOptionsBinding.bind(layoutSortPanelView);
    id = R.id.layoutPriceFilter;
    View layoutPriceFilterView = ViewBindings.findChildViewById(rootView, id);
    if (layoutPriceFilterView == null) {
      throw missing(rootView, id);
    }
    RentLayoutPriceFilterBinding layoutPriceFilter = RentLayoutPriceFilterBinding.bind(layoutPriceFilterView);
    id = R.id.pageLoading;
    android.widget.ProgressBar pageLoading = ViewBindings.findChildViewById(rootView, id);
    if (pageLoading == null) {
      throw missing(rootView, id);
    }
    id = R.id.ivBackTop;
    android.widget.ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
    if (ivBackTop == null) {
      throw missing(rootView, id);
    }
    return new ActivityNewOrRankListBinding((android.widget.FrameLayout) rootView, titleBar, llFilterBar, llSortTab, tvSortTab, ivSortArrow, tvSortRentNum, llPriceTab, tvPriceTab, ivPriceArrow, refreshLayout, recyclerView, layoutSortPanel, layoutPriceFilter, pageLoading, ivBackTop);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
