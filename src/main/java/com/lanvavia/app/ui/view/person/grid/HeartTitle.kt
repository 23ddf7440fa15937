/*
 * Builds a horizontal header row of TextViews above the heart grid, showing either level names or
 * percentage labels. setData copies the positive and negative LevelEntity lists first; showTitle
 * then clears the row and fills it from one of three builders chosen by the word and positive
 * flags. Each builder creates its views once into its own cached list and afterwards only re-adds
 * them, so lists passed to setData after a builder has run do not change its labels.
 */
package com.lanvavia.app.ui.view.person.grid

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvavia.app.R
import com.lanvavia.app.model.LevelEntity
import com.lanvavia.app.u.fixReversed
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.TypeTextView
import com.telnotec.utils.vhlibrary.VColor
import org.jetbrains.anko.setTextColorResource

/**
 * heart grid graph title
 */
class HeartTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Words-positive view in grid */
    private val positiveViews = arrayListOf<TextView>()

    /** Words-negative view in grid */
    private val negativeViews = arrayListOf<TextView>()

    /** Numbers view */
    private val numberViews = arrayListOf<TextView>()

    /** positive words list */
    private var positiveList = arrayListOf<LevelEntity>()

    /** negative words list */
    private var negativeList = arrayListOf<LevelEntity>()

    /**
     * Children are laid out left to right, so each label's position comes from its leftMargin
     * added after the previous label's width.
     */
    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** gird width */
    private val gridWidth by lazy {
        // toInt truncates the dimension, so each label cell is a whole number of pixels.
        resources.getDimension(R.dimen.heart_grid_width).toInt()
    }

    /** TextView header left margin */
    private val textStartMargin by lazy {
        toPx(96)
    }

    /** number header left margin */
    private val numberStartMargin by lazy {
        toPx(90)
    }

    /**
     * true: positive graph, false: negative graph
     */
    private var mPositive = true

    /**
     * 文字表示 / false: 数字表示
     */
    private var mWord = true

    /**
     * show words or numbers
     * @param positive positive pillar top or bottom
     * @param word show word or number on positive pillar
     */
    fun showTitle(positive: Boolean, word: Boolean) {
        // mPositive is stored because numberText reads it to decide the label order.
        mPositive = positive
        mWord = word
        // Cached views are re-added on every call, and addView rejects a child that already has a
        // parent, so the row must be emptied first.
        removeAllViews()
        // The first else pairs with the inner if: word and positive give positiveWordText, word
        // alone gives negativeText, and no word gives numberText in either direction.
        if (mWord)
            if (positive)
                positiveWordText()
            else negativeText()
        else numberText()
    }

    private fun positiveWordText() {
        if (positiveViews.isEmpty()) { // isEmpty to prevent create new views
            positiveList.forEachIndexed { index, levelEntity ->
                val param = LayoutParams(gridWidth, LayoutParams.WRAP_CONTENT)
                val textView = TypeTextView(context).apply {
                    text = levelEntity.level_name
                    gravity = Gravity.CENTER
                    setLineSpacing(this@HeartTitle.toPx(-2f), 1f)
                    textSize = 12f
                    VColor(R.color.color_ffff, R.color.color_ffff_50) {
                        levelEntity.score != -1
                    }
                }
                when {
                    // first text view
                    index == 0 -> param.leftMargin = textStartMargin

                    // from the fourth text view on
                    index > 2 -> param.leftMargin = gridWidth
                }
                // Index 0 is pushed in by textStartMargin, indices 1 and 2 sit flush after the
                // previous cell, and from index 3 on each label skips one empty grid cell.
                textView.layoutParams = param
                positiveViews.add(textView)
            }
        }
        positiveViews.forEach { addView(it) }
    }

    private fun numberText() {

        if (numberViews.isEmpty()) {
            var textIndex = 0
            // Six labels stepping by 20 give 0% to 100%; each label is two grids wide, so it spans
            // two grid cells.
            repeat(6) {
                val param =
                    LayoutParams(gridWidth * 2, LayoutParams.WRAP_CONTENT)
                val textView = TypeTextView(context).apply {
                    text = "$textIndex%"
                    gravity = Gravity.CENTER
                    textSize = 9f
                    setTextColorResource(R.color.color_ffff)
                    param.bottomMargin = this@HeartTitle.toPx(6)
                    layoutParams = param
                }
                numberViews.add(textView)
                textIndex += 20
            }
        }

        // The same six views serve both orders, so a margin set on one end stays on that view;
        // zeroing the other end clears a start margin the opposite branch may have left on it.
        if (mPositive) {
            numberViews.forEachIndexed { index, textView ->
                val param = textView.layoutParams as LayoutParams
                if (index == 0) param.leftMargin = numberStartMargin
                else if (index == numberViews.lastIndex) param.leftMargin = 0

                addView(textView)
            }
        } else {
            numberViews.fixReversed().forEachIndexed { index, textView ->
                val param = textView.layoutParams as LayoutParams
                if (index == 0) param.leftMargin = toPx(30)
                else if (index == numberViews.lastIndex) param.leftMargin = 0
                addView(textView)
            }
        }
    }

    private fun negativeText() {
        if (negativeViews.isEmpty()) { // isEmpty to prevent create new views

            negativeList.fixReversed().forEachIndexed { index, levelEntity ->
                val param = LayoutParams(gridWidth, LayoutParams.WRAP_CONTENT)
                val textView = TypeTextView(context).apply {
                    text = levelEntity.level_name
                    textSize = 12f
                    VColor(R.color.color_ffff, R.color.color_ffff_50) {
                        levelEntity.score != -1
                    }
                }

                // negative
                val numberMargin = when (index) {
                    0 -> 0.5f
                    1 -> 1f
                    2 -> 5f
                    3 -> 2.2f
                    else -> 0f
                }
                // Left margins are fractions of gridWidth by position in fixReversed order; with
                // gridWidth 40 px, indices 0 to 3 get 20, 40, 200 and 88 px, and any later label
                // gets 0.
                param.leftMargin = (gridWidth * numberMargin).toInt()

                textView.layoutParams = param
                negativeViews.add(textView)
            }
        }

        negativeViews.forEach { addView(it) }
    }

    /**
     * set different words by judge is positive pillar or not
     */
    fun setData(
        list: ArrayList<LevelEntity>,
        list2: ArrayList<LevelEntity>
    ): HeartTitle {
        // The entries are copied into this view's own lists, so later changes to the caller's
        // lists are not seen; returning this lets showTitle be chained.
        this.positiveList.clear()
        this.positiveList.addAll(list)

        this.negativeList.clear()
        this.negativeList.addAll(list2)
        return this
    }
}
