/*
 * Binds the reminder_dialog tree: a message text view and two RoundTextView views under a
 * ConstraintLayout root. The inflate overloads build the tree and hand its root to bind. bind
 * resolves toast_msg, tv_cancel and tv_confirm in order and throws a NullPointerException naming
 * the first id not found. Only when all three exist is the binding built.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundTextView;

public final class ReminderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from id toast_msg, so the error message names toast_msg rather than the field name.
   */
  @NonNull
  public final TextView toastMsg;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  private ReminderDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toastMsg,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm) {
    this.rootView = rootView;
    this.toastMsg = toastMsg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView on parent runs only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves the failing id for the message below.
    missingId: {
      id = R.id.toast_msg;
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException for any other root type.
      return new ReminderDialogBinding((ConstraintLayout) rootView, toastMsg, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
