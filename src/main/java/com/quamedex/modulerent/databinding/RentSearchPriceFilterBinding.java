package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.rent_search_price_filter. */
public final class RentSearchPriceFilterBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout flPricePanel;

  @NonNull
  public final android.widget.LinearLayout llPriceContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPriceRange;

  @NonNull
  public final android.widget.TextView btnPriceReset;

  @NonNull
  public final android.widget.TextView btnPriceConfirm;

  private RentSearchPriceFilterBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout flPricePanel, @NonNull android.widget.LinearLayout llPriceContent, @NonNull androidx.recyclerview.widget.RecyclerView rvPriceRange, @NonNull android.widget.TextView btnPriceReset, @NonNull android.widget.TextView btnPriceConfirm) {
    this.rootView = rootView;
    this.flPricePanel = flPricePanel;
    this.llPriceContent = llPriceContent;
    this.rvPriceRange = rvPriceRange;
    this.btnPriceReset = btnPriceReset;
    this.btnPriceConfirm = btnPriceConfirm;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentSearchPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentSearchPriceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rent_search_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentSearchPriceFilterBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.flPricePanel;
    android.widget.FrameLayout flPricePanel = ViewBindings.findChildViewById(rootView, id);
    if (flPricePanel == null) {
      throw missing(rootView, id);
    }
    id = R.id.llPriceContent;
    android.widget.LinearLayout llPriceContent = ViewBindings.findChildViewById(rootView, id);
    if (llPriceContent == null) {
      throw missing(rootView, id);
    }
    id = R.id.rvPriceRange;
    androidx.recyclerview.widget.RecyclerView rvPriceRange = ViewBindings.findChildViewById(rootView, id);
    if (rvPriceRange == null) {
      throw missing(rootView, id);
    }
    id = R.id.btnPriceReset;
    android.widget.TextView btnPriceReset = ViewBindings.findChildViewById(rootView, id);
    if (btnPriceReset == null) {
      throw missing(rootView, id);
    }
    id = R.id.btnPriceConfirm;
    android.widget.TextView btnPriceConfirm = ViewBindings.findChildViewById(rootView, id);
    if (btnPriceConfirm == null) {
      throw missing(rootView, id);
    }
    return new RentSearchPriceFilterBinding((android.widget.FrameLayout) rootView, flPricePanel, llPriceContent, rvPriceRange, btnPriceReset, btnPriceConfirm);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
