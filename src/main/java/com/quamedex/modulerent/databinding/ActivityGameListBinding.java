package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.activity_game_list. */
public final class ActivityGameListBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout refreshLayout;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.ImageView gameLogoImg;

  @NonNull
  public final com.quamedex.libcommon.widget.titilebar.TitleBar titleBar;

  @NonNull
  public final android.widget.LinearLayout topicLayout;

  @NonNull
  public final android.widget.LinearLayout upNewLayout;

  @NonNull
  public final android.widget.ImageView upNewLogo;

  @NonNull
  public final android.widget.TextView upNewTitle;

  @NonNull
  public final android.widget.TextView upNewSubtitle;

  @NonNull
  public final android.widget.LinearLayout rankTopicLayout;

  @NonNull
  public final android.widget.ImageView rankLogo;

  @NonNull
  public final android.widget.TextView rankTitle;

  @NonNull
  public final android.widget.TextView rankSubtitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topicRecyclerView;

  @NonNull
  public final android.widget.LinearLayout filterBar;

  @NonNull
  public final android.widget.LinearLayout sortFilterLayout;

  @NonNull
  public final android.widget.TextView sortText;

  @NonNull
  public final android.widget.ImageView sortArrowImg;

  @NonNull
  public final android.widget.TextView hotSortText;

  @NonNull
  public final android.widget.LinearLayout priceFilterLayout;

  @NonNull
  public final android.widget.TextView priceFilterText;

  @NonNull
  public final android.widget.ImageView priceArrowImg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.quamedex.libcommon.widget.titilebar.TitleBar pinnedTitleBar;

  @NonNull
  public final RentLayoutSortPanelBinding sortPanel;

  @NonNull
  public final RentLayoutPricePanelBinding pricePanel;

  @NonNull
  public final android.widget.LinearLayout couponFloatBall;

  @NonNull
  public final android.widget.TextView couponAmountText;

  @NonNull
  public final android.widget.TextView couponHourText;

  @NonNull
  public final android.widget.TextView couponMinuteText;

  @NonNull
  public final android.widget.TextView couponSecondText;

  @NonNull
  public final android.widget.ImageView backToTop;

  private ActivityGameListBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout refreshLayout, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.ImageView gameLogoImg, @NonNull com.quamedex.libcommon.widget.titilebar.TitleBar titleBar, @NonNull android.widget.LinearLayout topicLayout, @NonNull android.widget.LinearLayout upNewLayout, @NonNull android.widget.ImageView upNewLogo, @NonNull android.widget.TextView upNewTitle, @NonNull android.widget.TextView upNewSubtitle, @NonNull android.widget.LinearLayout rankTopicLayout, @NonNull android.widget.ImageView rankLogo, @NonNull android.widget.TextView rankTitle, @NonNull android.widget.TextView rankSubtitle, @NonNull androidx.recyclerview.widget.RecyclerView topicRecyclerView, @NonNull android.widget.LinearLayout filterBar, @NonNull android.widget.LinearLayout sortFilterLayout, @NonNull android.widget.TextView sortText, @NonNull android.widget.ImageView sortArrowImg, @NonNull android.widget.TextView hotSortText, @NonNull android.widget.LinearLayout priceFilterLayout, @NonNull android.widget.TextView priceFilterText, @NonNull android.widget.ImageView priceArrowImg, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.quamedex.libcommon.widget.titilebar.TitleBar pinnedTitleBar, @NonNull RentLayoutSortPanelBinding sortPanel, @NonNull RentLayoutPricePanelBinding pricePanel, @NonNull android.widget.LinearLayout couponFloatBall, @NonNull android.widget.TextView couponAmountText, @NonNull android.widget.TextView couponHourText, @NonNull android.widget.TextView couponMinuteText, @NonNull android.widget.TextView couponSecondText, @NonNull android.widget.ImageView backToTop) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.appBarLayout = appBarLayout;
    this.gameLogoImg = gameLogoImg;
    this.titleBar = titleBar;
    this.topicLayout = topicLayout;
    this.upNewLayout = upNewLayout;
    this.upNewLogo = upNewLogo;
    this.upNewTitle = upNewTitle;
    this.upNewSubtitle = upNewSubtitle;
    this.rankTopicLayout = rankTopicLayout;
    this.rankLogo = rankLogo;
    this.rankTitle = rankTitle;
    this.rankSubtitle = rankSubtitle;
    this.topicRecyclerView = topicRecyclerView;
    this.filterBar = filterBar;
    this.sortFilterLayout = sortFilterLayout;
    this.sortText = sortText;
    this.sortArrowImg = sortArrowImg;
    this.hotSortText = hotSortText;
    this.priceFilterLayout = priceFilterLayout;
    this.priceFilterText = priceFilterText;
    this.priceArrowImg = priceArrowImg;
    this.recyclerView = recyclerView;
    this.pinnedTitleBar = pinnedTitleBar;
    this.sortPanel = sortPanel;
    this.pricePanel = pricePanel;
    this.couponFloatBall = couponFloatBall;
    this.couponAmountText = couponAmountText;
    this.couponHourText = couponHourText;
    this.couponMinuteText = couponMinuteText;
    this.couponSecondText = couponSecondText;
    this.backToTop = backToTop;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameListBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.refreshLayout;
    com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.appBarLayout;
    com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
    if (appBarLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.gameLogoImg;
    android.widget.ImageView gameLogoImg = ViewBindings.findChildViewById(rootView, id);
    if (gameLogoImg == null) {
      throw missing(rootView, id);
    }
    id = R.id.titleBar;
    com.quamedex.libcommon.widget.titilebar.TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
    if (titleBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.topicLayout;
    android.widget.LinearLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
    if (topicLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.upNewLayout;
    android.widget.LinearLayout upNewLayout = ViewBindings.findChildViewById(rootView, id);
    if (upNewLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.upNewLogo;
    android.widget.ImageView upNewLogo = ViewBindings.findChildViewById(rootView, id);
    if (upNewLogo == null) {
      throw missing(rootView, id);
    }
    id = R.id.upNewTitle;
    android.widget.TextView upNewTitle = ViewBindings.findChildViewById(rootView, id);
    if (upNewTitle == null) {
      throw missing(rootView, id);
    }
    id = R.id.upNewSubtitle;
    android.widget.TextView upNewSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (upNewSubtitle == null) {
      throw missing(rootView, id);
    }
    id = R.id.rankTopicLayout;
    android.widget.LinearLayout rankTopicLayout = ViewBindings.findChildViewById(rootView, id);
    if (rankTopicLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.rankLogo;
    android.widget.ImageView rankLogo = ViewBindings.findChildViewById(rootView, id);
    if (rankLogo == null) {
      throw missing(rootView, id);
    }
    id = R.id.rankTitle;
    android.widget.TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
    if (rankTitle == null) {
      throw missing(rootView, id);
    }
    id = R.id.rankSubtitle;
    android.widget.TextView rankSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (rankSubtitle == null) {
      throw missing(rootView, id);
    }
    id = R.id.topicRecyclerView;
    androidx.recyclerview.widget.RecyclerView topicRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (topicRecyclerView == null) {
      throw missing(rootView, id);
    }
    id = R.id.filterBar;
    android.widget.LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
    if (filterBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.sortFilterLayout;
    android.widget.LinearLayout sortFilterLayout = ViewBindings.findChildViewById(rootView, id);
    if (sortFilterLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.sortText;
    android.widget.TextView sortText = ViewBindings.findChildViewById(rootView, id);
    if (sortText == null) {
      throw missing(rootView, id);
    }
    id = R.id.sortArrowImg;
    android.widget.ImageView sortArrowImg = ViewBindings.findChildViewById(rootView, id);
    if (sortArrowImg == null) {
      throw missing(rootView, id);
    }
    id = R.id.hotSortText;
    android.widget.TextView hotSortText = ViewBindings.findChildViewById(rootView, id);
    if (hotSortText == null) {
      throw missing(rootView, id);
    }
    id = R.id.priceFilterLayout;
    android.widget.LinearLayout priceFilterLayout = ViewBindings.findChildViewById(rootView, id);
    if (priceFilterLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.priceFilterText;
    android.widget.TextView priceFilterText = ViewBindings.findChildViewById(rootView, id);
    if (priceFilterText == null) {
      throw missing(rootView, id);
    }
    id = R.id.priceArrowImg;
    android.widget.ImageView priceArrowImg = ViewBindings.findChildViewById(rootView, id);
    if (priceArrowImg == null) {
      throw missing(rootView, id);
    }
    id = R.id.recyclerView;
    androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw missing(rootView, id);
    }
    id = R.id.pinnedTitleBar;
    com.quamedex.libcommon.widget.titilebar.TitleBar pinnedTitleBar = ViewBindings.findChildViewById(rootView, id);
    if (pinnedTitleBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.sortPanel;
    View sortPanelView = ViewBindings.findChildViewById(rootView, id);
    if (sortPanelView == null) {
      throw missing(rootView, id);
    }
    RentLayoutSortPanelBinding sortPanel = RentLayoutSortPanelBinding.bind(sortPanelView);
    id = R.id.pricePanel;
    View pricePanelView = ViewBindings.findChildViewById(rootView, id);
    if (pricePanelView == null) {
      throw missing(rootView, id);
    }
    RentLayoutPricePanelBinding pricePanel = RentLayoutPricePanelBinding.bind(pricePanelView);
    id = R.id.couponFloatBall;
    android.widget.LinearLayout couponFloatBall = ViewBindings.findChildViewById(rootView, id);
    if (couponFloatBall == null) {
      throw missing(rootView, id);
    }
    id = R.id.couponAmountText;
    android.widget.TextView couponAmountText = ViewBindings.findChildViewById(rootView, id);
    if (couponAmountText == null) {
      throw missing(rootView, id);
    }
    id = R.id.couponHourText;
    android.widget.TextView couponHourText = ViewBindings.findChildViewById(rootView, id);
    if (couponHourText == null) {
      throw missing(rootView, id);
    }
    id = R.id.couponMinuteText;
    android.widget.TextView couponMinuteText = ViewBindings.findChildViewById(rootView, id);
    if (couponMinuteText == null) {
      throw missing(rootView, id);
    }
    id = R.id.couponSecondText;
    android.widget.TextView couponSecondText = ViewBindings.findChildViewById(rootView, id);
    if (couponSecondText == null) {
      throw missing(rootView, id);
    }
    id = R.id.backToTop;
    android.widget.ImageView backToTop = ViewBindings.findChildViewById(rootView, id);
    if (backToTop == null) {
      throw missing(rootView, id);
    }
    return new ActivityGameListBinding((android.widget.FrameLayout) rootView, refreshLayout, appBarLayout, gameLogoImg, titleBar, topicLayout, upNewLayout, upNewLogo, upNewTitle, upNewSubtitle, rankTopicLayout, rankLogo, rankTitle, rankSubtitle, topicRecyclerView, filterBar, sortFilterLayout, sortText, sortArrowImg, hotSortText, priceFilterLayout, priceFilterText, priceArrowImg, recyclerView, pinnedTitleBar, sortPanel, pricePanel, couponFloatBall, couponAmountText, couponHourText, couponMinuteText, couponSecondText, backToTop);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
