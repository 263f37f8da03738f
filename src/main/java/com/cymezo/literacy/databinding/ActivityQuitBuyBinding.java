/*
 * Binds the activity_quit_buy layout: a close image, a count label, an edit box, a RecyclerView
 * and a submit label inside a root RelativeLayout. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up the five children by id, adds the root by cast, and builds
 * an instance whose fields are all non-null. If a lookup fails, bind throws, naming the id that
 * was missing.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class ActivityQuitBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView quitBuyClose;

  @NonNull
  public final TextView quitBuyFontCount;

  @NonNull
  public final EditText quitBuyFontEd;

  @NonNull
  public final RecyclerView quitBuyRecy;

  @NonNull
  public final RelativeLayout quitBuyRoot;

  @NonNull
  public final TextView quitBuySumbit;

  private ActivityQuitBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView quitBuyClose, @NonNull TextView quitBuyFontCount,
      @NonNull EditText quitBuyFontEd, @NonNull RecyclerView quitBuyRecy,
      @NonNull RelativeLayout quitBuyRoot, @NonNull TextView quitBuySumbit) {
    this.rootView = rootView;
    this.quitBuyClose = quitBuyClose;
    this.quitBuyFontCount = quitBuyFontCount;
    this.quitBuyFontEd = quitBuyFontEd;
    this.quitBuyRecy = quitBuyRecy;
    this.quitBuyRoot = quitBuyRoot;
    this.quitBuySumbit = quitBuySumbit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuitBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the result is always
    // the layout root; passing parent only gives it matching layout params.
    View root = inflater.inflate(R.layout.activity_quit_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuitBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, then breaks out on null. The first missing view in the
    // order close, count, edit box, list, submit is the one reported, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.quitBuyClose;
      ImageView quitBuyClose = ViewBindings.findChildViewById(rootView, id);
      if (quitBuyClose == null) {
        break missingId;
      }

      id = R.id.quitBuyFontCount;
      TextView quitBuyFontCount = ViewBindings.findChildViewById(rootView, id);
      if (quitBuyFontCount == null) {
        break missingId;
      }

      id = R.id.quitBuyFontEd;
      EditText quitBuyFontEd = ViewBindings.findChildViewById(rootView, id);
      if (quitBuyFontEd == null) {
        break missingId;
      }

      id = R.id.quitBuyRecy;
      RecyclerView quitBuyRecy = ViewBindings.findChildViewById(rootView, id);
      if (quitBuyRecy == null) {
        break missingId;
      }

      // quitBuyRoot is the root itself, cast and not searched for, because findChildViewById only
      // looks at views below rootView. This cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout quitBuyRoot = (RelativeLayout) rootView;

      id = R.id.quitBuySumbit;
      TextView quitBuySumbit = ViewBindings.findChildViewById(rootView, id);
      if (quitBuySumbit == null) {
        break missingId;
      }

      return new ActivityQuitBuyBinding((RelativeLayout) rootView, quitBuyClose, quitBuyFontCount,
          quitBuyFontEd, quitBuyRecy, quitBuyRoot, quitBuySumbit);
    }
    // This is reached only after a break, when id names the failed lookup. The message ends with
    // the view's full resource name, for example "id/quitBuySumbit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
