/*
 * Binds the common_title_view_layout layout, a ConstraintLayout with three image buttons and a
 * title text view. Inflation creates the tree, then bind resolves title_view_back_btn,
 * title_view_right2_btn, title_view_right_btn and title_view_title_tv in that order. It stops at
 * the first one not found and throws a NullPointerException that names it. The resulting fields
 * are final and non-null, so holders can use them without checks for as long as they keep the
 * binding.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class CommonTitleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton titleViewBackBtn;

  @NonNull
  public final ImageButton titleViewRight2Btn;

  @NonNull
  public final ImageButton titleViewRightBtn;

  @NonNull
  public final TextView titleViewTitleTv;

  private CommonTitleViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton titleViewBackBtn, @NonNull ImageButton titleViewRight2Btn,
      @NonNull ImageButton titleViewRightBtn, @NonNull TextView titleViewTitleTv) {
    this.rootView = rootView;
    this.titleViewBackBtn = titleViewBackBtn;
    this.titleViewRight2Btn = titleViewRight2Btn;
    this.titleViewRightBtn = titleViewRightBtn;
    this.titleViewTitleTv = titleViewTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ConstraintLayout root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_title_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title_view_back_btn;
      ImageButton titleViewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBackBtn == null) {
        break missingId;
      }

      // The right2 button is looked up before the right button, so if both are absent the error
      // names title_view_right2_btn.
      id = R.id.title_view_right2_btn;
      ImageButton titleViewRight2Btn = ViewBindings.findChildViewById(rootView, id);
      if (titleViewRight2Btn == null) {
        break missingId;
      }

      id = R.id.title_view_right_btn;
      ImageButton titleViewRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleViewRightBtn == null) {
        break missingId;
      }

      id = R.id.title_view_title_tv;
      TextView titleViewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTitleTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only while the layout keeps that root type; a different
      // root fails here even when all four children exist.
      return new CommonTitleViewLayoutBinding((ConstraintLayout) rootView, titleViewBackBtn,
          titleViewRight2Btn, titleViewRightBtn, titleViewTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
