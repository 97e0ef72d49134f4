package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.libbase.ui.RobotoMediumFontTextView;
import com.quamedex.libbase.ui.RobotoRegularFontTextView;
import com.quamedex.libcommon.widget.titilebar.TitleBar;
import com.quamedex.moduleorder.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Holds typed references to the views of the activity_rent_place_order layout. Each public field
 * is set once, in the constructor. None is ever null, because bind refuses to build an instance
 * when any of these views is absent.
 */
public final class ActivityRentPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLCheckBox checkSelect;

  @NonNull
  public final BLLinearLayout contentView;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final LinearLayout llCouponChoose;

  @NonNull
  public final BLConstraintLayout llRentInfoLayout;

  @NonNull
  public final ShapeableImageView orderRentLogo;

  @NonNull
  public final RobotoMediumFontTextView orderRentTitle;

  @NonNull
  public final TextView orderRentWay;

  @NonNull
  public final RelativeLayout rlOrderDeposit;

  @NonNull
  public final RelativeLayout rlOrderMoney;

  @NonNull
  public final RelativeLayout rlRentDiscount;

  @NonNull
  public final RelativeLayout rlRentMoney;

  @NonNull
  public final RelativeLayout rlTimeChoose;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RobotoRegularFontTextView tagLabel;

  @NonNull
  public final TextView textVipHint1;

  @NonNull
  public final TextView textVipHint2;

  @NonNull
  public final RobotoRegularFontTextView textVipMoney;

  @NonNull
  public final TextView textVipOpenOriginalPrice;

  @NonNull
  public final TextView textVipOpenPrice;

  @NonNull
  public final TextView textVipTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RobotoRegularFontTextView tvDiscount;

  @NonNull
  public final RobotoRegularFontTextView tvOrderDeposit;

  @NonNull
  public final RobotoRegularFontTextView tvOrderDescription;

  @NonNull
  public final RobotoRegularFontTextView tvOrderHours;

  @NonNull
  public final RobotoRegularFontTextView tvOrderHours2;

  @NonNull
  public final RobotoRegularFontTextView tvOrderMoney;

  @NonNull
  public final RobotoRegularFontTextView tvRentDiscount;

  @NonNull
  public final RobotoRegularFontTextView tvRentMoney;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RelativeLayout layoutVipMoney;

  @NonNull
  public final BLConstraintLayout layoutVipNotOpen;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Many
   * parameters share a type (seven RelativeLayout, ten RobotoRegularFontTextView), so a swapped
   * argument still compiles but binds the wrong view. A new view must go in the same position
   * here, in the field list and in the call at the end of bind.
   */
  private ActivityRentPlaceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLCheckBox checkSelect, @NonNull BLLinearLayout contentView,
      @NonNull LinearLayout llBottomAction, @NonNull LinearLayout llCouponChoose,
      @NonNull BLConstraintLayout llRentInfoLayout, @NonNull ShapeableImageView orderRentLogo,
      @NonNull RobotoMediumFontTextView orderRentTitle, @NonNull TextView orderRentWay,
      @NonNull RelativeLayout rlOrderDeposit, @NonNull RelativeLayout rlOrderMoney,
      @NonNull RelativeLayout rlRentDiscount, @NonNull RelativeLayout rlRentMoney,
      @NonNull RelativeLayout rlTimeChoose, @NonNull RelativeLayout rlToolbar,
      @NonNull RobotoRegularFontTextView tagLabel, @NonNull TextView textVipHint1,
      @NonNull TextView textVipHint2, @NonNull RobotoRegularFontTextView textVipMoney,
      @NonNull TextView textVipOpenOriginalPrice, @NonNull TextView textVipOpenPrice,
      @NonNull TextView textVipTitle, @NonNull TitleBar titleBar,
      @NonNull RobotoRegularFontTextView tvDiscount, @NonNull RobotoRegularFontTextView tvOrderDeposit,
      @NonNull RobotoRegularFontTextView tvOrderDescription,
      @NonNull RobotoRegularFontTextView tvOrderHours, @NonNull RobotoRegularFontTextView tvOrderHours2,
      @NonNull RobotoRegularFontTextView tvOrderMoney, @NonNull RobotoRegularFontTextView tvRentDiscount,
      @NonNull RobotoRegularFontTextView tvRentMoney, @NonNull BLTextView tvSubmit,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull RelativeLayout layoutVipMoney, @NonNull BLConstraintLayout layoutVipNotOpen) {
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.contentView = contentView;
    this.llBottomAction = llBottomAction;
    this.llCouponChoose = llCouponChoose;
    this.llRentInfoLayout = llRentInfoLayout;
    this.orderRentLogo = orderRentLogo;
    this.orderRentTitle = orderRentTitle;
    this.orderRentWay = orderRentWay;
    this.rlOrderDeposit = rlOrderDeposit;
    this.rlOrderMoney = rlOrderMoney;
    this.rlRentDiscount = rlRentDiscount;
    this.rlRentMoney = rlRentMoney;
    this.rlTimeChoose = rlTimeChoose;
    this.rlToolbar = rlToolbar;
    this.tagLabel = tagLabel;
    this.textVipHint1 = textVipHint1;
    this.textVipHint2 = textVipHint2;
    this.textVipMoney = textVipMoney;
    this.textVipOpenOriginalPrice = textVipOpenOriginalPrice;
    this.textVipOpenPrice = textVipOpenPrice;
    this.textVipTitle = textVipTitle;
    this.titleBar = titleBar;
    this.tvDiscount = tvDiscount;
    this.tvOrderDeposit = tvOrderDeposit;
    this.tvOrderDescription = tvOrderDescription;
    this.tvOrderHours = tvOrderHours;
    this.tvOrderHours2 = tvOrderHours2;
    this.tvOrderMoney = tvOrderMoney;
    this.tvRentDiscount = tvRentDiscount;
    this.tvRentMoney = tvRentMoney;
    this.tvSubmit = tvSubmit;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.layoutVipMoney = layoutVipMoney;
    this.layoutVipNotOpen = layoutVipNotOpen;
  }

  /**
   * Returns the layout root as its concrete ConstraintLayout type. This is the view to pass to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from. The root's XML
   * width, height and margins are therefore dropped. This suits an activity content view, where
   * the window supplies the params.
   */
  @NonNull
  public static ActivityRentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise addView throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityRentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root and not
    // parent. Parent still supplies the layout params. The root is added by hand below.
    View root = inflater.inflate(R.layout.activity_rent_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and fails on the first one not found. It works on
   * any view already inflated from this layout, including one pulled in by an include.
   */
  @NonNull
  public static ActivityRentPlaceOrderBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this block and skips the return. The code after
    // the block then reports the id stored last.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // missing view. Lookups run in id-name order, so only the first missing view in that order
      // is named.
      id = R.id.check_select;
      BLCheckBox checkSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.content_view;
      BLLinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.layout_vip_money;
      RelativeLayout layoutVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipMoney == null) {
        break missingId;
      }

      id = R.id.layout_vip_not_open;
      BLConstraintLayout layoutVipNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipNotOpen == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action;
      LinearLayout llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.ll_coupon_choose;
      LinearLayout llCouponChoose = ViewBindings.findChildViewById(rootView, id);
      if (llCouponChoose == null) {
        break missingId;
      }

      id = R.id.llRentInfoLayout;
      BLConstraintLayout llRentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRentInfoLayout == null) {
        break missingId;
      }

      id = R.id.order_rent_logo;
      ShapeableImageView orderRentLogo = ViewBindings.findChildViewById(rootView, id);
      if (orderRentLogo == null) {
        break missingId;
      }

      id = R.id.order_rent_title;
      RobotoMediumFontTextView orderRentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderRentTitle == null) {
        break missingId;
      }

      id = R.id.order_rent_way;
      TextView orderRentWay = ViewBindings.findChildViewById(rootView, id);
      if (orderRentWay == null) {
        break missingId;
      }

      id = R.id.rl_order_deposit;
      RelativeLayout rlOrderDeposit = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderDeposit == null) {
        break missingId;
      }

      id = R.id.rl_order_money;
      RelativeLayout rlOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderMoney == null) {
        break missingId;
      }

      id = R.id.rl_rent_discount;
      RelativeLayout rlRentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlRentDiscount == null) {
        break missingId;
      }

      id = R.id.rl_rent_money;
      RelativeLayout rlRentMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlRentMoney == null) {
        break missingId;
      }

      id = R.id.rl_time_choose;
      RelativeLayout rlTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeChoose == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      RobotoRegularFontTextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.text_vip_hint1;
      TextView textVipHint1 = ViewBindings.findChildViewById(rootView, id);
      if (textVipHint1 == null) {
        break missingId;
      }

      id = R.id.text_vip_hint2;
      TextView textVipHint2 = ViewBindings.findChildViewById(rootView, id);
      if (textVipHint2 == null) {
        break missingId;
      }

      id = R.id.text_vip_money;
      RobotoRegularFontTextView textVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (textVipMoney == null) {
        break missingId;
      }

      id = R.id.text_vip_open_original_price;
      TextView textVipOpenOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textVipOpenOriginalPrice == null) {
        break missingId;
      }

      id = R.id.text_vip_open_price;
      TextView textVipOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (textVipOpenPrice == null) {
        break missingId;
      }

      id = R.id.text_vip_title;
      TextView textVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVipTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      RobotoRegularFontTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_deposit;
      RobotoRegularFontTextView tvOrderDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeposit == null) {
        break missingId;
      }

      id = R.id.tv_order_description;
      RobotoRegularFontTextView tvOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDescription == null) {
        break missingId;
      }

      id = R.id.tv_order_hours;
      RobotoRegularFontTextView tvOrderHours = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHours == null) {
        break missingId;
      }

      id = R.id.tv_order_hours2;
      RobotoRegularFontTextView tvOrderHours2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHours2 == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      RobotoRegularFontTextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_rent_discount;
      RobotoRegularFontTextView tvRentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvRentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_rent_money;
      RobotoRegularFontTextView tvRentMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRentMoney == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of another type therefore
      // gives a ClassCastException, not the missing-view message.
      return new ActivityRentPlaceOrderBinding((ConstraintLayout) rootView, checkSelect,
          contentView, llBottomAction, llCouponChoose, llRentInfoLayout, orderRentLogo,
          orderRentTitle, orderRentWay, rlOrderDeposit, rlOrderMoney, rlRentDiscount, rlRentMoney,
          rlTimeChoose, rlToolbar, tagLabel, textVipHint1, textVipHint2, textVipMoney,
          textVipOpenOriginalPrice, textVipOpenPrice, textVipTitle, titleBar, tvDiscount,
          tvOrderDeposit, tvOrderDescription, tvOrderHours, tvOrderHours2, tvOrderMoney,
          tvRentDiscount, tvRentMoney, tvSubmit, ivMinus, ivPlus, layoutVipMoney, layoutVipNotOpen);
    }
    // Converts the numeric id to its "package:id/name" form so the message names the view. For
    // example, a missing tvSubmit is reported as "...:id/tvSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
