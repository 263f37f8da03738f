/*
 * Binds the layout_login_inc layout: a LinearLayout root containing the input_phone TelEdittext,
 * the input_vercode EditText, the input_getVercode RoundTextView and further text, image and
 * layout views. bind resolves fourteen child ids in a fixed order and takes a fifteenth field,
 * loginLay, straight from the root. It either returns the filled binding or throws
 * NullPointerException naming the first absent id. The inflate overloads only inflate the layout
 * and defer to bind.
 */
package com.cymezo.literacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymezo.literacy.R;
import com.cymezo.literacy.user.view.TelEdittext;
import com.cymezo.literacy.view.RoundTextView;

public final class LayoutLoginIncBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * agrement is the first id checked, so it is the one reported when the layout is missing it
     * along with other views.
     */
    @NonNull
    public final TextView agrement;

    @NonNull
    public final RoundTextView inputGetVercode;

    /**
     * TelEdittext and RoundTextView are project view classes. The lookups cast to them, so the
     * layout must declare these types, or subclasses of them, under input_phone and
     * input_getVercode.
     */
    @NonNull
    public final TelEdittext inputPhone;

    @NonNull
    public final LinearLayout inputPhoneLayout;

    @NonNull
    public final EditText inputVercode;

    @NonNull
    public final LinearLayout inputVercodeLayout;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final ImageView ivPone;

    /**
     * Not looked up: bind assigns it the root view itself, so loginLay and rootView refer to the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout loginLay;

    @NonNull
    public final LinearLayout loginPrivilegesLin;

    /**
     * Field types must match the classes in the layout exactly as declared here, loginRel as a
     * LinearLayout and loginSelectRel as a RelativeLayout, or the cast after lookup throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout loginRel;

    @NonNull
    public final ImageView loginSelect;

    @NonNull
    public final RelativeLayout loginSelectRel;

    @NonNull
    public final TextView quickLogin;

    @NonNull
    public final TextView syLogin;

    /**
     * Private; bind is the only caller, and it passes the root twice, as rootView and as loginLay.
     */
    private LayoutLoginIncBinding(@NonNull LinearLayout rootView, @NonNull TextView agrement,
            @NonNull RoundTextView inputGetVercode, @NonNull TelEdittext inputPhone,
            @NonNull LinearLayout inputPhoneLayout, @NonNull EditText inputVercode,
            @NonNull LinearLayout inputVercodeLayout, @NonNull ImageView ivCode,
            @NonNull ImageView ivPone, @NonNull LinearLayout loginLay,
            @NonNull LinearLayout loginPrivilegesLin, @NonNull LinearLayout loginRel,
            @NonNull ImageView loginSelect, @NonNull RelativeLayout loginSelectRel,
            @NonNull TextView quickLogin, @NonNull TextView syLogin) {
        this.rootView = rootView;
        this.agrement = agrement;
        this.inputGetVercode = inputGetVercode;
        this.inputPhone = inputPhone;
        this.inputPhoneLayout = inputPhoneLayout;
        this.inputVercode = inputVercode;
        this.inputVercodeLayout = inputVercodeLayout;
        this.ivCode = ivCode;
        this.ivPone = ivPone;
        this.loginLay = loginLay;
        this.loginPrivilegesLin = loginPrivilegesLin;
        this.loginRel = loginRel;
        this.loginSelect = loginSelect;
        this.loginSelectRel = loginSelectRel;
        this.quickLogin = quickLogin;
        this.syLogin = syLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's XML layout_ attributes are not turned into layout parameters,
     * and the view is returned unattached.
     */
    @NonNull
    public static LayoutLoginIncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginIncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned; attaching happens below only
        // when requested and requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_login_inc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginIncBinding bind(@NonNull View rootView) {
        // Lookups run from agrement to syLogin, with id updated before each, so a break leaves id
        // at the first absent view. If both ivCode and quickLogin are absent, the message names
        // ivCode.
        int id;
        missingId: {
            id = R.id.agrement;
            TextView agrement = ViewBindings.findChildViewById(rootView, id);
            if (agrement == null) {
                break missingId;
            }

            id = R.id.input_getVercode;
            RoundTextView inputGetVercode = ViewBindings.findChildViewById(rootView, id);
            if (inputGetVercode == null) {
                break missingId;
            }

            id = R.id.input_phone;
            TelEdittext inputPhone = ViewBindings.findChildViewById(rootView, id);
            if (inputPhone == null) {
                break missingId;
            }

            id = R.id.input_phone_layout;
            LinearLayout inputPhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneLayout == null) {
                break missingId;
            }

            id = R.id.input_vercode;
            EditText inputVercode = ViewBindings.findChildViewById(rootView, id);
            if (inputVercode == null) {
                break missingId;
            }

            id = R.id.input_vercode_layout;
            LinearLayout inputVercodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputVercodeLayout == null) {
                break missingId;
            }

            id = R.id.ivCode;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.ivPone;
            ImageView ivPone = ViewBindings.findChildViewById(rootView, id);
            if (ivPone == null) {
                break missingId;
            }

            // The root cast sits between the ivPone and loginPrivilegesLin lookups. A
            // non-LinearLayout root therefore raises ClassCastException only after the first eight
            // views were found; an earlier missing id still wins with NullPointerException.
            LinearLayout loginLay = (LinearLayout) rootView;

            id = R.id.loginPrivilegesLin;
            LinearLayout loginPrivilegesLin = ViewBindings.findChildViewById(rootView, id);
            if (loginPrivilegesLin == null) {
                break missingId;
            }

            id = R.id.loginRel;
            LinearLayout loginRel = ViewBindings.findChildViewById(rootView, id);
            if (loginRel == null) {
                break missingId;
            }

            id = R.id.login_select;
            ImageView loginSelect = ViewBindings.findChildViewById(rootView, id);
            if (loginSelect == null) {
                break missingId;
            }

            id = R.id.login_select_rel;
            RelativeLayout loginSelectRel = ViewBindings.findChildViewById(rootView, id);
            if (loginSelectRel == null) {
                break missingId;
            }

            id = R.id.quickLogin;
            TextView quickLogin = ViewBindings.findChildViewById(rootView, id);
            if (quickLogin == null) {
                break missingId;
            }

            id = R.id.syLogin;
            TextView syLogin = ViewBindings.findChildViewById(rootView, id);
            if (syLogin == null) {
                break missingId;
            }

            // The root is cast again here; since loginLay already passed the same cast, this one
            // cannot fail.
            return new LayoutLoginIncBinding((LinearLayout) rootView, agrement, inputGetVercode,
                    inputPhone, inputPhoneLayout, inputVercode, inputVercodeLayout, ivCode, ivPone,
                    loginLay, loginPrivilegesLin, loginRel, loginSelect, loginSelectRel, quickLogin,
                    syLogin);
        }
        // getResourceName gives the full package-qualified name of the failing id, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
