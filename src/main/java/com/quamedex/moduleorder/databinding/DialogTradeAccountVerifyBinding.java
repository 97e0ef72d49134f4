package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.libcommon.widget.TradeCountDownTextureView;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.dialog_trade_account_verify. */
public final class DialogTradeAccountVerifyBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivClose;
  @NonNull public final LinearLayout layoutContent;
  @NonNull public final TextView tvVerifyTime;
  @NonNull public final TextView tvNotice;
  @NonNull public final LinearLayout layoutCountDown;
  @NonNull public final TradeCountDownTextureView countDownView;
  @NonNull public final LinearLayout layoutAccountInfo;
  @NonNull public final TextView tvAccount;
  @NonNull public final TextView tvCopyAccount;
  @NonNull public final TextView tvPassword;
  @NonNull public final TextView tvCopyPassword;
  @NonNull public final LinearLayout layoutAction;
  @NonNull public final TextView tvSubmit;

  private DialogTradeAccountVerifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout layoutContent, @NonNull TextView tvVerifyTime, @NonNull TextView tvNotice, @NonNull LinearLayout layoutCountDown, @NonNull TradeCountDownTextureView countDownView, @NonNull LinearLayout layoutAccountInfo, @NonNull TextView tvAccount, @NonNull TextView tvCopyAccount, @NonNull TextView tvPassword, @NonNull TextView tvCopyPassword, @NonNull LinearLayout layoutAction, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.tvVerifyTime = tvVerifyTime;
    this.tvNotice = tvNotice;
    this.layoutCountDown = layoutCountDown;
    this.countDownView = countDownView;
    this.layoutAccountInfo = layoutAccountInfo;
    this.tvAccount = tvAccount;
    this.tvCopyAccount = tvCopyAccount;
    this.tvPassword = tvPassword;
    this.tvCopyPassword = tvCopyPassword;
    this.layoutAction = layoutAction;
    this.tvSubmit = tvSubmit;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogTradeAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogTradeAccountVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trade_account_verify, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogTradeAccountVerifyBinding bind(@NonNull View rootView) {
    ImageView v_ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (v_ivClose == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    LinearLayout v_layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
    if (v_layoutContent == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_content)));
    TextView v_tvVerifyTime = ViewBindings.findChildViewById(rootView, R.id.tv_verify_time);
    if (v_tvVerifyTime == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_verify_time)));
    TextView v_tvNotice = ViewBindings.findChildViewById(rootView, R.id.tv_notice);
    if (v_tvNotice == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_notice)));
    LinearLayout v_layoutCountDown = ViewBindings.findChildViewById(rootView, R.id.layout_count_down);
    if (v_layoutCountDown == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_count_down)));
    TradeCountDownTextureView v_countDownView = ViewBindings.findChildViewById(rootView, R.id.count_down_view);
    if (v_countDownView == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.count_down_view)));
    LinearLayout v_layoutAccountInfo = ViewBindings.findChildViewById(rootView, R.id.layout_account_info);
    if (v_layoutAccountInfo == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_account_info)));
    TextView v_tvAccount = ViewBindings.findChildViewById(rootView, R.id.tv_account);
    if (v_tvAccount == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_account)));
    TextView v_tvCopyAccount = ViewBindings.findChildViewById(rootView, R.id.tv_copy_account);
    if (v_tvCopyAccount == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_copy_account)));
    TextView v_tvPassword = ViewBindings.findChildViewById(rootView, R.id.tv_password);
    if (v_tvPassword == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_password)));
    TextView v_tvCopyPassword = ViewBindings.findChildViewById(rootView, R.id.tv_copy_password);
    if (v_tvCopyPassword == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_copy_password)));
    LinearLayout v_layoutAction = ViewBindings.findChildViewById(rootView, R.id.layout_action);
    if (v_layoutAction == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_action)));
    TextView v_tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tv_submit);
    if (v_tvSubmit == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_submit)));
    return new DialogTradeAccountVerifyBinding((LinearLayout) rootView, v_ivClose, v_layoutContent, v_tvVerifyTime, v_tvNotice, v_layoutCountDown, v_countDownView, v_layoutAccountInfo, v_tvAccount, v_tvCopyAccount, v_tvPassword, v_tvCopyPassword, v_layoutAction, v_tvSubmit);
  }
}
