/*
 * Wraps the item_resport layout in an object with its root LinearLayout and three TextViews:
 * countTv, oneGradeTv and rangeTv. inflate builds the views and passes them to bind. bind looks up
 * the three children in that order and returns the typed holder only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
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

public final class ItemResportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView oneGradeTv;

  @NonNull
  public final TextView rangeTv;

  private ItemResportBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull TextView oneGradeTv, @NonNull TextView rangeTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.oneGradeTv = oneGradeTv;
    this.rangeTv = rangeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root matching layout params and returns the root
    // itself. The optional addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResportBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks to the throw with id still on the view just tried. If countTv is present
    // and oneGradeTv is missing, rangeTv is never searched and the message names oneGradeTv.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.oneGradeTv;
      TextView oneGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (oneGradeTv == null) {
        break missingId;
      }

      id = R.id.rangeTv;
      TextView rangeTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeTv == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root other than a LinearLayout
      // throws ClassCastException here.
      return new ItemResportBinding((LinearLayout) rootView, countTv, oneGradeTv, rangeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
