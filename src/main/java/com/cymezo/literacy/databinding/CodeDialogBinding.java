/*
 * Inflates or wraps the code_dialog layout and holds typed references to its RelativeLayout root
 * and three children: the image view codeIv, the text view codeTv and the RoundTextView saveBnt.
 * Callers start from either inflate overload, both of which end in bind, or they call bind
 * directly on a root that is already inflated. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first one that is absent. A constructed instance
 * therefore never holds a null view.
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
import com.cymezo.literacy.view.RoundTextView;

public final class CodeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final RoundTextView saveBnt;

  private CodeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView codeIv,
                            @NonNull TextView codeTv, @NonNull RoundTextView saveBnt) {
    this.rootView = rootView;
    this.codeIv = codeIv;
    this.codeTv = codeTv;
    this.saveBnt = saveBnt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false so that inflate returns the new root itself rather than the parent, which bind
    // needs. A true attachToParent then adds the root by hand, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.codeIv;
      ImageView codeIv = ViewBindings.findChildViewById(rootView, id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.saveBnt;
      RoundTextView saveBnt = ViewBindings.findChildViewById(rootView, id);
      if (saveBnt == null) {
        break missingId;
      }

      return new CodeDialogBinding((RelativeLayout) rootView, codeIv, codeTv, saveBnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
