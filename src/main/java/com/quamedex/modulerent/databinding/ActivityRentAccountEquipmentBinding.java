package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.activity_rent_account_equipment. */
public final class ActivityRentAccountEquipmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.quamedex.libcommon.widget.titilebar.TitleBar titleBar;

  @NonNull
  public final android.widget.AutoCompleteTextView etSearch;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategory;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEquipment;

  private ActivityRentAccountEquipmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.quamedex.libcommon.widget.titilebar.TitleBar titleBar, @NonNull android.widget.AutoCompleteTextView etSearch, @NonNull android.widget.ImageView ivClear, @NonNull android.widget.TextView tvSearch, @NonNull androidx.recyclerview.widget.RecyclerView rvCategory, @NonNull androidx.recyclerview.widget.RecyclerView rvEquipment) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvSearch = tvSearch;
    this.rvCategory = rvCategory;
    this.rvEquipment = rvEquipment;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentAccountEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentAccountEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rent_account_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentAccountEquipmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.titleBar;
    com.quamedex.libcommon.widget.titilebar.TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
    if (titleBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.etSearch;
    android.widget.AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
    if (etSearch == null) {
      throw missing(rootView, id);
    }
    id = R.id.ivClear;
    android.widget.ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
    if (ivClear == null) {
      throw missing(rootView, id);
    }
    id = R.id.tvSearch;
    android.widget.TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
    if (tvSearch == null) {
      throw missing(rootView, id);
    }
    id = R.id.rvCategory;
    androidx.recyclerview.widget.RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
    if (rvCategory == null) {
      throw missing(rootView, id);
    }
    id = R.id.rvEquipment;
    androidx.recyclerview.widget.RecyclerView rvEquipment = ViewBindings.findChildViewById(rootView, id);
    if (rvEquipment == null) {
      throw missing(rootView, id);
    }
    return new ActivityRentAccountEquipmentBinding((android.widget.LinearLayout) rootView, titleBar, etSearch, ivClear, tvSearch, rvCategory, rvEquipment);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
