package com.garronia.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garronia.box.R;

/** Holds the views of R.layout.dialog_obb_file_uninstall. */
public final class DialogObbFileUninstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGoSettings;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private DialogObbFileUninstallBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnGoSettings, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoSettings = btnGoSettings;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObbFileUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObbFileUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_obb_file_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObbFileUninstallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoSettings;
      TextView btnGoSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSettings == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new DialogObbFileUninstallBinding((LinearLayout) rootView, btnClose, btnGoSettings, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
