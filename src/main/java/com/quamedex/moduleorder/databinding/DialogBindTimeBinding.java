/*
 * Binds the views of the dialog_bind_time layout, three WheelView wheels plus cancel and confirm
 * texts, to typed final fields. inflate builds the layout and passes its root to bind. bind looks
 * up each view in turn and throws, naming the first missing id, before it calls the private
 * constructor.
 */
package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.libbase.ui.RobotoRegularFontTextView;
import com.quamedex.moduleorder.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.noober.background.view.BLFrameLayout;

public final class DialogBindTimeBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final RobotoRegularFontTextView btnClose;

  @NonNull
  public final RobotoRegularFontTextView btnConfirm;

  @NonNull
  public final WheelView wheelDate;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelSecond;

  /**
   * Arguments are positional, and the three WheelView parameters share a type, so swapping them
   * would still compile.
   */
  private DialogBindTimeBinding(@NonNull BLFrameLayout rootView,
      @NonNull RobotoRegularFontTextView btnClose, @NonNull RobotoRegularFontTextView btnConfirm,
      @NonNull WheelView wheelDate, @NonNull WheelView wheelHour, @NonNull WheelView wheelSecond) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.wheelDate = wheelDate;
    this.wheelHour = wheelHour;
    this.wheelSecond = wheelSecond;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Has no single-argument overload, so callers must pass a parent and an attach flag. A true flag
   * with a null parent makes addView throw.
   */
  @NonNull
  public static DialogBindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnClose is found under R.id.tvCancel and btnConfirm under R.id.tvSure, so the field names
      // do not match the ids.
      id = R.id.tvCancel;
      RobotoRegularFontTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvSure;
      RobotoRegularFontTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.wheelDate;
      WheelView wheelDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelDate == null) {
        break missingId;
      }

      id = R.id.wheelHour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheelSecond;
      WheelView wheelSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelSecond == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a BLFrameLayout, or this cast
      // throws.
      return new DialogBindTimeBinding((BLFrameLayout) rootView, btnClose, btnConfirm, wheelDate,
          wheelHour, wheelSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
