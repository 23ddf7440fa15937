// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components); not drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
