/*
 * Draws a four-step horizontal track whose current step comes from setLevel, with level 4 as a
 * special state. onDraw centres the nodes at width/8 times 1, 3, 5 and 7, joins neighbours with
 * dashed lines, writes a label under each and records the centres in mPointList for onTouchEvent.
 * At level 4 two looping ObjectAnimators drive ringScale and ringScale2, and onDraw draws two
 * fading rings around the last node; the rings start after setLevel, restart on attach and are
 * cancelled on detach.
 */
package com.lanvavia.app.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.lanvavia.app.R
import com.lanvavia.app.u.postEvent
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.globalDelayPerform

class CareProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mLevel: Int = 0
    private var mRingRadius = 0f
    private var mRingRadius2 = 0f

    /**
     * The delayed block reads mLevel when it runs, so if another level is set before it fires, no
     * rings start.
     */
    fun setLevel(level: Int) {
        mLevel = level
        globalDelayPerform(1000) {
            if (mLevel == 4) startRings()
        }
        invalidate()
    }

    private fun startRings() {
        scaleAnim.start()
        // Starting the second ring half a cycle late keeps the two rings 1500 ms apart.
        scaleAnim2.startDelay = mDuration / 2
        scaleAnim2.start()
    }

    /**
     * ObjectAnimator finds this setter by reflection from the property name "ringScale", so it
     * must stay public and keep its name; the value is the ring radius in pixels.
     */
    fun setRingScale(factory: Float) {
        mRingRadius = factory
        invalidate()
    }

    fun setRingScale2(factory: Float) {
        mRingRadius2 = factory
        invalidate()
    }

    private val imgDrawable by lazy { resources.getDrawable(R.drawable.bg_white_14dp) }

    private val imgDrawable2 by lazy { resources.getDrawable(R.drawable.bg_white_8dp) }

    private val space by lazy { 4.getDp() }

    private val textMargin by lazy { 20f.getDp() }

    private val dashPathEffect = DashPathEffect(floatArrayOf(4f, 10f), 0f)

    /**
     * The custom getter ignores the backing field and recomputes from measuredWidth on each read;
     * at width 800 px it gives 100, placing nodes at 100, 300, 500 and 700.
     */
    private var spaceWidth = 0f
        get() = measuredWidth / 8f

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val bitmap1 by lazy { imgDrawable.drawableToBitmap() }

    private val bitmap2 by lazy { imgDrawable2.drawableToBitmap() }

    private val bitmap3 by lazy { BitmapFactory.decodeResource(resources, R.drawable.ic_bubles) }

    private val bitmap4 by lazy { BitmapFactory.decodeResource(resources, R.drawable.ic_ripples) }

    private val value1 by lazy { 20f.getDp() }

    private val mDuration = 3000L

    /**
     * Each loop sweeps the radius linearly from 7dp up to value1 (20dp) over 3000 ms and repeats
     * without end.
     */
    private val scaleAnim = ObjectAnimator.ofFloat(this, "ringScale", 7f.getDp(), value1).apply {
        duration = mDuration
        repeatCount = -1
        interpolator = LinearInterpolator()
    }

    private val scaleAnim2 = ObjectAnimator.ofFloat(this, "ringScale2", 7f.getDp(), value1).apply {
        duration = mDuration
        repeatCount = -1
        interpolator = LinearInterpolator()
    }

    private val mArrayText by lazy {
        arrayOf(
            resources.getString(R.string.str_study_manage),
            resources.getString(R.string.str_heart_high),
            resources.getString(R.string.str_heart_accumulate),
            resources.getString(R.string.str_heart_detection)
        )
    }

    init {
        mPaint.textSize = 13f.getDp()

        setLayerType(LAYER_TYPE_SOFTWARE, null)

        mPaint.color = Color.WHITE
    }

    private var bitmapTopMargin = 0f

    private val mPointList = ArrayList<Float>()

    private val mPaintAlpha = 0.3f

    private val mAlphaOri = 255

    override fun onDraw(canvas: Canvas) {
        // Cleared and refilled on each draw, so touch handling sees the centres from the latest
        // frame.
        mPointList.clear()
        mPaint.alpha = 255
        mPaint.style = Paint.Style.FILL
        mPaint.pathEffect = dashPathEffect
        mPaint.strokeWidth = 2f.getDp()
        var a = 1
        var textTop = 0f
        repeat(4) { index ->
            val startX = spaceWidth * a
            val isPlan = mLevel == 4
            // Steps up to the level use bitmap1 for steps 0 and 1, bitmap3 for step 2 and bitmap4
            // for step 3; later steps use bitmap2, and at level 4 steps 1 and 2 also fall back to
            // bitmap2.
            var bitmap =
                if (index <= mLevel) if (index == 0 || index == 1) bitmap1 else if (index == 2) bitmap3 else bitmap4 else bitmap2
            if (isPlan && index in 1..2) {
                bitmap = bitmap2
            }
            val bitmapOffset = bitmap.width / 2f
            val toY = if (bitmapTopMargin == bitmapOffset) 0f else (bitmapTopMargin - bitmapOffset)
            // 设置逐渐消失
            drawAlpha(index)
            canvas.drawBitmap(bitmap, startX - bitmapOffset, toY, mPaint)
            // bitmapTopMargin grows to the largest half-width seen and triggers another draw, so
            // node centres and lines settle on one common y after the first pass.
            if (bitmapOffset > bitmapTopMargin) {
                bitmapTopMargin = bitmapOffset
                invalidate()
            }
            a += 2
            // 当前选中
            if (index == mLevel) {
                // After the current step, alpha drops to 76 (255 × 0.3 truncated), which dims the
                // line leaving it and every later node.
                mPaint.alpha = (mAlphaOri * mPaintAlpha).toInt()
            }
            var spaceOffset = bitmapOffset + space
            // 设置线逐渐透明 0,1,2都要
            if (index < 3) {
                // At levels 2 and 3 step 2 shows bitmap3, so the gap at both ends of the line from
                // step 2 to step 3 is cut by 8dp.
                if (index == 2 && mLevel > 1 && mLevel < 4) {
                    spaceOffset = (spaceOffset - 8.getDp())
                }
                if (mLevel == 4) {
                    mPaint.alpha = (mAlphaOri * mPaintAlpha).toInt()
                }
                // a has already been advanced, so the line runs from this node to the next one,
                // e.g. 100 + offset to 300 − offset.
                canvas.drawLine(
                    startX + spaceOffset,
                    bitmapTopMargin,
                    spaceWidth * a - spaceOffset,
                    bitmapTopMargin,
                    mPaint
                )
            }
            mPointList.add(startX)
            // 设置文字TOP位置
            if (textTop == 0f) {
                // Only the first node's bitmap sets the label row, which sits textSize plus 20dp
                // below that bitmap's bottom.
                textTop = toY + bitmap.height
            }
        }
        mPaint.alpha = mAlphaOri
        mPointList.forEachIndexed { index, fl ->
            val s = mArrayText[index]
            val textOffset = fl - mPaint.measureText(s) / 2
            drawAlpha(index)
            canvas.drawText(s, textOffset, textTop + mPaint.textSize + textMargin, mPaint)
            if (index == mLevel) {
                mPaint.alpha = (mAlphaOri * mPaintAlpha).toInt()
            }
        }
        mPaint.style = Paint.Style.STROKE
        mPaint.pathEffect = null
        mPaint.strokeWidth = 2f
        if (mLevel == 4) {
            val startX = mPointList[3]
            // Ring opacity falls as the radius grows: at 7dp, 255 × 0.35 truncates to 89, giving
            // alpha 166, and it reaches 0 at 20dp.
            mPaint.alpha = mAlphaOri - (mAlphaOri * (mRingRadius / value1)).toInt()
            canvas.drawCircle(startX, bitmapTopMargin, mRingRadius, mPaint)
            mPaint.alpha = mAlphaOri - (mAlphaOri * (mRingRadius2 / value1)).toInt()
            canvas.drawCircle(startX, bitmapTopMargin, mRingRadius2, mPaint)
        }
    }

    // 设置逐渐消失
    private fun drawAlpha(index: Int) {
        if (mLevel == 4) {
            // At level 4 steps 0 and 3 are drawn opaque while steps 1 and 2 are dimmed to 76.
            mPaint.alpha = if (index == 1 || index == 2) (mAlphaOri * mPaintAlpha).toInt() else mAlphaOri
        }
    }

    private fun Drawable.drawableToBitmap(): Bitmap {
        val w = intrinsicWidth
        val h = intrinsicHeight
        // Opaque drawables use RGB_565, others ARGB_8888 to keep transparency; a drawable without
        // an intrinsic size reports -1 and createBitmap throws.
        val config = if (opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(w, h, config)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, w, h)
        draw(canvas)
        return bitmap
    }

    private var first = true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth != 0 && first) {
            first = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the rings when the view returns to a window at level 4, since detaching cancels
        // them.
        if (mLevel == 4 && !scaleAnim.isStarted) startRings()
    }

    override fun onDetachedFromWindow() {
        scaleAnim.cancel()
        scaleAnim2.cancel()
        super.onDetachedFromWindow()
    }

    private fun click(touch: Int, target1: Int, target2: Int): Boolean {
        return touch in target1..target2
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Until a frame has been drawn the node centres are unknown, so touches are ignored.
        if (mPointList.size < 4) return false
        val isPlan = mLevel == 4
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val startX = mPointList[3]
                // ACTION_UP arrives only after a consumed ACTION_DOWN. DOWN is consumed only at
                // level 4 inside the box centred on node 3's centre x, one bitmap4 wide and tall.
                return click(
                    event.x.toInt(), (startX - bitmap4.width / 2f).toInt(), (startX + bitmap4.width / 2f).toInt()
                ) && click(event.y.toInt(), 0, bitmap4.height) && isPlan
            }
            MotionEvent.ACTION_UP -> {
                // Posted on any release that follows an accepted press, wherever the finger is
                // lifted.
                postEvent("LIBERTY_TEST_OPEN")
            }
        }
        return false
    }
}
