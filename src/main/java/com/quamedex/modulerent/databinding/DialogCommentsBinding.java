package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.dialog_comments. */
public final class DialogCommentsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.LinearLayout ratingRow;

  @NonNull
  public final android.widget.TextView scoreTv;

  @NonNull
  public final android.widget.RatingBar ratingStar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentsRv;

  private DialogCommentsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeIv, @NonNull android.widget.TextView titleTv, @NonNull android.widget.LinearLayout ratingRow, @NonNull android.widget.TextView scoreTv, @NonNull android.widget.RatingBar ratingStar, @NonNull androidx.recyclerview.widget.RecyclerView commentsRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.titleTv = titleTv;
    this.ratingRow = ratingRow;
    this.scoreTv = scoreTv;
    this.ratingStar = ratingStar;
    this.commentsRv = commentsRv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.closeIv;
    android.widget.ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
    if (closeIv == null) {
      throw missing(rootView, id);
    }
    id = R.id.titleTv;
    android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
    if (titleTv == null) {
      throw missing(rootView, id);
    }
    id = R.id.ratingRow;
    android.widget.LinearLayout ratingRow = ViewBindings.findChildViewById(rootView, id);
    if (ratingRow == null) {
      throw missing(rootView, id);
    }
    id = R.id.scoreTv;
    android.widget.TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
    if (scoreTv == null) {
      throw missing(rootView, id);
    }
    id = R.id.ratingStar;
    android.widget.RatingBar ratingStar = ViewBindings.findChildViewById(rootView, id);
    if (ratingStar == null) {
      throw missing(rootView, id);
    }
    id = R.id.commentsRv;
    androidx.recyclerview.widget.RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
    if (commentsRv == null) {
      throw missing(rootView, id);
    }
    return new DialogCommentsBinding((android.widget.LinearLayout) rootView, closeIv, titleTv, ratingRow, scoreTv, ratingStar, commentsRv);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
