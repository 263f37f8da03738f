/*
 * Binds the layout_note_bot layout. inflate creates the tree from the resource and hands it to
 * bind, which looks up seven required children by id in a fixed order and builds the binding once
 * all are found. The root LinearLayout fills both the private rootView and the public llRel by a
 * cast. llRoot is a separate child located by the id ll_root. The first absent id in the lookup
 * order ends binding with a NullPointerException that names it.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class LayoutNoteBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * The same instance as the root returned by getRoot(), not a child view.
   */
  @NonNull
  public final LinearLayout llRel;

  /**
   * A descendant found by the id ll_root, distinct from the root despite the name.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTextContent;

  private LayoutNoteBotBinding(@NonNull LinearLayout rootView, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightIcon,
      @NonNull LinearLayout llRel, @NonNull LinearLayout llRoot, @NonNull TextView tvRightText,
      @NonNull TextView tvTextContent) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.llRel = llRel;
    this.llRoot = llRoot;
    this.tvRightText = tvRightText;
    this.tvTextContent = tvTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_note_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteBotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: if both divider_bottom and tv_right_text
      // are absent, only divider_bottom is named.
      View dividerBottom = ViewBindings.findChildViewById(rootView, R.id.divider_bottom);
      if (dividerBottom == null) {
        id = R.id.divider_bottom;
        break missingId;
      }

      View dividerTop = ViewBindings.findChildViewById(rootView, R.id.divider_top);
      if (dividerTop == null) {
        id = R.id.divider_top;
        break missingId;
      }

      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, R.id.iv_left_icon);
      if (ivLeftIcon == null) {
        id = R.id.iv_left_icon;
        break missingId;
      }

      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, R.id.iv_right_icon);
      if (ivRightIcon == null) {
        id = R.id.iv_right_icon;
        break missingId;
      }

      // A cast instead of a lookup, because this entry is the root itself. A root of another type
      // throws ClassCastException here, after the four views above were found.
      LinearLayout llRel = (LinearLayout) rootView;

      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, R.id.ll_root);
      if (llRoot == null) {
        id = R.id.ll_root;
        break missingId;
      }

      TextView tvRightText = ViewBindings.findChildViewById(rootView, R.id.tv_right_text);
      if (tvRightText == null) {
        id = R.id.tv_right_text;
        break missingId;
      }

      TextView tvTextContent = ViewBindings.findChildViewById(rootView, R.id.tv_text_content);
      if (tvTextContent == null) {
        id = R.id.tv_text_content;
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast repeats the one above, so rootView and
      // llRel hold one object.
      return new LayoutNoteBotBinding((LinearLayout) rootView, dividerBottom, dividerTop, ivLeftIcon,
          ivRightIcon, llRel, llRoot, tvRightText, tvTextContent);
    }
    // For example, a missing tv_text_content gives "Missing required view with ID:
    // com.cymezo.literacy:id/tv_text_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
