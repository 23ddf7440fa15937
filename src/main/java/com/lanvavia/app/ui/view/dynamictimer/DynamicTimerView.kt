/*
 * Draws a square timer dial and hosts a DragRingLayout child that fills it. onDraw paints a thin
 * outer circle, a dotted inner circle, and an arc that starts at 12 o'clock and sweeps `progress`
 * degrees. The child reports angles to onAngleChange, which sets `progress`, vibrates at every
 * 15-degree step and forwards the angle to the outside listener. setProgress goes the other way:
 * it converts an integer to degrees and rotates the child to match. All drawing geometry comes
 * from mCircleDIA, which only onMeasure sets, so nothing sizes correctly before the first measure
 * pass.
 */
package com.lanvavia.app.ui.view.dynamictimer

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.u.helper.getColor
import com.lanvavia.app.u.helper.f
import com.lanvavia.app.u.vibrate
import com.telnotec.utils.cmhlibrary.dp
import org.jetbrains.anko.matchParent
import kotlin.math.PI

class DynamicTimerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnAngleListener {
  /**
   * Inset of the outer circle from the view edge; together with innerMargin it fixes the dotted
   * circle and the arc.
   */
  private val outerMargin = 20f.dp
  private var innerMargin = 20f.dp
  /**
   * This is a stored sum, not derived, so every change to innerMargin must also recompute it, as
   * setInnerMargin does.
   */
  private var totalMargin = innerMargin + outerMargin
  private var mRadius = 0f          // 半径
  private var mCircleDIA = 0f       // 直径
  /**
   * The outside listener; it receives each non-negative angle after this view has handled it.
   */
  private var mListener: OnAngleListener? = null

