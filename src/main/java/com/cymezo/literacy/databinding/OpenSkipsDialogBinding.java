/*
 * Binds the open_skips_dialog tree, which has two required image views, closeIv and lookIv.
 * inflate builds the tree and calls bind. bind looks up both views by id, throws a
 * NullPointerException naming the first one absent, and otherwise casts the root to RelativeLayout
 * to build the binding.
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

public final class OpenSkipsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView lookIv;

  private OpenSkipsDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView lookIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.lookIv = lookIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSkipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSkipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, then added with addView only when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.open_skips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSkipsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // closeIv is checked before lookIv, so when both are missing the message names closeIv.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.lookIv;
      ImageView lookIv = ViewBindings.findChildViewById(rootView, id);
      if (lookIv == null) {
        break missingId;
      }

      return new OpenSkipsDialogBinding((RelativeLayout) rootView, closeIv, lookIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
