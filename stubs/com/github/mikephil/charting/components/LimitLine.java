// Stand-in for MPAndroidChart's LimitLine (com.github.mikephil.charting.components): a line across the chart at one axis value.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    private final float limit;
    private final String label;
    private int lineColor = Color.rgb(237, 91, 91);
    /** In dp. */
    private float lineWidth = 2f;
    private DashPathEffect dashPathEffect;

    public LimitLine(float limit) {
        this(limit, "");
    }

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() { return limit; }

    public String getLabel() { return label; }

    public int getLineColor() { return lineColor; }

    public void setLineColor(int color) { lineColor = color; }

    public float getLineWidth() { return lineWidth; }

    /**
     * Stored as given, while MPAndroidChart clamps it to 0.2 to 12 dp.
     */
    public void setLineWidth(float width) { lineWidth = width; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() { return dashPathEffect; }
}
