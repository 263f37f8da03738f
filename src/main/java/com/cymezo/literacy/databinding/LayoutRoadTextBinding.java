package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

/**
 * Binds layout_road_text: one required child, roadText, under a LinearLayout root.
 */
public final class LayoutRoadTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roadText;

  private LayoutRoadTextBinding(@NonNull LinearLayout rootView, @NonNull TextView roadText) {
    this.rootView = rootView;
    this.roadText = roadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoadTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoadTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params; attaching is a
    // separate step. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_road_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoadTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView roadText = ViewBindings.findChildViewById(rootView, R.id.roadText);
      if (roadText == null) {
        id = R.id.roadText;
        break missingId;
      }

      // The cast runs only after roadText is found. A root that is not a LinearLayout then throws
      // ClassCastException, not the missing-view NullPointerException.
      return new LayoutRoadTextBinding((LinearLayout) rootView, roadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
