package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.rent_layout_sort_options. */
public final class RentLayoutSortOptionsBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout sortPanelContainer;

  @NonNull
  public final android.widget.TextView tvSortComprehensive;

  @NonNull
  public final android.widget.TextView tvSortPriceAsc;

  @NonNull
  public final android.widget.LinearLayout llSortPriceDesc;

  @NonNull
  public final android.widget.TextView tvSortPriceDesc;

  private RentLayoutSortOptionsBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout sortPanelContainer, @NonNull android.widget.TextView tvSortComprehensive, @NonNull android.widget.TextView tvSortPriceAsc, @NonNull android.widget.LinearLayout llSortPriceDesc, @NonNull android.widget.TextView tvSortPriceDesc) {
    this.rootView = rootView;
    this.sortPanelContainer = sortPanelContainer;
    this.tvSortComprehensive = tvSortComprehensive;
    this.tvSortPriceAsc = tvSortPriceAsc;
    this.llSortPriceDesc = llSortPriceDesc;
    this.tvSortPriceDesc = tvSortPriceDesc;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentLayoutSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentLayoutSortOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rent_layout_sort_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentLayoutSortOptionsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.sortPanelContainer;
    android.widget.LinearLayout sortPanelContainer = ViewBindings.findChildViewById(rootView, id);
    if (sortPanelContainer == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvSortComprehensive;
    android.widget.TextView tvSortComprehensive = ViewBindings.findChildViewById(rootView, id);
    if (tvSortComprehensive == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvSortPriceAsc;
    android.widget.TextView tvSortPriceAsc = ViewBindings.findChildViewById(rootView, id);
    if (tvSortPriceAsc == null) {
      throw missing(rootView, id);
    }
    id = R.id.llSortPriceDesc;
    android.widget.LinearLayout llSortPriceDesc = ViewBindings.findChildViewById(rootView, id);
    if (llSortPriceDesc == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvSortPriceDesc;
    android.widget.TextView tvSortPriceDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvSortPriceDesc == null) {
      throw missing(rootView, id);
    }
    return new RentLayoutSortOptionsBinding((android.widget.FrameLayout) rootView, sortPanelContainer, tvSortComprehensive, tvSortPriceAsc, llSortPriceDesc, tvSortPriceDesc);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
