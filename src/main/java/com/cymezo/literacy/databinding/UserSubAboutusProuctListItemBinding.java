/*
 * Binds a product list row that has a download label and an icon under a ConstraintLayout root.
 * inflate feeds the new row to bind. bind finds both children by id and either returns a binding
 * or throws naming the first id it could not find.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class UserSubAboutusProuctListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productDownload;

  @NonNull
  public final ImageView productIcon;

  private UserSubAboutusProuctListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productDownload, @NonNull ImageView productIcon) {
    this.rootView = rootView;
    this.productDownload = productDownload;
    this.productIcon = productIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubAboutusProuctListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row carries no container layout params, so the caller adds getRoot to a
    // list or layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubAboutusProuctListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so the return value is
    // always the row itself.
    View root = inflater.inflate(R.layout.user_sub_aboutus_prouct_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubAboutusProuctListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_download;
      TextView productDownload = ViewBindings.findChildViewById(rootView, id);
      if (productDownload == null) {
        break missingId;
      }

      // The study settings row uses the same product_icon id. Each lookup searches only under its
      // own rootView, so the two rows do not pick up each other's views.
      id = R.id.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      return new UserSubAboutusProuctListItemBinding((ConstraintLayout) rootView, productDownload,
          productIcon);
    }
    // For example, a row with product_download present but product_icon absent reaches here with
    // id still set to product_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
