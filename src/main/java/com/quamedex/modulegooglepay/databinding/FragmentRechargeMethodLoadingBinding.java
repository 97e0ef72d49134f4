package com.quamedex.modulegooglepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.modulegooglepay.R;

/** Holds the views of R.layout.fragment_recharge_method_loading (no view has an id). */
public final class FragmentRechargeMethodLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRechargeMethodLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeMethodLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recharge_method_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeMethodLoadingBinding bind(@NonNull View rootView) {
    return new FragmentRechargeMethodLoadingBinding((FrameLayout) rootView);
  }
}
