/*
 * Holds shared sizes for the person heart views; the screen- and resource-based widths and grid
 * height are computed lazily on first access, the rest are constants.
 */
package com.lanvavia.app.ui.view.person

import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo

object CurveHelper {

    val RECT_WIDTH: Float by lazy {
        // Screen width minus the heart curve width.
        FoldScreenInfo.getScreenWidth() - AppContext.resources.getDimension(R.dimen.heart_curve_width)
    }
    val CURVE_WIDTH: Float by lazy {
        AppContext.resources.getDimension(R.dimen.heart_curve_all_width)
    }

    const val HEAD_HEIGHT = 172f
    val GRID_HEIGHT: Float by lazy {
        AppContext.resources.getDimension(R.dimen.heart_grid_height)
    }
    const val PERSON_ANIMATOR_DURATION = 1000L
}
