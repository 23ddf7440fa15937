// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts): plain bars, filled with the data set's
// gradient where one is set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

/**
 * Bars get no value labels and no highlight shading, while MPAndroidChart labels bar values by
 * default.
 */
public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Half a bar is always added on each side, while MPAndroidChart adds it only when fit bars is
     * on.
     */
    @Override
    protected float xSpace() { return mData.getBarWidth() / 2f; }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = py(Math.max(yMin, 0f));
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            int i = 0;
            for (BarEntry e : set.getValues()) {
                float left = px(e.getX() - half), right = px(e.getX() + half), top = py(e.getY());
                GradientColor g = set.getGradientColor(i++);
                if (g != null) {
                    paint.setShader(new LinearGradient(left, top, left, base, g.getStartColor(), g.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    paint.setShader(null);
                    paint.setColor(set.getColor());
                }
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
            }
        }
        paint.setShader(null);
    }
}
