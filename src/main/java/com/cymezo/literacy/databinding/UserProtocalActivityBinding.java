/*
 * Binds the user_protocal_activity layout, a ConstraintLayout root with two required children:
 * topView, typed as a plain View, and webViewLin, a ConstraintLayout. bind searches for them in
 * that order and throws a NullPointerException naming the first one not found. inflate builds the
 * layout, attaches it if asked, then calls bind.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class UserProtocalActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a caller must cast it to reach any subclass methods.
   */
  @NonNull
  public final View topView;

  /**
   * Found by a search below the root, so it is a different view from the root, even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout webViewLin;

  private UserProtocalActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View topView,
      @NonNull ConstraintLayout webViewLin) {
    this.rootView = rootView;
    this.topView = topView;
    this.webViewLin = webViewLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProtocalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProtocalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_protocal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProtocalActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // topView is searched for first, so if both children are missing the message names topView.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // A view with this ID that is not a ConstraintLayout fails with a ClassCastException rather
      // than taking the missing-ID path.
      id = R.id.webViewLin;
      ConstraintLayout webViewLin = ViewBindings.findChildViewById(rootView, id);
      if (webViewLin == null) {
        break missingId;
      }

      // Reached only when both searches succeeded, so neither child argument is null.
      return new UserProtocalActivityBinding((ConstraintLayout) rootView, topView, webViewLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
