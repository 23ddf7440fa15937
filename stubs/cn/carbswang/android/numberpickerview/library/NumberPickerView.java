// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library): shows the chosen value (or its displayed
// text) between its neighbours, within the range set in code or by npv_MinValue/npv_MaxValue in the layout; a vertical drag steps the value, one step per row, and reports each change.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {
    private int mMinValue = 0;
    private int mMaxValue = 0;
    private int mValue = 0;
    private String[] mDisplayedValues;
    private OnValueChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownY;
    private int mDownValue;

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The range may come from the layout (npv_MinValue / npv_MaxValue), as in the library.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("npv_MinValue".equals(attrs.getAttributeName(i))) mMinValue = attrs.getAttributeIntValue(i, 0);
            if ("npv_MaxValue".equals(attrs.getAttributeName(i))) mMaxValue = attrs.getAttributeIntValue(i, 0);
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public int getMinValue() { return mMinValue; }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        setValue(mValue);
    }

    public int getMaxValue() { return mMaxValue; }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        setValue(mValue);
    }

    public int getValue() { return mValue; }

    /** Sets the value (kept within min..max) without calling the listener. */
    public void setValue(int value) {
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        invalidate();
    }

    public String[] getDisplayedValues() { return mDisplayedValues; }

    public void setDisplayedValues(String[] displayedValues) {
        mDisplayedValues = displayedValues;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private String textOf(int value) {
        int index = value - mMinValue;
        if (mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length) return mDisplayedValues[index];
        return String.valueOf(value);
    }

    /** wrap_content is three rows high: the value and its two neighbours. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mPaint.getTextSize() * 6), heightMeasureSpec));
    }

    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / 3f : mPaint.getTextSize() * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        Paint.FontMetrics m = mPaint.getFontMetrics();
        for (int i = -1; i <= 1; i++) {
            int v = mValue + i;
            if (v < mMinValue || v > mMaxValue) continue;
            mPaint.setColor(i == 0 ? 0xFFFFFFFF : 0x66FFFFFF);
            float centre = row * (i + 1) + row / 2f;
            canvas.drawText(textOf(v), getWidth() / 2f, centre - (m.ascent + m.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownValue = mValue;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int old = mValue;
                // In this stub a drag moves the value in whole-row steps, with no fling or smooth
                // scrolling, unlike the library, which scrolls the wheel smoothly and then settles
                // on a row.
                setValue(mDownValue - Math.round((event.getY() - mDownY) / rowHeight()));
                if (old != mValue && mListener != null) mListener.onValueChange(this, old, mValue);
                break;
            default:
                break;
        }
        return true;
    }
}
