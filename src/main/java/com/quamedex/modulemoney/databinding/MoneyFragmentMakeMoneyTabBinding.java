package com.quamedex.modulemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.modulemoney.R;

/** Holds the views of R.layout.money_fragment_make_money_tab. */
public final class MoneyFragmentMakeMoneyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoldCoin;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvLookVideo;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvWithdraw;

  private MoneyFragmentMakeMoneyTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoldCoin, @NonNull TextView tvWallet, @NonNull TextView tvLookVideo, @NonNull TextView tvExchange, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.tvGoldCoin = tvGoldCoin;
    this.tvWallet = tvWallet;
    this.tvLookVideo = tvLookVideo;
    this.tvExchange = tvExchange;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyFragmentMakeMoneyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyFragmentMakeMoneyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.money_fragment_make_money_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyFragmentMakeMoneyTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_gold_coin;
      TextView tvGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_look_video;
      TextView tvLookVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLookVideo == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      return new MoneyFragmentMakeMoneyTabBinding((LinearLayout) rootView, tvGoldCoin, tvWallet, tvLookVideo, tvExchange, tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
