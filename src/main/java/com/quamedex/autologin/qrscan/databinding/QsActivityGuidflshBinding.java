package com.quamedex.autologin.qrscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.autologin.qrscan.R;

/** Holds the views of R.layout.qs_activity_guidflsh. */
public final class QsActivityGuidflshBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final TextView btnNext;
  @NonNull public final ImageView btnClose;

  private QsActivityGuidflshBinding(LinearLayout rootView, TextView tvTitle, ViewPager2 viewPager, TextView btnNext, ImageView btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.btnNext = btnNext;
    this.btnClose = btnClose;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static QsActivityGuidflshBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static QsActivityGuidflshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qs_activity_guidflsh, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static QsActivityGuidflshBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.tv_title, R.id.view_pager, R.id.btn_next, R.id.btn_close};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
    }
    return new QsActivityGuidflshBinding((LinearLayout) rootView, (TextView) views[0], (ViewPager2) views[1], (TextView) views[2], (ImageView) views[3]);
  }
}
