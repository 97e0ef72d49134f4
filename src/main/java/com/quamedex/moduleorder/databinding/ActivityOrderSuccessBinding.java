/*
 * Connects the views of the order-success screen layout to typed fields in one pass. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each required ID in turn
 * under that root and wraps the included layout in its own binding. It then casts the root to
 * RelativeLayout and calls the private constructor. If any lookup returns null, control leaves the
 * labeled block and bind throws a NullPointerException naming that ID, so a binding never holds a
 * null view; instances keep only final references and no other state.
 */
package com.quamedex.moduleorder.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.libbase.ui.RobotoRegularFontTextView;
import com.quamedex.moduleorder.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Holds a typed reference to each view with an ID in activity_order_success, plus a nested binding
 * for the included layoutEndGameRent layout. Instances come only from bind(), either directly or via
 * inflate(). Adding or removing a view means keeping the field, the constructor parameter, the
 * lookup in bind() and the constructor call in step.
 */
public final class ActivityOrderSuccessBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot(). It is the view passed to bind(), cast to
   * RelativeLayout, so a layout whose top element is another type fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView btnOrderStartGame;

  @NonNull
  public final LinearLayout childScrollView;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * Bound to R.id.image_back. The field name and the XML ID differ here and for many fields below,
   * so search the layout by the ID from bind(), not by the field name.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Bound to R.id.image_customer.
   */
  @NonNull
  public final ImageView ivTopAction;

  @NonNull
  public final ShapeableImageView ivHomeList;

  @NonNull
  public final ConstraintLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llOrderPwd;

  /**
   * Bound to R.id.ll_order_time. If this view's element type changes in the XML, the field, the
   * constructor parameter and the local in bind() must change with it, or the assignment in bind()
   * throws ClassCastException.
   */
  @NonNull
  public final BLLinearLayout llRentInfo;

  @NonNull
  public final LinearLayout llOrderZh;

  /**
   * Bound to R.id.ll_zh.
   */
  @NonNull
  public final BLLinearLayout llAccountInfo;

  /**
   * A binding rather than a View. The included layout's root is reached through
   * layoutEndGameRent.getRoot().
   */
  @NonNull
  public final LayoutEndGameDownloadInfoBinding layoutEndGameRent;

  /**
   * Bound to R.id.orderdetail_ordersave.
   */
  @NonNull
  public final TextView orderdetailOrderSave;

  /**
   * Bound to R.id.orderdetail_payamount.
   */
  @NonNull
  public final TextView tvTotalPay;

  @NonNull
  public final RelativeLayout rlOrderCoupon;

  @NonNull
  public final RelativeLayout rlOrderPledge;

  @NonNull
  public final RelativeLayout rlOrderRental;

  @NonNull
  public final RelativeLayout rlOrderRentalDiscount;

  @NonNull
  public final RelativeLayout rlOrderRentalHour;

  @NonNull
  public final RelativeLayout rlTotalPrice;

  @NonNull
  public final FrameLayout startGameContainer;

  /**
   * Bound to R.id.topBar.
   */
  @NonNull
  public final LinearLayout viewTitleBar;

  /**
   * Bound to R.id.tv_copy_pwd.
   */
  @NonNull
  public final BLTextView tvCopyPassword;

  /**
   * Bound to R.id.tv_copy_zh.
   */
  @NonNull
  public final BLTextView tvCopyAccount;

  /**
   * Bound to R.id.tv_coupon_amount and typed as RobotoRegularFontTextView, so the XML element must
   * be that class or a subclass, or bind() fails when it assigns the lookup result.
   */
  @NonNull
  public final RobotoRegularFontTextView tvCouponMoney;

  /**
   * Bound to R.id.tv_ed_data.
   */
  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLookRentProcess;

  /**
   * Bound to R.id.tvOrderId.
   */
  @NonNull
  public final RobotoRegularFontTextView tvOrderNumber;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvOrderRental;

  /**
   * Bound to R.id.tv_order_rental_discount.
   */
  @NonNull
  public final TextView tvMemberDiscount;

  /**
   * Bound to R.id.tv_order_rental_hour.
   */
  @NonNull
  public final TextView tvRentHours;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Bound to R.id.tv_order_type_tips.
   */
  @NonNull
  public final TextView tvGameTips;

  /**
   * Bound to R.id.tv_order_zh.
   */
  @NonNull
  public final TextView tvAccount;

  /**
   * Bound to R.id.tv_rent_introduce.
   */
  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvRentWay;

  /**
   * Bound to R.id.tv_sc.
   */
  @NonNull
  public final TextView tvRentDuration;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvZhType;

  /**
   * Like every other field, this and the two after it are required. Any activity_order_success
   * layout file that lacks ll_price_info, tv_deposit or tv_price_diff makes bind() throw.
   */
  @NonNull
  public final LinearLayout llPriceInfo;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvPriceDiff;

  private ActivityOrderSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView btnOrderStartGame, @NonNull LinearLayout childScrollView,
      @NonNull NestedScrollView contentScrollView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTopAction, @NonNull ShapeableImageView ivHomeList,
      @NonNull ConstraintLayout llGoodsInfo, @NonNull LinearLayout llOrderNumber,
      @NonNull LinearLayout llOrderPwd, @NonNull BLLinearLayout llRentInfo,
      @NonNull LinearLayout llOrderZh, @NonNull BLLinearLayout llAccountInfo,
      @NonNull LayoutEndGameDownloadInfoBinding layoutEndGameRent,
      @NonNull TextView orderdetailOrderSave, @NonNull TextView tvTotalPay,
      @NonNull RelativeLayout rlOrderCoupon, @NonNull RelativeLayout rlOrderPledge,
      @NonNull RelativeLayout rlOrderRental, @NonNull RelativeLayout rlOrderRentalDiscount,
      @NonNull RelativeLayout rlOrderRentalHour, @NonNull RelativeLayout rlTotalPrice,
      @NonNull FrameLayout startGameContainer, @NonNull LinearLayout viewTitleBar,
      @NonNull BLTextView tvCopyPassword, @NonNull BLTextView tvCopyAccount,
      @NonNull RobotoRegularFontTextView tvCouponMoney, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvLookRentProcess,
      @NonNull RobotoRegularFontTextView tvOrderNumber, @NonNull TextView tvPassword,
      @NonNull TextView tvOrderRental, @NonNull TextView tvMemberDiscount,
      @NonNull TextView tvRentHours, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvGameTips, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvRentWay, @NonNull TextView tvRentDuration,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartTime, @NonNull TextView tvZhType, @NonNull LinearLayout llPriceInfo, @NonNull TextView tvDeposit, @NonNull TextView tvPriceDiff) {
    this.rootView = rootView;
    this.btnOrderStartGame = btnOrderStartGame;
    this.childScrollView = childScrollView;
    this.contentScrollView = contentScrollView;
    this.ivBack = ivBack;
    this.ivTopAction = ivTopAction;
    this.ivHomeList = ivHomeList;
    this.llGoodsInfo = llGoodsInfo;
    this.llOrderNumber = llOrderNumber;
    this.llOrderPwd = llOrderPwd;
    this.llRentInfo = llRentInfo;
    this.llOrderZh = llOrderZh;
    this.llAccountInfo = llAccountInfo;
    this.layoutEndGameRent = layoutEndGameRent;
    this.orderdetailOrderSave = orderdetailOrderSave;
    this.tvTotalPay = tvTotalPay;
    this.rlOrderCoupon = rlOrderCoupon;
    this.rlOrderPledge = rlOrderPledge;
    this.rlOrderRental = rlOrderRental;
    this.rlOrderRentalDiscount = rlOrderRentalDiscount;
    this.rlOrderRentalHour = rlOrderRentalHour;
    this.rlTotalPrice = rlTotalPrice;
    this.startGameContainer = startGameContainer;
    this.viewTitleBar = viewTitleBar;
    this.tvCopyPassword = tvCopyPassword;
    this.tvCopyAccount = tvCopyAccount;
    this.tvCouponMoney = tvCouponMoney;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvLookRentProcess = tvLookRentProcess;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPassword = tvPassword;
    this.tvOrderRental = tvOrderRental;
    this.tvMemberDiscount = tvMemberDiscount;
    this.tvRentHours = tvRentHours;
    this.tvOrderStatus = tvOrderStatus;
    this.tvGameTips = tvGameTips;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvRentWay = tvRentWay;
    this.tvRentDuration = tvRentDuration;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvZhType = tvZhType;
    this.llPriceInfo = llPriceInfo;
    this.tvDeposit = tvDeposit;
    this.tvPriceDiff = tvPriceDiff;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's own type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to be resolved
    // against, and the returned root is detached, ready for a call such as
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so that inflate
    // returns the layout's own root rather than the parent. The parent, when given, is still used
    // to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    // Attaching is done here by hand instead. With attachToParent true, parent must be non-null,
    // because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() both finds the views and checks them, so a layout missing an ID fails here, possibly
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, for example one set through setContentView. The argument
   * must itself be the RelativeLayout root of activity_order_success, not a parent or child of it.
   */
  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the code after the block reports.
    int id;
    // Each step sets id, queries under rootView and breaks out on null. The success path returns
    // inside the block, so the statements after it run only when a lookup has failed.
    missingId: {
      id = R.id.btnOrderStartGame;
      BLTextView btnOrderStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderStartGame == null) {
        break missingId;
      }

      id = R.id.childScrollView;
      LinearLayout childScrollView = ViewBindings.findChildViewById(rootView, id);
      if (childScrollView == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.image_customer;
      ImageView ivTopAction = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAction == null) {
        break missingId;
      }

      id = R.id.iv_home_list;
      ShapeableImageView ivHomeList = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeList == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      ConstraintLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_pwd;
      LinearLayout llOrderPwd = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPwd == null) {
        break missingId;
      }

      id = R.id.ll_order_time;
      BLLinearLayout llRentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRentInfo == null) {
        break missingId;
      }

      id = R.id.ll_orderzh;
      LinearLayout llOrderZh = ViewBindings.findChildViewById(rootView, id);
      if (llOrderZh == null) {
        break missingId;
      }

      id = R.id.ll_zh;
      BLLinearLayout llAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfo == null) {
        break missingId;
      }

      // The included layout is found by the ID on its include tag, orderSuccessEnd, and is checked
      // here only for presence, as a plain View.
      id = R.id.orderSuccessEnd;
      View layoutEndGameRent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndGameRent == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind(), so renaming the include tag's
      // ID needs this lookup changed, not the nested binding.
      LayoutEndGameDownloadInfoBinding binding_layoutEndGameRent = LayoutEndGameDownloadInfoBinding.bind(layoutEndGameRent);

      id = R.id.orderdetail_ordersave;
      TextView orderdetailOrderSave = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailOrderSave == null) {
        break missingId;
      }

      id = R.id.orderdetail_payamount;
      TextView tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      id = R.id.rl_order_coupon;
      RelativeLayout rlOrderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCoupon == null) {
        break missingId;
      }

      id = R.id.rl_order_pledge;
      RelativeLayout rlOrderPledge = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderPledge == null) {
        break missingId;
      }

      id = R.id.rl_order_rental;
      RelativeLayout rlOrderRental = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderRental == null) {
        break missingId;
      }

      id = R.id.rl_order_rental_discount;
      RelativeLayout rlOrderRentalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderRentalDiscount == null) {
        break missingId;
      }

      id = R.id.rl_order_rental_hour;
      RelativeLayout rlOrderRentalHour = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderRentalHour == null) {
        break missingId;
      }

      id = R.id.rl_total_price;
      RelativeLayout rlTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalPrice == null) {
        break missingId;
      }

      id = R.id.startGameContainer;
      FrameLayout startGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (startGameContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_copy_pwd;
      BLTextView tvCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPassword == null) {
        break missingId;
      }

      id = R.id.tv_copy_zh;
      BLTextView tvCopyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAccount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      RobotoRegularFontTextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first null wins. If both tv_ed_data and tv_ed_time
      // were absent, only tv_ed_data would be named in the exception.
      id = R.id.tv_ed_data;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_ed_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_look_rent_process;
      TextView tvLookRentProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvLookRentProcess == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      RobotoRegularFontTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_pwd;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_order_rental;
      TextView tvOrderRental = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRental == null) {
        break missingId;
      }

      id = R.id.tv_order_rental_discount;
      TextView tvMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_rental_hour;
      TextView tvRentHours = ViewBindings.findChildViewById(rootView, id);
      if (tvRentHours == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_type_tips;
      TextView tvGameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTips == null) {
        break missingId;
      }

      id = R.id.tv_order_zh;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_rent_introduce;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_rent_way;
      TextView tvRentWay = ViewBindings.findChildViewById(rootView, id);
      if (tvRentWay == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvRentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRentDuration == null) {
        break missingId;
      }

      id = R.id.tv_st_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_st_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_zhType;
      TextView tvZhType = ViewBindings.findChildViewById(rootView, id);
      if (tvZhType == null) {
        break missingId;
      }

      // These last three lookups run only after every earlier ID was found, so an error naming one
      // of them means all preceding views exist.
      id = R.id.ll_price_info;
      LinearLayout llPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPriceInfo == null) {
        break missingId;
      }
      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }
      id = R.id.tv_price_diff;
      TextView tvPriceDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiff == null) {
        break missingId;
      }
      // All lookups succeeded by this point. The cast to RelativeLayout is the only check on the
      // root itself. The argument list must follow the constructor's parameter order exactly, with
      // the nested binding passed in place of the raw included view.
      return new ActivityOrderSuccessBinding((RelativeLayout) rootView, btnOrderStartGame,
          childScrollView, contentScrollView, ivBack, ivTopAction, ivHomeList, llGoodsInfo,
          llOrderNumber, llOrderPwd, llRentInfo, llOrderZh, llAccountInfo, binding_layoutEndGameRent,
          orderdetailOrderSave, tvTotalPay, rlOrderCoupon, rlOrderPledge, rlOrderRental,
          rlOrderRentalDiscount, rlOrderRentalHour, rlTotalPrice, startGameContainer, viewTitleBar,
          tvCopyPassword, tvCopyAccount, tvCouponMoney, tvEndDate, tvEndTime, tvLookRentProcess, tvOrderNumber,
          tvPassword, tvOrderRental, tvMemberDiscount, tvRentHours, tvOrderStatus,
          tvGameTips, tvAccount, tvAccountTitle, tvRentWay, tvRentDuration, tvStartDate, tvStartTime,
          tvZhType, llPriceInfo, tvDeposit, tvPriceDiff);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name, for example one
    // ending in id/tv_deposit, so the message names the XML ID rather than the field.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of bind() or inflate() gets either a
    // fully populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
