/*
 * Gives typed access to the dialog_splash_app_privacy layout: an inner container, an icon, a
 * title, a body text and two buttons in a bottom row, all under a ConstraintLayout root. The
 * inflate overloads create the views and pass them to bind. bind resolves seven children in a
 * fixed order, and the private constructor stores them unchanged. Any child that cannot be found
 * stops binding with an exception naming it, so a returned binding never holds a null field.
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

public final class DialogSplashAppPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Despite its name, this is a child found by ID beneath the root, not the root that getRoot
   * returns. The two are separate views.
   */
  @NonNull
  public final BLLinearLayout dialogRootView;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final BLTextView negativeBtn;

  @NonNull
  public final BLTextView positiveBtn;

  @NonNull
  public final TextView tvDialogBody;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSplashAppPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull BLLinearLayout dialogRootView,
      @NonNull ImageView ivRichIcon, @NonNull BLTextView negativeBtn,
      @NonNull BLTextView positiveBtn, @NonNull TextView tvDialogBody,
      @NonNull TextView tvDialogTitle) {
    // rootView stays private and is reachable only through getRoot, while the children are exposed
    // as public final fields.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dialogRootView = dialogRootView;
    this.ivRichIcon = ivRichIcon;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.tvDialogBody = tvDialogBody;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashAppPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashAppPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below. A true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.dialog_splash_app_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashAppPrivacyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception can tell which of the seven IDs was missing.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // The lookup's result is cast to the declared type, so the layout must use a LinearLayout,
      // or a subclass, at bottom_layout.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dialogRootView;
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

      id = R.id.positiveBtn;
      BLTextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.tvDialogBody;
      TextView tvDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBody == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The constructor arguments match the lookup order. Adding a view means adding it here, in
      // the constructor, and as a field, in matching positions.
      return new DialogSplashAppPrivacyBinding((ConstraintLayout) rootView, bottomLayout,
          dialogRootView, ivRichIcon, negativeBtn, positiveBtn, tvDialogBody, tvDialogTitle);
    }
    // Example: if the layout lacks tvDialogBody, six lookups succeed, the sixth break leaves id at
    // R.id.tvDialogBody, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
