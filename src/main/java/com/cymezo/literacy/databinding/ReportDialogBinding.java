/*
 * Gives typed access to the four required child views of the report_dialog layout and its
 * RelativeLayout root. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up every child by id and builds the binding only when all of them are found; otherwise it
 * throws with the name of the missing id. bind may also be called directly on a view tree inflated
 * elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reportClose;

  @NonNull
  public final LinearLayout reportDialogLay;

  @NonNull
  public final TextView resportNameTv;

  @NonNull
  public final TextView userWorddate;

  private ReportDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView reportClose,
      @NonNull LinearLayout reportDialogLay, @NonNull TextView resportNameTv,
      @NonNull TextView userWorddate) {
    this.rootView = rootView;
    this.reportClose = reportClose;
    this.reportDialogLay = reportDialogLay;
    this.resportNameTv = resportNameTv;
    this.userWorddate = userWorddate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root as the layout's own root; when
    // attaching, LayoutInflater would return parent instead. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first view not found. For example,
    // if reportDialogLay is absent, id holds R.id.reportDialogLay when control leaves the block.
    missingId: {
      id = R.id.reportClose;
      ImageView reportClose = ViewBindings.findChildViewById(rootView, id);
      if (reportClose == null) {
        break missingId;
      }

      id = R.id.reportDialogLay;
      LinearLayout reportDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogLay == null) {
        break missingId;
      }

      id = R.id.resportNameTv;
      TextView resportNameTv = ViewBindings.findChildViewById(rootView, id);
      if (resportNameTv == null) {
        break missingId;
      }

      id = R.id.userWorddate;
      TextView userWorddate = ViewBindings.findChildViewById(rootView, id);
      if (userWorddate == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ReportDialogBinding((RelativeLayout) rootView, reportClose, reportDialogLay,
          resportNameTv, userWorddate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
