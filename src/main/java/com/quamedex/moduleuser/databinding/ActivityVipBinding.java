package com.quamedex.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quamedex.libcommon.widget.titilebar.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.moduleuser.R;

/** Holds the views of R.layout.activity_vip. */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout layoutVipInfo;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final LinearLayout layoutNonVipInfo;

  @NonNull
  public final TextView countdownTip;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final RecyclerView rvVipItems;

  @NonNull
  public final TextView tvPrivilegeHint;

  @NonNull
  public final LinearLayout llPrivilege;

  @NonNull
  public final TextView tvOpenVip;

  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull ImageView ivAvatar, @NonNull TextView tvUserName, @NonNull LinearLayout layoutVipInfo, @NonNull TextView tvExpireTime, @NonNull LinearLayout layoutNonVipInfo, @NonNull TextView countdownTip, @NonNull LinearLayout layoutCountdown, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond, @NonNull RecyclerView rvVipItems, @NonNull TextView tvPrivilegeHint, @NonNull LinearLayout llPrivilege, @NonNull TextView tvOpenVip) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.layoutVipInfo = layoutVipInfo;
    this.tvExpireTime = tvExpireTime;
    this.layoutNonVipInfo = layoutNonVipInfo;
    this.countdownTip = countdownTip;
    this.layoutCountdown = layoutCountdown;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.rvVipItems = rvVipItems;
    this.tvPrivilegeHint = tvPrivilegeHint;
    this.llPrivilege = llPrivilege;
    this.tvOpenVip = tvOpenVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.layout_vip_info;
      LinearLayout layoutVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.layout_non_vip_info;
      LinearLayout layoutNonVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonVipInfo == null) {
        break missingId;
      }

      id = R.id.countdown_tip;
      TextView countdownTip = ViewBindings.findChildViewById(rootView, id);
      if (countdownTip == null) {
        break missingId;
      }

      id = R.id.layout_countdown;
      LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.rv_vip_items;
      RecyclerView rvVipItems = ViewBindings.findChildViewById(rootView, id);
      if (rvVipItems == null) {
        break missingId;
      }

      id = R.id.tv_privilege_hint;
      TextView tvPrivilegeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeHint == null) {
        break missingId;
      }

      id = R.id.ll_privilege;
      LinearLayout llPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      return new ActivityVipBinding((LinearLayout) rootView, titleBar, ivAvatar, tvUserName, layoutVipInfo, tvExpireTime, layoutNonVipInfo, countdownTip, layoutCountdown, tvHour, tvMinute, tvSecond, rvVipItems, tvPrivilegeHint, llPrivilege, tvOpenVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
