/*
 * Wraps the item_dialog_resport layout in an object with its root LinearLayout and two TextViews,
 * dialogCountTv and dialogGrade. inflate builds the views and passes them to bind. bind finds both
 * children by id and either returns the typed holder or throws a NullPointerException naming the
 * missing id.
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

public final class ItemDialogResportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCountTv;

  @NonNull
  public final TextView dialogGrade;

  private ItemDialogResportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCountTv, @NonNull TextView dialogGrade) {
    this.rootView = rootView;
    this.dialogCountTv = dialogCountTv;
    this.dialogGrade = dialogGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogResportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogResportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the inflater returns the root for
    // bind. When attachToParent is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.item_dialog_resport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogResportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and a miss breaks to the throw. If dialogCountTv is found but
    // dialogGrade is not, id equals R.id.dialogGrade when the block exits, so the message ends
    // with id/dialogGrade.
    missingId: {
      id = R.id.dialogCountTv;
      TextView dialogCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountTv == null) {
        break missingId;
      }

      id = R.id.dialogGrade;
      TextView dialogGrade = ViewBindings.findChildViewById(rootView, id);
      if (dialogGrade == null) {
        break missingId;
      }

      return new ItemDialogResportBinding((LinearLayout) rootView, dialogCountTv, dialogGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
