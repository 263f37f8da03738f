/*
 * Binds the layout_facebook_list layout, whose root is a RoundRelativeLayout holding a TextView
 * with the id facebook_text. The inflate overloads inflate it and call bind. bind exposes the root
 * twice, as rootView behind getRoot and as the public facebookRoot field, and throws
 * NullPointerException when facebook_text is absent.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.view.RoundRelativeLayout;

public final class LayoutFacebookListBinding implements ViewBinding {
    @NonNull
    private final RoundRelativeLayout rootView;

    /**
     * Same object as rootView, public so callers can reach the root as a field instead of through
     * getRoot.
     */
    @NonNull
    public final RoundRelativeLayout facebookRoot;

    @NonNull
    public final TextView facebookText;

    private LayoutFacebookListBinding(@NonNull RoundRelativeLayout rootView,
            @NonNull RoundRelativeLayout facebookRoot, @NonNull TextView facebookText) {
        this.rootView = rootView;
        this.facebookRoot = facebookRoot;
        this.facebookText = facebookText;
    }

    @Override
    @NonNull
    public RoundRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFacebookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFacebookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root; it is attached
        // below only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_facebook_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFacebookListBinding bind(@NonNull View rootView) {
        // The root is taken by a cast rather than an id search, because it is the view itself and
        // not a descendant. A root of another type fails here with ClassCastException before
        // facebook_text is even looked up.
        RoundRelativeLayout facebookRoot = (RoundRelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.facebook_text;
            TextView facebookText = ViewBindings.findChildViewById(rootView, id);
            if (facebookText == null) {
                break missingId;
            }

            // rootView is cast a second time for the constructor; both casts yield the same
            // object, so this one cannot fail once the first passed.
            return new LayoutFacebookListBinding((RoundRelativeLayout) rootView, facebookRoot,
                    facebookText);
        }
        // facebook_text is the only id that can reach this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
