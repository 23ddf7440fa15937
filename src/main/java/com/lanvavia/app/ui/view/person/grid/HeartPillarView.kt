package com.lanvavia.app.ui.view.person.grid

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.u.toPx
import com.telnotec.utils.cmhlibrary.simple.onUpdate

/**
 * horizontal heart-pillar chart (单个)
 *
 * You can redraw the new pillar of view by calling [setData]
 */
class HeartPillarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    /** Pillar Paint */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** increase percent of view width (animation) */
    internal var progress = 0F

    /** normal Pillar color */
    private var normalColor = 0

    /** selected Pillar color */
    private var selectedColor = 0

    /** current period score */
    private var curScore = 0

    /** last period score */
    private var lastScore = 0

    /** Latter percent pillar top (cf: currentPillar's top is '0' ) */
    private val lastPillarTop by lazy {
        // Both pillars are this much shorter than the view. The last-period pillar starts this far
        // down and the current one stops this far above the bottom, so they overlap in the middle
        // band.
        toPx(6f)
    }

    private var tagId = 0

    /**
     * Built on the first draw with tagId 3, so the gradient spans the width measured at that
     * moment; later size changes do not rebuild it.
     */
    private val linearGradient by lazy {
        val colorStart = AppContext.getColor(R.color.color_ffb3)
        val colorEnd = AppContext.getColor(R.color.color_ff85)
        LinearGradient(
            0f,
            0f,
            measuredWidth.toFloat(),
            0f,
            colorStart,
            colorEnd,
            Shader.TileMode.CLAMP
        )
    }

    /** 心力グラフの幅 */
    private val gridWidth by lazy {
        resources.getDimension(R.dimen.heart_grid_width)
    }

    private val normalAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(
            0F,
            1f
        ).onUpdate {
            // animatedValue is untyped here, so it goes through its string form. It runs 0 to 1 on
            // start and 1 to 0 on reverse.
            progress = it.animatedValue.toString().toFloat()
            invalidate()
        }.setDuration(1000)
    }

    /**
     *  マイナス値 or プラス値
     */
    private var positive = true

    /**
     *  Animator is open or hide
     */
    private var isOpen = true

    /**
     * The last-period pillar is drawn first so the current one paints over the band they share.
     * The shader is cleared because a gradient left from the previous draw would otherwise hide
     * normalColor.
     */
    override fun onDraw(canvas: Canvas) {
        // paint last period's pillar
        paint.shader = null
        paint.color = normalColor
        val lastScoreWidth = getScoreWidth(lastScore)
        // Positive pillars grow rightwards from x = 0; negative ones are anchored at curWidth and
        // grow leftwards.
        canvas.drawRect(
            if (positive) 0F else curWidth - lastScoreWidth, lastPillarTop,
            if (positive) lastScoreWidth else curWidth,
            curHeight, paint
        )

        // paint current period's pillar
        if (tagId == 3) paint.shader = linearGradient
        paint.color = selectedColor
        val curScoreWidth = getScoreWidth(curScore)
        canvas.drawRect(
            if (positive) 0F else curWidth - curScoreWidth, 0f,
            if (positive) curScoreWidth else curWidth,
            curHeight - lastPillarTop, paint
        )
    }

    /**
     * set score
     * @param mp_tag_id  pillar level; below 4 the pillar grows from the left, otherwise from the right
     * @param detection_score  current period score
     * @param detection_score2 last period score
     */
    fun setData(mp_tag_id: Int, detection_score: Int, detection_score2: Int) {
        curScore = detection_score
        lastScore = detection_score2
        tagId = mp_tag_id
        // Ids below 4 draw left-anchored pillars, 4 and above right-anchored.
        positive = mp_tag_id < 4
        // Colors and progress are applied in a posted message, so a draw before it runs still uses
        // the previous colors. Progress 1 shows the full pillar without animating.
        post {
            // Only ids 1 to 3 get their own colors; any other id, including 0 and negatives, takes
            // the else branch in both lookups.
            val selectedColorInt = when (mp_tag_id) {
                1 -> R.color.color_ffff_50
                2 -> R.color.color_ffff_80
                3 -> R.color.color_ffff
                else -> R.color.color_0000_70
            }
            val normalColorInt = when (mp_tag_id) {
                1, 2, 3 -> R.color.color_ffff_10
                else -> R.color.color_0000_10
            }
            normalColor = AppContext.getColor(normalColorInt)
            selectedColor = AppContext.getColor(selectedColorInt)
            progress = 1f
            invalidate()
        }
    }

    /**
     * Open or Hide Animation
     */
    fun toggle() {
        // The view starts open, so the first toggle plays the reverse, from progress 1 to 0.
        if (isOpen) reverse() else start()
        isOpen = !isOpen
    }

    /**
     * Start Animation
     */
    private fun start() {
        // When no part of the view is on screen, the end state is set directly instead of
        // animating.
        if (getLocalVisibleRect(Rect()))
            normalAnimator.start()
        else {
            progress = 1f
            invalidate()
        }
    }

    /**
     * Reversed Animation
     */
    private fun reverse() {
        if (getLocalVisibleRect(Rect()))
            normalAnimator.reverse()
        else {
            progress = 0f
            invalidate()
        }
    }

    /**
     * pillar length: [percent] grids, scaled by [progress].
     * -1 → thin pillar,
     * 0 → thin pillar (positive) or a quarter grid (negative)
     * @param percent score in grids
     */
    private fun getScoreWidth(percent: Int): Float =
        when (percent) {
            -1 -> toPx(1f) // it's 0, but should be a little pillar
            // Example with gridWidth 40 px and progress 0.5: score 3 gives 60 px, score 0 on a
            // negative pillar gives 5 px, and score -1 gives half of toPx(1f).
            0 -> if (positive) toPx(1f) else gridWidth * 0.25f
            else -> (gridWidth * percent)
        } * progress
}
