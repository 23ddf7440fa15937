// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns an axis value into a label.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private static final DecimalFormat FORMAT = new DecimalFormat("0.#");

    public String getFormattedValue(float value) {
        return FORMAT.format(value);
    }
}
