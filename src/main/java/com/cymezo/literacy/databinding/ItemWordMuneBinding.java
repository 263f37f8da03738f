/*
 * Binds the item_word_mune layout, whose LinearLayout root must contain a RoundRelativeLayout with
 * the id classRel. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * up that one child and either returns the binding or throws NullPointerException naming classRel.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundRelativeLayout;

public final class ItemWordMuneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundRelativeLayout classRel;

    /**
     * Private; only bind creates instances, and only after classRel has been found.
     */
    private ItemWordMuneBinding(@NonNull LinearLayout rootView,
            @NonNull RoundRelativeLayout classRel) {
        this.rootView = rootView;
        this.classRel = classRel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordMuneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordMuneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root comes back, and added to parent by
        // hand only when asked; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_word_mune, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordMuneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, classRel is the only id this method can ever report as
            // missing.
            id = R.id.classRel;
            RoundRelativeLayout classRel = ViewBindings.findChildViewById(rootView, id);
            if (classRel == null) {
                break missingId;
            }

            // The LinearLayout cast of the root comes after the lookup, so a wrong root type
            // raises ClassCastException instead of the missing-id error.
            return new ItemWordMuneBinding((LinearLayout) rootView, classRel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
