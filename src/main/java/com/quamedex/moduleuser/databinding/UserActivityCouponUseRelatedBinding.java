package com.quamedex.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.moduleuser.R;

/** Holds the views of R.layout.user_activity_coupon_use_related. */
public final class UserActivityCouponUseRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout layoutCouponContent;

  @NonNull
  public final LinearLayout layoutCouponInfo;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvMaxDeduction;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView rvSearchResult;

  private UserActivityCouponUseRelatedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull AutoCompleteTextView etSearch, @NonNull ImageView ivClear, @NonNull LinearLayout layoutCouponContent, @NonNull LinearLayout layoutCouponInfo, @NonNull TextView tvCouponDiscount, @NonNull TextView tvMaxDeduction, @NonNull TextView tvCouponTime, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager, @NonNull RecyclerView rvSearchResult) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutCouponContent = layoutCouponContent;
    this.layoutCouponInfo = layoutCouponInfo;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvMaxDeduction = tvMaxDeduction;
    this.tvCouponTime = tvCouponTime;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.rvSearchResult = rvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCouponUseRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCouponUseRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_coupon_use_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCouponUseRelatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_coupon_content;
      LinearLayout layoutCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponContent == null) {
        break missingId;
      }

      id = R.id.layout_coupon_info;
      LinearLayout layoutCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_max_deduction;
      TextView tvMaxDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDeduction == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      return new UserActivityCouponUseRelatedBinding((LinearLayout) rootView, ivBack, etSearch, ivClear, layoutCouponContent, layoutCouponInfo, tvCouponDiscount, tvMaxDeduction, tvCouponTime, magicIndicator, viewPager, rvSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
