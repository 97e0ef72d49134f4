/*
 * Binds the dialog_book_bind layout's views to typed final fields: two BLEditText inputs, their
 * row layouts, a time row, a close icon and an action text. inflate builds the layout and hands
 * its root to bind. bind resolves each id in turn, throws with the resource name of the first one
 * not found, and otherwise builds the binding through the private constructor. Several fields are
 * named differently from the ids they are bound to.
 */
package com.quamedex.moduleorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamedex.libbase.ui.RobotoRegularFontTextView;
import com.quamedex.moduleorder.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogBookBindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.btnOk, not an id matching the field name.
   */
  @NonNull
  public final BLTextView tvBind;

  /**
   * etPhone comes from R.id.et_contact_number and sits inside llContactNumber. etZalo comes from
   * R.id.et_zalo_id inside llZaloId.
   */
  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final BLEditText etZalo;

  /**
   * Looked up under R.id.iv_comment_close.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * llTime and tvTime come from R.id.ll_bind_time and R.id.tv_bind_time.
   */
  @NonNull
  public final BLLinearLayout llTime;

  @NonNull
  public final BLLinearLayout llContactNumber;

  @NonNull
  public final BLLinearLayout llZaloId;

  @NonNull
  public final RobotoRegularFontTextView tvTime;

  /**
   * Looked up under R.id.tvOfficialService.
   */
  @NonNull
  public final RobotoRegularFontTextView tvAccountLabel;

  @NonNull
  public final ConstraintLayout writeCommentTitle;

  private DialogBookBindBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvBind,
      @NonNull BLEditText etPhone, @NonNull BLEditText etZalo,
      @NonNull ImageView ivClose, @NonNull BLLinearLayout llTime,
      @NonNull BLLinearLayout llContactNumber, @NonNull BLLinearLayout llZaloId,
      @NonNull RobotoRegularFontTextView tvTime,
      @NonNull RobotoRegularFontTextView tvAccountLabel,
      @NonNull ConstraintLayout writeCommentTitle) {
    this.rootView = rootView;
    this.tvBind = tvBind;
    this.etPhone = etPhone;
    this.etZalo = etZalo;
    this.ivClose = ivClose;
    this.llTime = llTime;
    this.llContactNumber = llContactNumber;
    this.llZaloId = llZaloId;
    this.tvTime = tvTime;
    this.tvAccountLabel = tvAccountLabel;
    this.writeCommentTitle = writeCommentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog's own root, which bind needs.
    // Attaching, when requested, happens separately through addView.
    View root = inflater.inflate(R.layout.dialog_book_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookBindBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still set to that view's id. The code
    // below turns it into a resource name for the exception message.
    missingId: {
      id = R.id.btnOk;
      BLTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.et_contact_number;
      BLEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_zalo_id;
      BLEditText etZalo = ViewBindings.findChildViewById(rootView, id);
      if (etZalo == null) {
        break missingId;
      }

      id = R.id.iv_comment_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bind_time;
      BLLinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_contact_number;
      BLLinearLayout llContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (llContactNumber == null) {
        break missingId;
      }

      id = R.id.ll_zalo_id;
      BLLinearLayout llZaloId = ViewBindings.findChildViewById(rootView, id);
      if (llZaloId == null) {
        break missingId;
      }

      id = R.id.tv_bind_time;
      RobotoRegularFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvOfficialService;
      RobotoRegularFontTextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.write_comment_title;
      ConstraintLayout writeCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeCommentTitle == null) {
        break missingId;
      }

      // The root only has to be a FrameLayout or a subclass of it. A different root type fails
      // with a ClassCastException after all ten lookups.
      return new DialogBookBindBinding((FrameLayout) rootView, tvBind, etPhone, etZalo,
          ivClose, llTime, llContactNumber, llZaloId, tvTime, tvAccountLabel,
          writeCommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
