/*
 * Binds the views of the activity_game_video_rent_detail layout to typed final fields, so callers
 * reach each view through one object and make no repeated lookups. Each inflate method turns the
 * layout into a view tree and hands it to bind. bind finds the required descendants by id in a
 * fixed order, stops at the first one that is absent and throws with that id's resource name, and
 * otherwise calls the private constructor once. The constructor stores each view and, for 22 of
 * them, a second reference under another field name, so both fields point to the same view object.
 */
package com.quamedex.modulerent.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.libbase.ui.RobotoBoldFontTextView;
import com.quamedex.libbase.ui.RobotoMediumFontTextView;
import com.quamedex.libbase.ui.RobotoRegularFontTextView;
import com.quamedex.libcommon.widget.EasyCountDownTextureView;
import com.quamedex.libcommon.widget.titilebar.TitleBar;
import com.quamedex.modulerent.R;
import com.quamedex.modulerent.ui.widget.GameVideoRentAccountTitleWidget;
import com.quamedex.modulerent.ui.widget.RentAccountDescWidget2;
import com.quamedex.modulerent.ui.widget.RentAccountDisplay3PicWidget;
import com.quamedex.modulerent.ui.widget.RentAccountDisplayWidget;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, which both inflate methods call. The private constructor keeps
 * other callers from building one out of views that did not come from this layout's tree.
 */
