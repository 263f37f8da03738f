// Stand-in for XPopup's popup settings (com.lxj.xpopup, not on Maven Central): what
// XPopup.Builder sets and BasePopupView reads when it shows.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public Integer navigationBarColor;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
    public int maxWidth;
    public int maxHeight;
}
