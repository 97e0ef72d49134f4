package com.quamedex.modulemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quamedex.libcommon.widget.titilebar.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.modulemoney.R;

/** Holds the views of R.layout.activity_look_video_with_draw. */
public final class ActivityLookVideoWithDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvReachWallet;

  @NonNull
  public final RecyclerView rvWithdrawAmount;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final CheckBox cbWallet;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final CheckBox cbBalance;

  @NonNull
  public final TextView tvWithdraw;

  private ActivityLookVideoWithDrawBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvTotalMoney, @NonNull TextView tvReachWallet, @NonNull RecyclerView rvWithdrawAmount, @NonNull LinearLayout llWallet, @NonNull CheckBox cbWallet, @NonNull LinearLayout llBalance, @NonNull CheckBox cbBalance, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTotalMoney = tvTotalMoney;
    this.tvReachWallet = tvReachWallet;
    this.rvWithdrawAmount = rvWithdrawAmount;
    this.llWallet = llWallet;
    this.cbWallet = cbWallet;
    this.llBalance = llBalance;
    this.cbBalance = cbBalance;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookVideoWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookVideoWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_look_video_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookVideoWithDrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_reach_wallet;
      TextView tvReachWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvReachWallet == null) {
        break missingId;
      }

      id = R.id.rv_withdraw_amount;
      RecyclerView rvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.cb_wallet;
      CheckBox cbWallet = ViewBindings.findChildViewById(rootView, id);
      if (cbWallet == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.cb_balance;
      CheckBox cbBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      return new ActivityLookVideoWithDrawBinding((LinearLayout) rootView, titleBar, tvTotalMoney, tvReachWallet, rvWithdrawAmount, llWallet, cbWallet, llBalance, cbBalance, tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