public final class ActivityGameVideoRentDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the root it receives to RelativeLayout,
   * so a layout whose top view has another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BLLinearLayout blGameVideoNotice;

  @NonNull
  public final LinearLayout bottomActions;

  @NonNull
  public final BLConstraintLayout clRentLayout;

  @NonNull
  public final LinearLayout collectContainer;

  @NonNull
  public final ConstraintLayout couponBallLayout;

  @NonNull
  public final RecyclerView couponRv;

  @NonNull
  public final CardView cvBottomControl;

  @NonNull
  public final EasyCountDownTextureView easyCountDownTimer;

  @NonNull
  public final ImageView lavCollect;

  /**
   * Holds a nested binding, not a view. bind finds the included subtree's top view and hands it to
   * RentLayoutChinaGameDescBinding.bind, so its inner views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final RentLayoutChinaGameDescBinding layoutChinaGameDesc;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final RecyclerView likeRvView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFavouritePage;

  @NonNull
  public final BLLinearLayout llFreeTrial;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final BLTextView numIndicator;

  @NonNull
  public final ConstraintLayout receiveCouponLayout;

  @NonNull
  public final RentAccountDescWidget2 rentAccountDescWidget;

  @NonNull
  public final RentAccountDisplay3PicWidget rentAccountDisplay3PicWidget;

  @NonNull
  public final RentAccountDisplayWidget rentAccountDisplayWidget;

  @NonNull
  public final GameVideoRentAccountTitleWidget rentAccountTitleWidget;

  @NonNull
  public final LinearLayout rentCountdownContainer;

  @NonNull
  public final TextView rentGuaranteeContentTitle1;

  @NonNull
  public final TextView rentGuaranteeContentTitle2;

  @NonNull
  public final TextView rentGuaranteeContentTitle3;

  @NonNull
  public final TextView rentGuaranteeTitle;

  @NonNull
  public final RobotoBoldFontTextView robotoBoldFontTextView;

  @NonNull
  public final BLRelativeLayout shareContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout topBarArea;

  @NonNull
  public final RobotoBoldFontTextView tv3;

  @NonNull
  public final RobotoRegularFontTextView tvChangeBulk;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final RobotoMediumFontTextView tvDiscountNums;

  @NonNull
  public final RobotoBoldFontTextView tvLeastCoupon;

  @NonNull
  public final RobotoBoldFontTextView tvRent;

  @NonNull
  public final RobotoRegularFontTextView tvShare;

  @NonNull
  public final RobotoBoldFontTextView tvTimeDown;

  @NonNull
  public final ImageView videoIcon;

  // The activity's names for some of the views above.
  @NonNull
  public final BLLinearLayout freeTrialLayout;

  /**
   * Same object as clRentLayout, because the constructor copies the reference. A listener or
   * visibility change made through either name acts on one view.
   */
  @NonNull
  public final BLConstraintLayout rentLayout;

  @NonNull
  public final RobotoBoldFontTextView rentText;

  @NonNull
  public final CardView bottomControlCard;

  /**
   * The same binding instance as layoutChinaGameDesc, not a second bind of the subtree.
   */
  @NonNull
  public final RentLayoutChinaGameDescBinding chinaGameDesc;

  @NonNull
  public final ImageView collectAnimation;

  @NonNull
  public final AppCompatTextView collectText;

  /**
   * Refers to llFavouritePage, not to collectContainer, even though the two names look alike.
   */
  @NonNull
  public final LinearLayout collectTipLayout;

  /**
   * Refers to rentAccountDescWidget.
   */
  @NonNull
  public final RentAccountDescWidget2 commentView;

  @NonNull
  public final EasyCountDownTextureView countDownTimer;

  /**
   * Refers to tvLeastCoupon, not to robotoBoldFontTextView or tv3, which have no second name.
   */
  @NonNull
  public final RobotoBoldFontTextView couponBallAmount;

  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final RobotoMediumFontTextView discountNumsText;

  /**
   * Refers to rentAccountTitleWidget.
   */
  @NonNull
  public final GameVideoRentAccountTitleWidget goodsInfoView;

  @NonNull
  public final TextView guaranteeItem1;

  @NonNull
  public final TextView guaranteeItem2;

  @NonNull
  public final TextView guaranteeItem3;

  @NonNull
  public final TextView guaranteeTitle;

  /**
   * Refers to blGameVideoNotice.
   */
  @NonNull
  public final BLLinearLayout insuranceContainer;

  /**
   * Refers to the text view tvChangeBulk, not to likeLayout or likeRvView.
   */
  @NonNull
  public final RobotoRegularFontTextView likeText;

  @NonNull
  public final BLRelativeLayout shareLayout;

  @NonNull
  public final RobotoRegularFontTextView shareText;

  /**
   * The parameter order must match the argument order in bind's single call. Many adjacent
   * parameters share a type, for example five RobotoBoldFontTextView and four TextView in a row. A
   * swapped pair still compiles and silently binds the wrong view.
   */
  private ActivityGameVideoRentDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull BLLinearLayout blGameVideoNotice, @NonNull LinearLayout bottomActions,
      @NonNull BLConstraintLayout clRentLayout, @NonNull LinearLayout collectContainer,
      @NonNull ConstraintLayout couponBallLayout, @NonNull RecyclerView couponRv,
      @NonNull CardView cvBottomControl, @NonNull EasyCountDownTextureView easyCountDownTimer,
      @NonNull ImageView lavCollect, @NonNull RentLayoutChinaGameDescBinding layoutChinaGameDesc,
      @NonNull LinearLayout likeLayout, @NonNull RecyclerView likeRvView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFavouritePage,
      @NonNull BLLinearLayout llFreeTrial, @NonNull NestedScrollView nsv,
      @NonNull BLTextView numIndicator, @NonNull ConstraintLayout receiveCouponLayout,
      @NonNull RentAccountDescWidget2 rentAccountDescWidget,
      @NonNull RentAccountDisplay3PicWidget rentAccountDisplay3PicWidget,
      @NonNull RentAccountDisplayWidget rentAccountDisplayWidget,
      @NonNull GameVideoRentAccountTitleWidget rentAccountTitleWidget,
      @NonNull LinearLayout rentCountdownContainer, @NonNull TextView rentGuaranteeContentTitle1,
      @NonNull TextView rentGuaranteeContentTitle2, @NonNull TextView rentGuaranteeContentTitle3,
      @NonNull TextView rentGuaranteeTitle, @NonNull RobotoBoldFontTextView robotoBoldFontTextView,
      @NonNull BLRelativeLayout shareContainer, @NonNull TitleBar titleBar,
      @NonNull FrameLayout topBarArea, @NonNull RobotoBoldFontTextView tv3,
      @NonNull RobotoRegularFontTextView tvChangeBulk, @NonNull AppCompatTextView tvCollect,
      @NonNull RobotoMediumFontTextView tvDiscountNums,
      @NonNull RobotoBoldFontTextView tvLeastCoupon, @NonNull RobotoBoldFontTextView tvRent,
      @NonNull RobotoRegularFontTextView tvShare, @NonNull RobotoBoldFontTextView tvTimeDown,
      @NonNull ImageView videoIcon) {
    // Every field is final and assigned once here. This first block stores each looked-up view
    // under the name it was found with.
    this.rootView = rootView;
    this.banner = banner;
    this.blGameVideoNotice = blGameVideoNotice;
    this.bottomActions = bottomActions;
    this.clRentLayout = clRentLayout;
    this.collectContainer = collectContainer;
    this.couponBallLayout = couponBallLayout;
    this.couponRv = couponRv;
    this.cvBottomControl = cvBottomControl;
    this.easyCountDownTimer = easyCountDownTimer;
    this.lavCollect = lavCollect;
    this.layoutChinaGameDesc = layoutChinaGameDesc;
    this.likeLayout = likeLayout;
    this.likeRvView = likeRvView;
    this.llContent = llContent;
    this.llFavouritePage = llFavouritePage;
    this.llFreeTrial = llFreeTrial;
    this.nsv = nsv;
    this.numIndicator = numIndicator;
    this.receiveCouponLayout = receiveCouponLayout;
    this.rentAccountDescWidget = rentAccountDescWidget;
    this.rentAccountDisplay3PicWidget = rentAccountDisplay3PicWidget;
    this.rentAccountDisplayWidget = rentAccountDisplayWidget;
    this.rentAccountTitleWidget = rentAccountTitleWidget;
    this.rentCountdownContainer = rentCountdownContainer;
    this.rentGuaranteeContentTitle1 = rentGuaranteeContentTitle1;
    this.rentGuaranteeContentTitle2 = rentGuaranteeContentTitle2;
    this.rentGuaranteeContentTitle3 = rentGuaranteeContentTitle3;
    this.rentGuaranteeTitle = rentGuaranteeTitle;
    this.robotoBoldFontTextView = robotoBoldFontTextView;
    this.shareContainer = shareContainer;
    this.titleBar = titleBar;
    this.topBarArea = topBarArea;
    this.tv3 = tv3;
    this.tvChangeBulk = tvChangeBulk;
    this.tvCollect = tvCollect;
    this.tvDiscountNums = tvDiscountNums;
    this.tvLeastCoupon = tvLeastCoupon;
    this.tvRent = tvRent;
    this.tvShare = tvShare;
    this.tvTimeDown = tvTimeDown;
    this.videoIcon = videoIcon;
    // Each of these 22 aliases receives the same reference as a field above, so they add no views.
    // Views such as banner, nsv, titleBar and videoIcon have no alias. A new alias needs both a
    // field and an assignment here, or the final field fails to compile.
    this.freeTrialLayout = llFreeTrial;
    this.rentLayout = clRentLayout;
    this.rentText = tvRent;
    this.bottomControlCard = cvBottomControl;
    this.chinaGameDesc = layoutChinaGameDesc;
    this.collectAnimation = lavCollect;
    this.collectText = tvCollect;
    this.collectTipLayout = llFavouritePage;
    this.commentView = rentAccountDescWidget;
    this.countDownTimer = easyCountDownTimer;
    this.couponBallAmount = tvLeastCoupon;
    this.couponRecycler = couponRv;
    this.discountNumsText = tvDiscountNums;
    this.goodsInfoView = rentAccountTitleWidget;
    this.guaranteeItem1 = rentGuaranteeContentTitle1;
    this.guaranteeItem2 = rentGuaranteeContentTitle2;
    this.guaranteeItem3 = rentGuaranteeContentTitle3;
    this.guaranteeTitle = rentGuaranteeTitle;
    this.insuranceContainer = blGameVideoNotice;
    this.likeText = tvChangeBulk;
    this.shareLayout = shareContainer;
    this.shareText = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the top of the tree in which every field was found, so placing it on screen shows
    // all the bound views.
    return rootView;
  }

  @NonNull
  public static ActivityGameVideoRentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the inflater has no parent to derive layout params from. The root is
    // left unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameVideoRentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. A non-null parent still
    // supplies layout params for the root. Because the attach is done separately below, the view
    // returned here is the inflated root and not the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_game_video_rent_detail, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a required view is missing, the exception is thrown while
    // the root already sits inside parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. It only performs lookups and a cast, and changes no
   * view.
   */
  @NonNull
  public static ActivityGameVideoRentDetailBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The lookup order is also the failure order. With both banner and videoIcon absent, the
      // exception names only banner, because banner is checked first.
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id. When several descendants share an id, the first match is
      // used. The generic result is cast to the declared local type, so an id on a view of another
      // class fails with ClassCastException rather than with the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bl_game_video_notice;
      BLLinearLayout blGameVideoNotice = ViewBindings.findChildViewById(rootView, id);
      if (blGameVideoNotice == null) {
        break missingId;
      }

      id = R.id.bottom_actions;
      LinearLayout bottomActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomActions == null) {
        break missingId;
      }

      id = R.id.clRentLayout;
      BLConstraintLayout clRentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRentLayout == null) {
        break missingId;
      }

      id = R.id.collectContainer;
      LinearLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.couponBallLayout;
      ConstraintLayout couponBallLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponBallLayout == null) {
        break missingId;
      }

      id = R.id.couponRv;
      RecyclerView couponRv = ViewBindings.findChildViewById(rootView, id);
      if (couponRv == null) {
        break missingId;
      }

      id = R.id.cvBottomControl;
      CardView cvBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomControl == null) {
        break missingId;
      }

      id = R.id.easyCountDownTimer;
      EasyCountDownTextureView easyCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (easyCountDownTimer == null) {
        break missingId;
      }

      id = R.id.lav_collect;
      ImageView lavCollect = ViewBindings.findChildViewById(rootView, id);
      if (lavCollect == null) {
        break missingId;
      }

      id = R.id.layoutChinaGameDesc;
      // Typed as a plain View because only the included layout's top view is needed here. Its
      // children are resolved by the nested bind on the next line.
      View layoutChinaGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutChinaGameDesc == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure raised by the nested bind surfaces
      // before likeLayout through videoIcon are checked.
      RentLayoutChinaGameDescBinding binding_layoutChinaGameDesc = RentLayoutChinaGameDescBinding.bind(layoutChinaGameDesc);

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.likeRvView;
      RecyclerView likeRvView = ViewBindings.findChildViewById(rootView, id);
      if (likeRvView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llFavouritePage;
      LinearLayout llFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (llFavouritePage == null) {
        break missingId;
      }

      id = R.id.ll_free_trial;
      BLLinearLayout llFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (llFreeTrial == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.numIndicator;
      BLTextView numIndicator = ViewBindings.findChildViewById(rootView, id);
      if (numIndicator == null) {
        break missingId;
      }

      id = R.id.receiveCouponLayout;
      ConstraintLayout receiveCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveCouponLayout == null) {
        break missingId;
      }

      id = R.id.rentAccountDescWidget;
      RentAccountDescWidget2 rentAccountDescWidget = ViewBindings.findChildViewById(rootView, id);
      if (rentAccountDescWidget == null) {
        break missingId;
      }

      id = R.id.rentAccountDisplay3PicWidget;
      RentAccountDisplay3PicWidget rentAccountDisplay3PicWidget = ViewBindings.findChildViewById(rootView, id);
      if (rentAccountDisplay3PicWidget == null) {
        break missingId;
      }

      id = R.id.rentAccountDisplayWidget;
      RentAccountDisplayWidget rentAccountDisplayWidget = ViewBindings.findChildViewById(rootView, id);
      if (rentAccountDisplayWidget == null) {
        break missingId;
      }

      id = R.id.rentAccountTitleWidget;
      GameVideoRentAccountTitleWidget rentAccountTitleWidget = ViewBindings.findChildViewById(rootView, id);
      if (rentAccountTitleWidget == null) {
        break missingId;
      }

      id = R.id.rentCountdownContainer;
      LinearLayout rentCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (rentCountdownContainer == null) {
        break missingId;
      }

      id = R.id.rentGuaranteeContentTitle1;
      TextView rentGuaranteeContentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rentGuaranteeContentTitle1 == null) {
        break missingId;
      }

      id = R.id.rentGuaranteeContentTitle2;
      TextView rentGuaranteeContentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rentGuaranteeContentTitle2 == null) {
        break missingId;
      }

      id = R.id.rentGuaranteeContentTitle3;
      TextView rentGuaranteeContentTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (rentGuaranteeContentTitle3 == null) {
        break missingId;
      }

      id = R.id.rentGuaranteeTitle;
      TextView rentGuaranteeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentGuaranteeTitle == null) {
        break missingId;
      }

      id = R.id.robotoBoldFontTextView;
      RobotoBoldFontTextView robotoBoldFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (robotoBoldFontTextView == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      BLRelativeLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_bar_area;
      FrameLayout topBarArea = ViewBindings.findChildViewById(rootView, id);
      if (topBarArea == null) {
        break missingId;
      }

      id = R.id.tv_3;
      RobotoBoldFontTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_change_bulk;
      RobotoRegularFontTextView tvChangeBulk = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBulk == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_discount_nums;
      RobotoMediumFontTextView tvDiscountNums = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountNums == null) {
        break missingId;
      }

      id = R.id.tvLeastCoupon;
      RobotoBoldFontTextView tvLeastCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvLeastCoupon == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      RobotoBoldFontTextView tvRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tvShare;
      RobotoRegularFontTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      RobotoBoldFontTextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only after all 41 lookups found a view. The cast of rootView comes last, so a root
      // that is not a RelativeLayout is detected only after every lookup has succeeded.
      return new ActivityGameVideoRentDetailBinding((RelativeLayout) rootView, banner,
          blGameVideoNotice, bottomActions, clRentLayout, collectContainer, couponBallLayout,
          couponRv, cvBottomControl, easyCountDownTimer, lavCollect, binding_layoutChinaGameDesc,
          likeLayout, likeRvView, llContent, llFavouritePage, llFreeTrial, nsv, numIndicator,
          receiveCouponLayout, rentAccountDescWidget, rentAccountDisplay3PicWidget,
          rentAccountDisplayWidget, rentAccountTitleWidget, rentCountdownContainer,
          rentGuaranteeContentTitle1, rentGuaranteeContentTitle2, rentGuaranteeContentTitle3,
          rentGuaranteeTitle, robotoBoldFontTextView, shareContainer, titleBar, topBarArea, tv3,
          tvChangeBulk, tvCollect, tvDiscountNums, tvLeastCoupon, tvRent, tvShare, tvTimeDown,
          videoIcon);
    }
    // Reached only through a break, so id still holds the first absent view's id. getResourceName
    // turns it into the full "package:id/entry" form, which makes the message name the missing
    // view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and any inflate call with nothing
    // caught on the way, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
