package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.layout_end_game_download_info. */
public final class LayoutEndGameDownloadInfoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /** The layout's root (its id is the including layout's when included with one). */
  @NonNull public final LinearLayout llEndGameRent;
  @NonNull public final TextView tvDownloadUrl;
  @NonNull public final TextView tvCopyDownloadUrl;
  @NonNull public final TextView tvUnlockCode;
  @NonNull public final TextView tvCopyUnlockCode;

  private LayoutEndGameDownloadInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDownloadUrl, @NonNull TextView tvCopyDownloadUrl, @NonNull TextView tvUnlockCode, @NonNull TextView tvCopyUnlockCode) {
    this.rootView = rootView;
    this.llEndGameRent = rootView;
    this.tvDownloadUrl = tvDownloadUrl;
    this.tvCopyDownloadUrl = tvCopyDownloadUrl;
    this.tvUnlockCode = tvUnlockCode;
    this.tvCopyUnlockCode = tvCopyUnlockCode;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static LayoutEndGameDownloadInfoBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutEndGameDownloadInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_end_game_download_info, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static LayoutEndGameDownloadInfoBinding bind(@NonNull View rootView) {
    TextView tvDownloadUrl = ViewBindings.findChildViewById(rootView, R.id.tv_download_url);
    if (tvDownloadUrl == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_download_url)));
    TextView tvCopyDownloadUrl = ViewBindings.findChildViewById(rootView, R.id.tv_copy_download_url);
    if (tvCopyDownloadUrl == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_copy_download_url)));
    TextView tvUnlockCode = ViewBindings.findChildViewById(rootView, R.id.tv_unlock_code);
    if (tvUnlockCode == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_unlock_code)));
    TextView tvCopyUnlockCode = ViewBindings.findChildViewById(rootView, R.id.tv_copy_unlock_code);
    if (tvCopyUnlockCode == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_copy_unlock_code)));
    return new LayoutEndGameDownloadInfoBinding((LinearLayout) rootView, tvDownloadUrl, tvCopyDownloadUrl, tvUnlockCode, tvCopyUnlockCode);
  }
}
