package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.rent_layout_price_filter. */
public final class RentLayoutPriceFilterBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout priceFilterContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPriceRange;

  @NonNull
  public final android.widget.TextView btnReset;

  @NonNull
  public final android.widget.TextView btnConfirm;

  private RentLayoutPriceFilterBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout priceFilterContainer, @NonNull androidx.recyclerview.widget.RecyclerView rvPriceRange, @NonNull android.widget.TextView btnReset, @NonNull android.widget.TextView btnConfirm) {
    this.rootView = rootView;
    this.priceFilterContainer = priceFilterContainer;
    this.rvPriceRange = rvPriceRange;
    this.btnReset = btnReset;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentLayoutPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentLayoutPriceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rent_layout_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentLayoutPriceFilterBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.priceFilterContainer;
    android.widget.LinearLayout priceFilterContainer = ViewBindings.findChildViewById(rootView, id);
    if (priceFilterContainer == null) {
      throw missing(rootView, id);
    }
    id = R.id.rvPriceRange;
    androidx.recyclerview.widget.RecyclerView rvPriceRange = ViewBindings.findChildViewById(rootView, id);
    if (rvPriceRange == null) {
      throw missing(rootView, id);
    }
    id = R.id.btnReset;
    android.widget.TextView btnReset = ViewBindings.findChildViewById(rootView, id);
    if (btnReset == null) {
      throw missing(rootView, id);
    }
    id = R.id.btnConfirm;
    android.widget.TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
    if (btnConfirm == null) {
      throw missing(rootView, id);
    }
    return new RentLayoutPriceFilterBinding((android.widget.FrameLayout) rootView, priceFilterContainer, rvPriceRange, btnReset, btnConfirm);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
