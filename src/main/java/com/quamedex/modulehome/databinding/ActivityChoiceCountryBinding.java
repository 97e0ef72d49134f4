/*
 * Wraps the activity_choice_country layout so callers can reach its confirm button, country list,
 * title bar and title bar container as typed fields. Both inflate overloads lead into bind, which
 * looks up each required child once and builds a holder whose references never change. getRoot
 * returns the top LinearLayout for use as the screen's content view.
 */
package com.quamedex.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.libcommon.widget.titilebar.TitleBar;
import com.quamedex.modulehome.R;
import com.noober.background.view.BLButton;

public final class ActivityChoiceCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLButton buttonSure;

  @NonNull
  public final RecyclerView recyclerCountry;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  private ActivityChoiceCountryBinding(@NonNull LinearLayout rootView, @NonNull BLButton buttonSure,
      @NonNull RecyclerView recyclerCountry, @NonNull TitleBar titleBar,
      @NonNull ConstraintLayout titleBarLayout) {
    this.rootView = rootView;
    this.buttonSure = buttonSure;
    this.recyclerCountry = recyclerCountry;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root view is built without layout params from any container, and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below instead, so a
    // caller passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_choice_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCountryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first child that could
    // not be found.
    int id;
    missingId: {
      id = R.id.button_sure;
      BLButton buttonSure = ViewBindings.findChildViewById(rootView, id);
      if (buttonSure == null) {
        break missingId;
      }

      id = R.id.recycler_country;
      RecyclerView recyclerCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCountry == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException, even after all four children were found.
      return new ActivityChoiceCountryBinding((LinearLayout) rootView, buttonSure, recyclerCountry,
          titleBar, titleBarLayout);
    }
    // Reached only through a break. For example, if recycler_country is absent, the first lookup
    // succeeds, the second breaks with id still set to that ID, and getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
