/*
 * A FrameLayout that turns a drag on a handle image into rotation of the whole layout about its
 * own center, and reports the running angle. A touch down inside the handle captures the layout's
 * screen bounds once and records the starting raw point and current rotation. Each move measures
 * the signed angle between the previous and current raw points about that center, adds it to the
 * total and rotates the view. The cached bounds are corrected by offsets pushed through
 * setScrollViewX/Y, and an angle listener must be set before any drag.
 */
package com.lanvavia.app.ui.view.dynamictimer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.u.helper.getInt
import kotlin.math.sqrt

/**
 * 封装可拖动 转动的view
 */
open class DragRingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Raw screen coordinates of the previous touch point; they give the start vector for the next
     * move's angle step.
     */
    private var lastY: Int = 0
    private var lastX: Int = 0
    private val buttonView: ImageView
    /**
     * Running rotation in degrees, seeded from rotation on each touch down and kept at or above
     * zero by delDrag.
     */
    private var oriRotation = 0F
    /**
     * Screen bounds captured by setOriInfo; their midpoint is the rotation center, so they go
     * stale if the layout moves on screen without a forced refresh or a scroll offset.
     */
    private var oriTop = 0
    private var oriBottom = 0
    private var oriLeft = 0
    private var oriRight = 0
    /**
     * Reused buffer for getLocationOnScreen; getViewLocation returns this same array, so values
     * must be read out before the next call.
     */
    private val location = IntArray(2)
    //scroll ViewYy坐标
    private var scrollViewY = 0
    //scroll ViewYx坐标
    private var scrollViewX = 0
    //记录是否获取过位置信息 不记录的话可能会出现不准的情况
    private var isPositionInitialized = false
    //角度变化监听
    private lateinit var mListener: OnAngleListener
    init {
        //添加一个按钮
        buttonView = ImageView(context).apply {setImageResource(R.drawable.bt_move) }
        // Only horizontal gravity is set, so the handle sits at the top middle of the layout.
        val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = Gravity.CENTER_HORIZONTAL
        addView(buttonView, params)
        // Re-reads the bounds 500 ms after construction, forcing the read only if oriTop is still
        // 0 at that moment.
        postDelayed({ setOriInfo(force = oriTop == 0) }, 500)
    }

    /**
     * 触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        // 控件内拦截事件
        if (action == MotionEvent.ACTION_DOWN) {
            // Child 0 is the handle added first in init; a down outside it returns false, so the
            // rest of that gesture is not delivered here and the parent may take it.
            val child = getChildAt(0)
            val left = child.left
            val right = left + child.width
            // event.x/y are local coordinates, the same space as child.left/top used for the hit
            // test.
            val x = event.x.toInt()
            if (left > x || x > right) {
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
            val top = child.top
            val bottom = top + child.height
            val y = event.y.toInt()
            if (top > y || y > bottom) {
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
            Logger.e("点击坐标A $lastX $lastY ${getEX(event)} ${getEY(event)} $scrollViewY")

            /**
             * 原点  左上右下 / 高度宽度 只取一次值
             */
            setOriInfo()
            // Raw screen coordinates are used for the drag because local coordinates turn with the
            // view while it rotates.
            getLastXY(event)
            // Seeding from the current rotation lets a new drag continue from wherever the view
            // was left.
            oriRotation = rotation
            Logger.e("数据刷新 left=$oriLeft top=$oriTop right=$oriRight bo=$oriBottom rot=$oriRotation h=$measuredHeight")
        }
        delDrag(event, action)
        invalidate()
        // Stops ancestors such as a scroll container from intercepting the moves of a drag that
        // began on the handle.
        parent.requestDisallowInterceptTouchEvent(true)
        return true
    }

    /**
     * 记录移动坐标
     */
    private fun getLastXY(event: MotionEvent) {
        lastX = getEX(event)
        lastY = getEY(event)
    }

    /**
     * 获取x坐标
     */
    private fun getEX(event: MotionEvent): Int {
        return event.rawX.toInt()
    }

    /**
     * 获取y坐标
     */
    private fun getEY(event: MotionEvent): Int {
        return event.rawY.toInt()
    }

    /**
     * 拖动处理
     */
    private fun delDrag(event: MotionEvent, action: Int) {
        when (action) {
            //抬起行为
            MotionEvent.ACTION_UP -> {
                // Lifts the intercept block so the parent handles later gestures normally.
                parent.requestDisallowInterceptTouchEvent(false)
            }
            //拖动行为
            MotionEvent.ACTION_MOVE -> {
                //原点
                val centerX = oriLeft + (oriRight - oriLeft) / 2f - scrollViewX
                val centerY = oriTop + (oriBottom - oriTop) / 2f - scrollViewY
                Logger.e("点击坐标B $lastX $lastY ${getEX(event)} ${getEY(event)} $scrollViewY")
                //角度旋转
                val f: Float = angle(
                    Point(getInt(centerX), getInt(centerY)), //原点
                    Point(lastX, lastY),//上一点
                    Point(getEX(event), getEY(event)) //当前点
                )
                oriRotation += f
                // 角度为负时不再旋转
                if (oriRotation < 0) {
                    // The step is undone but the last point still advances, so turning back past
                    // the start pins the total at 0 instead of building up a hidden negative.
                    oriRotation -= f
                    getLastXY(event)
                    return
                }
                rotation = oriRotation
                Logger.e("角度$oriRotation    $scrollViewY")
                // mListener is lateinit, so setAngleListener must be called before the first move
                // or this throws.
                mListener.onAngleChange(oriRotation)
                getLastXY(event)
            }
            else -> {
            }
        }
    }

    /**
     * 需要更新位置信息
     */
    fun setOriInfo(force: Boolean = false) {
        // Reads only once unless forced; the flag is set even when the read is skipped, and it
        // also gates the scroll setters.
        if (!isPositionInitialized or force) {
            oriLeft = getViewLocation()[0]
            oriRight = oriLeft + measuredWidth
            oriTop = getViewLocation()[1]
            oriBottom = oriTop + measuredHeight
            Logger.e("数据刷新 top=$oriTop bottom=$oriBottom ${measuredHeight}")
        }
        isPositionInitialized = true
    }

    /**
     * 响应scroll滚动
     */
    fun setScrollViewY(viewY: Int) {
        // Offsets that arrive before the first position capture are dropped.
        if(isPositionInitialized)
            scrollViewY = viewY
        Logger.e("scroll滚动 $isPositionInitialized $scrollViewY")
    }

    /**
     * 响应scroll滚动
     */
    fun setScrollViewX(viewX: Int) {
        if(isPositionInitialized)
            scrollViewX = viewX
    }

    /**
     * 设置旋转按钮大小
     */
    fun setButtonSize(width : Int){
        // Width is applied to both sides, so the handle stays square.
        val paramsImage = buttonView.layoutParams
        paramsImage.width = width
        paramsImage.height = width
        buttonView.layoutParams = paramsImage
    }

    /**
     * 获取当前view数据
     */
    private fun getViewLocation(): IntArray {
        getLocationOnScreen(location)
        return location
    }

    /**
     * 计算内夹角
     *
     * @param cen 中心点坐标
     * @param first 第一个点坐标
     * @param second 第二个点坐标
     * @return 角度
     */
    private fun angle(cen: Point, first: Point, second: Point): Float {
        //计算两点到中心的距离
        val l1 = ((first.x - cen.x) * (first.x - cen.x)
                + (first.y - cen.y) * (first.y - cen.y)).toFloat()
        // l1 and l2 are squared distances of the two points from the center, and l is the squared
        // distance between the points.
        val l2 = ((second.x - cen.x) * (second.x - cen.x)
                + (second.y - cen.y) * (second.y - cen.y)).toFloat()
        //计算回归直线距离
        val l = ((second.x - first.x) * (second.x - first.x)
                + (second.y - first.y) * (second.y - first.y)).toFloat()
        //判断顺逆时针
        val direction = (first.x - cen.x) * (second.y - cen.y) -
                (first.y - cen.y) * (second.x - cen.x) > 0
        // Law of cosines: center (0,0), first (10,0), second (0,10) give l1 100, l2 100, l 200, so
        // cos 0 and 90°. The cross product 10*10 - 0*0 = 100 > 0 makes it +90, a clockwise turn on
        // screen where y grows downward.
        var cos = (l1 + l2 - l) / (2 * sqrt(l1.toDouble()) * sqrt(l2.toDouble()))
        // NaN comes from 0/0 when either point lies on the center; such a step adds no rotation.
        if (cos.isNaN()) return 0F
        // Clamping keeps acos defined when rounding pushes cos just outside [-1, 1].
        if (cos > 1.0) {
            cos = 1.0
        } else if (cos < -1.0) {
            cos = -1.0
        }
        var angle = Math.acos(cos)
        // acos gives 0 to 180 degrees, and the direction flag turns that into a signed step from
        // -180 to 180.
        angle = if (direction) Math.toDegrees(angle) else -Math.toDegrees(angle);
        return angle.toFloat()
    }

    /**
     * 计算角度
     * @param center 中心点
     * @param first 第一个点
     * @param second 第二个点
     */
    private fun calculateAngleSimple(center: Point, first: Point, second: Point): Float {
        var degrees = Math.toDegrees(Math.atan2(second.y - center.y.toDouble(), second.x - center.x.toDouble()) -
                Math.atan2(first.y - center.y.toDouble(), first.x - center.x.toDouble())).toFloat()
        if (degrees > 180) {
            degrees -= 360f
        } else if (degrees < -180) {
            degrees += 360f
        }
        return degrees
    }

    /**
     * 设置角度变化监听
     */
    fun setAngleListener(listener: OnAngleListener){
        this.mListener = listener
    }
}
