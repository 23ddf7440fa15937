// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components); labels are drawn along the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() { return position; }

    public void setPosition(XAxisPosition pos) { position = pos; }
}
