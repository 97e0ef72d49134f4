package com.quamedex.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.moduleuser.R;

/** Holds the views of R.layout.user_fragment_coupon_tab_page. */
public final class UserFragmentCouponTabPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIPullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView couponListView;

  private UserFragmentCouponTabPageBinding(@NonNull LinearLayout rootView, @NonNull QMUIPullRefreshLayout refreshLayout, @NonNull RecyclerView couponListView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.couponListView = couponListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentCouponTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentCouponTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_coupon_tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentCouponTabPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      QMUIPullRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.coupon_list_view;
      RecyclerView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      return new UserFragmentCouponTabPageBinding((LinearLayout) rootView, refreshLayout, couponListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
