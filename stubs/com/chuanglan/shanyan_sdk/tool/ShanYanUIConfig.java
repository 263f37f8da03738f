// Stand-in for the Shanyan one-key login SDK's auth-page theme (com.chuanglan.shanyan_sdk, not on
// Maven Central). The stand-in never shows an auth page, so the Builder takes the settings and
// keeps none of them.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {

    public static class Builder {
        public Builder setAuthNavHidden(boolean hidden) { return this; }
        public Builder setStatusBarHidden(boolean hidden) { return this; }
        public Builder setAuthBGImgPath(Drawable drawable) { return this; }
        public Builder setLogoImgPath(Drawable drawable) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoOffsetY(int offsetY) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { return this; }
        public Builder setLogBtnTextBold(boolean bold) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        /**
         * The listener is dropped in this stub, so its onClick is never called, unlike the Shanyan
         * SDK, which places the view on its auth page and calls the listener when the view is
         * tapped.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean landscape,
                                     ShanYanCustomInterface listener) { return this; }
        public Builder setCheckBoxHidden(boolean hidden) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setUncheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckBoxWH(int width, int height) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyOffsetBottomY(int offsetY) { return this; }
        public Builder setPrivacyCustomToastText(String text) { return this; }
        public Builder setPrivacyGravityHorizontalCenter(boolean center) { return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean left) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
