// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting.data): the entries of one series and how they look.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private List<GradientColor> gradientColors;
    private boolean drawValues = true;
    private float formLineWidth = Float.NaN;

    public DataSet(List<T> values, String label) {
        this.mValues = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<T> getValues() { return mValues; }

    public void setValues(List<T> values) { mValues = values == null ? new ArrayList<>() : values; }

    public int getEntryCount() { return mValues.size(); }

    public String getLabel() { return label; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public List<GradientColor> getGradientColors() { return gradientColors; }

    public void setGradientColors(List<GradientColor> colors) { gradientColors = colors; }

    /**
     * Replaces the per-entry list with one gradient, while MPAndroidChart keeps this gradient in a
     * separate single field.
     */
    public void setGradientColor(int startColor, int endColor) {
        gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(startColor, endColor));
    }

    /** The gradient for entry i (the list repeats), or null when none is set. */
    public GradientColor getGradientColor(int i) {
        return gradientColors == null || gradientColors.isEmpty() ? null : gradientColors.get(i % gradientColors.size());
    }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public float getFormLineWidth() { return formLineWidth; }

    public void setFormLineWidth(float width) { formLineWidth = width; }
}
