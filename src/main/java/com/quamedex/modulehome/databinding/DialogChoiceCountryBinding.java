/*
 * Maps a view whose top is a BLFrameLayout to two buttons, a country icon and a country name
 * label. bind is the only way to build it, so the caller inflates the layout and passes the result
 * in. bind then requires all four children.
 */
package com.quamedex.modulehome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.modulehome.R;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLFrameLayout;

public final class DialogChoiceCountryBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BLButton buttonReselect;

  @NonNull
  public final BLButton buttonSure;

  @NonNull
  public final ImageView imageCountryIcon;

  @NonNull
  public final TextView textCountryName;

  private DialogChoiceCountryBinding(@NonNull BLFrameLayout rootView,
      @NonNull BLButton buttonReselect, @NonNull BLButton buttonSure,
      @NonNull ImageView imageCountryIcon, @NonNull TextView textCountryName) {
    this.rootView = rootView;
    this.buttonReselect = buttonReselect;
    this.buttonSure = buttonSure;
    this.imageCountryIcon = imageCountryIcon;
    this.textCountryName = textCountryName;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in order: reselect button, confirm button, icon, name. The first one
   * that returns null ends the search.
   */
  @NonNull
  public static DialogChoiceCountryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception code after it,
    // skipping construction.
    missingId: {
      id = R.id.button_reselect;
      BLButton buttonReselect = ViewBindings.findChildViewById(rootView, id);
      if (buttonReselect == null) {
        break missingId;
      }

      id = R.id.button_sure;
      BLButton buttonSure = ViewBindings.findChildViewById(rootView, id);
      if (buttonSure == null) {
        break missingId;
      }

      id = R.id.image_country_icon;
      ImageView imageCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryIcon == null) {
        break missingId;
      }

      id = R.id.text_country_name;
      TextView textCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textCountryName == null) {
        break missingId;
      }

      // A root that is not a BLFrameLayout throws ClassCastException here, after all the lookups
      // have passed.
      return new DialogChoiceCountryBinding((BLFrameLayout) rootView, buttonReselect, buttonSure,
          imageCountryIcon, textCountryName);
    }
    // If button_sure is absent, buttonReselect has already been found, but it is dropped, and the
    // message names button_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
