package com.quamedex.modulegooglepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quamedex.libcommon.widget.titilebar.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.modulegooglepay.R;

/** Holds the views of R.layout.activity_google_recharge. */
public final class ActivityGoogleRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final RecyclerView rvRechargeAmount;

  private ActivityGoogleRechargeBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvBalance, @NonNull TextView tvRefresh, @NonNull RecyclerView rvRechargeAmount) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvRefresh = tvRefresh;
    this.rvRechargeAmount = rvRechargeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_google_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.rv_recharge_amount;
      RecyclerView rvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeAmount == null) {
        break missingId;
      }

      return new ActivityGoogleRechargeBinding((LinearLayout) rootView, titleBar, tvBalance, tvRefresh, rvRechargeAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
