package com.cymezo.literacy.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Draws the text twice. A hidden TextView with a stroked paint draws first, and this view fills
 * the glyphs over it, so only an outline ring shows. Only the text, layout params and bounds are
 * copied across, so later style changes here don't reach the outline.
 */
public class StrokeTextView extends TextView {

    private TextView outlineTextView = null;

    public StrokeTextView(Context context) {
        super(context);
        outlineTextView = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineTextView = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        outlineTextView = new TextView(context, attrs, defStyle);
        init();
    }

    public void init() {

        TextPaint tp1 = outlineTextView.getPaint();

        // Stroke width is in pixels. Half of it falls outside each glyph edge.
        tp1.setStrokeWidth(5);

        tp1.setStyle(Paint.Style.STROKE);
        outlineTextView.setTextColor(Color.parseColor("#FFCBCB"));

        // This runs once, from the constructors, so later setGravity calls on this view are not
        // copied to the outline.
        outlineTextView.setGravity(this.getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineTextView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        CharSequence tt = outlineTextView.getText();
        // The text is copied only when it differs, so a redraw is requested only after a real
        // change.
        if (tt == null || !tt.equals(this.getText())) {
            outlineTextView.setText(getText());
            postInvalidate();
        }
        // The same specs are used so the outline measures to the same size as this view.
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // outlineTextView.layout 跟 this.layout 的大小是一样的，参数含义
        // 1 changed view has changed size or position
        // (布局中大小或位置是否有改变)
        // 2 left view's left position, in pixels, relative to its parent
        // (左边缘，相对父View)
        // 3 top view's top position, in pixels, relative to its parent
        // (上边缘，相对父View)
        // 4 right view's right position, in pixels, relative to its parent
        // (右边缘，相对父View)
        // 5 bottom view's bottom position, in pixels, relative to its parent
        // (下边缘，相对父View)

        outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline must draw first. Drawn after, its stroke would cover the filled glyphs.
        outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }
}
