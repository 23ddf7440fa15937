// Stand-in for AndroidAutoSize (me.jessyan:autosize), not served by the registry: the screen size
// that densities are computed against (the device's, unless the app sets another width) and the
// design width (360dp).
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeConfig {

    private static final AutoSizeConfig instance = new AutoSizeConfig();

    private int screenWidth;
    private int screenHeight;
    private final float initDensity;
    private final float initScaledDensity;
    private final int designWidthInDp = 360;

    private AutoSizeConfig() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        initDensity = dm.density;
        initScaledDensity = dm.scaledDensity;
    }

    public static AutoSizeConfig getInstance() {
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public float getInitScaledDensity() {
        return initScaledDensity;
    }
}
