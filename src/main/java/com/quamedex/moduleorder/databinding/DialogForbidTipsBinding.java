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
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.dialog_forbid_tips. */
public final class DialogForbidTipsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivClose;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvTips;
  @NonNull public final TextView tvCountdownTitle;
  @NonNull public final TextView tvDay;
  @NonNull public final TextView daySeparator;
  @NonNull public final TextView tvHour;
  @NonNull public final TextView hourSeparator;
  @NonNull public final TextView tvMinute;
  @NonNull public final TextView minuteSeparator;
  @NonNull public final TextView tvSecond;
  @NonNull public final LinearLayout clAction;
  @NonNull public final TextView tvAction;

  private DialogForbidTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvTips, @NonNull TextView tvCountdownTitle, @NonNull TextView tvDay, @NonNull TextView daySeparator, @NonNull TextView tvHour, @NonNull TextView hourSeparator, @NonNull TextView tvMinute, @NonNull TextView minuteSeparator, @NonNull TextView tvSecond, @NonNull LinearLayout clAction, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvCountdownTitle = tvCountdownTitle;
    this.tvDay = tvDay;
    this.daySeparator = daySeparator;
    this.tvHour = tvHour;
    this.hourSeparator = hourSeparator;
    this.tvMinute = tvMinute;
    this.minuteSeparator = minuteSeparator;
    this.tvSecond = tvSecond;
    this.clAction = clAction;
    this.tvAction = tvAction;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogForbidTipsBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogForbidTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_forbid_tips, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogForbidTipsBinding bind(@NonNull View rootView) {
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_content)));
    TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
    if (tvTips == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_tips)));
    TextView tvCountdownTitle = ViewBindings.findChildViewById(rootView, R.id.tv_countdown_title);
    if (tvCountdownTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_countdown_title)));
    TextView tvDay = ViewBindings.findChildViewById(rootView, R.id.tv_day);
    if (tvDay == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_day)));
    TextView daySeparator = ViewBindings.findChildViewById(rootView, R.id.day_separator);
    if (daySeparator == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.day_separator)));
    TextView tvHour = ViewBindings.findChildViewById(rootView, R.id.tv_hour);
    if (tvHour == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_hour)));
    TextView hourSeparator = ViewBindings.findChildViewById(rootView, R.id.hour_separator);
    if (hourSeparator == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hour_separator)));
    TextView tvMinute = ViewBindings.findChildViewById(rootView, R.id.tv_minute);
    if (tvMinute == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_minute)));
    TextView minuteSeparator = ViewBindings.findChildViewById(rootView, R.id.minute_separator);
    if (minuteSeparator == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.minute_separator)));
    TextView tvSecond = ViewBindings.findChildViewById(rootView, R.id.tv_second);
    if (tvSecond == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_second)));
    LinearLayout clAction = ViewBindings.findChildViewById(rootView, R.id.cl_action);
    if (clAction == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_action)));
    TextView tvAction = ViewBindings.findChildViewById(rootView, R.id.tv_action);
    if (tvAction == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_action)));
    return new DialogForbidTipsBinding((LinearLayout) rootView, ivClose, tvContent, tvTips, tvCountdownTitle, tvDay, daySeparator, tvHour, hourSeparator, tvMinute, minuteSeparator, tvSecond, clAction, tvAction);
  }
}
