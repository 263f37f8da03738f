// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not on Maven Central): inflates
// getImplLayoutId() and centres it in the popup, within maxWidth / maxHeight when set.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() == 0) {
            return;
        }
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = Gravity.CENTER;
        }
        addView(content, lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        if (popupInfo.maxWidth > 0 && w > popupInfo.maxWidth) {
            w = popupInfo.maxWidth;
        }
        if (popupInfo.maxHeight > 0 && h > popupInfo.maxHeight) {
            h = popupInfo.maxHeight;
        }
        if (w != content.getMeasuredWidth() || h != content.getMeasuredHeight()) {
            content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }
}
