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

/** Holds the views of R.layout.dialog_operating_number. */
public final class DialogOperatingNumberBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView b;
  @NonNull public final TextView n;
  @NonNull public final TextView c;
  @NonNull public final TextView o;
  @NonNull public final TextView d;

  private DialogOperatingNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView n, @NonNull TextView c, @NonNull TextView o, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.n = n;
    this.c = c;
    this.o = o;
    this.d = d;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogOperatingNumberBinding c(@NonNull LayoutInflater inflater) { return c(inflater, null, false); }

  @NonNull public static DialogOperatingNumberBinding c(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_operating_number, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogOperatingNumberBinding bind(@NonNull View rootView) {
    ImageView v_b = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (v_b == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    TextView v_n = ViewBindings.findChildViewById(rootView, R.id.tv_download_url);
    if (v_n == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_download_url)));
    TextView v_c = ViewBindings.findChildViewById(rootView, R.id.tv_copy_download_url);
    if (v_c == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_copy_download_url)));
    TextView v_o = ViewBindings.findChildViewById(rootView, R.id.tv_unlock_code);
    if (v_o == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_unlock_code)));
    TextView v_d = ViewBindings.findChildViewById(rootView, R.id.tv_copy_unlock_code);
    if (v_d == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_copy_unlock_code)));
    return new DialogOperatingNumberBinding((LinearLayout) rootView, v_b, v_n, v_c, v_o, v_d);
  }
}
