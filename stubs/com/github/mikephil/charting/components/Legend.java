// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components); not drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
