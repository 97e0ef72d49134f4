package com.garronia.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garronia.box.R;

/** Holds the views of R.layout.dialog_sandbox_copy_game_resource_timer. */
public final class DialogSandboxCopyGameResourceTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecondTens;

  @NonNull
  public final TextView tvSecondUnits;

  private DialogSandboxCopyGameResourceTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMinute, @NonNull TextView tvSecondTens, @NonNull TextView tvSecondUnits) {
    this.rootView = rootView;
    this.tvMinute = tvMinute;
    this.tvSecondTens = tvSecondTens;
    this.tvSecondUnits = tvSecondUnits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSandboxCopyGameResourceTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSandboxCopyGameResourceTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sandbox_copy_game_resource_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSandboxCopyGameResourceTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecondTens;
      TextView tvSecondTens = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTens == null) {
        break missingId;
      }

      id = R.id.tvSecondUnits;
      TextView tvSecondUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondUnits == null) {
        break missingId;
      }

      return new DialogSandboxCopyGameResourceTimerBinding((LinearLayout) rootView, tvMinute, tvSecondTens, tvSecondUnits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
