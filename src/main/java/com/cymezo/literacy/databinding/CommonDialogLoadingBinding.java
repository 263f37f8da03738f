/*
 * Binds the common_dialog_loading layout, whose root is a CardView containing a ProgressBar
 * inProuctionImg and a TextView titile_tv. Either inflate overload builds the tree and hands it to
 * bind, which checks the progress bar before the text view. If both are missing, the reported id
 * is the progress bar's, because the search stops at the first gap.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class CommonDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar inProuctionImg;

  @NonNull
  public final TextView titileTv;

  private CommonDialogLoadingBinding(@NonNull CardView rootView,
      @NonNull ProgressBar inProuctionImg, @NonNull TextView titileTv) {
    this.rootView = rootView;
    this.inProuctionImg = inProuctionImg;
    this.titileTv = titileTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the CardView layout params sized for that
    // parent, while the returned view stays the CardView itself, which bind casts.
    View root = inflater.inflate(R.layout.common_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inProuctionImg;
      ProgressBar inProuctionImg = ViewBindings.findChildViewById(rootView, id);
      if (inProuctionImg == null) {
        break missingId;
      }

      id = R.id.titile_tv;
      TextView titileTv = ViewBindings.findChildViewById(rootView, id);
      if (titileTv == null) {
        break missingId;
      }

      // Both children were found, so the constructor receives non-null views that match its
      // @NonNull fields; the cast requires the layout root to be a CardView.
      return new CommonDialogLoadingBinding((CardView) rootView, inProuctionImg, titileTv);
    }
    // getResourceName gives the full form package:type/entry, so a missing title view is reported
    // as com.cymezo.literacy:id/titile_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
