package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.rent_layout_sort_panel. */
public final class RentLayoutSortPanelBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.LinearLayout comprehensiveSortLayout;

  @NonNull
  public final android.widget.TextView comprehensiveSortText;

  @NonNull
  public final android.widget.LinearLayout priceAscLayout;

  @NonNull
  public final android.widget.TextView priceAscText;

  @NonNull
  public final android.widget.LinearLayout priceDescLayout;

  @NonNull
  public final android.widget.TextView priceDescText;

  private RentLayoutSortPanelBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout container, @NonNull android.widget.LinearLayout comprehensiveSortLayout, @NonNull android.widget.TextView comprehensiveSortText, @NonNull android.widget.LinearLayout priceAscLayout, @NonNull android.widget.TextView priceAscText, @NonNull android.widget.LinearLayout priceDescLayout, @NonNull android.widget.TextView priceDescText) {
    this.rootView = rootView;
    this.container = container;
    this.comprehensiveSortLayout = comprehensiveSortLayout;
    this.comprehensiveSortText = comprehensiveSortText;
    this.priceAscLayout = priceAscLayout;
    this.priceAscText = priceAscText;
    this.priceDescLayout = priceDescLayout;
    this.priceDescText = priceDescText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentLayoutSortPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentLayoutSortPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rent_layout_sort_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentLayoutSortPanelBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.container;
    android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      throw missing(rootView, id);
    }
    id = R.id.comprehensiveSortLayout;
    android.widget.LinearLayout comprehensiveSortLayout = ViewBindings.findChildViewById(rootView, id);
    if (comprehensiveSortLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.comprehensiveSortText;
    android.widget.TextView comprehensiveSortText = ViewBindings.findChildViewById(rootView, id);
    if (comprehensiveSortText == null) {
      throw missing(rootView, id);
    }
    id = R.id.priceAscLayout;
    android.widget.LinearLayout priceAscLayout = ViewBindings.findChildViewById(rootView, id);
    if (priceAscLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.priceAscText;
    android.widget.TextView priceAscText = ViewBindings.findChildViewById(rootView, id);
    if (priceAscText == null) {
      throw missing(rootView, id);
    }
    id = R.id.priceDescLayout;
    android.widget.LinearLayout priceDescLayout = ViewBindings.findChildViewById(rootView, id);
    if (priceDescLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.priceDescText;
    android.widget.TextView priceDescText = ViewBindings.findChildViewById(rootView, id);
    if (priceDescText == null) {
      throw missing(rootView, id);
    }
    return new RentLayoutSortPanelBinding((android.widget.FrameLayout) rootView, container, comprehensiveSortLayout, comprehensiveSortText, priceAscLayout, priceAscText, priceDescLayout, priceDescText);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
