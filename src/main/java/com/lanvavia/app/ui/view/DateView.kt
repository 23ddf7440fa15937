/*
 * Wraps the card date picker builder in a chainable helper. create must run first, because every
 * other method uses the lateinit builder. It sets the theme, the title and all five display types,
 * and passes the chosen time in milliseconds to the caller's lambda. show reuses a dialog built
 * once, while showNew builds a new one on each call.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.ui.view.calendar.CardDatePickerDialog

class DateView {
    private lateinit var cardDate: CardDatePickerDialog.Builder
    /**
     * Built on the first show only, so setters called after that do not change this dialog.
     */
    private val card: CardDatePickerDialog by lazy {
        cardDate.build()
    }

    /**
     * Must be called before any other method, or the lateinit builder throws.
     */
    fun create(context: Context, action: Long.() -> Unit): DateView {
        //日期选择器
        cardDate = CardDatePickerDialog.builder(context)
        cardDate.showBackNow(false)
            .setThemeColor(AppContext.resources.getColor(R.color.color_01b9))
            .setTitle("设置日期")
            .setDisplayType(typeArr)
        cardDate.setOnChoose { action(it) }
        return this
    }

    /**
     * Passing no types keeps the five defaults set in create.
     */
    fun setDisplayType(vararg type: Int): DateView {
        if (type.isNotEmpty()) {
            cardDate.setDisplayType(*type)
        }
        return this
    }

    fun setMinTime(millisecond: Long): DateView {
        cardDate.setMinTime(millisecond)
        return this
    }

    fun setMaxTime(millisecond: Long): DateView {
        cardDate.setMaxTime(millisecond)
        return this
    }

    /**
     * Returns nothing, so it has to come last in a call chain.
     */
    fun setDefaultTime(millisecond: Long) {
        cardDate.setDefaultTime(millisecond)
    }

    fun show() {
        card.show()
    }
    /**
     * Builds from the current builder state, so later setter changes take effect.
     */
    fun showNew() {
        cardDate.build().show()
    }

    private val typeArr: ArrayList<Int> = arrayListOf(
        0,
        1,
        2,
        3,
        4
    )
}
