/*
 * Wraps the view_guide layout, whose root is a RelativeLayout, in three typed final fields: an
 * ImageView, a ListView and a title TextView. inflate builds the layout and passes its root to
 * bind, which finds each child in order and throws at the first missing one. Only the views are
 * stored. The list's adapter is not set here.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class ViewGuideBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView title;

  private ViewGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView collect,
      @NonNull ListView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.collect = collect;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching keeps the returned view as the layout's own root, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_guide, parent, false);
    // Callers passing true must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Order of lookups is collect, list, title; only the first absent view appears in the message.
    missingId: {
      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.list;
      // Typed lookup: a view with this id that is not a ListView fails with ClassCastException
      // rather than the missing-view error.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewGuideBinding((RelativeLayout) rootView, collect, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
