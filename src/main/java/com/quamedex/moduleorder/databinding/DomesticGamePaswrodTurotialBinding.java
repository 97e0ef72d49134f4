package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.moduleorder.R;

/** Holds the views of R.layout.domestic_game_paswrod_turotial. */
public final class DomesticGamePaswrodTurotialBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout c;
  @NonNull public final ImageView g;
  @NonNull public final TextView s;
  @NonNull public final TextView w;
  @NonNull public final TextView q;
  @NonNull public final TextView y;
  @NonNull public final TextView p;
  @NonNull public final TextView r;
  @NonNull public final TextView b;

  private DomesticGamePaswrodTurotialBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout c, @NonNull ImageView g, @NonNull TextView s, @NonNull TextView w, @NonNull TextView q, @NonNull TextView y, @NonNull TextView p, @NonNull TextView r, @NonNull TextView b) {
    this.rootView = rootView;
    this.c = c;
    this.g = g;
    this.s = s;
    this.w = w;
    this.q = q;
    this.y = y;
    this.p = p;
    this.r = r;
    this.b = b;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static DomesticGamePaswrodTurotialBinding c(@NonNull LayoutInflater inflater) { return c(inflater, null, false); }

  @NonNull public static DomesticGamePaswrodTurotialBinding c(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.domestic_game_paswrod_turotial, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DomesticGamePaswrodTurotialBinding bind(@NonNull View rootView) {
    LinearLayout v_c = ViewBindings.findChildViewById(rootView, R.id.layout_content);
    if (v_c == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_content)));
    ImageView v_g = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (v_g == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    TextView v_s = ViewBindings.findChildViewById(rootView, R.id.tv_download_game);
    if (v_s == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_download_game)));
    TextView v_w = ViewBindings.findChildViewById(rootView, R.id.tv_account);
    if (v_w == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_account)));
    TextView v_q = ViewBindings.findChildViewById(rootView, R.id.tv_copy_account);
    if (v_q == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_copy_account)));
    TextView v_y = ViewBindings.findChildViewById(rootView, R.id.tv_password);
    if (v_y == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_password)));
    TextView v_p = ViewBindings.findChildViewById(rootView, R.id.tv_copy_password);
    if (v_p == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_copy_password)));
    TextView v_r = ViewBindings.findChildViewById(rootView, R.id.tv_customer_center);
    if (v_r == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_customer_center)));
    TextView v_b = ViewBindings.findChildViewById(rootView, R.id.tv_launch_game);
    if (v_b == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_launch_game)));
    return new DomesticGamePaswrodTurotialBinding((FrameLayout) rootView, v_c, v_g, v_s, v_w, v_q, v_y, v_p, v_r, v_b);
  }
}
