/*
 * Wraps the user_switch_view layout, whose root is a RoundRelativeLayout holding three
 * RoundTextView children. bind looks up line1, rv1 and rv2, and exposes the root twice: once
 * through getRoot and once as the public field rl. Every inflate path ends in bind, which either
 * builds a complete binding or throws naming the first absent id.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundRelativeLayout;
import com.cymezo.literacy.view.RoundTextView;

public final class UserSwitchViewBinding implements ViewBinding {
  /**
   * The same object as the public rl field; bind passes the one root view to both parameters.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundTextView line1;

  @NonNull
  public final RoundRelativeLayout rl;

  @NonNull
  public final RoundTextView rv1;

  @NonNull
  public final RoundTextView rv2;

  private UserSwitchViewBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundTextView line1, @NonNull RoundRelativeLayout rl, @NonNull RoundTextView rv1,
      @NonNull RoundTextView rv2) {
    this.rootView = rootView;
    this.line1 = line1;
    this.rl = rl;
    this.rv1 = rv1;
    this.rv2 = rv2;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root, which bind and the root cast
    // need.
    View root = inflater.inflate(R.layout.user_switch_view, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSwitchViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // This id comes from a library's R class, not from the app's own R, so the layout must use
      // that library's line1 id for the lookup to succeed.
      id = com.lihang.R.id.line1;
      RoundTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // rl gets no lookup, because the id lookup searches only below the root. It is the root
      // itself, cast, and id is left at R.id.line1 since nothing can fail here.
      RoundRelativeLayout rl = (RoundRelativeLayout) rootView;

      id = R.id.rv1;
      RoundTextView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RoundTextView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RoundRelativeLayout.
      return new UserSwitchViewBinding((RoundRelativeLayout) rootView, line1, rl, rv1, rv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
