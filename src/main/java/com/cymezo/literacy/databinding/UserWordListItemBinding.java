/*
 * Wraps the user_word_list_item layout, whose root is a RelativeLayout, in typed final fields: a
 * CheckedTextView, two ImageViews and three RelativeLayouts. One of those RelativeLayouts,
 * wordContainer, is the root itself rather than a child. inflate builds the layout and hands its
 * root to bind, which looks up the five children in order and throws, naming the id, at the first
 * one that is absent. The fields are set once by the private constructor and never change.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class UserWordListItemBinding implements ViewBinding {
  /**
   * The same object as wordContainer; bind passes the single root view to both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView word;

  @NonNull
  public final RelativeLayout wordBgRel;

  /**
   * Set to the root view itself, not to a child found by id, so it matches what getRoot returns.
   */
  @NonNull
  public final RelativeLayout wordContainer;

  @NonNull
  public final ImageView wordLight;

  @NonNull
  public final RelativeLayout wordRel;

  @NonNull
  public final ImageView wordUnlock;

  private UserWordListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckedTextView word,
      @NonNull RelativeLayout wordBgRel, @NonNull RelativeLayout wordContainer,
      @NonNull ImageView wordLight, @NonNull RelativeLayout wordRel,
      @NonNull ImageView wordUnlock) {
    this.rootView = rootView;
    this.word = word;
    this.wordBgRel = wordBgRel;
    this.wordContainer = wordContainer;
    this.wordLight = wordLight;
    this.wordRel = wordRel;
    this.wordUnlock = wordUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the layout's root, never parent, so bind searches the
    // item's own tree.
    View root = inflater.inflate(R.layout.user_word_list_item, parent, false);
    // Calling with true and a null parent fails at addView, so attaching callers must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWordListItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.word;
      // The variable's type fixes the generic lookup's result type, so a view with this id that is
      // not a CheckedTextView fails with ClassCastException.
      CheckedTextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.wordBgRel;
      RelativeLayout wordBgRel = ViewBindings.findChildViewById(rootView, id);
      if (wordBgRel == null) {
        break missingId;
      }

      // The id lookup only searches below the root, so the root is cast directly. id is not
      // updated because this step cannot break out.
      RelativeLayout wordContainer = (RelativeLayout) rootView;

      id = R.id.wordLight;
      ImageView wordLight = ViewBindings.findChildViewById(rootView, id);
      if (wordLight == null) {
        break missingId;
      }

      id = R.id.wordRel;
      // wordRel and wordBgRel are separate children found under different ids, both distinct from
      // the root.
      RelativeLayout wordRel = ViewBindings.findChildViewById(rootView, id);
      if (wordRel == null) {
        break missingId;
      }

      id = R.id.word_unlock;
      ImageView wordUnlock = ViewBindings.findChildViewById(rootView, id);
      if (wordUnlock == null) {
        break missingId;
      }

      // Throws ClassCastException if the item layout's root is not a RelativeLayout.
      return new UserWordListItemBinding((RelativeLayout) rootView, word, wordBgRel, wordContainer,
          wordLight, wordRel, wordUnlock);
    }
    // id holds the last id assigned before the break. Example: a null wordLight gives a message
    // ending in a name of the form package:id/wordLight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
