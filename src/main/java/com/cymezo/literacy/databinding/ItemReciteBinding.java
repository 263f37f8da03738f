/*
 * Wraps the item_recite layout, whose root LinearLayout holds one required TextView, itemText.
 * inflate builds the views and passes them to bind, which finds itemText and returns the typed
 * holder.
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

public final class ItemReciteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  private ItemReciteBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attachment is done afterwards by hand so
    // that the root, not the parent, is bound. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_recite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteBinding bind(@NonNull View rootView) {
    int id = R.id.itemText;
    TextView itemText = ViewBindings.findChildViewById(rootView, id);
    if (itemText == null) {
      // With one required child there is no labelled block. A missing itemText throws at once,
      // naming it as package:id/itemText.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ItemReciteBinding((LinearLayout) rootView, itemText);
  }
}
