/*
 * Callbacks for when an ExpandableLayout finishes expanding or collapsing.
 */
package com.lanvavia.app.ui.view.expandable

interface OnExpandListener {
    fun onExpanded(view: ExpandableLayout)
    fun onCollapsed(view: ExpandableLayout)
}
