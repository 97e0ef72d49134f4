/*
 * Holds an item's root LinearLayout together with its two child rows, ll_consumer_record and
 * ll_mine_coupon, and is created by UserFragmentMineTab2Binding.bind from that layout's
 * layoutRenter child. bind looks up both rows by id, throws a NullPointerException naming the
 * first one missing, and otherwise casts the given view to LinearLayout.
 */
package com.quamedex.moduleuser.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.moduleuser.R;

public final class UserItemAccountRenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llConsumerRecord;

  @NonNull
  public final LinearLayout llMineCoupon;

  /**
   * The same object as rootView, since bind passes the cast root for both, so getRoot() and
   * rootLayout can be used interchangeably.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private UserItemAccountRenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConsumerRecord, @NonNull LinearLayout llMineCoupon,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.llConsumerRecord = llConsumerRecord;
    this.llMineCoupon = llMineCoupon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemAccountRenterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.ll_consumer_record;
      LinearLayout llConsumerRecord = ViewBindings.findChildViewById(rootView, id);
      if (llConsumerRecord == null) {
        break missingId;
      }

      id = R.id.ll_mine_coupon;
      LinearLayout llMineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llMineCoupon == null) {
        break missingId;
      }

      // Cast only after both rows are found; it throws ClassCastException if the view passed in is
      // not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new UserItemAccountRenterBinding(rootLayout, llConsumerRecord, llMineCoupon,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
