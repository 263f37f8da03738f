/*
 * Holds direct references to the views of the main_recy_item2 layout so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id and hands every reference to the private constructor. If a child is
 * absent, it throws a NullPointerException naming the first missing id. The root is also exposed
 * as rootLin, and the include with id roadText1 is wrapped in its own LayoutRoadTextBinding. All
 * fields are final, so a binding reflects only the tree it was built from and must be rebuilt for
 * a new tree.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.main.view.RoadSignView;

/**
 * Instances come only from bind, since the constructor is private; getRoot narrows the ViewBinding
 * return type to ConstraintLayout so callers need no cast.
 */
public final class MainRecyItem2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the same object as rootLin.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainTitle;

  @NonNull
  public final ImageView recyBoySelect;

  @NonNull
  public final ImageView recyGrilSelect;

  @NonNull
  public final RelativeLayout recyRoleViewLin;

  @NonNull
  public final ImageView road;

  @NonNull
  public final ImageView roadBg;

  @NonNull
  public final RelativeLayout roadLayout;

  /**
   * This is not a view but the binding of an included layout. The included views are reached
   * through it, and its root is the view with id roadText1.
   */
  @NonNull
  public final LayoutRoadTextBinding roadText1;

  @NonNull
  public final LinearLayout roadTextLay;

  @NonNull
  public final RoadSignView roadsign1;

  @NonNull
  public final RoadSignView roadsign2;

  @NonNull
  public final RoadSignView roadsign3;

  @NonNull
  public final RoadSignView roadsign4;

  @NonNull
  public final RelativeLayout roadsignRel1;

  @NonNull
  public final RelativeLayout roadsignRel2;

  @NonNull
  public final RelativeLayout roadsignRel3;

  @NonNull
  public final RelativeLayout roadsignRel4;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View roleClick;

  @NonNull
  public final ImageView roleView;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLin;

  private MainRecyItem2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView mainTitle,
      @NonNull ImageView recyBoySelect, @NonNull ImageView recyGrilSelect,
      @NonNull RelativeLayout recyRoleViewLin, @NonNull ImageView road, @NonNull ImageView roadBg,
      @NonNull RelativeLayout roadLayout, @NonNull LayoutRoadTextBinding roadText1,
      @NonNull LinearLayout roadTextLay, @NonNull RoadSignView roadsign1,
      @NonNull RoadSignView roadsign2, @NonNull RoadSignView roadsign3,
      @NonNull RoadSignView roadsign4, @NonNull RelativeLayout roadsignRel1,
      @NonNull RelativeLayout roadsignRel2, @NonNull RelativeLayout roadsignRel3,
      @NonNull RelativeLayout roadsignRel4, @NonNull View roleClick, @NonNull ImageView roleView,
      @NonNull ConstraintLayout rootLin) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.recyBoySelect = recyBoySelect;
    this.recyGrilSelect = recyGrilSelect;
    this.recyRoleViewLin = recyRoleViewLin;
    this.road = road;
    this.roadBg = roadBg;
    this.roadLayout = roadLayout;
    this.roadText1 = roadText1;
    this.roadTextLay = roadTextLay;
    this.roadsign1 = roadsign1;
    this.roadsign2 = roadsign2;
    this.roadsign3 = roadsign3;
    this.roadsign4 = roadsign4;
    this.roadsignRel1 = roadsignRel1;
    this.roadsignRel2 = roadsignRel2;
    this.roadsignRel3 = roadsignRel3;
    this.roadsignRel4 = roadsignRel4;
    this.roleClick = roleClick;
    this.roleView = roleView;
    this.rootLin = rootLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is returned
   * detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static MainRecyItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, while a non-null
    // parent still supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.main_recy_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it holds the first id not found. Checks
    // run in field order, so with both road and roadBg absent the message names road.
    missingId: {
      id = R.id.mainTitle;
      ImageView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.recyBoySelect;
      ImageView recyBoySelect = ViewBindings.findChildViewById(rootView, id);
      if (recyBoySelect == null) {
        break missingId;
      }

      id = R.id.recyGrilSelect;
      ImageView recyGrilSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyGrilSelect == null) {
        break missingId;
      }

      id = R.id.recyRoleViewLin;
      RelativeLayout recyRoleViewLin = ViewBindings.findChildViewById(rootView, id);
      if (recyRoleViewLin == null) {
        break missingId;
      }

      id = R.id.road;
      ImageView road = ViewBindings.findChildViewById(rootView, id);
      if (road == null) {
        break missingId;
      }

      id = R.id.roadBg;
      ImageView roadBg = ViewBindings.findChildViewById(rootView, id);
      if (roadBg == null) {
        break missingId;
      }

      id = R.id.roadLayout;
      RelativeLayout roadLayout = ViewBindings.findChildViewById(rootView, id);
      if (roadLayout == null) {
        break missingId;
      }

      id = R.id.roadText1;
      // Looked up as a plain View because its concrete type belongs to the included layout.
      View roadText1 = ViewBindings.findChildViewById(rootView, id);
      if (roadText1 == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so any exception from LayoutRoadTextBinding.bind
      // escapes at once and is not turned into the missing-id message below.
      LayoutRoadTextBinding binding_roadText1 = LayoutRoadTextBinding.bind(roadText1);

      id = R.id.roadTextLay;
      LinearLayout roadTextLay = ViewBindings.findChildViewById(rootView, id);
      if (roadTextLay == null) {
        break missingId;
      }

      id = R.id.roadsign1;
      RoadSignView roadsign1 = ViewBindings.findChildViewById(rootView, id);
      if (roadsign1 == null) {
        break missingId;
      }

      id = R.id.roadsign2;
      RoadSignView roadsign2 = ViewBindings.findChildViewById(rootView, id);
      if (roadsign2 == null) {
        break missingId;
      }

      id = R.id.roadsign3;
      RoadSignView roadsign3 = ViewBindings.findChildViewById(rootView, id);
      if (roadsign3 == null) {
        break missingId;
      }

      id = R.id.roadsign4;
      RoadSignView roadsign4 = ViewBindings.findChildViewById(rootView, id);
      if (roadsign4 == null) {
        break missingId;
      }

      id = R.id.roadsignRel1;
      RelativeLayout roadsignRel1 = ViewBindings.findChildViewById(rootView, id);
      if (roadsignRel1 == null) {
        break missingId;
      }

      id = R.id.roadsignRel2;
      RelativeLayout roadsignRel2 = ViewBindings.findChildViewById(rootView, id);
      if (roadsignRel2 == null) {
        break missingId;
      }

      id = R.id.roadsignRel3;
      RelativeLayout roadsignRel3 = ViewBindings.findChildViewById(rootView, id);
      if (roadsignRel3 == null) {
        break missingId;
      }

      id = R.id.roadsignRel4;
      RelativeLayout roadsignRel4 = ViewBindings.findChildViewById(rootView, id);
      if (roadsignRel4 == null) {
        break missingId;
      }

      id = R.id.roleClick;
      View roleClick = ViewBindings.findChildViewById(rootView, id);
      if (roleClick == null) {
        break missingId;
      }

      // The field is roleView but the resource id is role_view; the error message shows the id
      // form.
      id = R.id.role_view;
      ImageView roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      // A ClassCastException occurs here if the root is not a ConstraintLayout; no lookup is done
      // because this is the root itself.
      ConstraintLayout rootLin = (ConstraintLayout) rootView;

      // rootView is cast again for the private root field, so rootView and rootLin hold the same
      // reference.
      return new MainRecyItem2Binding((ConstraintLayout) rootView, mainTitle, recyBoySelect,
          recyGrilSelect, recyRoleViewLin, road, roadBg, roadLayout, binding_roadText1,
          roadTextLay, roadsign1, roadsign2, roadsign3, roadsign4, roadsignRel1, roadsignRel2,
          roadsignRel3, roadsignRel4, roleClick, roleView, rootLin);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.cymezo.literacy:id/road" when road is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
