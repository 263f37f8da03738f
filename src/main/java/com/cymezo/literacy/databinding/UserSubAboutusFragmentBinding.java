/*
 * Binds the about-us screen, exposing a divider, a text label, a product RecyclerView and a
 * LinearLayout as typed fields. Callers either inflate through this class, which passes the new
 * root to bind, or bind an existing view. bind checks the four ids in a fixed order and throws on
 * the first one that is absent, so a returned binding has every field set.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;

public final class UserSubAboutusFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View agreementDivider;

  @NonNull
  public final TextView product;

  @NonNull
  public final RecyclerView productRecy;

  @NonNull
  public final LinearLayout userLay;

  private UserSubAboutusFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View agreementDivider, @NonNull TextView product,
      @NonNull RecyclerView productRecy, @NonNull LinearLayout userLay) {
    this.rootView = rootView;
    this.agreementDivider = agreementDivider;
    this.product = product;
    this.productRecy = productRecy;
    this.userLay = userLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubAboutusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubAboutusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a non-null parent only supplies layout params; the view joins it in the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.user_sub_aboutus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubAboutusFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: with both product and userLay missing, the break
    // happens at product and userLay is never searched.
    missingId: {
      id = R.id.agreement_divider;
      View agreementDivider = ViewBindings.findChildViewById(rootView, id);
      if (agreementDivider == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_recy;
      RecyclerView productRecy = ViewBindings.findChildViewById(rootView, id);
      if (productRecy == null) {
        break missingId;
      }

      id = R.id.userLay;
      LinearLayout userLay = ViewBindings.findChildViewById(rootView, id);
      if (userLay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new UserSubAboutusFragmentBinding((ConstraintLayout) rootView, agreementDivider,
          product, productRecy, userLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
