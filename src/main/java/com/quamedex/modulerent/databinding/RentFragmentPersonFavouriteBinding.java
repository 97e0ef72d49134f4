package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.rent_fragment_person_favourite. */
public final class RentFragmentPersonFavouriteBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDetails;

  @NonNull
  public final android.widget.ImageView backToTop;

  private RentFragmentPersonFavouriteBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.recyclerview.widget.RecyclerView rvDetails, @NonNull android.widget.ImageView backToTop) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.rvDetails = rvDetails;
    this.backToTop = backToTop;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentFragmentPersonFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentFragmentPersonFavouriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rent_fragment_person_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentFragmentPersonFavouriteBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.refreshLayout;
    com.quamedex.libcommon.widget.qmuirefresh.QMUIPullRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.recyclerView;
    androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw missing(rootView, id);
    }
    id = R.id.rvDetails;
    androidx.recyclerview.widget.RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
    if (rvDetails == null) {
      throw missing(rootView, id);
    }
    id = R.id.backToTop;
    android.widget.ImageView backToTop = ViewBindings.findChildViewById(rootView, id);
    if (backToTop == null) {
      throw missing(rootView, id);
    }
    return new RentFragmentPersonFavouriteBinding((android.widget.FrameLayout) rootView, refreshLayout, recyclerView, rvDetails, backToTop);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
