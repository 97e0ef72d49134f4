package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.rent_search_sort_options. */
public final class RentSearchSortOptionsBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout flSortPanel;

  @NonNull
  public final android.widget.LinearLayout llSortComprehensive;

  @NonNull
  public final android.widget.TextView tvSortComprehensive;

  @NonNull
  public final android.widget.LinearLayout llSortPriceAsc;

  @NonNull
  public final android.widget.TextView tvSortPriceAsc;

  @NonNull
  public final android.widget.LinearLayout llSortPriceDesc;

  @NonNull
  public final android.widget.TextView tvSortPriceDesc;

  private RentSearchSortOptionsBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout flSortPanel, @NonNull android.widget.LinearLayout llSortComprehensive, @NonNull android.widget.TextView tvSortComprehensive, @NonNull android.widget.LinearLayout llSortPriceAsc, @NonNull android.widget.TextView tvSortPriceAsc, @NonNull android.widget.LinearLayout llSortPriceDesc, @NonNull android.widget.TextView tvSortPriceDesc) {
    this.rootView = rootView;
    this.flSortPanel = flSortPanel;
    this.llSortComprehensive = llSortComprehensive;
    this.tvSortComprehensive = tvSortComprehensive;
    this.llSortPriceAsc = llSortPriceAsc;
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
  public static RentSearchSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentSearchSortOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rent_search_sort_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentSearchSortOptionsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.flSortPanel;
    android.widget.LinearLayout flSortPanel = ViewBindings.findChildViewById(rootView, id);
    if (flSortPanel == null) {
      throw missing(rootView, id);
    }
    id = R.id.llSortComprehensive;
    android.widget.LinearLayout llSortComprehensive = ViewBindings.findChildViewById(rootView, id);
    if (llSortComprehensive == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvSortComprehensive;
    android.widget.TextView tvSortComprehensive = ViewBindings.findChildViewById(rootView, id);
    if (tvSortComprehensive == null) {
      throw missing(rootView, id);
    }
    id = R.id.llSortPriceAsc;
    android.widget.LinearLayout llSortPriceAsc = ViewBindings.findChildViewById(rootView, id);
    if (llSortPriceAsc == null) {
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
    return new RentSearchSortOptionsBinding((android.widget.FrameLayout) rootView, flSortPanel, llSortComprehensive, tvSortComprehensive, llSortPriceAsc, tvSortPriceAsc, llSortPriceDesc, tvSortPriceDesc);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
