/*
 * Binds the user_menu_list_item_single_choice layout, whose root is itself the only bound view, a
 * CheckedTextView. No child search is needed: bind checks for null, casts the root, and stores it
 * twice, as rootView and as text1.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cymezo.literacy.R;

public final class UserMenuListItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as the root, so a change made through text1 is a change to the view that
   * getRoot() returns.
   */
  @NonNull
  public final CheckedTextView text1;

  private UserMenuListItemSingleChoiceBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMenuListItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMenuListItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_menu_list_item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMenuListItemSingleChoiceBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would end up in both
    // @NonNull fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView fails at this cast with a ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new UserMenuListItemSingleChoiceBinding((CheckedTextView) rootView, text1);
  }
}
