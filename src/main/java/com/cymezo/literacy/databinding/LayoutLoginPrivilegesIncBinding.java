/*
 * Binds the layout_login_privileges_inc layout: a RelativeLayout root holding a RoundTextView
 * privileges and an ImageView privilegesImg. The inflate overloads create the views and call bind.
 * bind resolves the two ids in that order and returns the binding, or throws NullPointerException
 * naming the first id it could not find.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundTextView;

public final class LayoutLoginPrivilegesIncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView privileges;

  @NonNull
  public final ImageView privilegesImg;

  /**
   * Private; only bind creates instances, once both children have been found.
   */
  private LayoutLoginPrivilegesIncBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView privileges, @NonNull ImageView privilegesImg) {
    this.rootView = rootView;
    this.privileges = privileges;
    this.privilegesImg = privilegesImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPrivilegesIncBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from its XML layout_ attributes, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPrivilegesIncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; addView below attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_login_privileges_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPrivilegesIncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // privileges is checked first, so if both views are absent the message names privileges.
      id = R.id.privileges;
      RoundTextView privileges = ViewBindings.findChildViewById(rootView, id);
      if (privileges == null) {
        break missingId;
      }

      id = R.id.privilegesImg;
      ImageView privilegesImg = ViewBindings.findChildViewById(rootView, id);
      if (privilegesImg == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after both lookups, so a wrong root type
      // surfaces as ClassCastException rather than as a missing id.
      return new LayoutLoginPrivilegesIncBinding((RelativeLayout) rootView, privileges,
          privilegesImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
