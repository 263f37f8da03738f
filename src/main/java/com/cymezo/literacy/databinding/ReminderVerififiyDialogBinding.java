/*
 * Binds the reminder_verififiy_dialog tree, whose root is a RoundLinearLayout holding two text
 * views, an EditText and a message text view. inflate builds the tree and calls bind. bind looks
 * up cancel_bnt, submit_bnt, testNub and textMsg, takes rootRoundLayout from the root itself, and
 * throws a NullPointerException naming the first id not found.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundLinearLayout;

public final class ReminderVerififiyDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView cancelBnt;

  /**
   * Same object as rootView; bind takes it by a cast, not by an id lookup.
   */
  @NonNull
  public final RoundLinearLayout rootRoundLayout;

  @NonNull
  public final TextView submitBnt;

  /**
   * The only editable view in this binding.
   */
  @NonNull
  public final EditText testNub;

  @NonNull
  public final TextView textMsg;

  private ReminderVerififiyDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView cancelBnt, @NonNull RoundLinearLayout rootRoundLayout,
      @NonNull TextView submitBnt, @NonNull EditText testNub, @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.cancelBnt = cancelBnt;
    this.rootRoundLayout = rootRoundLayout;
    this.submitBnt = submitBnt;
    this.testNub = testNub;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderVerififiyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderVerififiyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reminder_verififiy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderVerififiyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids mix styles: cancel_bnt and submit_bnt use underscores while testNub and textMsg do
      // not, and the message shows the id as written.
      id = R.id.cancel_bnt;
      TextView cancelBnt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBnt == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a RoundLinearLayout
      // therefore throws a ClassCastException here even if submit_bnt, testNub or textMsg is
      // missing; cancel_bnt is the only child checked earlier.
      RoundLinearLayout rootRoundLayout = (RoundLinearLayout) rootView;

      id = R.id.submit_bnt;
      TextView submitBnt = ViewBindings.findChildViewById(rootView, id);
      if (submitBnt == null) {
        break missingId;
      }

      id = R.id.testNub;
      EditText testNub = ViewBindings.findChildViewById(rootView, id);
      if (testNub == null) {
        break missingId;
      }

      id = R.id.textMsg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and rootRoundLayout return the same
      // reference.
      return new ReminderVerififiyDialogBinding((RoundLinearLayout) rootView, cancelBnt,
          rootRoundLayout, submitBnt, testNub, textMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
