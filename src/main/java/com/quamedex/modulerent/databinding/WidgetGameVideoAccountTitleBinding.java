package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.widget_game_video_account_title. */
public final class WidgetGameVideoAccountTitleBinding implements ViewBinding {
  @NonNull
  private final android.view.ViewGroup rootView;

  @NonNull
  public final android.widget.LinearLayout clAccountInfo;

  @NonNull
  public final android.widget.TextView tvAccountTitle;

  @NonNull
  public final android.widget.TextView tvRentMoney;

  @NonNull
  public final android.widget.TextView tvAccountMoney;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTags;

  @NonNull
  public final android.widget.LinearLayout clRent;

  @NonNull
  public final android.widget.TextView tvRent;

  @NonNull
  public final android.widget.TextView tvCollect;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieCollect;

  private WidgetGameVideoAccountTitleBinding(@NonNull android.view.ViewGroup rootView, @NonNull android.widget.LinearLayout clAccountInfo, @NonNull android.widget.TextView tvAccountTitle, @NonNull android.widget.TextView tvRentMoney, @NonNull android.widget.TextView tvAccountMoney, @NonNull androidx.recyclerview.widget.RecyclerView rvTags, @NonNull android.widget.LinearLayout clRent, @NonNull android.widget.TextView tvRent, @NonNull android.widget.TextView tvCollect, @NonNull com.airbnb.lottie.LottieAnimationView lottieCollect) {
    this.rootView = rootView;
    this.clAccountInfo = clAccountInfo;
    this.tvAccountTitle = tvAccountTitle;
    this.tvRentMoney = tvRentMoney;
    this.tvAccountMoney = tvAccountMoney;
    this.rvTags = rvTags;
    this.clRent = clRent;
    this.tvRent = tvRent;
    this.tvCollect = tvCollect;
    this.lottieCollect = lottieCollect;
  }

  @Override
  @NonNull
  public android.view.ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGameVideoAccountTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.widget_game_video_account_title, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGameVideoAccountTitleBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.clAccountInfo;
    android.widget.LinearLayout clAccountInfo = ViewBindings.findChildViewById(rootView, id);
    if (clAccountInfo == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvAccountTitle;
    android.widget.TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvAccountTitle == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvRentMoney;
    android.widget.TextView tvRentMoney = ViewBindings.findChildViewById(rootView, id);
    if (tvRentMoney == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvAccountMoney;
    android.widget.TextView tvAccountMoney = ViewBindings.findChildViewById(rootView, id);
    if (tvAccountMoney == null) {
      throw missing(rootView, id);
    }
    id = R.id.rvTags;
    androidx.recyclerview.widget.RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
    if (rvTags == null) {
      throw missing(rootView, id);
    }
    id = R.id.clRent;
    android.widget.LinearLayout clRent = ViewBindings.findChildViewById(rootView, id);
    if (clRent == null) {
      throw missing(rootView, id);
    }
    id = R.id.tv_rent;
    android.widget.TextView tvRent = ViewBindings.findChildViewById(rootView, id);
    if (tvRent == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvCollect;
    android.widget.TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
    if (tvCollect == null) {
      throw missing(rootView, id);
    }
    id = R.id.lav_collect;
    com.airbnb.lottie.LottieAnimationView lottieCollect = ViewBindings.findChildViewById(rootView, id);
    if (lottieCollect == null) {
      throw missing(rootView, id);
    }
    return new WidgetGameVideoAccountTitleBinding((android.view.ViewGroup) rootView, clAccountInfo, tvAccountTitle, tvRentMoney, tvAccountMoney, rvTags, clRent, tvRent, tvCollect, lottieCollect);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
