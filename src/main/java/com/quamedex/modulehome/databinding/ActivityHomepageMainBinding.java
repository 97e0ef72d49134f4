/*
 * Gives typed access to the activity_homepage_main layout: a coupon area with two bold text views,
 * a pager, a bottom bar, and five tab-like groups of image, container and label. inflate produces
 * the view tree and hands it to bind. bind checks twenty children in a fixed order and stops at
 * the first one it cannot find. Only a fully resolved set reaches the private constructor, so
 * every public field of a returned binding refers to a view that exists under the same FrameLayout
 * root.
 */
package com.quamedex.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.libbase.ui.RobotoBoldFontTextView;
import com.quamedex.libcommon.widget.SViewPager;
import com.quamedex.modulehome.R;

public final class ActivityHomepageMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout couponBallLayout;

  /**
   * The favourite, home, make money, mine and order names each get an ImageView, a RelativeLayout
   * and a TextView field. The binding keeps them as separate fields and does not group them
   * itself.
   */
  @NonNull
  public final ImageView imageFavourite;

  @NonNull
  public final ImageView imageHome;

  @NonNull
  public final ImageView imageMakeMoney;

  @NonNull
  public final ImageView imageMine;

  @NonNull
  public final ImageView imageOrder;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutFavourite;

  @NonNull
  public final RelativeLayout layoutHome;

  @NonNull
  public final RelativeLayout layoutMakeMoney;

  @NonNull
  public final RelativeLayout layoutMine;

  @NonNull
  public final RelativeLayout layoutOrder;

  @NonNull
  public final TextView textFavourite;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textMakeMoney;

  @NonNull
  public final TextView textMine;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final RobotoBoldFontTextView tvLeastCoupon;

  @NonNull
  public final RobotoBoldFontTextView tvTimeDown;

  /**
   * Typed as the project's SViewPager, so the view at vp_tabs in the layout must be of that class
   * or a subclass. Otherwise the typed assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final SViewPager vpTabs;

  /**
   * Private, so instances are created only by bind, after every argument has been checked for
   * null.
   */
  private ActivityHomepageMainBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout couponBallLayout, @NonNull ImageView imageFavourite,
      @NonNull ImageView imageHome, @NonNull ImageView imageMakeMoney,
      @NonNull ImageView imageMine, @NonNull ImageView imageOrder,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutFavourite,
      @NonNull RelativeLayout layoutHome, @NonNull RelativeLayout layoutMakeMoney,
      @NonNull RelativeLayout layoutMine, @NonNull RelativeLayout layoutOrder,
      @NonNull TextView textFavourite, @NonNull TextView textHome, @NonNull TextView textMakeMoney,
      @NonNull TextView textMine, @NonNull TextView textOrder,
      @NonNull RobotoBoldFontTextView tvLeastCoupon, @NonNull RobotoBoldFontTextView tvTimeDown,
      @NonNull SViewPager vpTabs) {
    this.rootView = rootView;
    this.couponBallLayout = couponBallLayout;
    this.imageFavourite = imageFavourite;
    this.imageHome = imageHome;
    this.imageMakeMoney = imageMakeMoney;
    this.imageMine = imageMine;
    this.imageOrder = imageOrder;
    this.layoutBottom = layoutBottom;
    this.layoutFavourite = layoutFavourite;
    this.layoutHome = layoutHome;
    this.layoutMakeMoney = layoutMakeMoney;
    this.layoutMine = layoutMine;
    this.layoutOrder = layoutOrder;
    this.textFavourite = textFavourite;
    this.textHome = textHome;
    this.textMakeMoney = textMakeMoney;
    this.textMine = textMine;
    this.textOrder = textOrder;
    this.tvLeastCoupon = tvLeastCoupon;
    this.tvTimeDown = tvTimeDown;
    this.vpTabs = vpTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The caller decides where the returned
   * root goes.
   */
  @NonNull
  public static ActivityHomepageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_homepage_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path below always reports the ID that was being
    // searched when the break happened.
    int id;
    missingId: {
      id = R.id.couponBallLayout;
      // findChildViewById searches below the given root for the ID. The generic return is cast to
      // the declared local type, so a view of a different class throws instead of returning null.
      ConstraintLayout couponBallLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponBallLayout == null) {
        break missingId;
      }

      id = R.id.image_favourite;
      ImageView imageFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imageFavourite == null) {
        break missingId;
      }

      id = R.id.image_home;
      ImageView imageHome = ViewBindings.findChildViewById(rootView, id);
      if (imageHome == null) {
        break missingId;
      }

      id = R.id.image_make_money;
      ImageView imageMakeMoney = ViewBindings.findChildViewById(rootView, id);
      if (imageMakeMoney == null) {
        break missingId;
      }

      id = R.id.image_mine;
      ImageView imageMine = ViewBindings.findChildViewById(rootView, id);
      if (imageMine == null) {
        break missingId;
      }

      id = R.id.image_order;
      ImageView imageOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageOrder == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_favourite;
      RelativeLayout layoutFavourite = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavourite == null) {
        break missingId;
      }

      id = R.id.layout_home;
      RelativeLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_make_money;
      RelativeLayout layoutMakeMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutMakeMoney == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      RelativeLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.layout_order;
      RelativeLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.text_favourite;
      TextView textFavourite = ViewBindings.findChildViewById(rootView, id);
      if (textFavourite == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.text_make_money;
      TextView textMakeMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMakeMoney == null) {
        break missingId;
      }

      id = R.id.text_mine;
      TextView textMine = ViewBindings.findChildViewById(rootView, id);
      if (textMine == null) {
        break missingId;
      }

      id = R.id.text_order;
      TextView textOrder = ViewBindings.findChildViewById(rootView, id);
      if (textOrder == null) {
        break missingId;
      }

      // Two naming styles appear, camel case here and underscores elsewhere. Each lookup must use
      // the exact ID name declared in the layout.
      id = R.id.tvLeastCoupon;
      RobotoBoldFontTextView tvLeastCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvLeastCoupon == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      RobotoBoldFontTextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      id = R.id.vp_tabs;
      SViewPager vpTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpTabs == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups and the fields. If a view
      // is added to the layout, it needs a lookup, a parameter and a field in matching positions.
      return new ActivityHomepageMainBinding((FrameLayout) rootView, couponBallLayout,
          imageFavourite, imageHome, imageMakeMoney, imageMine, imageOrder, layoutBottom,
          layoutFavourite, layoutHome, layoutMakeMoney, layoutMine, layoutOrder, textFavourite,
          textHome, textMakeMoney, textMine, textOrder, tvLeastCoupon, tvTimeDown, vpTabs);
    }
    // Example: if image_mine is absent, the first four lookups succeed, the fifth breaks with id
    // still set to R.id.image_mine, and the four views already found are discarded before the
    // exception names image_mine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
