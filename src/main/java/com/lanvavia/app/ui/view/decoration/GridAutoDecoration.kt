package com.lanvavia.app.ui.view.decoration

/**
 * 网格自动间距：由可用宽度 width、列数与每项宽度 itemWidth 算出间距，
 * 例如 6 列、宽 900、项宽 114、无边距：(900 - 684) / 5 = 43
 */
class GridAutoDecoration(spanCount: Int, width: Int, itemWidth: Int, includeEdge: Boolean) : GridViewDecoration(
    spanCount,
    ((width - spanCount * itemWidth) / (if (includeEdge) spanCount + 1 else maxOf(spanCount - 1, 1))).coerceAtLeast(0),
    includeEdge
)
