// Stand-in for AndroidAutoSize (me.jessyan:autosize), not served by the registry: sets a
// Resources' density so that the screen width (or height) is sizeInDp dp wide.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    /** Converts against the configured design width. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        autoConvertDensity(resources, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        float density = (isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight()) / sizeInDp;
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = density;
        dm.densityDpi = (int) (density * 160);
        dm.scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
    }
}