  private val dragRingView = DragRingLayout(context)
  /**
   * One Paint is reused for all three shapes, so onDraw resets stroke width, colour, shader and
   * path effect before each shape; any setting left over would carry into the next shape.
   */
  private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
  }
  /**
   * Evaluated on each access during drawing, from the diameter onMeasure last set.
   */
  private val mArcRight: Float
    get() = mCircleDIA - outerMargin
  private val mOuterRingColor = getColor(R.color.color_ffff_08)
  private val mInnerRingColor = getColor(R.color.color_ffff_50)
  private val mArcRing = getColor(R.color.color_ffff)
  /**
   * Circle centre, from the current size; both axes use it because the view is forced square.
   */
  private val mCirLeft: Float
    get() = getMRadius
  private val arcColors = IntArray(2)
  /**
   * Vibration step in degrees, used by onAngleChange.
   */
  private val mDivide by lazy {
    15
  }
  /**
   * Built once: both stops are the same colour, so the size it is first built at does not show.
   */
  private val linearGradient by lazy {
    // The lazy block first runs during the first onDraw, so it reads whatever diameter the latest
    // measure set.
    arcColors[0] = getColor(R.color.color_ffff_70)
    arcColors[1] = getColor(R.color.color_ffff_70)

    LinearGradient(
      0f, 0f, mCircleDIA, 0f, arcColors, null, Shader.TileMode.CLAMP
    )
  }
  private var spacing = 0f
  /**
   * Dot interval along the dotted circle. That circle's diameter is mCircleDIA - 2 * totalMargin,
   * so dividing its circumference by 24 gives 24 dots. For example, a diameter of 300 with
   * totalMargin 40 gives 220π / 24 ≈ 28.8.
   */
  private val getSpacing: Float
    get() {
      //设置线间距
      return if (spacing == 0f) {
        ((mCircleDIA - totalMargin * 2) * PI / 24f).toFloat()
      } else {
        spacing
      }
    }
  private val getMRadius: Float get() = if (mRadius == 0f) mCircleDIA / 2 else mRadius

  init {
    // FrameLayout skips onDraw by default; without this call none of the rings would appear.
    setWillNotDraw(false)
    val layoutParams = LayoutParams(matchParent, matchParent)
    // Child padding is the outer margin less 10.dp.
    val padding = outerMargin.toInt() - 10.dp
    dragRingView.setPadding(padding, padding, padding, padding)
    // Drags on the child come back to this view's onAngleChange.
    dragRingView.setAngleListener(this)
    addView(dragRingView, layoutParams)

    dragRingView.post {
      Logger.e("进度条宽度A ${dragRingView.measuredWidth}")
    }
  }

  /**
   * Updates totalMargin as well, so the dot spacing and the arc bounds follow the new inner margin
   * on the next draw.
   */
  fun setInnerMargin(value: Float) {
    this.innerMargin = value
    this.totalMargin = outerMargin + innerMargin
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    mPaint.strokeWidth = 1f.dp
    mPaint.color = mOuterRingColor                                                  // 设置第一个圆的颜色
    mPaint.shader = null

    // Radius of the outer circle; the dotted circle sits innerMargin further inside it.
    val curRadius = getMRadius - outerMargin
    canvas.drawCircle(mCirLeft, mCirLeft, curRadius, mPaint)

    // The dashes have zero length, so with the round cap each one draws as a dot, spaced
    // getSpacing apart.
    val f = floatArrayOf(0f, getSpacing)
    val dashPathEffect = DashPathEffect(f, 0f)                                      // 第二个圆(虚线)
    mPaint.strokeWidth = 3f.dp
    mPaint.color = mInnerRingColor                                                  // 设置第二个圆的颜色
    mPaint.pathEffect = dashPathEffect                                              // 第二个圆设置虚线
    canvas.drawCircle(mCirLeft, mCirLeft, curRadius - innerMargin, mPaint)

    // Clears the dash effect so the arc draws solid; the gradient shader then supplies its colour.
    mPaint.pathEffect = null
    mPaint.color = mArcRing                                                         // 设置弧线的颜色
    mPaint.shader = linearGradient                                                  // 设置渐变色
    // Left and top are inset by totalMargin, and right and bottom sit at diameter - totalMargin.
    // The arc therefore lies on the dotted circle, starts at -90° (top) and sweeps clockwise by
    // `progress`.
    canvas.drawArc(
      totalMargin, totalMargin, mArcRight - innerMargin,
      mArcRight - innerMargin, -90f, progress, false, mPaint
    )
  }

  /**
   * Sweep angle in degrees; every assignment redraws the view.
   */
  var progress: Float = 0f                                                            //画布角度
    set(value) {
      field = value
      invalidate()
    }

  override fun onAngleChange(angle: Float) {
    // Negative angles are dropped entirely and are not forwarded.
    if (angle < 0) return
    progress = angle
    val pro = angle.toInt()
    // The angle is truncated first, so 30.7 becomes 30, which is divisible by 15 and vibrates.
    // Zero is excluded so a reset does not vibrate.
    if (pro != 0 && pro % mDivide == 0) {
      vibrate()
    }
    mListener?.onAngleChange(angle)
  }

  fun setAngleListener(listener: OnAngleListener) {
    mListener = listener
  }

  /**
   * Each unit is 6 degrees, so 10 gives 60° and 60 gives a full turn. Child 0 is dragRingView,
   * added in init; setOriInfo is called before its rotation is set.
   */
  fun setProgress(progress: Int) {
    this.progress = (progress * 6).toFloat()
    val childAt = getChildAt(0) as DragRingLayout
    childAt.setOriInfo()
    childAt.rotation = this.progress
  }

  fun setButtonSize(size: Int) {
    dragRingView.setButtonSize(size)
  }

  /**
   * The diameter is taken from the width. The child is measured with the width spec for both axes,
   * and the height is forced to the width, keeping the view square. invalidate redraws the rings
   * at the new size.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    mCircleDIA = measuredWidth.f
    getChildAt(0).measure(widthMeasureSpec, widthMeasureSpec)
    setMeasuredDimension(measuredWidth, measuredWidth)
    Logger.e("进度条宽度 ${measuredWidth}")
    invalidate()
  }

  fun setScrollViewY(y: Int) {
    dragRingView.setScrollViewY(y)
  }
}
