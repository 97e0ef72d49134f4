/*
 * Exposes a BLConstraintLayout field as the ViewBinding root, returned as is by getRoot.
 */
package com.quamedex.moduleuser.databinding;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;

public final class UserLayoutRentOrderInfoBinding implements ViewBinding {
  private BLConstraintLayout rootView;

  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }
}
