// Stand-in for MPAndroidChart's Chart and BarLineChartBase (com.github.mikephil.charting.charts): a plain View that
// draws its axes, limit lines and data on a Canvas, and shows the marker over the value nearest a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Only the left axis and the x axis are drawn, while MPAndroidChart also draws the description,
 * legend and right axis by default.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private String noDataText = "No chart data available.";
    private boolean scaleEnabled = true;
    private IMarker marker;
    private Entry highlighted;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public void notifyDataSetChanged() { invalidate(); }

    /** Draws at once; there is no animation. */
    public void animateY(int durationMillis) { invalidate(); }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setNoDataText(String text) { noDataText = text; }

    public boolean isScaleEnabled() { return scaleEnabled; }

    /**
     * Only stored: this view has no pinch zoom or drag, while MPAndroidChart scales on touch by
     * default.
     */
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public IMarker getMarker() { return marker; }

    public void setMarker(IMarker marker) { this.marker = marker; }

    protected float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    protected float px(float x) { return content.left + (x - xMin) / (xMax - xMin) * content.width(); }

    protected float py(float y) { return content.bottom - (y - yMin) / (yMax - yMin) * content.height(); }

    /** Room kept on each side of the x range, in x units. */
    protected float xSpace() { return 0f; }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setPathEffect(null);
        paint.setShader(null);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        calcRange();
        content.set(dp(32), dp(8), getWidth() - dp(8), getHeight() - dp(18));
        drawAxes(canvas);
        drawData(canvas);
        paint.setShader(null);
        if (marker != null && highlighted != null) {
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    private void calcRange() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (DataSet<?> set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        xMin = xAxis.isAxisMinCustom() ? xAxis.mAxisMinimum : minX - xSpace();
        xMax = xAxis.isAxisMaxCustom() ? xAxis.mAxisMaximum : maxX + xSpace();
        if (xMax <= xMin) xMax = xMin + 1;
        // Without a custom minimum the y range always reaches down to zero, and right-axis bounds
        // are never read; MPAndroidChart pads below the data minimum instead.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.mAxisMinimum : Math.min(0f, minY);
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.mAxisMaximum : maxY + (maxY - yMin) * 0.1f;
        if (yMax <= yMin) yMax = yMin + 1;
        xAxis.mAxisMinimum = xMin;
        xAxis.mAxisMaximum = xMax;
        axisLeft.mAxisMinimum = yMin;
        axisLeft.mAxisMaximum = yMax;
    }

    private void drawAxes(Canvas canvas) {
        paint.setStrokeWidth(dp(1));
        if (axisLeft.isEnabled()) {
            // Labels are always spread evenly over the whole range and the force flag is never
            // read, while MPAndroidChart picks rounded steps unless forced.
            int n = Math.max(2, axisLeft.getLabelCount());
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < n; i++) {
                float v = yMin + i * (yMax - yMin) / (n - 1);
                float y = py(v);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    paint.setPathEffect(axisLeft.getGridDashedLine());
                    canvas.drawLine(content.left, y, content.right, y, paint);
                    paint.setPathEffect(null);
                }
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), content.left - dp(4), y + dp(3), paint);
            }
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        // Labels go along the bottom whatever the axis position is, while MPAndroidChart's default
        // position is the top.
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            int step = (int) Math.max(1, Math.ceil((xMax - xMin) / Math.max(1, xAxis.getLabelCount())));
            for (int x = (int) Math.ceil(xMin); x <= xMax; x += step) {
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
                }
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px(x), content.bottom + dp(12), paint);
            }
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        // Only left-axis limit lines are drawn, and never their labels, while MPAndroidChart draws
        // x-axis limit lines and labels too.
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            paint.setPathEffect(line.getDashPathEffect());
            float y = py(line.getLimit());
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        paint.setPathEffect(null);
    }

    /** A tap highlights the entry nearest in x and shows the marker over it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || marker == null) return super.onTouchEvent(event);
        // Without a marker a tap highlights nothing, and tapping the same entry again keeps it
        // highlighted, while MPAndroidChart clears the highlight on a repeat tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float best = Float.MAX_VALUE;
            int setIndex = 0;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                for (Entry e : mData.getDataSetByIndex(i).getValues()) {
                    float d = Math.abs(px(e.getX()) - event.getX());
                    if (d < best) {
                        best = d;
                        highlighted = e;
                        setIndex = i;
                    }
                }
            }
            if (highlighted != null) {
                marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY(), setIndex));
            }
            invalidate();
        }
        return true;
    }
}
