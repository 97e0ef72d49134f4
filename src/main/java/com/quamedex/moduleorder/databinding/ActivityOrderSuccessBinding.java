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
 * for the included orderSuccessEnd layout. Instances come only from bind(), either directly or via
 * inflate(). Adding or removing a view means keeping the field, the constructor parameter, the
 * lookup in bind() and the constructor call in step.
 */
public final class ActivityOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView btnOrderStartGame;

  @NonNull
  public final LinearLayout childScrollView;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCustomer;

  @NonNull
  public final ShapeableImageView ivHomeList;

  @NonNull
  public final ConstraintLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llOrderPwd;

  @NonNull
  public final BLLinearLayout llOrderTime;

  @NonNull
  public final LinearLayout llOrderZh;

  @NonNull
  public final BLLinearLayout llZh;

  /**
   * A binding rather than a View. The included layout's root is reached through
   * orderSuccessEnd.getRoot().
   */
  @NonNull
  public final LayoutEndGameDownloadInfoBinding orderSuccessEnd;

  @NonNull
  public final TextView orderdetailOrderSave;

  @NonNull
  public final TextView orderdetailPayAmount;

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

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final BLTextView tvCopyPwd;

  @NonNull
  public final BLTextView tvCopyZh;

  @NonNull
  public final RobotoRegularFontTextView tvCouponAmount;

  @NonNull
  public final TextView tvEdData;

  @NonNull
  public final TextView tvEdTime;

  @NonNull
  public final TextView tvLookRentProcess;

  @NonNull
  public final RobotoRegularFontTextView tvOrderId;

  @NonNull
  public final TextView tvOrderPwd;

  @NonNull
  public final TextView tvOrderRental;

  @NonNull
  public final TextView tvOrderRentalDiscount;

  @NonNull
  public final TextView tvOrderRentalHour;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTypeTips;

  @NonNull
  public final TextView tvOrderZh;

  @NonNull
  public final TextView tvRentIntroduce;

  @NonNull
  public final TextView tvRentWay;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvStDate;

  @NonNull
  public final TextView tvStTime;

  @NonNull
  public final TextView tvZhType;

  private ActivityOrderSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView btnOrderStartGame, @NonNull LinearLayout childScrollView,
      @NonNull NestedScrollView contentScrollView, @NonNull ImageView imageBack,
      @NonNull ImageView imageCustomer, @NonNull ShapeableImageView ivHomeList,
      @NonNull ConstraintLayout llGoodsInfo, @NonNull LinearLayout llOrderNumber,
      @NonNull LinearLayout llOrderPwd, @NonNull BLLinearLayout llOrderTime,
      @NonNull LinearLayout llOrderZh, @NonNull BLLinearLayout llZh,
      @NonNull LayoutEndGameDownloadInfoBinding orderSuccessEnd,
      @NonNull TextView orderdetailOrderSave, @NonNull TextView orderdetailPayAmount,
      @NonNull RelativeLayout rlOrderCoupon, @NonNull RelativeLayout rlOrderPledge,
      @NonNull RelativeLayout rlOrderRental, @NonNull RelativeLayout rlOrderRentalDiscount,
      @NonNull RelativeLayout rlOrderRentalHour, @NonNull RelativeLayout rlTotalPrice,
      @NonNull FrameLayout startGameContainer, @NonNull LinearLayout topBar,
      @NonNull BLTextView tvCopyPwd, @NonNull BLTextView tvCopyZh,
      @NonNull RobotoRegularFontTextView tvCouponAmount, @NonNull TextView tvEdData,
      @NonNull TextView tvEdTime, @NonNull TextView tvLookRentProcess,
      @NonNull RobotoRegularFontTextView tvOrderId, @NonNull TextView tvOrderPwd,
      @NonNull TextView tvOrderRental, @NonNull TextView tvOrderRentalDiscount,
      @NonNull TextView tvOrderRentalHour, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTypeTips, @NonNull TextView tvOrderZh,
      @NonNull TextView tvRentIntroduce, @NonNull TextView tvRentWay, @NonNull TextView tvSc,
      @NonNull TextView tvStDate, @NonNull TextView tvStTime, @NonNull TextView tvZhType) {
    this.rootView = rootView;
    this.btnOrderStartGame = btnOrderStartGame;
    this.childScrollView = childScrollView;
    this.contentScrollView = contentScrollView;
    this.imageBack = imageBack;
    this.imageCustomer = imageCustomer;
    this.ivHomeList = ivHomeList;
    this.llGoodsInfo = llGoodsInfo;
    this.llOrderNumber = llOrderNumber;
    this.llOrderPwd = llOrderPwd;
    this.llOrderTime = llOrderTime;
    this.llOrderZh = llOrderZh;
    this.llZh = llZh;
    this.orderSuccessEnd = orderSuccessEnd;
    this.orderdetailOrderSave = orderdetailOrderSave;
    this.orderdetailPayAmount = orderdetailPayAmount;
    this.rlOrderCoupon = rlOrderCoupon;
    this.rlOrderPledge = rlOrderPledge;
    this.rlOrderRental = rlOrderRental;
    this.rlOrderRentalDiscount = rlOrderRentalDiscount;
    this.rlOrderRentalHour = rlOrderRentalHour;
    this.rlTotalPrice = rlTotalPrice;
    this.startGameContainer = startGameContainer;
    this.topBar = topBar;
    this.tvCopyPwd = tvCopyPwd;
    this.tvCopyZh = tvCopyZh;
    this.tvCouponAmount = tvCouponAmount;
    this.tvEdData = tvEdData;
    this.tvEdTime = tvEdTime;
    this.tvLookRentProcess = tvLookRentProcess;
    this.tvOrderId = tvOrderId;
    this.tvOrderPwd = tvOrderPwd;
    this.tvOrderRental = tvOrderRental;
    this.tvOrderRentalDiscount = tvOrderRentalDiscount;
    this.tvOrderRentalHour = tvOrderRentalHour;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTypeTips = tvOrderTypeTips;
    this.tvOrderZh = tvOrderZh;
    this.tvRentIntroduce = tvRentIntroduce;
    this.tvRentWay = tvRentWay;
    this.tvSc = tvSc;
    this.tvStDate = tvStDate;
    this.tvStTime = tvStTime;
    this.tvZhType = tvZhType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout passed to bind(). When inflate() is used with a parent, this is the
    // child that was added to it, not the parent itself.
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied. The caller supplies
    // layout parameters when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach. This way the
    // returned view is always the layout's own root, not the parent, and bind() can cast it to
    // RelativeLayout. Passing parent still lets the root's layout parameters be resolved against
    // it.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A true attachToParent therefore requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated view tree. rootView must be the root of activity_order_success, or
   * of a layout with the same IDs and view types. Each lookup searches beneath rootView, and a
   * view whose ID matches but whose class differs fails with a ClassCastException at its
   * assignment.
   */
  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw after it can still read the ID of the lookup that
    // failed.
    int id;
    // Every lookup below breaks out of this labeled block on the first null, skipping the
    // constructor and falling through to the throw. Only the first missing ID is reported, even if
    // several are absent, so the lookup order decides which name appears in the error.
    missingId: {
      id = R.id.btnOrderStartGame;
      // The order of these lookups only affects which missing ID is reported first. The order of
      // the constructor arguments must still match the constructor's parameter list exactly.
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
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_customer;
      ImageView imageCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imageCustomer == null) {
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
      BLLinearLayout llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_orderzh;
      LinearLayout llOrderZh = ViewBindings.findChildViewById(rootView, id);
      if (llOrderZh == null) {
        break missingId;
      }

      id = R.id.ll_zh;
      BLLinearLayout llZh = ViewBindings.findChildViewById(rootView, id);
      if (llZh == null) {
        break missingId;
      }

      // This ID marks an included layout. It is fetched as a plain View because only its presence
      // is checked here; its own children are bound in the next step.
      id = R.id.orderSuccessEnd;
      View orderSuccessEnd = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccessEnd == null) {
        break missingId;
      }
      // Delegates to the included layout's binding. Any view missing inside it is reported by that
      // binding, not by this method's missingId message.
      LayoutEndGameDownloadInfoBinding binding_orderSuccessEnd = LayoutEndGameDownloadInfoBinding.bind(orderSuccessEnd);

      id = R.id.orderdetail_ordersave;
      TextView orderdetailOrderSave = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailOrderSave == null) {
        break missingId;
      }

      id = R.id.orderdetail_payamount;
      TextView orderdetailPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailPayAmount == null) {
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
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_copy_pwd;
      BLTextView tvCopyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPwd == null) {
        break missingId;
      }

      id = R.id.tv_copy_zh;
      BLTextView tvCopyZh = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyZh == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      RobotoRegularFontTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_ed_data;
      TextView tvEdData = ViewBindings.findChildViewById(rootView, id);
      if (tvEdData == null) {
        break missingId;
      }

      id = R.id.tv_ed_time;
      TextView tvEdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEdTime == null) {
        break missingId;
      }

      id = R.id.tv_look_rent_process;
      TextView tvLookRentProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvLookRentProcess == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      RobotoRegularFontTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_pwd;
      TextView tvOrderPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPwd == null) {
        break missingId;
      }

      id = R.id.tv_order_rental;
      TextView tvOrderRental = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRental == null) {
        break missingId;
      }

      id = R.id.tv_order_rental_discount;
      TextView tvOrderRentalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRentalDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_rental_hour;
      TextView tvOrderRentalHour = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRentalHour == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_type_tips;
      TextView tvOrderTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeTips == null) {
        break missingId;
      }

      id = R.id.tv_order_zh;
      TextView tvOrderZh = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderZh == null) {
        break missingId;
      }

      id = R.id.tv_rent_introduce;
      TextView tvRentIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvRentIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_rent_way;
      TextView tvRentWay = ViewBindings.findChildViewById(rootView, id);
      if (tvRentWay == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = ViewBindings.findChildViewById(rootView, id);
      if (tvSc == null) {
        break missingId;
      }

      id = R.id.tv_st_date;
      TextView tvStDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStDate == null) {
        break missingId;
      }

      id = R.id.tv_st_time;
      TextView tvStTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStTime == null) {
        break missingId;
      }

      id = R.id.tv_zhType;
      TextView tvZhType = ViewBindings.findChildViewById(rootView, id);
      if (tvZhType == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no field of the new binding is null.
      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityOrderSuccessBinding((RelativeLayout) rootView, btnOrderStartGame,
          childScrollView, contentScrollView, imageBack, imageCustomer, ivHomeList, llGoodsInfo,
          llOrderNumber, llOrderPwd, llOrderTime, llOrderZh, llZh, binding_orderSuccessEnd,
          orderdetailOrderSave, orderdetailPayAmount, rlOrderCoupon, rlOrderPledge, rlOrderRental,
          rlOrderRentalDiscount, rlOrderRentalHour, rlTotalPrice, startGameContainer, topBar,
          tvCopyPwd, tvCopyZh, tvCouponAmount, tvEdData, tvEdTime, tvLookRentProcess, tvOrderId,
          tvOrderPwd, tvOrderRental, tvOrderRentalDiscount, tvOrderRentalHour, tvOrderStatus,
          tvOrderTypeTips, tvOrderZh, tvRentIntroduce, tvRentWay, tvSc, tvStDate, tvStTime,
          tvZhType);
    }
    // Turns the numeric ID into its full resource name so the message names the view, for example
    // "package:id/tv_order_status" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast on a layout that does not match this class, instead of leaving a null field to
    // fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
