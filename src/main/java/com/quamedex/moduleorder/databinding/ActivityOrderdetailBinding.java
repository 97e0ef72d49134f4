/*
 * Binds the views of the order detail layout, R.layout.activity_orderdetail, into typed final
 * fields so callers can reach each widget without their own findViewById calls. Both inflate
 * overloads create the view tree and pass it to bind. bind looks up each required id beneath the
 * root in a fixed order and binds the included end section through
 * LayoutEndGameDownloadInfoBinding, and only then calls the private constructor. If any listed id
 * is absent, bind throws a NullPointerException that names it, so every instance that is returned
 * has all of its fields set and never changes afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quamedex.libbase.ui.RobotoRegularFontTextView;
import com.quamedex.libcommon.widget.JudgeNestedScrollView;
import com.quamedex.moduleorder.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityOrderdetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as the public rootLayout
   * field, because bind takes both from a cast of the root view rather than from a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomStateLayout;

  /**
   * Found under R.id.btn_comment and typed as the imported BLTextView. The lookup's result is cast
   * to this type, so a view of another class carrying this id fails with a ClassCastException in
   * bind.
   */
  @NonNull
  public final BLTextView btnComment;

  /**
   * Found under R.id.btn_complaint; as with btnComment, the field name is the camel-case form of a
   * snake-case id.
   */
  @NonNull
  public final BLTextView btnComplaint;

  @NonNull
  public final BLTextView btnOrderStartgame;

  /**
   * Typed as BLLinearLayout rather than LinearLayout, so a layout element with this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final BLLinearLayout complaintContainer;

  @NonNull
  public final TextView customerServiceHandling;

  @NonNull
  public final FrameLayout customerServiceRulesContainer;

  /**
   * Typed as plain View from R.id.empty_icon_space, so any View subclass with that id satisfies
   * the lookup and only View methods are available without a further cast.
   */
  @NonNull
  public final View emptyIconSpace;

  /**
   * A ConstraintLayout Group from R.id.group_complaint_processing. Setting this helper's
   * visibility applies to every view it references, so those views are shown or hidden together
   * instead of one by one.
   */
  @NonNull
  public final Group groupComplaintProcessing;

  @NonNull
  public final TextView handleFinishComplaintReason;

  @NonNull
  public final TextView handleFinishComplaintReasonResult;

  @NonNull
  public final TextView handleFinishCustomerServiceReply;

  @NonNull
  public final TextView handleFinishCustomerServiceReplyResult;

  /**
   * Found under R.id.image_back.
   */
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView ivComplaintCskhIcon;

  @NonNull
  public final ImageView ivComplaintExpand;

  /**
   * Found under the snake-case id R.id.iv_complaint_processing_icon, unlike the camel-case ids of
   * the neighbouring icon fields, so the id and field name cannot be derived from each other by
   * one rule.
   */
  @NonNull
  public final ImageView ivComplaintProcessingIcon;

  @NonNull
  public final ImageView ivComplaintRecordIcon;

  /**
   * Material ShapeableImageView from R.id.iv_home_list; shape and corner settings are applied
   * through this reference rather than through plain ImageView.
   */
  @NonNull
  public final ShapeableImageView ivHomeList;

  /**
   * Lottie view from R.id.ivResourceCopyingAnimation; starting, stopping or changing its animation
   * goes through this reference.
   */
  @NonNull
  public final LottieAnimationView ivResourceCopyingAnimation;

  /**
   * The three line fields are plain Views found under R.id.line_complaint_cskh,
   * R.id.line_complaint_processing and R.id.line_complaint_record.
   */
  @NonNull
  public final View lineComplaintCskh;

  @NonNull
  public final View lineComplaintProcessing;

  @NonNull
  public final View lineComplaintRecord;

  /**
   * Although the name starts with ll, this is a CardView found under R.id.ll_bottom_action, so
   * code using it must treat it as a CardView, not a LinearLayout.
   */
  @NonNull
  public final CardView llBottomAction;

  @NonNull
  public final LinearLayout llCollapseComplaintRecord;

  /**
   * Despite the ll prefix this is a BLConstraintLayout from R.id.ll_complaint; children are
   * positioned by constraints, not by linear order.
   */
  @NonNull
  public final BLConstraintLayout llComplaint;

  @NonNull
  public final LinearLayout llComplaintNumberRoot;

  @NonNull
  public final LinearLayout llComplaintProcessingResult;

  /**
   * Despite the ll prefix this is a ConstraintLayout, found under R.id.ll_goods_info.
   */
  @NonNull
  public final ConstraintLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llOrderPwd;

  /**
   * Typed as BLLinearLayout, like llZh below, while the neighbouring ll fields are plain
   * LinearLayouts.
   */
  @NonNull
  public final BLLinearLayout llOrderTime;

  @NonNull
  public final LinearLayout llOrderzh;

  @NonNull
  public final BLLinearLayout llZh;

  @NonNull
  public final RelativeLayout loadMoreContainer;

  /**
   * Not a View but a nested binding for the included layout whose root carries
   * R.id.orderDetailEnd; the views inside that section are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutEndGameDownloadInfoBinding orderDetailEnd;

  /**
   * Scroll container of the screen, typed as the project's JudgeNestedScrollView from
   * R.id.orderScrollView.
   */
  @NonNull
  public final JudgeNestedScrollView orderScrollView;

  /**
   * Found under R.id.orderdetail_ordersave; orderdetailPayamount below uses the same orderdetail_
   * prefix.
   */
  @NonNull
  public final TextView orderdetailOrdersave;

  @NonNull
  public final TextView orderdetailPayamount;

  /**
   * The rl fields are RelativeLayout rows found under the snake-case ids rl_order_coupon_layout
   * through rl_total_price.
   */
  @NonNull
  public final RelativeLayout rlOrderCouponLayout;

  @NonNull
  public final RelativeLayout rlOrderPledge;

  @NonNull
  public final RelativeLayout rlOrderRental;

  @NonNull
  public final RelativeLayout rlOrderRentalDiscount;

  @NonNull
  public final RelativeLayout rlOrderRentalHour;

  @NonNull
  public final RelativeLayout rlRentInfo;

  @NonNull
  public final RelativeLayout rlTotalPrice;

  /**
   * Same LinearLayout as rootView and getRoot; changes made through either reference affect the
   * whole screen.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * RecyclerView from R.id.rv_shots; this class binds only the view, and its adapter and data are
   * supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvShots;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final TextView tvCollapseCskhDealingRules;

  @NonNull
  public final TextView tvComplaintContent;

  @NonNull
  public final TextView tvComplaintProcessingDate;

  @NonNull
  public final TextView tvComplaintProcessingRefund;

  @NonNull
  public final TextView tvComplaintProcessingResults;

  @NonNull
  public final TextView tvComplaintProcessingTitle;

  @NonNull
  public final TextView tvComplaintReason;

  @NonNull
  public final TextView tvComplaintRecordDate;

  @NonNull
  public final TextView tvComplaintRecordTitle;

  @NonNull
  public final TextView tvComplaintShots;

  /**
   * BLTextView from R.id.tv_copy_pwd; tvCopyZh below is the matching BLTextView from
   * R.id.tv_copy_zh.
   */
  @NonNull
  public final BLTextView tvCopyPwd;

  @NonNull
  public final BLTextView tvCopyZh;

  @NonNull
  public final TextView tvDjs;

  @NonNull
  public final TextView tvEdData;

  @NonNull
  public final TextView tvEdTime;

  /**
   * Typed as the project's RobotoRegularFontTextView, as are tvOrderCouponDiscount and tvTip, so
   * the layout must declare that class for each of these three ids.
   */
  @NonNull
  public final RobotoRegularFontTextView tvLoadMore;

  @NonNull
  public final TextView tvLookRentProcess;

  @NonNull
  public final TextView tvOrderComplaintId;

  @NonNull
  public final RobotoRegularFontTextView tvOrderCouponDiscount;

  @NonNull
  public final TextView tvOrderId;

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
  public final RobotoRegularFontTextView tvTip;

  /**
   * Found under R.id.tv_zhType, an id that mixes snake and camel case.
   */
  @NonNull
  public final TextView tvZhType;

  /**
   * Stores each argument unchanged. Many parameters share the type TextView, so the argument order
   * in bind's constructor call must match this list exactly; a swap would still compile but would
   * put the wrong view in a field.
   */
  private ActivityOrderdetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomStateLayout, @NonNull BLTextView btnComment,
      @NonNull BLTextView btnComplaint, @NonNull BLTextView btnOrderStartgame,
      @NonNull BLLinearLayout complaintContainer, @NonNull TextView customerServiceHandling,
      @NonNull FrameLayout customerServiceRulesContainer, @NonNull View emptyIconSpace,
      @NonNull Group groupComplaintProcessing, @NonNull TextView handleFinishComplaintReason,
      @NonNull TextView handleFinishComplaintReasonResult,
      @NonNull TextView handleFinishCustomerServiceReply,
      @NonNull TextView handleFinishCustomerServiceReplyResult, @NonNull ImageView imageBack,
      @NonNull ImageView ivComplaintCskhIcon, @NonNull ImageView ivComplaintExpand,
      @NonNull ImageView ivComplaintProcessingIcon, @NonNull ImageView ivComplaintRecordIcon,
      @NonNull ShapeableImageView ivHomeList, @NonNull LottieAnimationView ivResourceCopyingAnimation,
      @NonNull View lineComplaintCskh, @NonNull View lineComplaintProcessing,
      @NonNull View lineComplaintRecord, @NonNull CardView llBottomAction,
      @NonNull LinearLayout llCollapseComplaintRecord, @NonNull BLConstraintLayout llComplaint,
      @NonNull LinearLayout llComplaintNumberRoot,
      @NonNull LinearLayout llComplaintProcessingResult, @NonNull ConstraintLayout llGoodsInfo,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llOrderPwd,
      @NonNull BLLinearLayout llOrderTime, @NonNull LinearLayout llOrderzh,
      @NonNull BLLinearLayout llZh, @NonNull RelativeLayout loadMoreContainer,
      @NonNull LayoutEndGameDownloadInfoBinding orderDetailEnd,
      @NonNull JudgeNestedScrollView orderScrollView, @NonNull TextView orderdetailOrdersave,
      @NonNull TextView orderdetailPayamount, @NonNull RelativeLayout rlOrderCouponLayout,
      @NonNull RelativeLayout rlOrderPledge, @NonNull RelativeLayout rlOrderRental,
      @NonNull RelativeLayout rlOrderRentalDiscount, @NonNull RelativeLayout rlOrderRentalHour,
      @NonNull RelativeLayout rlRentInfo, @NonNull RelativeLayout rlTotalPrice,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvShots,
      @NonNull LinearLayout topBarLayout, @NonNull TextView tvCollapseCskhDealingRules,
      @NonNull TextView tvComplaintContent, @NonNull TextView tvComplaintProcessingDate,
      @NonNull TextView tvComplaintProcessingRefund,
      @NonNull TextView tvComplaintProcessingResults,
      @NonNull TextView tvComplaintProcessingTitle, @NonNull TextView tvComplaintReason,
      @NonNull TextView tvComplaintRecordDate, @NonNull TextView tvComplaintRecordTitle,
      @NonNull TextView tvComplaintShots, @NonNull BLTextView tvCopyPwd,
      @NonNull BLTextView tvCopyZh, @NonNull TextView tvDjs, @NonNull TextView tvEdData,
      @NonNull TextView tvEdTime, @NonNull RobotoRegularFontTextView tvLoadMore,
      @NonNull TextView tvLookRentProcess, @NonNull TextView tvOrderComplaintId,
      @NonNull RobotoRegularFontTextView tvOrderCouponDiscount, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderPwd, @NonNull TextView tvOrderRental,
      @NonNull TextView tvOrderRentalDiscount, @NonNull TextView tvOrderRentalHour,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderZh,
      @NonNull TextView tvRentIntroduce, @NonNull TextView tvRentWay, @NonNull TextView tvSc,
      @NonNull TextView tvStDate, @NonNull TextView tvStTime,
      @NonNull RobotoRegularFontTextView tvTip, @NonNull TextView tvZhType) {
    // The assignments only copy references; no view is altered, so building the binding has no
    // visible effect on the screen.
    this.rootView = rootView;
    this.bottomStateLayout = bottomStateLayout;
    this.btnComment = btnComment;
    this.btnComplaint = btnComplaint;
    this.btnOrderStartgame = btnOrderStartgame;
    this.complaintContainer = complaintContainer;
    this.customerServiceHandling = customerServiceHandling;
    this.customerServiceRulesContainer = customerServiceRulesContainer;
    this.emptyIconSpace = emptyIconSpace;
    this.groupComplaintProcessing = groupComplaintProcessing;
    this.handleFinishComplaintReason = handleFinishComplaintReason;
    this.handleFinishComplaintReasonResult = handleFinishComplaintReasonResult;
    this.handleFinishCustomerServiceReply = handleFinishCustomerServiceReply;
    this.handleFinishCustomerServiceReplyResult = handleFinishCustomerServiceReplyResult;
    this.imageBack = imageBack;
    this.ivComplaintCskhIcon = ivComplaintCskhIcon;
    this.ivComplaintExpand = ivComplaintExpand;
    this.ivComplaintProcessingIcon = ivComplaintProcessingIcon;
    this.ivComplaintRecordIcon = ivComplaintRecordIcon;
    this.ivHomeList = ivHomeList;
    this.ivResourceCopyingAnimation = ivResourceCopyingAnimation;
    this.lineComplaintCskh = lineComplaintCskh;
    this.lineComplaintProcessing = lineComplaintProcessing;
    this.lineComplaintRecord = lineComplaintRecord;
    this.llBottomAction = llBottomAction;
    this.llCollapseComplaintRecord = llCollapseComplaintRecord;
    this.llComplaint = llComplaint;
    this.llComplaintNumberRoot = llComplaintNumberRoot;
    this.llComplaintProcessingResult = llComplaintProcessingResult;
    this.llGoodsInfo = llGoodsInfo;
    this.llOrderNumber = llOrderNumber;
    this.llOrderPwd = llOrderPwd;
    this.llOrderTime = llOrderTime;
    this.llOrderzh = llOrderzh;
    this.llZh = llZh;
    this.loadMoreContainer = loadMoreContainer;
    this.orderDetailEnd = orderDetailEnd;
    this.orderScrollView = orderScrollView;
    this.orderdetailOrdersave = orderdetailOrdersave;
    this.orderdetailPayamount = orderdetailPayamount;
    this.rlOrderCouponLayout = rlOrderCouponLayout;
    this.rlOrderPledge = rlOrderPledge;
    this.rlOrderRental = rlOrderRental;
    this.rlOrderRentalDiscount = rlOrderRentalDiscount;
    this.rlOrderRentalHour = rlOrderRentalHour;
    this.rlRentInfo = rlRentInfo;
    this.rlTotalPrice = rlTotalPrice;
    this.rootLayout = rootLayout;
    this.rvShots = rvShots;
    this.topBarLayout = topBarLayout;
    this.tvCollapseCskhDealingRules = tvCollapseCskhDealingRules;
    this.tvComplaintContent = tvComplaintContent;
    this.tvComplaintProcessingDate = tvComplaintProcessingDate;
    this.tvComplaintProcessingRefund = tvComplaintProcessingRefund;
    this.tvComplaintProcessingResults = tvComplaintProcessingResults;
    this.tvComplaintProcessingTitle = tvComplaintProcessingTitle;
    this.tvComplaintReason = tvComplaintReason;
    this.tvComplaintRecordDate = tvComplaintRecordDate;
    this.tvComplaintRecordTitle = tvComplaintRecordTitle;
    this.tvComplaintShots = tvComplaintShots;
    this.tvCopyPwd = tvCopyPwd;
    this.tvCopyZh = tvCopyZh;
    this.tvDjs = tvDjs;
    this.tvEdData = tvEdData;
    this.tvEdTime = tvEdTime;
    this.tvLoadMore = tvLoadMore;
    this.tvLookRentProcess = tvLookRentProcess;
    this.tvOrderComplaintId = tvOrderComplaintId;
    this.tvOrderCouponDiscount = tvOrderCouponDiscount;
    this.tvOrderId = tvOrderId;
    this.tvOrderPwd = tvOrderPwd;
    this.tvOrderRental = tvOrderRental;
    this.tvOrderRentalDiscount = tvOrderRentalDiscount;
    this.tvOrderRentalHour = tvOrderRentalHour;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderZh = tvOrderZh;
    this.tvRentIntroduce = tvRentIntroduce;
    this.tvRentWay = tvRentWay;
    this.tvSc = tvSc;
    this.tvStDate = tvStDate;
    this.tvStTime = tvStTime;
    this.tvTip = tvTip;
    this.tvZhType = tvZhType;
  }

  /**
   * Returns the root as a LinearLayout, narrower than the View that ViewBinding declares, so
   * callers get the concrete type without casting; this is the view to pass to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot build LayoutParams for
   * the root, so the root's layout_ attributes take effect only once the view is placed where
   * params are supplied, as setContentView does.
   */
  @NonNull
  public static ActivityOrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; when
   * false, parent may be null or non-null and is only used to create LayoutParams.
   */
  @NonNull
  public static ActivityOrderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs. A non-null parent still lets the inflater turn the
    // root's layout_ attributes into LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.activity_orderdetail, parent, false);
    if (attachToParent) {
      // Attaching is done with addView after inflation, which places the root as the last child of
      // parent and gives the same result as letting the inflater attach it, while keeping the
      // returned view the layout root.
      parent.addView(root);
    }
    // If bind throws because an id is missing and attachToParent was true, the root has already
    // been added to parent at this point and stays there.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere. The given view must be a LinearLayout and must
   * contain every id listed below; otherwise this method throws instead of returning.
   */
  @NonNull
  public static ActivityOrderdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and reaches the throw below with id
    // still holding the id that failed. Example: if btn_complaint is absent, the two views already
    // found are discarded and the message names btn_complaint.
    missingId: {
      id = R.id.bottomStateLayout;
      // findChildViewById searches the views beneath rootView, not rootView itself. The result is
      // assigned to a typed local, so a view of the wrong class with this id raises a
      // ClassCastException here rather than the missing-view error.
      LinearLayout bottomStateLayout = ViewBindings.findChildViewById(rootView, id);
      // The first missing id ends the search, and later ids are not checked, so after one missing
      // view is restored the next run may report another.
      if (bottomStateLayout == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      BLTextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_complaint;
      BLTextView btnComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btnComplaint == null) {
        break missingId;
      }

      id = R.id.btnOrderStartgame;
      BLTextView btnOrderStartgame = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderStartgame == null) {
        break missingId;
      }

      id = R.id.complaintContainer;
      BLLinearLayout complaintContainer = ViewBindings.findChildViewById(rootView, id);
      if (complaintContainer == null) {
        break missingId;
      }

      id = R.id.customerServiceHandling;
      TextView customerServiceHandling = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceHandling == null) {
        break missingId;
      }

      id = R.id.customerServiceRulesContainer;
      FrameLayout customerServiceRulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceRulesContainer == null) {
        break missingId;
      }

      id = R.id.empty_icon_space;
      View emptyIconSpace = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconSpace == null) {
        break missingId;
      }

      id = R.id.group_complaint_processing;
      Group groupComplaintProcessing = ViewBindings.findChildViewById(rootView, id);
      if (groupComplaintProcessing == null) {
        break missingId;
      }

      id = R.id.handleFinishComplaintReason;
      TextView handleFinishComplaintReason = ViewBindings.findChildViewById(rootView, id);
      if (handleFinishComplaintReason == null) {
        break missingId;
      }

      id = R.id.handleFinishComplaintReasonResult;
      TextView handleFinishComplaintReasonResult = ViewBindings.findChildViewById(rootView, id);
      if (handleFinishComplaintReasonResult == null) {
        break missingId;
      }

      id = R.id.handleFinishCustomerServiceReply;
      TextView handleFinishCustomerServiceReply = ViewBindings.findChildViewById(rootView, id);
      if (handleFinishCustomerServiceReply == null) {
        break missingId;
      }

      id = R.id.handleFinishCustomerServiceReplyResult;
      TextView handleFinishCustomerServiceReplyResult = ViewBindings.findChildViewById(rootView, id);
      if (handleFinishCustomerServiceReplyResult == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.ivComplaintCskhIcon;
      ImageView ivComplaintCskhIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaintCskhIcon == null) {
        break missingId;
      }

      id = R.id.ivComplaintExpand;
      ImageView ivComplaintExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaintExpand == null) {
        break missingId;
      }

      id = R.id.iv_complaint_processing_icon;
      ImageView ivComplaintProcessingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaintProcessingIcon == null) {
        break missingId;
      }

      id = R.id.ivComplaintRecordIcon;
      ImageView ivComplaintRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaintRecordIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_list;
      ShapeableImageView ivHomeList = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeList == null) {
        break missingId;
      }

      id = R.id.ivResourceCopyingAnimation;
      LottieAnimationView ivResourceCopyingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceCopyingAnimation == null) {
        break missingId;
      }

      id = R.id.line_complaint_cskh;
      View lineComplaintCskh = ViewBindings.findChildViewById(rootView, id);
      if (lineComplaintCskh == null) {
        break missingId;
      }

      id = R.id.line_complaint_processing;
      View lineComplaintProcessing = ViewBindings.findChildViewById(rootView, id);
      if (lineComplaintProcessing == null) {
        break missingId;
      }

      id = R.id.line_complaint_record;
      View lineComplaintRecord = ViewBindings.findChildViewById(rootView, id);
      if (lineComplaintRecord == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action;
      CardView llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.llCollapseComplaintRecord;
      LinearLayout llCollapseComplaintRecord = ViewBindings.findChildViewById(rootView, id);
      if (llCollapseComplaintRecord == null) {
        break missingId;
      }

      id = R.id.ll_complaint;
      BLConstraintLayout llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.ll_complaint_number_root;
      LinearLayout llComplaintNumberRoot = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintNumberRoot == null) {
        break missingId;
      }

      id = R.id.ll_complaint_processing_result;
      LinearLayout llComplaintProcessingResult = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintProcessingResult == null) {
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
      LinearLayout llOrderzh = ViewBindings.findChildViewById(rootView, id);
      if (llOrderzh == null) {
        break missingId;
      }

      id = R.id.ll_zh;
      BLLinearLayout llZh = ViewBindings.findChildViewById(rootView, id);
      if (llZh == null) {
        break missingId;
      }

      id = R.id.loadMoreContainer;
      RelativeLayout loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.orderDetailEnd;
      // The root of the included section is looked up as a plain View, because its fields are
      // bound on the next line by the nested binding class.
      View orderDetailEnd = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailEnd == null) {
        break missingId;
      }
      // Anything thrown by the nested bind passes straight to the caller; it does not go through
      // the missingId block, so that message does not come from this method.
      LayoutEndGameDownloadInfoBinding binding_orderDetailEnd = LayoutEndGameDownloadInfoBinding.bind(orderDetailEnd);

      id = R.id.orderScrollView;
      JudgeNestedScrollView orderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (orderScrollView == null) {
        break missingId;
      }

      id = R.id.orderdetail_ordersave;
      TextView orderdetailOrdersave = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailOrdersave == null) {
        break missingId;
      }

      id = R.id.orderdetail_payamount;
      TextView orderdetailPayamount = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailPayamount == null) {
        break missingId;
      }

      id = R.id.rl_order_coupon_layout;
      RelativeLayout rlOrderCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCouponLayout == null) {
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

      id = R.id.rl_rent_info;
      RelativeLayout rlRentInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlRentInfo == null) {
        break missingId;
      }

      id = R.id.rl_total_price;
      RelativeLayout rlTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalPrice == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById searches only beneath it. If the
      // root is not a LinearLayout, a ClassCastException is thrown here, after all earlier lookups
      // have passed and before rv_shots is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_shots;
      RecyclerView rvShots = ViewBindings.findChildViewById(rootView, id);
      if (rvShots == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_collapse_cskh_dealing_rules;
      TextView tvCollapseCskhDealingRules = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapseCskhDealingRules == null) {
        break missingId;
      }

      id = R.id.tv_complaint_content;
      TextView tvComplaintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintContent == null) {
        break missingId;
      }

      id = R.id.tv_complaint_processing_date;
      TextView tvComplaintProcessingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintProcessingDate == null) {
        break missingId;
      }

      id = R.id.tvComplaintProcessingRefund;
      TextView tvComplaintProcessingRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintProcessingRefund == null) {
        break missingId;
      }

      id = R.id.tv_complaint_processing_results;
      TextView tvComplaintProcessingResults = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintProcessingResults == null) {
        break missingId;
      }

      id = R.id.tv_complaint_processing_title;
      TextView tvComplaintProcessingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintProcessingTitle == null) {
        break missingId;
      }

      id = R.id.tv_complaint_reason;
      TextView tvComplaintReason = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintReason == null) {
        break missingId;
      }

      id = R.id.tvComplaintRecordDate;
      TextView tvComplaintRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintRecordDate == null) {
        break missingId;
      }

      id = R.id.tvComplaintRecordTitle;
      TextView tvComplaintRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_complaint_shots;
      TextView tvComplaintShots = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintShots == null) {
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

      id = R.id.tv_djs;
      TextView tvDjs = ViewBindings.findChildViewById(rootView, id);
      if (tvDjs == null) {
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

      id = R.id.tvLoadMore;
      RobotoRegularFontTextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_look_rent_process;
      TextView tvLookRentProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvLookRentProcess == null) {
        break missingId;
      }

      id = R.id.tv_order_complaint_id;
      TextView tvOrderComplaintId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderComplaintId == null) {
        break missingId;
      }

      id = R.id.tv_order_coupon_discount;
      RobotoRegularFontTextView tvOrderCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvTip;
      RobotoRegularFontTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The final lookup; passing its null check means every listed id was found and the
      // constructor call below is reached.
      id = R.id.tv_zhType;
      TextView tvZhType = ViewBindings.findChildViewById(rootView, id);
      if (tvZhType == null) {
        break missingId;
      }

      // Every argument is known to be non-null at this point. binding_orderDetailEnd fills the
      // orderDetailEnd slot, and rootView is cast again for the private rootView field, which
      // gives the same object as rootLayout.
      return new ActivityOrderdetailBinding((LinearLayout) rootView, bottomStateLayout, btnComment,
          btnComplaint, btnOrderStartgame, complaintContainer, customerServiceHandling,
          customerServiceRulesContainer, emptyIconSpace, groupComplaintProcessing,
          handleFinishComplaintReason, handleFinishComplaintReasonResult,
          handleFinishCustomerServiceReply, handleFinishCustomerServiceReplyResult, imageBack,
          ivComplaintCskhIcon, ivComplaintExpand, ivComplaintProcessingIcon, ivComplaintRecordIcon,
          ivHomeList, ivResourceCopyingAnimation, lineComplaintCskh, lineComplaintProcessing,
          lineComplaintRecord, llBottomAction, llCollapseComplaintRecord, llComplaint,
          llComplaintNumberRoot, llComplaintProcessingResult, llGoodsInfo, llOrderNumber,
          llOrderPwd, llOrderTime, llOrderzh, llZh, loadMoreContainer, binding_orderDetailEnd,
          orderScrollView, orderdetailOrdersave, orderdetailPayamount, rlOrderCouponLayout,
          rlOrderPledge, rlOrderRental, rlOrderRentalDiscount, rlOrderRentalHour, rlRentInfo,
          rlTotalPrice, rootLayout, rvShots, topBarLayout, tvCollapseCskhDealingRules,
          tvComplaintContent, tvComplaintProcessingDate, tvComplaintProcessingRefund,
          tvComplaintProcessingResults, tvComplaintProcessingTitle, tvComplaintReason,
          tvComplaintRecordDate, tvComplaintRecordTitle, tvComplaintShots, tvCopyPwd, tvCopyZh,
          tvDjs, tvEdData, tvEdTime, tvLoadMore, tvLookRentProcess, tvOrderComplaintId,
          tvOrderCouponDiscount, tvOrderId, tvOrderPwd, tvOrderRental, tvOrderRentalDiscount,
          tvOrderRentalHour, tvOrderStatus, tvOrderZh, tvRentIntroduce, tvRentWay, tvSc, tvStDate,
          tvStTime, tvTip, tvZhType);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName gives the
    // full package:type/entry form, for example a name ending in id/btn_complaint, which makes the
    // failing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, and no partially filled binding is ever returned, so
    // code that holds an instance can rely on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
