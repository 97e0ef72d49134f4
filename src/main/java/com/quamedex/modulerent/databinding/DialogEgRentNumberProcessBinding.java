package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.dialog_eg_rent_number_process. */
public final class DialogEgRentNumberProcessBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView closeView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private DialogEgRentNumberProcessBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEgRentNumberProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEgRentNumberProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_eg_rent_number_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEgRentNumberProcessBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.closeView;
    android.widget.ImageView closeView = ViewBindings.findChildViewById(rootView, id);
    if (closeView == null) {
      throw missing(rootView, id);
    }
    id = R.id.recyclerView;
    androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw missing(rootView, id);
    }
    return new DialogEgRentNumberProcessBinding((android.widget.LinearLayout) rootView, closeView, recyclerView);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
