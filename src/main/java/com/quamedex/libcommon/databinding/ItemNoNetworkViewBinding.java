package com.quamedex.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.libcommon.R;

/**
 * Holds the views of R.layout.item_no_network_view, a merge layout: inflate always attaches to the
 * given parent, which becomes the root.
 */
public final class ItemNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flRefresh;

  @NonNull
  public final ImageView ivNoNetwork;

  @NonNull
  public final TextView tvNoNetwork;

  private ItemNoNetworkViewBinding(@NonNull View rootView, @NonNull FrameLayout flRefresh,
      @NonNull ImageView ivNoNetwork, @NonNull TextView tvNoNetwork) {
    this.rootView = rootView;
    this.flRefresh = flRefresh;
    this.ivNoNetwork = ivNoNetwork;
    this.tvNoNetwork = tvNoNetwork;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_no_network_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNoNetworkViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_refresh;
      FrameLayout flRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.iv_no_network;
      ImageView ivNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNetwork == null) {
        break missingId;
      }

      id = R.id.tv_no_network;
      TextView tvNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetwork == null) {
        break missingId;
      }

      return new ItemNoNetworkViewBinding(rootView, flRefresh, ivNoNetwork, tvNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
