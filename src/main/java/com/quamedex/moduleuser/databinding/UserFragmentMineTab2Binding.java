/*
 * Holds typed references to the views of the user_fragment_mine_tab2 layout, so callers reach each
 * view through a field instead of a lookup by id. The inflate overloads inflate that layout,
 * optionally add it to a parent, and then pass its root to bind. bind looks up each required child
 * by id in a fixed order and stops at the first one not found, throwing a NullPointerException
 * that names its resource; when every view is found it hands them all to the private constructor.
 * The layoutRenter child is wrapped in its own UserItemAccountRenterBinding rather than stored as
 * a plain view, and getRoot returns the FrameLayout that bind received.
 */
package com.quamedex.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.libbase.ui.RobotoMediumFontTextView;
import com.quamedex.libcommon.widget.JudgeNestedScrollView;
import com.quamedex.libcommon.widget.titilebar.TitleBar;
import com.quamedex.moduleuser.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class UserFragmentMineTab2Binding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the view it is given to FrameLayout, so the layout's
   * root must be a FrameLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLLinearLayout blZaloGroup;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView imageBalanceIcon;

  @NonNull
  public final ImageView ivGroupPic;

  @NonNull
  public final ImageView ivHead;

  /**
   * Nested binding for the layoutRenter child, built by UserItemAccountRenterBinding.bind, so its
   * rows are reached as layoutRenter.llConsumerRecord and layoutRenter.llMineCoupon rather than
   * through fields of this class.
   */
  @NonNull
  public final UserItemAccountRenterBinding layoutRenter;

  @NonNull
  public final LinearLayout layoutVipStatusNoOpen;

  @NonNull
  public final LinearLayout layoutVipTimeOpen;

  @NonNull
  public final LinearLayout llCustomerServiceCenter;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final BLConstraintLayout mineBalanceContainer;

  @NonNull
  public final JudgeNestedScrollView profileScrollView;

  @NonNull
  public final BLTextView textDay;

  @NonNull
  public final BLTextView textMonth;

  @NonNull
  public final BLTextView textNowBuy;

  @NonNull
  public final TextView textVipDays;

  @NonNull
  public final TextView textVipOpenTimeHint;

  @NonNull
  public final BLTextView textVipPrice;

  @NonNull
  public final BLTextView textYear;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final RobotoMediumFontTextView tvLogin;

  @NonNull
  public final RobotoMediumFontTextView tvNickName;

  @NonNull
  public final BLTextView tvPurchase;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final LinearLayout zalaContainer;

  /**
   * Private, so instances come only from bind, called directly or through inflate, and every field
   * is therefore a view that was actually found.
   */
  private UserFragmentMineTab2Binding(@NonNull FrameLayout rootView,
      @NonNull BLLinearLayout blZaloGroup, @NonNull TextView groupName,
      @NonNull ImageView imageBalanceIcon, @NonNull ImageView ivGroupPic, @NonNull ImageView ivHead,
      @NonNull UserItemAccountRenterBinding layoutRenter,
      @NonNull LinearLayout layoutVipStatusNoOpen, @NonNull LinearLayout layoutVipTimeOpen,
      @NonNull LinearLayout llCustomerServiceCenter, @NonNull LinearLayout llPersonInfo,
      @NonNull BLConstraintLayout mineBalanceContainer,
      @NonNull JudgeNestedScrollView profileScrollView, @NonNull BLTextView textDay,
      @NonNull BLTextView textMonth, @NonNull BLTextView textNowBuy,
      @NonNull TextView textVipDays, @NonNull TextView textVipOpenTimeHint,
      @NonNull BLTextView textVipPrice, @NonNull BLTextView textYear,
      @NonNull TitleBar titleBar, @NonNull LinearLayout topBarLayout,
      @NonNull TextView tvGroupName, @NonNull RobotoMediumFontTextView tvLogin,
      @NonNull RobotoMediumFontTextView tvNickName, @NonNull BLTextView tvPurchase,
      @NonNull TextView tvUserBalance, @NonNull LinearLayout zalaContainer) {
    this.rootView = rootView;
    this.blZaloGroup = blZaloGroup;
    this.groupName = groupName;
    this.imageBalanceIcon = imageBalanceIcon;
    this.ivGroupPic = ivGroupPic;
    this.ivHead = ivHead;
    this.layoutRenter = layoutRenter;
    this.layoutVipStatusNoOpen = layoutVipStatusNoOpen;
    this.layoutVipTimeOpen = layoutVipTimeOpen;
    this.llCustomerServiceCenter = llCustomerServiceCenter;
    this.llPersonInfo = llPersonInfo;
    this.mineBalanceContainer = mineBalanceContainer;
    this.profileScrollView = profileScrollView;
    this.textDay = textDay;
    this.textMonth = textMonth;
    this.textNowBuy = textNowBuy;
    this.textVipDays = textVipDays;
    this.textVipOpenTimeHint = textVipOpenTimeHint;
    this.textVipPrice = textVipPrice;
    this.textYear = textYear;
    this.titleBar = titleBar;
    this.topBarLayout = topBarLayout;
    this.tvGroupName = tvGroupName;
    this.tvLogin = tvLogin;
    this.tvNickName = tvNickName;
    this.tvPurchase = tvPurchase;
    this.tvUserBalance = tvUserBalance;
    this.zalaContainer = zalaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same FrameLayout that was passed to bind; when created through inflate, this is the root
    // the inflater produced, not the parent.
    return rootView;
  }

  @NonNull
  public static UserFragmentMineTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not resolved against any
    // container, and the returned view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMineTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so the parent is used only to build layout params; attaching
    // with true would make inflate return the parent, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.user_fragment_mine_tab2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMineTab2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still holds
    // the first view that was not found; any lookups after that one are never run.
    missingId: {
      id = R.id.bl_zalo_group;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      BLLinearLayout blZaloGroup = ViewBindings.findChildViewById(rootView, id);
      if (blZaloGroup == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.image_balance_icon;
      ImageView imageBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBalanceIcon == null) {
        break missingId;
      }

      id = R.id.iv_group_pic;
      ImageView ivGroupPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupPic == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layoutRenter;
      // Found as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View layoutRenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenter == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a missing row inside layoutRenter throws from
      // UserItemAccountRenterBinding.bind with that row's id, not through this method's missingId
      // block.
      UserItemAccountRenterBinding binding_layoutRenter = UserItemAccountRenterBinding.bind(layoutRenter);

      id = R.id.layout_vip_status_no_open;
      LinearLayout layoutVipStatusNoOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipStatusNoOpen == null) {
        break missingId;
      }

      id = R.id.layout_vip_time_open;
      LinearLayout layoutVipTimeOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipTimeOpen == null) {
        break missingId;
      }

      id = R.id.ll_customer_service_center;
      LinearLayout llCustomerServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerServiceCenter == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.mineBalanceContainer;
      BLConstraintLayout mineBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineBalanceContainer == null) {
        break missingId;
      }

      id = R.id.profileScrollView;
      JudgeNestedScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.text_day;
      BLTextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_month;
      BLTextView textMonth = ViewBindings.findChildViewById(rootView, id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_now_buy;
      BLTextView textNowBuy = ViewBindings.findChildViewById(rootView, id);
      if (textNowBuy == null) {
        break missingId;
      }

      id = R.id.text_vip_days;
      TextView textVipDays = ViewBindings.findChildViewById(rootView, id);
      if (textVipDays == null) {
        break missingId;
      }

      id = R.id.text_vip_open_time_hint;
      TextView textVipOpenTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (textVipOpenTimeHint == null) {
        break missingId;
      }

      id = R.id.text_vip_price;
      BLTextView textVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (textVipPrice == null) {
        break missingId;
      }

      id = R.id.text_year;
      BLTextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      RobotoMediumFontTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      RobotoMediumFontTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      BLTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvUserBalance;
      TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      id = R.id.zalaContainer;
      LinearLayout zalaContainer = ViewBindings.findChildViewById(rootView, id);
      if (zalaContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root that bind received is
      // a FrameLayout.
      return new UserFragmentMineTab2Binding((FrameLayout) rootView, blZaloGroup, groupName,
          imageBalanceIcon, ivGroupPic, ivHead, binding_layoutRenter, layoutVipStatusNoOpen,
          layoutVipTimeOpen, llCustomerServiceCenter, llPersonInfo, mineBalanceContainer,
          profileScrollView, textDay, textMonth, textNowBuy, textVipDays, textVipOpenTimeHint,
          textVipPrice, textYear, titleBar, topBarLayout, tvGroupName, tvLogin, tvNickName,
          tvPurchase, tvUserBalance, zalaContainer);
    }
    // Converts the numeric id into its full resource name for the message; for example, if
    // text_year is the first view missing, the message ends with the package-qualified name of
    // id/text_year.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time for any absent required view, so no field of a returned binding is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
