// Stand-in for ywlibrary's PxUtils (com.yw.ywlibrary, not on Maven Central): holds the typeface
// the app loads once; CommonTabLayout draws its tab titles with it when set.
package com.yw.ywlibrary.util;

import android.graphics.Typeface;

public class PxUtils {
    public static Typeface mTypeface;
}
