/*
 * Wraps the item_sign_in layout in an object holding its root RelativeLayout, a
 * RoundRelativeLayout background, a TextView and an ImageView. inflate builds the views and passes
 * them to bind. bind looks each child up by id, in the order date_bg, date_item, dateSign, and
 * throws a NullPointerException naming the first one not found.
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
import com.cymezo.literacy.view.RoundRelativeLayout;

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id date_bg. The field names are camel-case forms of the ids, so date_item backs
   * dateItem, while dateSign uses its id as written.
   */
  @NonNull
  public final RoundRelativeLayout dateBg;

  @NonNull
  public final TextView dateItem;

  @NonNull
  public final ImageView dateSign;

  private ItemSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRelativeLayout dateBg, @NonNull TextView dateItem,
      @NonNull ImageView dateSign) {
    this.rootView = rootView;
    this.dateBg = dateBg;
    this.dateItem = dateItem;
    this.dateSign = dateSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens below, so the
    // root reaches bind, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw with id on the view just tried. For
    // example, a missing date_bg is reported as id/date_bg and the other two are not checked.
    missingId: {
      id = R.id.date_bg;
      RoundRelativeLayout dateBg = ViewBindings.findChildViewById(rootView, id);
      if (dateBg == null) {
        break missingId;
      }

      id = R.id.date_item;
      TextView dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }

      id = R.id.dateSign;
      ImageView dateSign = ViewBindings.findChildViewById(rootView, id);
      if (dateSign == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSignInBinding((RelativeLayout) rootView, dateBg, dateItem, dateSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
