/*
 * Binds the back_dialog layout: a root RelativeLayout holding a dialog panel, cancel and confirm
 * buttons, a close image and a text label. The inflate overloads inflate the layout and call bind.
 * bind resolves each child by id, in a fixed order, into the private constructor, so a returned
 * binding has every field non-null. An absent child ends bind with an exception that names its id.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundTextView;

public final class BackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final TextView textInfo;

  private BackDialogBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView cancel,
      @NonNull ImageView closeIv, @NonNull RoundTextView confirm,
      @NonNull RelativeLayout dialogRoot, @NonNull RelativeLayout dialogView,
      @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeIv = closeIv;
    this.confirm = confirm;
    this.dialogRoot = dialogRoot;
    this.dialogView = dialogView;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false here keeps the returned view as the layout root, and addView
    // attaches it afterwards if requested. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block keeps the failing id: each null result breaks out with id set to that
    // view. Only the first missing one, in the order cancel, closeIv, confirm, dialogView,
    // textInfo, is reported.
    missingId: {
      id = R.id.cancel;
      RoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm;
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // dialogRoot is the root itself. findChildViewById searches only below rootView, so the root
      // is taken by cast. The cast throws ClassCastException for any root that is not a
      // RelativeLayout.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      id = R.id.dialogView;
      RelativeLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new BackDialogBinding((RelativeLayout) rootView, cancel, closeIv, confirm, dialogRoot,
          dialogView, textInfo);
    }
    // getResourceName turns the remembered id into package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
