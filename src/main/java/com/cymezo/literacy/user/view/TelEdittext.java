/*
 * A TextWatcher rewrites the text after each change. It keeps only the digits, at most 11, and
 * inserts the grouping spaces, so pasted or partly spaced input ends up in the same shape.
 */
package com.cymezo.literacy.user.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field. What the user types is shown grouped 3-4-4 ("138 0013 8000"); getRelText()
 * gives the digits alone, which is what the login code checks and sends.
 */
public class TelEdittext extends AppCompatEditText {

    public TelEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Starting from the digits alone means any spaces the user typed or deleted make
                // no difference.
                String digits = s.toString().replaceAll("\\D", "");
                if (digits.length() > 11) {
                    digits = digits.substring(0, 11);
                }
                StringBuilder grouped = new StringBuilder(digits);
                // The space after 7 digits goes in first, so inserting at 3 does not shift it:
                // 13800138000 becomes 1380013 8000, then 138 0013 8000. Four digits, 1380, give
                // 138 0.
                if (grouped.length() > 7) {
                    grouped.insert(7, ' ');
                }
                if (grouped.length() > 3) {
                    grouped.insert(3, ' ');
                }
                // The replace calls this watcher again. On that pass the text already matches and
                // nothing is replaced, which ends the recursion.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }

    /**
     * The number without the grouping spaces.
     */
    public String getRelText() {
        return getText() == null ? "" : getText().toString().replaceAll("\\D", "");
    }
}
