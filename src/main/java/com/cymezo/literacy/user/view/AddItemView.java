/*
 * Builds a settings-style row in code from one inflated layout: optional top and bottom dividers,
 * a left icon, a main text, a right text and a right icon. Callers construct it with a Context,
 * call one of the init variants to inflate the layout and cache the child views in fields, then
 * chain setters, since each setter returns this. The init step must come first because the setters
 * dereference those cached fields; besides the init variants, only showCatchesCount and the two
 * methods built on it inflate on demand. Click setters tag the root or the right icon with a
 * caller-given position before calling back, so one listener can serve many rows.
 */
package com.cymezo.literacy.user.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cymezo.literacy.R;
import com.cymezo.literacy.study.util.DensityUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AddItemView extends LinearLayout {

    /**
     * These fields hold the inflated children and stay null until init() runs, so a setter called
     * before init() throws NullPointerException; llRoot also serves as the marker that inflation
     * has happened.
     */
    private LinearLayout llRoot;
    private View dividerTop;
    private View dividerBottom;
    private ImageView ivLeftIcon;
    private TextView tvTextContent;
    private TextView tvRightText;
    private ImageView ivRightIcon;

    /**
     * The constructor inflates nothing; the row is empty until an init variant is called.
     */
    public AddItemView(Context context) {
        super(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout,
     * then caches them. Each call adds another copy of the layout, so call it once per instance.
     */
    public AddItemView init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_note_bot, this, true);

        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        dividerTop = findViewById(R.id.divider_top);
        dividerBottom = findViewById(R.id.divider_bottom);
        ivLeftIcon = (ImageView) findViewById(R.id.iv_left_icon);
        ivRightIcon = (ImageView) findViewById(R.id.iv_right_icon);
        tvTextContent = (TextView) findViewById(R.id.tv_text_content);
        tvRightText = (TextView) findViewById(R.id.tv_right_text);

        return this;
    }


    /**
     * 初始化并隐藏tvTextContent
     *
     * @return
     */
    public AddItemView showCatchesCount() {
        // A null llRoot means init() has not run yet, so it inflates here; otherwise it reuses
        // this. Either way the same instance comes back, with tvTextContent set to GONE.
        AddItemView addItemView = llRoot == null ? init() : this;
        addItemView.tvTextContent.setVisibility(View.GONE);
        return addItemView;
    }

    public AddItemView setCatchesCount(String count) {
        AddItemView addItemView = showCatchesCount();
        addItemView.tvTextContent.setVisibility(View.GONE);
        return addItemView;
    }

    public AddItemView dissCatchesCount() {
        AddItemView addItemView = showCatchesCount();
        addItemView.tvTextContent.setVisibility(View.GONE);
        return addItemView;
    }

    /**
     * 固定布局样式
     *
     * @return
     */
    public AddItemView init(String leftText) {
        // Text-only row: sets the main text, clears the right text and hides the left icon; the
        // dividers and the arrow keep whatever state the layout gives them.
        AddItemView addItemView = init();
        addItemView.setTextContent(leftText);
        addItemView.setRightText("");
        addItemView.showLeftIcon(false);
        return addItemView;
    }

    /**
     * 固定布局样式
     *
     * @param iconResId
     * @param leftText
     * @return
     */
    public AddItemView init(int iconResId, String leftText) {
        // Icon row: hides the top divider, shows the bottom one, sets the icon and main text,
        // clears the right text and shows the arrow.
        AddItemView addItemView = init();
        addItemView.showDivider(false, true);
        addItemView.setLeftIcon(iconResId);
        addItemView.setTextContent(leftText);
        addItemView.setRightText("");
        addItemView.showArrow(true);
        return addItemView;
    }

    /**
     * 固定布局样,带默认右侧信息
     *
     * @param iconResId
     * @param leftText
     * @param rightText
     * @param showArrow
     * @return
     */
    public AddItemView initMine(int iconResId, String leftText, String rightText, boolean showArrow) {
        // Builds on init(int, String) and then overrides its right text and arrow, so the
        // showArrow passed here wins over the true set there.
        AddItemView addItemView = init(iconResId, leftText);
        addItemView.setRightText(rightText);
        addItemView.showArrow(showArrow);
        return addItemView;
    }

    /**
     * Same as the String variant, but keeps any spans in the styled right text.
     */
    public AddItemView initMine(int iconResId, String leftText, SpannableStringBuilder rightText, boolean showArrow) {
        AddItemView addItemView = init(iconResId, leftText);
        addItemView.setRightText(rightText);
        addItemView.showArrow(showArrow);

        return addItemView;
    }


    /**
     * 设置root布局距顶部及底部距离(上下留白不相等)
     *
     * @param top
     * @param bottom
     * @return
     */
    public AddItemView setRootPaddingTopBottom(int top, int bottom) {
        // Left and right are fixed at 15, and all four values go through dp2px with this view's
        // context; for example, (10, 20) gives dp2px(15), dp2px(10), dp2px(15), dp2px(20). All
        // four sides are replaced, so this overwrites any earlier padding call.
        llRoot.setPadding(DensityUtil.INSTANCE.dp2px(getContext(), 15), DensityUtil.INSTANCE.dp2px(getContext(), top), DensityUtil.INSTANCE.dp2px(getContext(), 15), DensityUtil.INSTANCE.dp2px(getContext(), bottom));
        return this;
    }

    /***
     * 设置root布局距左右距离（左右留白不等）
     * @param left
     * @param right
     * @return
     */
    public AddItemView setRootPaddingLeftRight(int left, int right) {
        // This mirrors setRootPaddingTopBottom: top and bottom are fixed at 15 and only the
        // horizontal sides come from the caller, all through dp2px.
        llRoot.setPadding(DensityUtil.INSTANCE.dp2px(getContext(), left), DensityUtil.INSTANCE.dp2px(getContext(), 15), DensityUtil.INSTANCE.dp2px(getContext(), right), DensityUtil.INSTANCE.dp2px(getContext(), 15));
        return this;
    }

    /**
     * 官方方法 设置root布局距离
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @return
     */
    public AddItemView setRootPadding(int left, int top, int right, int bottom) {
        // The values go to View.setPadding unchanged, so they are pixels and are not run through
        // dp2px like the other padding setters.
        llRoot.setPadding(left, top, right, bottom);
        return this;
    }


    /**
     * 设置root布局高度
     *
     * @param height
     * @return
     */
    public AddItemView setRootHeight(int height) {
        // Modifies the existing params and assigns them back, so setLayoutParams requests a new
        // layout with the new height.
        ViewGroup.LayoutParams params = llRoot.getLayoutParams();
        params.height = DensityUtil.INSTANCE.dp2px(getContext(), height);
        llRoot.setLayoutParams(params);
        return this;
    }


    /**
     * 设置--是否显示分割线
     *
     * @param showTop 顶部
     * @param showBot 底部
     * @return
     */
    public AddItemView showDivider(Boolean showTop, Boolean showBot) {
        // The arguments are boxed Booleans, so passing null throws NullPointerException on
        // unboxing. GONE also removes the divider's space, not just its drawing.
        if (showTop) {
            dividerTop.setVisibility(VISIBLE);
        } else {
            dividerTop.setVisibility(GONE);
        }

        if (showBot) {
            dividerBottom.setVisibility(VISIBLE);
        } else {
            dividerBottom.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置顶部分割线颜色
     *
     * @param color
     * @return
     */
    public AddItemView setDividerTopColor(int color) {
        // color is a color resource id resolved through ContextCompat, not an ARGB value.
        dividerTop.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public AddItemView setDividerTopHigiht(int height) {
        // Like the root height, the value goes through dp2px before it is set.
        ViewGroup.LayoutParams params = dividerTop.getLayoutParams();
        params.height = DensityUtil.INSTANCE.dp2px(getContext(), height);
        dividerTop.setLayoutParams(params);
        return this;
    }

    /**
     * 设置底部分割线颜色
     *
     * @param color
     * @return
     */

    public AddItemView setDividerBottomColor(int color) {
        dividerBottom.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    /**
     * 设置底部分割线高度
     *
     * @param height
     * @return
     */
    public AddItemView setDividerBottomHigiht(int height) {
        ViewGroup.LayoutParams params = dividerBottom.getLayoutParams();
        params.height = DensityUtil.INSTANCE.dp2px(getContext(), height);
        dividerBottom.setLayoutParams(params);
        return this;
    }

    /**
     * 设置底部分割离距离左侧距离
     * @param marginLeft
     * @return
     */
    public AddItemView setDividerBottomMarginLeft(int marginLeft) {
        // The cast requires dividerBottom's parent to be a LinearLayout; any other parent type
        // makes it throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)dividerBottom.getLayoutParams();
        params.leftMargin = DensityUtil.INSTANCE.dp2px(getContext(), marginLeft);
        dividerBottom.setLayoutParams(params);
        return this;
    }

    /**
     * 左侧图标设置-左侧
     *
     * @param redId
     * @return
     */
    public AddItemView setLeftIcon(int redId) {
        // The argument is a drawable resource id, loaded by ImageView.setImageResource.
        ivLeftIcon.setImageResource(redId);
        return this;
    }

    /**
     * 左侧图标设置-是否显示
     *
     * @param show
     * @return
     */
    public AddItemView showLeftIcon(boolean show) {
        if (show) {
            ivLeftIcon.setVisibility(VISIBLE);
        } else {
            ivLeftIcon.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 左侧图标设置-大小
     *
     * @param iconWidth
     * @param iconHeight
     * @return
     */
    public AddItemView setLeftIconSize(int iconWidth, int iconHeight) {
        // Both sides go through dp2px on the icon's existing params, then are reassigned so the
        // change takes effect.
        ViewGroup.LayoutParams params = ivLeftIcon.getLayoutParams();
        params.width = DensityUtil.INSTANCE.dp2px(getContext(), iconWidth);
        params.height = DensityUtil.INSTANCE.dp2px(getContext(), iconHeight);
        ivLeftIcon.setLayoutParams(params);
        return this;
    }

    /**
     * tvTextContent属性设置
     *
     * @param textInfo
     * @return
     */
    public AddItemView setTextContent(String textInfo) {
        tvTextContent.setText(textInfo);
        return this;
    }


    /**
     * tvTextContent属性设置
     *
     * @param textInfo
     * @return
     */
    public AddItemView setTextContent(Spannable textInfo) {
        tvTextContent.setText(textInfo);
        return this;
    }


    /**
     * Returns null for empty text, whereas getRightText returns an empty string in that case;
     * callers must null-check here.
     */
    public String getTextContent() {
        String textInfo = null;
        if (!TextUtils.isEmpty(tvTextContent.getText())) {
            textInfo = tvTextContent.getText().toString();
        }
        return textInfo;
    }

    /**
     * tvTextContent属性设置-颜色
     *
     * @param textContentColor
     * @return
     */
    public AddItemView setTextContentColor(int textContentColor) {
        // The argument is a color resource id resolved through Resources.getColor, not a raw color
        // value.
        tvTextContent.setTextColor(getResources().getColor(textContentColor));
        return this;
    }

    /**
     * tvTextContent属性设置-大小
     *
     * @param textContentSize
     * @return
     */
    public AddItemView setTextContentSize(int textContentSize) {
        // TextView.setTextSize(float) reads the number as scaled pixels (sp).
        tvTextContent.setTextSize(textContentSize);
        return this;
    }


    /**
     * tvRightText属性设置
     *
     * @param rightText
     * @return
     */
    public AddItemView setRightText(SpannableStringBuilder rightText) {
        tvRightText.setText(rightText);
        return this;
    }

    /**
     * tvRightText属性设置
     *
     * @param rightText
     * @return
     */
    public AddItemView setRightText(String rightText) {
        tvRightText.setText(rightText);
        return this;
    }

    /**
     * tvRightText属性设置-HIT提示语
     *
     * @param rightHintText
     * @return
     */
    public AddItemView setHintText(String rightHintText) {
        // TextView shows a hint only while its text is empty; the init variants set the right text
        // to "", so a hint set here shows until real right text is set.
        tvRightText.setHint(rightHintText);
        return this;
    }

    /**
     * tvRightText属性设置-颜色
     *
     * @param rightTextColor
     * @return
     */
    public AddItemView setRightTextColor(int rightTextColor) {
        tvRightText.setTextColor(getResources().getColor(rightTextColor));
        return this;
    }

    /**
     * tvRightText属性设置-Hint提示
     *
     * @param rightHintColor
     * @return
     */
    public AddItemView setRightHintColor(int rightHintColor) {
        tvRightText.setHintTextColor(getResources().getColor(rightHintColor));
        return this;
    }

    /**
     * tvRightText属性设置-大小
     *
     * @param textContentSize
     * @return
     */
    public AddItemView setRightTextSize(int textContentSize) {
        tvRightText.setTextSize(textContentSize);
        return this;
    }

    /**
     * tvRightText属性设置-多行显示
     *
     * @param lines
     * @return
     */
    public AddItemView setRightLines(int lines) {
        // setLines fixes the height to exactly that many lines, and text that does not fit is cut
        // with an ellipsis at the end.
        tvRightText.setLines(lines);
        tvRightText.setEllipsize(TextUtils.TruncateAt.END);
        return this;
    }

    /**
     * 右侧是否显示箭头
     *
     * @param show
     */
    public AddItemView showArrow(boolean show) {
        // GONE frees the arrow's space, so the right text can take that room.
        if (show) {
            ivRightIcon.setVisibility(VISIBLE);
        } else {
            ivRightIcon.setVisibility(GONE);
        }

        return this;
    }

    /**
     * 设置rightIcon
     *
     * @param iconResId
     */
    public AddItemView setIvRightIcon(int iconResId) {
        ivRightIcon.setImageResource(iconResId);
        return this;
    }

    /**
     * Gives callers direct access to the arrow view for changes the setters do not cover.
     */
    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    /**
     * 获取rithText
     *
     * @return
     */
    public String getRightText() {
        // Starts from "" so that an empty TextView yields an empty string rather than null.
        String textInfo = "";
        if (!TextUtils.isEmpty(tvRightText.getText())) {
            textInfo = tvRightText.getText().toString();
        }
        return textInfo;
    }

    /**
     * 整行点击
     */
    public AddItemView setOnRootClickListener(OnRootClickListener onRootClickListener, int position) {
        // Each call replaces any earlier root listener. The position is captured now and written
        // as the tag just before the callback, so a listener shared by many rows reads getTag() to
        // learn which row was clicked. The tracking call runs even when no listener was given.
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRootClickListener != null) {
                    llRoot.setTag(position);
                    onRootClickListener.onRootClick(llRoot);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    /**
     * 右侧箭头点击
     */
    public AddItemView setOnArrowClickListener(OnArrowClickListener onArrowClickListener, int position) {
        // This works the same way as the root click, but the tag and the callback go to the right
        // icon.
        ivRightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onArrowClickListener != null) {
                    ivRightIcon.setTag(position);
                    onArrowClickListener.onArrowClick(ivRightIcon);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    public AddItemView addRihgtLin(View v) {
        AddItemView addItemView = this;
        return addItemView;
    }

    /**
     * Receives ivRightIcon, whose tag holds the position as a boxed Integer.
     */
    public interface OnArrowClickListener {
        void onArrowClick(View v);
    }

    /**
     * Receives llRoot, whose tag holds the position as a boxed Integer.
     */
    public interface OnRootClickListener {
        void onRootClick(View v);
    }


}
