package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.dialog_activities. */
public final class DialogActivitiesBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView pageImage;

  @NonNull
  public final android.widget.ImageView closeButton;

  private DialogActivitiesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView pageImage, @NonNull android.widget.ImageView closeButton) {
    this.rootView = rootView;
    this.pageImage = pageImage;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivitiesBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.pageImage;
    android.widget.ImageView pageImage = ViewBindings.findChildViewById(rootView, id);
    if (pageImage == null) {
      throw missing(rootView, id);
    }
    id = R.id.closeButton;
    android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      throw missing(rootView, id);
    }
    return new DialogActivitiesBinding((android.widget.LinearLayout) rootView, pageImage, closeButton);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
