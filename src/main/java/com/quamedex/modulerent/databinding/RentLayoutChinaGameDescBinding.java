package com.quamedex.modulerent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quamedex.modulerent.R;

/** Holds the views of R.layout.rent_layout_china_game_desc. */
public final class RentLayoutChinaGameDescBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView gameIcon;

  @NonNull
  public final android.widget.TextView gameName;

  @NonNull
  public final android.widget.TextView gameType;

  @NonNull
  public final com.ctetin.expandabletextviewlibrary.ExpandableTextView gameIntroduce;

  @NonNull
  public final android.widget.TextView expandToggle;

  @NonNull
  public final android.widget.TextView moreButton;

  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView videoRecycler;

  private RentLayoutChinaGameDescBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout container, @NonNull android.widget.ImageView gameIcon, @NonNull android.widget.TextView gameName, @NonNull android.widget.TextView gameType, @NonNull com.ctetin.expandabletextviewlibrary.ExpandableTextView gameIntroduce, @NonNull android.widget.TextView expandToggle, @NonNull android.widget.TextView moreButton, @NonNull android.widget.TextView actionButton, @NonNull androidx.recyclerview.widget.RecyclerView videoRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameType = gameType;
    this.gameIntroduce = gameIntroduce;
    this.expandToggle = expandToggle;
    this.moreButton = moreButton;
    this.actionButton = actionButton;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentLayoutChinaGameDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentLayoutChinaGameDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rent_layout_china_game_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentLayoutChinaGameDescBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.container;
    android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      throw missing(rootView, id);
    }
    id = R.id.gameIcon;
    android.widget.ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
    if (gameIcon == null) {
      throw missing(rootView, id);
    }
    id = R.id.gameName;
    android.widget.TextView gameName = ViewBindings.findChildViewById(rootView, id);
    if (gameName == null) {
      throw missing(rootView, id);
    }
    id = R.id.gameType;
    android.widget.TextView gameType = ViewBindings.findChildViewById(rootView, id);
    if (gameType == null) {
      throw missing(rootView, id);
    }
    id = R.id.gameIntroduce;
    com.ctetin.expandabletextviewlibrary.ExpandableTextView gameIntroduce = ViewBindings.findChildViewById(rootView, id);
    if (gameIntroduce == null) {
      throw missing(rootView, id);
    }
    id = R.id.expandToggle;
    android.widget.TextView expandToggle = ViewBindings.findChildViewById(rootView, id);
    if (expandToggle == null) {
      throw missing(rootView, id);
    }
    id = R.id.moreButton;
    android.widget.TextView moreButton = ViewBindings.findChildViewById(rootView, id);
    if (moreButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.actionButton;
    android.widget.TextView actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.videoRecycler;
    androidx.recyclerview.widget.RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
    if (videoRecycler == null) {
      throw missing(rootView, id);
    }
    return new RentLayoutChinaGameDescBinding((android.widget.FrameLayout) rootView, container, gameIcon, gameName, gameType, gameIntroduce, expandToggle, moreButton, actionButton, videoRecycler);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
