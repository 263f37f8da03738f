/*
 * Binds R.layout.user_eye_switch_view, whose root is a RoundRelativeLayout holding four
 * RoundTextView children. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up eyeLine1, rv1, rv2 and rv3 by ID and reuses the root as rl. Any absent child stops
 * binding with a NullPointerException naming its ID.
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

public final class UserEyeSwitchViewBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundTextView eyeLine1;

  /**
   * Alias of rootView: bind passes the same root object for both constructor arguments.
   */
  @NonNull
  public final RoundRelativeLayout rl;

  @NonNull
  public final RoundTextView rv1;

  @NonNull
  public final RoundTextView rv2;

  @NonNull
  public final RoundTextView rv3;

  private UserEyeSwitchViewBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundTextView eyeLine1, @NonNull RoundRelativeLayout rl, @NonNull RoundTextView rv1,
      @NonNull RoundTextView rv2, @NonNull RoundTextView rv3) {
    this.rootView = rootView;
    this.eyeLine1 = eyeLine1;
    this.rl = rl;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
  }

  @NonNull
  @Override
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEyeSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEyeSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.user_eye_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEyeSwitchViewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so after a break it names the child that was
    // missing.
    missingId: {
      id = R.id.eyeLine1;
      RoundTextView eyeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (eyeLine1 == null) {
        break missingId;
      }

      // rl is taken from the root. The cast throws ClassCastException when the root is not a
      // RoundRelativeLayout, and that happens before rv1 to rv3 are searched.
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

      id = R.id.rv3;
      RoundTextView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for rl, so both fields refer to one
      // object.
      return new UserEyeSwitchViewBinding((RoundRelativeLayout) rootView, eyeLine1,
          (RoundRelativeLayout) rootView, rv1, rv2, rv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
