/*
 * Wraps the rent place-order screen's inflated layout and gives typed, non-null access to its
 * views. Either inflate overload inflates the layout and hands the new root to bind. bind looks up
 * every required child by resource id, in a fixed order, and stops at the first one that is
 * absent, throwing an exception that names it. When every lookup succeeds, bind passes the views
 * positionally to the private constructor, which stores them in final fields. Afterwards callers
 * read the public fields directly and use getRoot() to place the screen in a view hierarchy.
 */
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

public final class ActivityRentPlaceOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to ConstraintLayout; it is kept private and is
   * reachable only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.check_select rather than an id matching the field name, so find usages
   * through the field, not the XML id.
   */
  @NonNull
  public final BLCheckBox checkBox;

  @NonNull
  public final BLLinearLayout contentView;

  @NonNull
  public final LinearLayout llBottomAction;

  /**
   * Looked up under R.id.ll_coupon_choose.
   */
  @NonNull
  public final LinearLayout couponChooseLayout;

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
  public final TextView vipHint1;

  @NonNull
  public final TextView vipHint2;

  @NonNull
  public final RobotoRegularFontTextView vipMoney;

  @NonNull
  public final TextView vipOpenOriginalPrice;

  @NonNull
  public final TextView vipOpenPrice;

  @NonNull
  public final TextView vipTitle;

  /**
   * Looked up under R.id.titleBar; it has the library TitleBar type, so the layout must declare
   * that class for the lookup's cast to succeed.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Looked up under R.id.tv_discount. It is a different view from rentDiscount, which is looked up
   * under R.id.tv_rent_discount.
   */
  @NonNull
  public final RobotoRegularFontTextView orderDiscountLabel;

  @NonNull
  public final RobotoRegularFontTextView orderDeposit;

  @NonNull
  public final RobotoRegularFontTextView orderDescription;

  @NonNull
  public final RobotoRegularFontTextView orderHours;

  /**
   * Looked up under R.id.tv_order_hours2. It shares its type with orderHours, so the compiler
   * cannot catch the two being swapped in the constructor call.
   */
  @NonNull
  public final RobotoRegularFontTextView orderHours2;

  @NonNull
  public final RobotoRegularFontTextView orderMoney;

  @NonNull
  public final RobotoRegularFontTextView rentDiscount;

  @NonNull
  public final RobotoRegularFontTextView rentMoney;

  /**
   * Looked up under R.id.tvSubmit, not under an id derived from the field name.
   */
  @NonNull
  public final BLTextView submitButton;

  /**
   * minusIcon and plusIcon come from R.id.iv_minus and R.id.iv_plus. bind finds them early but
   * passes them near the end of the constructor call.
   */
  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView plusIcon;

  /**
   * Looked up under R.id.layout_vip_money.
   */
  @NonNull
  public final RelativeLayout vipMoneyLayout;

  @NonNull
  public final BLConstraintLayout layoutVipNotOpen;

  /**
   * Parameters are matched only by position. Many share a type, such as the
   * RobotoRegularFontTextView and RelativeLayout views, so reordering these parameters or the
   * arguments in bind still compiles but silently binds the wrong views.
   */
  private ActivityRentPlaceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLCheckBox checkBox, @NonNull BLLinearLayout contentView,
      @NonNull LinearLayout llBottomAction, @NonNull LinearLayout couponChooseLayout,
      @NonNull BLConstraintLayout llRentInfoLayout, @NonNull ShapeableImageView orderRentLogo,
      @NonNull RobotoMediumFontTextView orderRentTitle, @NonNull TextView orderRentWay,
      @NonNull RelativeLayout rlOrderDeposit, @NonNull RelativeLayout rlOrderMoney,
      @NonNull RelativeLayout rlRentDiscount, @NonNull RelativeLayout rlRentMoney,
      @NonNull RelativeLayout rlTimeChoose, @NonNull RelativeLayout rlToolbar,
      @NonNull RobotoRegularFontTextView tagLabel, @NonNull TextView vipHint1,
      @NonNull TextView vipHint2, @NonNull RobotoRegularFontTextView vipMoney,
      @NonNull TextView vipOpenOriginalPrice, @NonNull TextView vipOpenPrice,
      @NonNull TextView vipTitle, @NonNull TitleBar titleBar,
      @NonNull RobotoRegularFontTextView orderDiscountLabel, @NonNull RobotoRegularFontTextView orderDeposit,
      @NonNull RobotoRegularFontTextView orderDescription,
      @NonNull RobotoRegularFontTextView orderHours, @NonNull RobotoRegularFontTextView orderHours2,
      @NonNull RobotoRegularFontTextView orderMoney, @NonNull RobotoRegularFontTextView rentDiscount,
      @NonNull RobotoRegularFontTextView rentMoney, @NonNull BLTextView submitButton,
      @NonNull ImageView minusIcon, @NonNull ImageView plusIcon,
      @NonNull RelativeLayout vipMoneyLayout, @NonNull BLConstraintLayout layoutVipNotOpen) {
    // Every field is final, so a binding keeps pointing at the views it was built with for its
    // whole life.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentView = contentView;
    this.llBottomAction = llBottomAction;
    this.couponChooseLayout = couponChooseLayout;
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
    this.vipHint1 = vipHint1;
    this.vipHint2 = vipHint2;
    this.vipMoney = vipMoney;
    this.vipOpenOriginalPrice = vipOpenOriginalPrice;
    this.vipOpenPrice = vipOpenPrice;
    this.vipTitle = vipTitle;
    this.titleBar = titleBar;
    this.orderDiscountLabel = orderDiscountLabel;
    this.orderDeposit = orderDeposit;
    this.orderDescription = orderDescription;
    this.orderHours = orderHours;
    this.orderHours2 = orderHours2;
    this.orderMoney = orderMoney;
    this.rentDiscount = rentDiscount;
    this.rentMoney = rentMoney;
    this.submitButton = submitButton;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.vipMoneyLayout = vipMoneyLayout;
    this.layoutVipNotOpen = layoutVipNotOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call. This is the view to add to a window or parent.
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes have no parent to resolve against. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityRentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching. The parent then only supplies layout params,
    // and inflate returns the layout's own root instead of the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_rent_place_order, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent when bind runs, so if bind throws for a missing view, the
    // root stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityRentPlaceOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id of the first
    // view that was not found, which the error message then names.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw. For example, if check_select is found but content_view is not, id equals
    // R.id.content_view at the break.
    missingId: {
      id = R.id.check_select;
      // The generic lookup takes its type from the assignment. A view present under this id but of
      // another class gives a ClassCastException here, not a null.
      BLCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_view;
      BLLinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.layout_vip_money;
      RelativeLayout vipMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipMoneyLayout == null) {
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
      LinearLayout couponChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponChooseLayout == null) {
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
      TextView vipHint1 = ViewBindings.findChildViewById(rootView, id);
      if (vipHint1 == null) {
        break missingId;
      }

      id = R.id.text_vip_hint2;
      TextView vipHint2 = ViewBindings.findChildViewById(rootView, id);
      if (vipHint2 == null) {
        break missingId;
      }

      id = R.id.text_vip_money;
      RobotoRegularFontTextView vipMoney = ViewBindings.findChildViewById(rootView, id);
      if (vipMoney == null) {
        break missingId;
      }

      id = R.id.text_vip_open_original_price;
      TextView vipOpenOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenOriginalPrice == null) {
        break missingId;
      }

      id = R.id.text_vip_open_price;
      TextView vipOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenPrice == null) {
        break missingId;
      }

      id = R.id.text_vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      RobotoRegularFontTextView orderDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_deposit;
      RobotoRegularFontTextView orderDeposit = ViewBindings.findChildViewById(rootView, id);
      if (orderDeposit == null) {
        break missingId;
      }

      id = R.id.tv_order_description;
      RobotoRegularFontTextView orderDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderDescription == null) {
        break missingId;
      }

      id = R.id.tv_order_hours;
      RobotoRegularFontTextView orderHours = ViewBindings.findChildViewById(rootView, id);
      if (orderHours == null) {
        break missingId;
      }

      id = R.id.tv_order_hours2;
      RobotoRegularFontTextView orderHours2 = ViewBindings.findChildViewById(rootView, id);
      if (orderHours2 == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      RobotoRegularFontTextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.tv_rent_discount;
      RobotoRegularFontTextView rentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_rent_money;
      RobotoRegularFontTextView rentMoney = ViewBindings.findChildViewById(rootView, id);
      if (rentMoney == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Another root type fails with a
      // ClassCastException only after every child lookup has succeeded.
      return new ActivityRentPlaceOrderBinding((ConstraintLayout) rootView, checkBox,
          contentView, llBottomAction, couponChooseLayout, llRentInfoLayout, orderRentLogo,
          orderRentTitle, orderRentWay, rlOrderDeposit, rlOrderMoney, rlRentDiscount, rlRentMoney,
          rlTimeChoose, rlToolbar, tagLabel, vipHint1, vipHint2, vipMoney,
          vipOpenOriginalPrice, vipOpenPrice, vipTitle, titleBar, orderDiscountLabel,
          orderDeposit, orderDescription, orderHours, orderHours2, orderMoney,
          rentDiscount, rentMoney, submitButton, minusIcon, plusIcon, vipMoneyLayout, layoutVipNotOpen);
    }
    // Converts the numeric id to its "package:id/name" form so the message names the view. For
    // example, a missing submitButton is reported as "...:id/submitButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
