/*
 * Binds the review_dialog layout, exposing its RelativeLayout root and two required children,
 * goToReView and reViewClose. inflate creates the tree and defers to bind, which finds both
 * children by id and only then calls the private constructor.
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

public final class ReviewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goToReView;

  @NonNull
  public final ImageView reViewClose;

  private ReviewDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView goToReView,
      @NonNull ImageView reViewClose) {
    this.rootView = rootView;
    this.goToReView = goToReView;
    this.reViewClose = reViewClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout root; the attach, when asked for,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that on a break it names the first missing view. If
    // goToReView is found but reViewClose is not, the message reports reViewClose's resource name.
    missingId: {
      id = R.id.goToReView;
      TextView goToReView = ViewBindings.findChildViewById(rootView, id);
      if (goToReView == null) {
        break missingId;
      }

      id = R.id.reViewClose;
      ImageView reViewClose = ViewBindings.findChildViewById(rootView, id);
      if (reViewClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ReviewDialogBinding((RelativeLayout) rootView, goToReView, reViewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
