// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data).
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    /** Bar width in x-axis units. */
    public float getBarWidth() { return barWidth; }

    public void setBarWidth(float width) { barWidth = width; }
}
