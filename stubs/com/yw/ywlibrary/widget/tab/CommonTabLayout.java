// Stand-in for ywlibrary's CommonTabLayout (com.yw.ywlibrary, not on Maven Central): a row (or
// column, by android:orientation) of checkable tab titles with first / middle / last backgrounds.
// Tapping a tab or setChecked(pos) checks it and reports it to the OnItemClickListener.
package com.yw.ywlibrary.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.yw.ywlibrary.util.PxUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private List<String> titles = new ArrayList<>();
    private int textColorRes;
    private int leftBgRes;
    private int middleBgRes;
    private int rightBgRes;
    private int defaultSelectIndex;
    private int paddingDp;
    private OnItemClickListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabLayout setData(List<String> titles) {
        this.titles = titles;
        return this;
    }

    /** A color or color-selector resource for the titles. */
    public CommonTabLayout setTextColor(int colorRes) {
        textColorRes = colorRes;
        return this;
    }

    public CommonTabLayout setLeftDrawableSelector(int drawableRes) {
        leftBgRes = drawableRes;
        return this;
    }

    public CommonTabLayout setMiddleDrawableSelector(int drawableRes) {
        middleBgRes = drawableRes;
        return this;
    }

    public CommonTabLayout setRightDrawableSelector(int drawableRes) {
        rightBgRes = drawableRes;
        return this;
    }

    public CommonTabLayout setDefaultSelectIndex(int index) {
        defaultSelectIndex = index;
        return this;
    }

    /** Inner padding of each tab, in dp. */
    public CommonTabLayout setpadding(int dp) {
        paddingDp = dp;
        return this;
    }

    public CommonTabLayout setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the tabs (first one on the left background, last on the right) and checks the default one. */
    public void buildViewByLeftMiddleRight() {
        removeAllViews();
        int padding = Math.round(paddingDp * getResources().getDisplayMetrics().density);
        boolean horizontal = getOrientation() == HORIZONTAL;
        for (int i = 0; i < titles.size(); i++) {
            CheckedTextView tab = new CheckedTextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            if (textColorRes != 0) {
                tab.setTextColor(ContextCompat.getColorStateList(getContext(), textColorRes));
            }
            int bg = i == 0 ? leftBgRes : i == titles.size() - 1 ? rightBgRes : middleBgRes;
            if (bg != 0) {
                tab.setBackgroundResource(bg);
            }
            if (PxUtils.mTypeface != null) {
                tab.setTypeface(PxUtils.mTypeface);
            }
            final int pos = i;
            tab.setOnClickListener(v -> setChecked(pos));
            addView(tab, horizontal
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (defaultSelectIndex >= 0 && defaultSelectIndex < getChildCount()) {
            setChecked(defaultSelectIndex);
        }
    }

    public void setChecked(int pos) {
        for (int i = 0; i < getChildCount(); i++) {
            CheckedTextView tab = (CheckedTextView) getChildAt(i);
            tab.setChecked(i == pos);
            tab.setSelected(i == pos);
        }
        if (listener != null) {
            listener.onItemClick(pos);
        }
    }
}
