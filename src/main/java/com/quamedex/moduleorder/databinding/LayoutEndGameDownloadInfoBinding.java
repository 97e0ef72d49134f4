package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.layout_end_game_download_info. */
public final class LayoutEndGameDownloadInfoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private LayoutEndGameDownloadInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static LayoutEndGameDownloadInfoBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutEndGameDownloadInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_end_game_download_info, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static LayoutEndGameDownloadInfoBinding bind(@NonNull View rootView) {
    return new LayoutEndGameDownloadInfoBinding((LinearLayout) rootView);
  }
}
