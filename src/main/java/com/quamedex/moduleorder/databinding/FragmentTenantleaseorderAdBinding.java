package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.fragment_tenantleaseorder_ad. */
public final class FragmentTenantleaseorderAdBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final QMUIPullRefreshLayout refreshLayout;
  @NonNull public final RecyclerView leaseorderfragmentRcv;

  private FragmentTenantleaseorderAdBinding(@NonNull FrameLayout rootView, @NonNull QMUIPullRefreshLayout refreshLayout, @NonNull RecyclerView leaseorderfragmentRcv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.leaseorderfragmentRcv = leaseorderfragmentRcv;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static FragmentTenantleaseorderAdBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentTenantleaseorderAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tenantleaseorder_ad, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentTenantleaseorderAdBinding bind(@NonNull View rootView) {
    QMUIPullRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
    if (refreshLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.refresh_layout)));
    RecyclerView leaseorderfragmentRcv = ViewBindings.findChildViewById(rootView, R.id.leaseorderfragment_rcv);
    if (leaseorderfragmentRcv == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.leaseorderfragment_rcv)));
    return new FragmentTenantleaseorderAdBinding((FrameLayout) rootView, refreshLayout, leaseorderfragmentRcv);
  }
}
