/*
 * Binds the activity_facebook layout: a root RelativeLayout holding an edit box, a count label, a
 * RecyclerView, submit controls and header views. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves each of the eleven child views by id, in a fixed order, into
 * typed locals. It then passes them with the root to the private constructor, so every public
 * field is set once and never reassigned. If any lookup returns null, bind stops and throws,
 * naming the id it could not find.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundLinearLayout;

public final class ActivityFacebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout faceBookCustomer;

  @NonNull
  public final TextView faceBookFontCount;

  @NonNull
  public final EditText faceBookFontEd;

  @NonNull
  public final ImageView faceBookHome;

  @NonNull
  public final RecyclerView faceBookRecy;

  @NonNull
  public final TextView faceBookSumbit;

  @NonNull
  public final FrameLayout faceBookSumbitFra;

  @NonNull
  public final TextView faceBookText;

  @NonNull
  public final TextView faceBookTextWx;

  /**
   * This is the same object as rootView, because bind fills both from a single cast of the root.
   */
  @NonNull
  public final RelativeLayout faceRoot;

  @NonNull
  public final RelativeLayout faceTopLin;

  @NonNull
  public final View facebookSumbitBot;

  private ActivityFacebookBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout faceBookCustomer, @NonNull TextView faceBookFontCount,
      @NonNull EditText faceBookFontEd, @NonNull ImageView faceBookHome,
      @NonNull RecyclerView faceBookRecy, @NonNull TextView faceBookSumbit,
      @NonNull FrameLayout faceBookSumbitFra, @NonNull TextView faceBookText,
      @NonNull TextView faceBookTextWx, @NonNull RelativeLayout faceRoot,
      @NonNull RelativeLayout faceTopLin, @NonNull View facebookSumbitBot) {
    this.rootView = rootView;
    this.faceBookCustomer = faceBookCustomer;
    this.faceBookFontCount = faceBookFontCount;
    this.faceBookFontEd = faceBookFontEd;
    this.faceBookHome = faceBookHome;
    this.faceBookRecy = faceBookRecy;
    this.faceBookSumbit = faceBookSumbit;
    this.faceBookSumbitFra = faceBookSumbitFra;
    this.faceBookText = faceBookText;
    this.faceBookTextWx = faceBookTextWx;
    this.faceRoot = faceRoot;
    this.faceTopLin = faceTopLin;
    this.facebookSumbitBot = facebookSumbitBot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false whatever the caller asks. Attaching is done
    // separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacebookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom and the first null wins. For example, if both faceBookRecy and
    // faceTopLin are absent, the message names faceBookRecy, because it is checked earlier and the
    // break skips every later lookup.
    missingId: {
      id = R.id.faceBookCustomer;
      RoundLinearLayout faceBookCustomer = ViewBindings.findChildViewById(rootView, id);
      if (faceBookCustomer == null) {
        break missingId;
      }

      id = R.id.faceBookFontCount;
      TextView faceBookFontCount = ViewBindings.findChildViewById(rootView, id);
      if (faceBookFontCount == null) {
        break missingId;
      }

      id = R.id.faceBookFontEd;
      EditText faceBookFontEd = ViewBindings.findChildViewById(rootView, id);
      if (faceBookFontEd == null) {
        break missingId;
      }

      id = R.id.faceBookHome;
      ImageView faceBookHome = ViewBindings.findChildViewById(rootView, id);
      if (faceBookHome == null) {
        break missingId;
      }

      id = R.id.faceBookRecy;
      RecyclerView faceBookRecy = ViewBindings.findChildViewById(rootView, id);
      if (faceBookRecy == null) {
        break missingId;
      }

      id = R.id.faceBookSumbit;
      TextView faceBookSumbit = ViewBindings.findChildViewById(rootView, id);
      if (faceBookSumbit == null) {
        break missingId;
      }

      id = R.id.faceBookSumbitFra;
      FrameLayout faceBookSumbitFra = ViewBindings.findChildViewById(rootView, id);
      if (faceBookSumbitFra == null) {
        break missingId;
      }

      id = R.id.faceBookText;
      TextView faceBookText = ViewBindings.findChildViewById(rootView, id);
      if (faceBookText == null) {
        break missingId;
      }

      id = R.id.faceBookTextWx;
      TextView faceBookTextWx = ViewBindings.findChildViewById(rootView, id);
      if (faceBookTextWx == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which looks only below rootView,
      // so the cast supplies it. A non-RelativeLayout root fails here with ClassCastException, not
      // with the missing-id message.
      RelativeLayout faceRoot = (RelativeLayout) rootView;

      id = R.id.faceTopLin;
      RelativeLayout faceTopLin = ViewBindings.findChildViewById(rootView, id);
      if (faceTopLin == null) {
        break missingId;
      }

      id = R.id.facebookSumbitBot;
      View facebookSumbitBot = ViewBindings.findChildViewById(rootView, id);
      if (facebookSumbitBot == null) {
        break missingId;
      }

      // rootView goes in twice, as the private root returned by getRoot and as faceRoot.
      return new ActivityFacebookBinding((RelativeLayout) rootView, faceBookCustomer,
          faceBookFontCount, faceBookFontEd, faceBookHome, faceBookRecy, faceBookSumbit,
          faceBookSumbitFra, faceBookText, faceBookTextWx, faceRoot, faceTopLin, facebookSumbitBot);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
