/*
 * Empty default click and long-click handlers, so subclasses override only the callbacks they
 * need.
 */
package com.lanvavia.app.ui.view.divideview

import android.view.View

open class DivideListenerImp: DivideListener {
    override fun onItemClick(view: View, position: Int) {

    }

    override fun onLongItemClick(view: View, position: Int) {

    }
}
