// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components): shared on/off, text colour and size.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    /** In dp. */
    protected float mTextSize = 10f;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { mTextColor = color; }

    public float getTextSize() { return mTextSize; }

    /**
     * Stored as given, while MPAndroidChart clamps it to 6 to 24 dp.
     */
    public void setTextSize(float size) { mTextSize = size; }
}
