package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.rent_layout_price_panel. */
public final class RentLayoutPricePanelBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView priceRecyclerView;

  @NonNull
  public final android.widget.TextView resetBtn;

  @NonNull
  public final android.widget.TextView confirmBtn;

  private RentLayoutPricePanelBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout container, @NonNull android.widget.LinearLayout contentLayout, @NonNull androidx.recyclerview.widget.RecyclerView priceRecyclerView, @NonNull android.widget.TextView resetBtn, @NonNull android.widget.TextView confirmBtn) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.priceRecyclerView = priceRecyclerView;
    this.resetBtn = resetBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentLayoutPricePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentLayoutPricePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rent_layout_price_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentLayoutPricePanelBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.container;
    android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      throw missing(rootView, id);
    }
    id = R.id.contentLayout;
    android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.priceRecyclerView;
    androidx.recyclerview.widget.RecyclerView priceRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (priceRecyclerView == null) {
      throw missing(rootView, id);
    }
    id = R.id.resetBtn;
    android.widget.TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
    if (resetBtn == null) {
      throw missing(rootView, id);
    }
    id = R.id.confirmBtn;
    android.widget.TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
    if (confirmBtn == null) {
      throw missing(rootView, id);
    }
    return new RentLayoutPricePanelBinding((android.widget.FrameLayout) rootView, container, contentLayout, priceRecyclerView, resetBtn, confirmBtn);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
