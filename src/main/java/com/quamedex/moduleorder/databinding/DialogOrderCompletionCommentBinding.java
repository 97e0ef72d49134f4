package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quamedex.libcommon.widget.ratingstar.RatingStarView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.dialog_order_completion_comment. */
public final class DialogOrderCompletionCommentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivClose;
  @NonNull public final ImageView ivHomeList;
  @NonNull public final TextView tvAccountTitle;
  @NonNull public final TextView tvRentWay;
  @NonNull public final TextView tvHour;
  @NonNull public final TextView tvBeginTime;
  @NonNull public final RatingStarView ratingBar;
  @NonNull public final LinearLayout layoutComment;
  @NonNull public final EditText etComment;
  @NonNull public final TextView tvCount;
  @NonNull public final TextView tvSubmit;

  private DialogOrderCompletionCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivHomeList, @NonNull TextView tvAccountTitle, @NonNull TextView tvRentWay, @NonNull TextView tvHour, @NonNull TextView tvBeginTime, @NonNull RatingStarView ratingBar, @NonNull LinearLayout layoutComment, @NonNull EditText etComment, @NonNull TextView tvCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHomeList = ivHomeList;
    this.tvAccountTitle = tvAccountTitle;
    this.tvRentWay = tvRentWay;
    this.tvHour = tvHour;
    this.tvBeginTime = tvBeginTime;
    this.ratingBar = ratingBar;
    this.layoutComment = layoutComment;
    this.etComment = etComment;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogOrderCompletionCommentBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogOrderCompletionCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_completion_comment, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogOrderCompletionCommentBinding bind(@NonNull View rootView) {
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    ImageView ivHomeList = ViewBindings.findChildViewById(rootView, R.id.iv_home_list);
    if (ivHomeList == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_home_list)));
    TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, R.id.tv_account_title);
    if (tvAccountTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_account_title)));
    TextView tvRentWay = ViewBindings.findChildViewById(rootView, R.id.tv_rent_way);
    if (tvRentWay == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_rent_way)));
    TextView tvHour = ViewBindings.findChildViewById(rootView, R.id.tv_hour);
    if (tvHour == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_hour)));
    TextView tvBeginTime = ViewBindings.findChildViewById(rootView, R.id.tv_begin_time);
    if (tvBeginTime == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_begin_time)));
    RatingStarView ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
    if (ratingBar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_bar)));
    LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, R.id.layout_comment);
    if (layoutComment == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_comment)));
    EditText etComment = ViewBindings.findChildViewById(rootView, R.id.et_comment);
    if (etComment == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_comment)));
    TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
    if (tvCount == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_count)));
    TextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tv_submit);
    if (tvSubmit == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_submit)));
    return new DialogOrderCompletionCommentBinding((LinearLayout) rootView, ivClose, ivHomeList, tvAccountTitle, tvRentWay, tvHour, tvBeginTime, ratingBar, layoutComment, etComment, tvCount, tvSubmit);
  }
}
