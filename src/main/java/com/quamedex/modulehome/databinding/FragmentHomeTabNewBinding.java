package com.quamedex.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout;
import com.quamedex.modulehome.R;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeTabNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activeBottomLayout;

  @NonNull
  public final FrameLayout anchorContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final MagicIndicator hotCommendIndicator;

  @NonNull
  public final ViewPager2 hotCommendViewpager;

  @NonNull
  public final ViewFlipper hotWordFlipper;

  @NonNull
  public final ImageView ivActiveBottom;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final LottieAnimationView lottieTopBanner;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final LinearLayout newcomerActivitiesLogin;

  @NonNull
  public final QMUIPullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView rvAnchorButtons;

  @NonNull
  public final View scrollThumb;

  @NonNull
  public final View scrollTrack;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Banner topAdsBanner;

  @NonNull
  public final View topBackground;

  @NonNull
  public final FrameLayout topBannerLayout;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNewcomerEnter;

  @NonNull
  public final TextView tvNewcomerTitle;

  @NonNull
  public final TextView tvSearch;

  private FragmentHomeTabNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activeBottomLayout, @NonNull FrameLayout anchorContainer, @NonNull AppBarLayout appBarLayout, @NonNull TextView btnGo, @NonNull CoordinatorLayout contentLayout, @NonNull LinearLayout countdownLayout, @NonNull MagicIndicator hotCommendIndicator, @NonNull ViewPager2 hotCommendViewpager, @NonNull ViewFlipper hotWordFlipper, @NonNull ImageView ivActiveBottom, @NonNull ImageView ivTopBanner, @NonNull LottieAnimationView lottieTopBanner, @NonNull LinearLayout networkErrorLayout, @NonNull LinearLayout newcomerActivitiesLogin, @NonNull QMUIPullRefreshLayout pullRefreshLayout, @NonNull RecyclerView rvAnchorButtons, @NonNull View scrollThumb, @NonNull View scrollTrack, @NonNull LinearLayout searchLayout, @NonNull Banner topAdsBanner, @NonNull View topBackground, @NonNull FrameLayout topBannerLayout, @NonNull TextView tvCountdown, @NonNull TextView tvNewcomerEnter, @NonNull TextView tvNewcomerTitle, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.activeBottomLayout = activeBottomLayout;
    this.anchorContainer = anchorContainer;
    this.appBarLayout = appBarLayout;
    this.btnGo = btnGo;
    this.contentLayout = contentLayout;
    this.countdownLayout = countdownLayout;
    this.hotCommendIndicator = hotCommendIndicator;
    this.hotCommendViewpager = hotCommendViewpager;
    this.hotWordFlipper = hotWordFlipper;
    this.ivActiveBottom = ivActiveBottom;
    this.ivTopBanner = ivTopBanner;
    this.lottieTopBanner = lottieTopBanner;
    this.networkErrorLayout = networkErrorLayout;
    this.newcomerActivitiesLogin = newcomerActivitiesLogin;
    this.pullRefreshLayout = pullRefreshLayout;
    this.rvAnchorButtons = rvAnchorButtons;
    this.scrollThumb = scrollThumb;
    this.scrollTrack = scrollTrack;
    this.searchLayout = searchLayout;
    this.topAdsBanner = topAdsBanner;
    this.topBackground = topBackground;
    this.topBannerLayout = topBannerLayout;
    this.tvCountdown = tvCountdown;
    this.tvNewcomerEnter = tvNewcomerEnter;
    this.tvNewcomerTitle = tvNewcomerTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_tab_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabNewBinding bind(@NonNull View rootView) {
    // The code below is optimized for size rather than readability.
    int id;
    missingId: {
      id = R.id.activeBottomLayout;
      FrameLayout activeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeBottomLayout == null) {
        break missingId;
      }

      id = R.id.anchorContainer;
      FrameLayout anchorContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchorContainer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countdownLayout;
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.hotCommendIndicator;
      MagicIndicator hotCommendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hotCommendIndicator == null) {
        break missingId;
      }

      id = R.id.hotCommendViewpager;
      ViewPager2 hotCommendViewpager = ViewBindings.findChildViewById(rootView, id);
      if (hotCommendViewpager == null) {
        break missingId;
      }

      id = R.id.hotWordFlipper;
      ViewFlipper hotWordFlipper = ViewBindings.findChildViewById(rootView, id);
      if (hotWordFlipper == null) {
        break missingId;
      }

      id = R.id.ivActiveBottom;
      ImageView ivActiveBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveBottom == null) {
        break missingId;
      }

      id = R.id.ivTopBanner;
      ImageView ivTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBanner == null) {
        break missingId;
      }

      id = R.id.lottieTopBanner;
      LottieAnimationView lottieTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (lottieTopBanner == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      LinearLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.newcomer_activities_login;
      LinearLayout newcomerActivitiesLogin = ViewBindings.findChildViewById(rootView, id);
      if (newcomerActivitiesLogin == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayout;
      QMUIPullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvAnchorButtons;
      RecyclerView rvAnchorButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchorButtons == null) {
        break missingId;
      }

      id = R.id.scrollThumb;
      View scrollThumb = ViewBindings.findChildViewById(rootView, id);
      if (scrollThumb == null) {
        break missingId;
      }

      id = R.id.scrollTrack;
      View scrollTrack = ViewBindings.findChildViewById(rootView, id);
      if (scrollTrack == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topAdsBanner;
      Banner topAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (topAdsBanner == null) {
        break missingId;
      }

      id = R.id.topBackground;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.topBannerLayout;
      FrameLayout topBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBannerLayout == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvNewcomerEnter;
      TextView tvNewcomerEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewcomerEnter == null) {
        break missingId;
      }

      id = R.id.tvNewcomerTitle;
      TextView tvNewcomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewcomerTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentHomeTabNewBinding((FrameLayout) rootView, activeBottomLayout, anchorContainer, appBarLayout, btnGo, contentLayout, countdownLayout, hotCommendIndicator, hotCommendViewpager, hotWordFlipper, ivActiveBottom, ivTopBanner, lottieTopBanner, networkErrorLayout, newcomerActivitiesLogin, pullRefreshLayout, rvAnchorButtons, scrollThumb, scrollTrack, searchLayout, topAdsBanner, topBackground, topBannerLayout, tvCountdown, tvNewcomerEnter, tvNewcomerTitle, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
