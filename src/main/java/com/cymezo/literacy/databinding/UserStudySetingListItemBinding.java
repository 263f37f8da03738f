/*
 * Wraps an inflated settings list row so callers reach its seven child views through typed final
 * fields instead of repeated lookups. Either inflate method loads the row layout and hands its
 * root to bind. bind resolves every child by id and fails fast on the first one it cannot find.
 * bind can also be called directly on a row that was inflated elsewhere.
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
import com.cymezo.literacy.user.view.EyeSwitchView;
import com.cymezo.literacy.user.view.SwitchView;
import com.cymezo.literacy.view.RoundRelativeLayout;

public final class UserStudySetingListItemBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final EyeSwitchView eyeSwitchView;

  @NonNull
  public final TextView msgTV;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView titileTv;

  @NonNull
  public final ImageView titleIdIv;

  @NonNull
  public final LinearLayout titleLin;

  private UserStudySetingListItemBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull EyeSwitchView eyeSwitchView, @NonNull TextView msgTV,
      @NonNull ImageView productIcon, @NonNull SwitchView switchView, @NonNull TextView titileTv,
      @NonNull ImageView titleIdIv, @NonNull LinearLayout titleLin) {
    this.rootView = rootView;
    this.eyeSwitchView = eyeSwitchView;
    this.msgTV = msgTV;
    this.productIcon = productIcon;
    this.switchView = switchView;
    this.titileTv = titileTv;
    this.titleIdIv = titleIdIv;
    this.titleLin = titleLin;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStudySetingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStudySetingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so inflate returns the row root rather than the parent.
    // The parent is still passed so the root gets layout params from it, and the manual addView
    // below completes the attach.
    View root = inflater.inflate(R.layout.user_study_seting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStudySetingListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so on any break id holds exactly the id that was not
    // found. For example, if eyeSwitchView and msgTV exist but product_icon does not, the message
    // names product_icon and the later ids are never checked.
    missingId: {
      id = R.id.eyeSwitchView;
      EyeSwitchView eyeSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (eyeSwitchView == null) {
        break missingId;
      }

      id = R.id.msgTV;
      TextView msgTV = ViewBindings.findChildViewById(rootView, id);
      if (msgTV == null) {
        break missingId;
      }

      id = R.id.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titileTv = ViewBindings.findChildViewById(rootView, id);
      if (titileTv == null) {
        break missingId;
      }

      id = R.id.titleIdIv;
      ImageView titleIdIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIdIv == null) {
        break missingId;
      }

      id = R.id.titleLin;
      LinearLayout titleLin = ViewBindings.findChildViewById(rootView, id);
      if (titleLin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundRelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new UserStudySetingListItemBinding((RoundRelativeLayout) rootView, eyeSwitchView,
          msgTV, productIcon, switchView, titileTv, titleIdIv, titleLin);
    }
    // Reached only through a break, so a row lacking any of the seven views never yields a
    // half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
