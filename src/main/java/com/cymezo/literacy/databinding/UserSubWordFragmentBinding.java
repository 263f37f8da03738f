/*
 * Wraps the user_sub_word_fragment layout: a ConstraintLayout root with 18 required children,
 * among them a RecyclerView, a scroll-to-top ImageView, three RoundRelativeLayout panels each
 * paired with two TextViews, and an empty-state LinearLayout with its text. inflate builds the
 * layout and delegates to bind. bind resolves every child by id in declaration order and passes
 * them to the private constructor, so a binding exists only when all 18 were found. It stores the
 * views and nothing more: no adapter, listener, text or visibility is set here, and the caller
 * does all of that through the public final fields.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundRelativeLayout;

public final class UserSubWordFragmentBinding implements ViewBinding {
  /**
   * Kept apart from the public fields; getRoot is the only way out, typed as ConstraintLayout to
   * match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, found below the root by id, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout dictContainer;

  @NonNull
  public final LinearLayout legendTitle;

  @NonNull
  public final LinearLayout resportLay;

  /**
   * Only the RecyclerView itself is held; its adapter and layout manager are left for the caller
   * to set.
   */
  @NonNull
  public final RecyclerView userWordRecy;

  @NonNull
  public final ImageView userWordToTop;

  @NonNull
  public final TextView userWorddate;

  @NonNull
  public final TextView wordAll;

  @NonNull
  public final TextView wordAllCount;

  /**
   * Uses the app's own RoundRelativeLayout class; the view carrying this id in the layout must be
   * that class or a subclass, or the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final RoundRelativeLayout wordAllLin;

  @NonNull
  public final TextView wordComplete;

  @NonNull
  public final TextView wordCompleteCount;

  @NonNull
  public final RoundRelativeLayout wordCompleteLin;

  @NonNull
  public final RelativeLayout wordLeftRel;

  @NonNull
  public final LinearLayout wordNullLay;

  @NonNull
  public final TextView wordNullText;

  @NonNull
  public final TextView wordUnComplete;

  @NonNull
  public final TextView wordUnCompleteCount;

  @NonNull
  public final RoundRelativeLayout wordUnCompleteLin;

  /**
   * Many parameters share a type, such as the runs of TextView and RoundRelativeLayout, so
   * arguments swapped in the call from bind would still compile. The order here and in that call
   * must stay in step.
   */
  private UserSubWordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dictContainer, @NonNull LinearLayout legendTitle,
      @NonNull LinearLayout resportLay, @NonNull RecyclerView userWordRecy,
      @NonNull ImageView userWordToTop, @NonNull TextView userWorddate, @NonNull TextView wordAll,
      @NonNull TextView wordAllCount, @NonNull RoundRelativeLayout wordAllLin,
      @NonNull TextView wordComplete, @NonNull TextView wordCompleteCount,
      @NonNull RoundRelativeLayout wordCompleteLin, @NonNull RelativeLayout wordLeftRel,
      @NonNull LinearLayout wordNullLay, @NonNull TextView wordNullText,
      @NonNull TextView wordUnComplete, @NonNull TextView wordUnCompleteCount,
      @NonNull RoundRelativeLayout wordUnCompleteLin) {
    this.rootView = rootView;
    this.dictContainer = dictContainer;
    this.legendTitle = legendTitle;
    this.resportLay = resportLay;
    this.userWordRecy = userWordRecy;
    this.userWordToTop = userWordToTop;
    this.userWorddate = userWorddate;
    this.wordAll = wordAll;
    this.wordAllCount = wordAllCount;
    this.wordAllLin = wordAllLin;
    this.wordComplete = wordComplete;
    this.wordCompleteCount = wordCompleteCount;
    this.wordCompleteLin = wordCompleteLin;
    this.wordLeftRel = wordLeftRel;
    this.wordNullLay = wordNullLay;
    this.wordNullText = wordNullText;
    this.wordUnComplete = wordUnComplete;
    this.wordUnCompleteCount = wordUnCompleteCount;
    this.wordUnCompleteLin = wordUnCompleteLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubWordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubWordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root. With attachToRoot true
    // it would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.user_sub_word_fragment, parent, false);
    // Requires a non-null parent whenever the flag is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubWordFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // With 18 lookups in sequence, only the first absent view is reported. Example: if both
    // wordAll and wordNullText are absent, the message names wordAll, because its lookup runs
    // earlier.
    missingId: {
      id = R.id.dict_container;
      ConstraintLayout dictContainer = ViewBindings.findChildViewById(rootView, id);
      if (dictContainer == null) {
        break missingId;
      }

      id = R.id.legend_title;
      LinearLayout legendTitle = ViewBindings.findChildViewById(rootView, id);
      if (legendTitle == null) {
        break missingId;
      }

      id = R.id.resportLay;
      LinearLayout resportLay = ViewBindings.findChildViewById(rootView, id);
      if (resportLay == null) {
        break missingId;
      }

      id = R.id.user_word_recy;
      // The lookup searches below rootView, so a RecyclerView that is the root itself would not be
      // found under this id.
      RecyclerView userWordRecy = ViewBindings.findChildViewById(rootView, id);
      if (userWordRecy == null) {
        break missingId;
      }

      id = R.id.userWordToTop;
      ImageView userWordToTop = ViewBindings.findChildViewById(rootView, id);
      if (userWordToTop == null) {
        break missingId;
      }

      id = R.id.userWorddate;
      TextView userWorddate = ViewBindings.findChildViewById(rootView, id);
      if (userWorddate == null) {
        break missingId;
      }

      id = R.id.wordAll;
      TextView wordAll = ViewBindings.findChildViewById(rootView, id);
      if (wordAll == null) {
        break missingId;
      }

      id = R.id.wordAllCount;
      TextView wordAllCount = ViewBindings.findChildViewById(rootView, id);
      if (wordAllCount == null) {
        break missingId;
      }

      id = R.id.wordAllLin;
      // The lookup is generic and typed by this variable; a view with this id of another class
      // fails with ClassCastException here, not with the missing-view error.
      RoundRelativeLayout wordAllLin = ViewBindings.findChildViewById(rootView, id);
      if (wordAllLin == null) {
        break missingId;
      }

      id = R.id.wordComplete;
      TextView wordComplete = ViewBindings.findChildViewById(rootView, id);
      if (wordComplete == null) {
        break missingId;
      }

      id = R.id.wordCompleteCount;
      TextView wordCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCompleteCount == null) {
        break missingId;
      }

      id = R.id.wordCompleteLin;
      RoundRelativeLayout wordCompleteLin = ViewBindings.findChildViewById(rootView, id);
      if (wordCompleteLin == null) {
        break missingId;
      }

      id = R.id.wordLeftRel;
      RelativeLayout wordLeftRel = ViewBindings.findChildViewById(rootView, id);
      if (wordLeftRel == null) {
        break missingId;
      }

      id = R.id.wordNullLay;
      LinearLayout wordNullLay = ViewBindings.findChildViewById(rootView, id);
      if (wordNullLay == null) {
        break missingId;
      }

      id = R.id.wordNullText;
      TextView wordNullText = ViewBindings.findChildViewById(rootView, id);
      if (wordNullText == null) {
        break missingId;
      }

      id = R.id.wordUnComplete;
      TextView wordUnComplete = ViewBindings.findChildViewById(rootView, id);
      if (wordUnComplete == null) {
        break missingId;
      }

      id = R.id.wordUnCompleteCount;
      TextView wordUnCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (wordUnCompleteCount == null) {
        break missingId;
      }

      id = R.id.wordUnCompleteLin;
      RoundRelativeLayout wordUnCompleteLin = ViewBindings.findChildViewById(rootView, id);
      if (wordUnCompleteLin == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even after all
      // 18 children were found.
      return new UserSubWordFragmentBinding((ConstraintLayout) rootView, dictContainer, legendTitle,
          resportLay, userWordRecy, userWordToTop, userWorddate, wordAll, wordAllCount, wordAllLin,
          wordComplete, wordCompleteCount, wordCompleteLin, wordLeftRel, wordNullLay, wordNullText,
          wordUnComplete, wordUnCompleteCount, wordUnCompleteLin);
    }
    // id holds the last value assigned before the break. Example: a null wordNullLay leaves id at
    // R.id.wordNullLay, and the message ends with a name of the form package:id/wordNullLay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
