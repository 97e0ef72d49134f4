/*
 * Binds the dialog_splash_apply_permission layout: a title, an icon, titles and descriptions for
 * the phone and storage permissions, and negative and positive buttons in a bottom row. inflate
 * creates the view tree and passes it to bind, and bind checks ten children in a fixed order. The
 * first absent child ends binding with an exception naming it. Otherwise the private constructor
 * stores every view, and the fields cannot change afterwards.
 */
package com.quamedex.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.modulehome.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogSplashApplyPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A child found by ID, separate from the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final BLLinearLayout dialogRootView;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final BLTextView negativeBtn;

  /**
   * The phone and storage permissions each get a title view and a description view. The binding
   * only exposes them and sets no text.
   */
  @NonNull
  public final TextView permissionPhoneDesc;

  @NonNull
  public final TextView permissionPhoneTitle;

  @NonNull
  public final TextView permissionStorageDesc;

  @NonNull
  public final TextView permissionStorageTitle;

  @NonNull
  public final BLTextView positiveBtn;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so instances are created only through bind, which checks every argument for null
   * before calling it.
   */
  private DialogSplashApplyPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull BLLinearLayout dialogRootView,
      @NonNull ImageView ivRichIcon, @NonNull BLTextView negativeBtn,
      @NonNull TextView permissionPhoneDesc, @NonNull TextView permissionPhoneTitle,
      @NonNull TextView permissionStorageDesc, @NonNull TextView permissionStorageTitle,
      @NonNull BLTextView positiveBtn, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dialogRootView = dialogRootView;
    this.ivRichIcon = ivRichIcon;
    this.negativeBtn = negativeBtn;
    this.permissionPhoneDesc = permissionPhoneDesc;
    this.permissionPhoneTitle = permissionPhoneTitle;
    this.permissionStorageDesc = permissionStorageDesc;
    this.permissionStorageTitle = permissionStorageTitle;
    this.positiveBtn = positiveBtn;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashApplyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller adds getRoot to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashApplyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. With attachToParent true, the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.dialog_splash_apply_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashApplyPermissionBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup, so the failure path below reports the right one.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dialogRootView;
      // The cast to BLLinearLayout happens as the result is assigned. A different view class at
      // this ID throws instead of being treated as missing.
      BLLinearLayout dialogRootView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRootView == null) {
        break missingId;
      }

      id = R.id.iv_rich_icon;
      ImageView ivRichIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRichIcon == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      BLTextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.permission_phone_desc;
      TextView permissionPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionPhoneDesc == null) {
        break missingId;
      }

      id = R.id.permission_phone_title;
      TextView permissionPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionPhoneTitle == null) {
        break missingId;
      }

      id = R.id.permission_storage_desc;
      TextView permissionStorageDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionStorageDesc == null) {
        break missingId;
      }

      id = R.id.permission_storage_title;
      TextView permissionStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStorageTitle == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      BLTextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Arguments follow the lookup order. A view added to the layout needs a matching lookup,
      // parameter and field.
      return new DialogSplashApplyPermissionBinding((ConstraintLayout) rootView, bottomLayout,
          dialogRootView, ivRichIcon, negativeBtn, permissionPhoneDesc, permissionPhoneTitle,
          permissionStorageDesc, permissionStorageTitle, positiveBtn, tvDialogTitle);
    }
    // If permission_storage_desc is absent, six lookups succeed first, and the message then names
    // permission_storage_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
