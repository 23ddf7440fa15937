// Stand-in for AndroidAutoSize (me.jessyan:autosize), not served by the registry: screen helpers.
package me.jessyan.autosize.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /** The system status bar height in pixels, or 0 when the system has none. */
    public static int getStatusBarHeight() {
        Resources r = Resources.getSystem();
        int id = r.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? r.getDimensionPixelSize(id) : 0;
    }
}
