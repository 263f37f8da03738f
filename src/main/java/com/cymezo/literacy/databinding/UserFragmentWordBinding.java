/*
 * Binds the views of the user_fragment_word layout to typed fields, so callers can reach them
 * without their own findViewById calls. Callers get an instance from inflate, which builds the
 * layout and passes its root to bind, or they call bind directly on a root that already exists.
 * bind looks up thirty-five views below the root in a fixed order and passes them, with the root,
 * to the private constructor, which stores each in a final field. If any lookup fails, no instance
 * is made and a NullPointerException names the first missing ID.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.cymezo.literacy.view.RoundFrameLayout;
import com.cymezo.literacy.view.RoundLinearLayout;

/**
 * Instances only hold views: every field is final and set once in the constructor. An instance can
 * only be had through bind or inflate, so a caller never holds a half-filled binding.
 */
public final class UserFragmentWordBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to ConstraintLayout. It stays private and is exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView classHor;

  @NonNull
  public final RoundLinearLayout classLin;

  @NonNull
  public final RoundLinearLayout classMuneLin;

  @NonNull
  public final ConstraintLayout dictContainer;

  @NonNull
  public final RoundLinearLayout legendTitle;

  /**
   * Refers to the same object as rootView. bind gets it by casting the root rather than by
   * searching, so getRoot() and rootLin always hold the same view.
   */
  @NonNull
  public final ConstraintLayout rootLin;

  @NonNull
  public final RoundFrameLayout textWordIv;

  @NonNull
  public final RelativeLayout topRel;

  @NonNull
  public final ImageView userBack;

  @NonNull
  public final RecyclerView userWordRecy;

  @NonNull
  public final TextView wordAll;

  @NonNull
  public final RoundLinearLayout wordAllLin;

  @NonNull
  public final TextView wordComplete;

  @NonNull
  public final RoundLinearLayout wordCompleteLin;

  @NonNull
  public final ImageView wordImg;

  @NonNull
  public final ImageView wordLearnIv;

  @NonNull
  public final LinearLayout wordLearnLin;

  @NonNull
  public final RelativeLayout wordLeftRel;

  @NonNull
  public final LinearLayout wordNullLay;

  @NonNull
  public final TextView wordNullText;

  @NonNull
  public final LinearLayout wordOpenLin;

  @NonNull
  public final TextView wordOpenText;

  @NonNull
  public final RelativeLayout wordOpenVipRel;

  @NonNull
  public final ImageView wordPlayIv;

  @NonNull
  public final ImageView wordReadIv;

  @NonNull
  public final ImageView wordReport;

  @NonNull
  public final EditText wordSearchEd;

  @NonNull
  public final ImageView wordSearchIv;

  @NonNull
  public final RoundLinearLayout wordSearchLin;

  @NonNull
  public final RelativeLayout wordShowRel;

  @NonNull
  public final FrameLayout wordTagFra;

  @NonNull
  public final TextView wordTagText;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final ImageView wordToTop;

  @NonNull
  public final TextView wordUnComplete;

  @NonNull
  public final RoundLinearLayout wordUnCompleteLin;

  /**
   * Kept private so that bind is the only way in. The constructor stores its arguments without
   * checking them, because bind has already rejected every null.
   */
  private UserFragmentWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView classHor, @NonNull RoundLinearLayout classLin,
      @NonNull RoundLinearLayout classMuneLin, @NonNull ConstraintLayout dictContainer,
      @NonNull RoundLinearLayout legendTitle, @NonNull ConstraintLayout rootLin,
      @NonNull RoundFrameLayout textWordIv, @NonNull RelativeLayout topRel,
      @NonNull ImageView userBack, @NonNull RecyclerView userWordRecy, @NonNull TextView wordAll,
      @NonNull RoundLinearLayout wordAllLin, @NonNull TextView wordComplete,
      @NonNull RoundLinearLayout wordCompleteLin, @NonNull ImageView wordImg,
      @NonNull ImageView wordLearnIv, @NonNull LinearLayout wordLearnLin,
      @NonNull RelativeLayout wordLeftRel, @NonNull LinearLayout wordNullLay,
      @NonNull TextView wordNullText, @NonNull LinearLayout wordOpenLin,
      @NonNull TextView wordOpenText, @NonNull RelativeLayout wordOpenVipRel,
      @NonNull ImageView wordPlayIv, @NonNull ImageView wordReadIv, @NonNull ImageView wordReport,
      @NonNull EditText wordSearchEd, @NonNull ImageView wordSearchIv,
      @NonNull RoundLinearLayout wordSearchLin, @NonNull RelativeLayout wordShowRel,
      @NonNull FrameLayout wordTagFra, @NonNull TextView wordTagText, @NonNull TextView wordText,
      @NonNull ImageView wordToTop, @NonNull TextView wordUnComplete,
      @NonNull RoundLinearLayout wordUnCompleteLin) {
    this.rootView = rootView;
    this.classHor = classHor;
    this.classLin = classLin;
    this.classMuneLin = classMuneLin;
    this.dictContainer = dictContainer;
    this.legendTitle = legendTitle;
    this.rootLin = rootLin;
    this.textWordIv = textWordIv;
    this.topRel = topRel;
    this.userBack = userBack;
    this.userWordRecy = userWordRecy;
    this.wordAll = wordAll;
    this.wordAllLin = wordAllLin;
    this.wordComplete = wordComplete;
    this.wordCompleteLin = wordCompleteLin;
    this.wordImg = wordImg;
    this.wordLearnIv = wordLearnIv;
    this.wordLearnLin = wordLearnLin;
    this.wordLeftRel = wordLeftRel;
    this.wordNullLay = wordNullLay;
    this.wordNullText = wordNullText;
    this.wordOpenLin = wordOpenLin;
    this.wordOpenText = wordOpenText;
    this.wordOpenVipRel = wordOpenVipRel;
    this.wordPlayIv = wordPlayIv;
    this.wordReadIv = wordReadIv;
    this.wordReport = wordReport;
    this.wordSearchEd = wordSearchEd;
    this.wordSearchIv = wordSearchIv;
    this.wordSearchLin = wordSearchLin;
    this.wordShowRel = wordShowRel;
    this.wordTagFra = wordTagFra;
    this.wordTagText = wordTagText;
    this.wordText = wordText;
    this.wordToTop = wordToTop;
    this.wordUnComplete = wordUnComplete;
    this.wordUnCompleteLin = wordUnCompleteLin;
  }

  /**
   * Returns the root stored at construction, the same object on every call and the same view as
   * rootLin.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params from a parent and is not
   * attached, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static UserFragmentWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates user_fragment_word and binds it. The parent goes to LayoutInflater with attach set to
   * false, so the root gets layout params generated from the parent but is not added to it. The
   * root is then added here only when attachToParent is true, and in that case parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static UserFragmentWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Takes each required view from below rootView and builds the binding, or throws if one is
   * absent. rootView must be a ConstraintLayout, since it is cast to one for rootLin and for the
   * constructor; a root of any other type fails with a ClassCastException once every search before
   * the cast has succeeded.
   */
  @NonNull
  public static UserFragmentWordBinding bind(@NonNull View rootView) {
    // Holds the ID of the search in progress. It is set before each search, so when a search fails
    // and control leaves the block it still names the view that was missing.
    int id;
    // This labeled block gives every failure one exit: each null check breaks out to the shared
    // error code after the block. The success path returns from inside the block and never reaches
    // that code.
    missingId: {
      // Searches run in this order and stop at the first miss. If wordImg and wordText were both
      // absent, only wordImg would be reported, because its search comes first.
      id = R.id.classHor;
      // findChildViewById returns null when no view below rootView has this ID. Its generic result
      // takes the variable's type, so a view of another class fails here with a ClassCastException
      // rather than returning null.
      HorizontalScrollView classHor = ViewBindings.findChildViewById(rootView, id);
      if (classHor == null) {
        break missingId;
      }

      id = R.id.classLin;
      RoundLinearLayout classLin = ViewBindings.findChildViewById(rootView, id);
      if (classLin == null) {
        break missingId;
      }

      id = R.id.classMuneLin;
      RoundLinearLayout classMuneLin = ViewBindings.findChildViewById(rootView, id);
      if (classMuneLin == null) {
        break missingId;
      }

      id = R.id.dict_container;
      ConstraintLayout dictContainer = ViewBindings.findChildViewById(rootView, id);
      if (dictContainer == null) {
        break missingId;
      }

      id = R.id.legend_title;
      RoundLinearLayout legendTitle = ViewBindings.findChildViewById(rootView, id);
      if (legendTitle == null) {
        break missingId;
      }

      // rootLin is not searched for; it is the root itself, taken by a cast.
      ConstraintLayout rootLin = (ConstraintLayout) rootView;

      id = R.id.textWordIv;
      RoundFrameLayout textWordIv = ViewBindings.findChildViewById(rootView, id);
      if (textWordIv == null) {
        break missingId;
      }

      id = R.id.topRel;
      RelativeLayout topRel = ViewBindings.findChildViewById(rootView, id);
      if (topRel == null) {
        break missingId;
      }

      id = R.id.user_back;
      ImageView userBack = ViewBindings.findChildViewById(rootView, id);
      if (userBack == null) {
        break missingId;
      }

      id = R.id.user_word_recy;
      RecyclerView userWordRecy = ViewBindings.findChildViewById(rootView, id);
      if (userWordRecy == null) {
        break missingId;
      }

      id = R.id.wordAll;
      TextView wordAll = ViewBindings.findChildViewById(rootView, id);
      if (wordAll == null) {
        break missingId;
      }

      id = R.id.wordAllLin;
      RoundLinearLayout wordAllLin = ViewBindings.findChildViewById(rootView, id);
      if (wordAllLin == null) {
        break missingId;
      }

      id = R.id.wordComplete;
      TextView wordComplete = ViewBindings.findChildViewById(rootView, id);
      if (wordComplete == null) {
        break missingId;
      }

      id = R.id.wordCompleteLin;
      RoundLinearLayout wordCompleteLin = ViewBindings.findChildViewById(rootView, id);
      if (wordCompleteLin == null) {
        break missingId;
      }

      id = R.id.wordImg;
      ImageView wordImg = ViewBindings.findChildViewById(rootView, id);
      if (wordImg == null) {
        break missingId;
      }

      id = R.id.wordLearnIv;
      ImageView wordLearnIv = ViewBindings.findChildViewById(rootView, id);
      if (wordLearnIv == null) {
        break missingId;
      }

      id = R.id.wordLearnLin;
      LinearLayout wordLearnLin = ViewBindings.findChildViewById(rootView, id);
      if (wordLearnLin == null) {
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

      id = R.id.wordOpenLin;
      LinearLayout wordOpenLin = ViewBindings.findChildViewById(rootView, id);
      if (wordOpenLin == null) {
        break missingId;
      }

      id = R.id.wordOpenText;
      TextView wordOpenText = ViewBindings.findChildViewById(rootView, id);
      if (wordOpenText == null) {
        break missingId;
      }

      id = R.id.wordOpenVipRel;
      RelativeLayout wordOpenVipRel = ViewBindings.findChildViewById(rootView, id);
      if (wordOpenVipRel == null) {
        break missingId;
      }

      id = R.id.wordPlayIv;
      ImageView wordPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (wordPlayIv == null) {
        break missingId;
      }

      id = R.id.wordReadIv;
      ImageView wordReadIv = ViewBindings.findChildViewById(rootView, id);
      if (wordReadIv == null) {
        break missingId;
      }

      id = R.id.wordReport;
      ImageView wordReport = ViewBindings.findChildViewById(rootView, id);
      if (wordReport == null) {
        break missingId;
      }

      id = R.id.wordSearchEd;
      // The search box is bound as a plain EditText, so any listeners or text state are left for
      // the caller to set up.
      EditText wordSearchEd = ViewBindings.findChildViewById(rootView, id);
      if (wordSearchEd == null) {
        break missingId;
      }

      id = R.id.wordSearchIv;
      ImageView wordSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (wordSearchIv == null) {
        break missingId;
      }

      id = R.id.wordSearchLin;
      RoundLinearLayout wordSearchLin = ViewBindings.findChildViewById(rootView, id);
      if (wordSearchLin == null) {
        break missingId;
      }

      id = R.id.wordShowRel;
      RelativeLayout wordShowRel = ViewBindings.findChildViewById(rootView, id);
      if (wordShowRel == null) {
        break missingId;
      }

      id = R.id.wordTagFra;
      FrameLayout wordTagFra = ViewBindings.findChildViewById(rootView, id);
      if (wordTagFra == null) {
        break missingId;
      }

      id = R.id.wordTagText;
      TextView wordTagText = ViewBindings.findChildViewById(rootView, id);
      if (wordTagText == null) {
        break missingId;
      }

      id = R.id.wordText;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.wordToTop;
      ImageView wordToTop = ViewBindings.findChildViewById(rootView, id);
      if (wordToTop == null) {
        break missingId;
      }

      id = R.id.wordUnComplete;
      TextView wordUnComplete = ViewBindings.findChildViewById(rootView, id);
      if (wordUnComplete == null) {
        break missingId;
      }

      id = R.id.wordUnCompleteLin;
      RoundLinearLayout wordUnCompleteLin = ViewBindings.findChildViewById(rootView, id);
      if (wordUnCompleteLin == null) {
        break missingId;
      }

      // Reached only when every search above found its view, so each argument is non-null, as the
      // @NonNull fields require.
      return new UserFragmentWordBinding((ConstraintLayout) rootView, classHor, classLin,
          classMuneLin, dictContainer, legendTitle, rootLin, textWordIv, topRel, userBack,
          userWordRecy, wordAll, wordAllLin, wordComplete, wordCompleteLin, wordImg, wordLearnIv,
          wordLearnLin, wordLeftRel, wordNullLay, wordNullText, wordOpenLin, wordOpenText,
          wordOpenVipRel, wordPlayIv, wordReadIv, wordReport, wordSearchEd, wordSearchIv,
          wordSearchLin, wordShowRel, wordTagFra, wordTagText, wordText, wordToTop, wordUnComplete,
          wordUnCompleteLin);
    }
    // getResourceName turns the int id into its "package:type/entry" form, such as
    // com.cymezo.literacy:id/wordText, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only outcome of a failed bind, so a caller gets either a full binding
    // or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
