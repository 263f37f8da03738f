/*
 * Binds the dialog_sign_in_fail layout to typed fields. inflate creates the view tree and passes
 * it to bind. bind looks up three children by ID, casts the RelativeLayout root into signFailRoot,
 * and builds the binding only when every lookup succeeds. getRoot and signFailRoot return the same
 * view.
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

public final class DialogSignInFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView signFailClose;

  @NonNull
  public final TextView signFailMsg;

  /**
   * Set from the root view by a cast, not by an ID lookup, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout signFailRoot;

  @NonNull
  public final TextView signFailTv;

  private DialogSignInFailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView signFailClose, @NonNull TextView signFailMsg,
      @NonNull RelativeLayout signFailRoot, @NonNull TextView signFailTv) {
    this.rootView = rootView;
    this.signFailClose = signFailClose;
    this.signFailMsg = signFailMsg;
    this.signFailRoot = signFailRoot;
    this.signFailTv = signFailTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sign_in_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInFailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.signFailClose;
      ImageView signFailClose = ViewBindings.findChildViewById(rootView, id);
      if (signFailClose == null) {
        break missingId;
      }

      id = R.id.signFailMsg;
      TextView signFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (signFailMsg == null) {
        break missingId;
      }

      // id is not updated by this cast. If signFailTv is missing next, the message names
      // signFailTv.
      RelativeLayout signFailRoot = (RelativeLayout) rootView;

      id = R.id.signFailTv;
      TextView signFailTv = ViewBindings.findChildViewById(rootView, id);
      if (signFailTv == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null views.
      return new DialogSignInFailBinding((RelativeLayout) rootView, signFailClose, signFailMsg,
          signFailRoot, signFailTv);
    }
    // The message uses the full resource name of the first missing ID, for example signFailMsg
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
