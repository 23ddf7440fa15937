/*
 * Draws a card background bitmap and flips the whole layout like a card. toggle() builds that
 * bitmap at miniHeight, hides one view and rotates this layout 180° about the Y axis over one
 * second. When the flip ends, it fades in the bound view and plays a one-shot frame animation in
 * that view's ivComplete image. onDraw paints the cached bitmap through a Camera matrix centred on
 * the bitmap. onMeasure drops the cache when the measured height outgrows it, so the next draw
 * rebuilds it, and isPerforming blocks a second toggle until the current flip ends.
 */
package com.lanvavia.app.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.constant.ConstantsResources
import com.telnotec.utils.cmhlibrary.dp
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow

/**
 * 类描述: 翻牌式按钮页面
 */
open class ClockInLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //临时图片的高度
    private var drawableHeight = 0
    private val camera = Camera()
    private val matrix2 = Matrix()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var degree = 0f
    private var mBitmap: Bitmap? = null

    //是否正在执行动画
    internal var isPerforming: Boolean = false

    //当前的状态
    private var state: Boolean
    private val drawableBg = resources.getDrawable(R.drawable.bg_card)
    private var bindView: View? = null

    //最小高度，未设置时默认560dp
    var miniHeight = 0
        get() {
            // Zero means unset; the getter then stores 560dp, so later reads return it directly.
            if (field == 0) {
                field = 560.dp
            }
            return field
        }

    internal var mImageView: ImageView? = null
    internal val mFrameAnim = AnimationDrawable()

    init {
        // FrameLayout skips onDraw by default; without this the background bitmap would never be
        // painted.
        setWillNotDraw(false)
        // Places the camera along z at 20 times the screen density, so its distance scales with
        // density.
        camera.setLocation(0f, 0f, resources.displayMetrics.density * 20)
        ConstantsResources.SUCCESSFUL_IMAGE.forEach {
            // Each frame shows for 30 ms; with isOneShot the sequence stops on its last frame
            // instead of looping.
            mFrameAnim.addFrame(resources.getDrawable(it), 30)
        }
        mFrameAnim.isOneShot = true
        minimumHeight = 560.dp
        state = true
    }

    fun toggle(view: View, bindView: View) {
        // A nonzero miniHeight makes drawableToBitmap use the miniHeight property, so the bitmap
        // is 560dp tall by default whatever the measured height.
        mBitmap = drawableBg.drawableToBitmap(miniHeight = miniHeight)
        if (isPerforming) {
            Logger.e("进行中跳出")
            return
        }

        this.bindView = bindView


        // state alternates: the first call rotates to -180°, the next back to 0°, and so on.
        val toDeg = if (state) -180f else 0f
        state = !state

        view.VDismiss()
        bindView.VInvisible()
        if (mImageView == null) {
            mImageView = bindView.findViewById<ImageView>(R.id.ivComplete)
        }
        isPerforming = true
        // This rotates the view itself through ViewPropertyAnimator; onDraw's camera matrix takes
        // no part in it.
        animate().setDuration(1000)
            .rotationY(toDeg).setListener(object : AnimatorListenerAdapter() {
                //动画完成之后背景切换
                override fun onAnimationEnd(animation: Animator) {
                    // bindView starts transparent and fades to full opacity once shown;
                    // isPerforming clears only here, so toggles during the flip are ignored.
                    bindView.alpha = 0f
                    bindView.VShow()
                    mImageView?.background = mFrameAnim
                    mFrameAnim.start()
                    bindView.animate().alpha(1f)
                    isPerforming = false
                }
            })
    }

    //重绘
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mBitmap == null) {
            mBitmap = drawableBg.drawableToBitmap()
        }
        mBitmap?.let {
            val centerX = it.width / 2
            val centerY = it.height / 2
            camera.save()
            matrix2.reset()
            camera.rotateY(degree)
            camera.getMatrix(matrix2)
            camera.restore()
            // Moving the bitmap centre to the origin before the camera transform and back after it
            // makes the rotation pivot on the bitmap centre.
            matrix2.preTranslate(-centerX.toFloat(), -centerY.toFloat())
            matrix2.postTranslate(centerX.toFloat(), centerY.toFloat())
            canvas.save()
            canvas.concat(matrix2)
            canvas.drawBitmap(it, 0f, 0f, mPaint)
            canvas.restore()
        }

    }

    private fun Drawable.drawableToBitmap(miniHeight: Int = 0): Bitmap? {
        val bitmapWidth = measuredWidth
        // The height comes from the miniHeight property, not the parameter; the parameter only
        // chooses between measured and property height.
        val bitmapHeight = if (miniHeight == 0) measuredHeight else this@ClockInLayout.miniHeight
        drawableHeight = bitmapHeight
        Logger.e("宽高 $bitmapWidth         $bitmapHeight  $miniHeight")
        // Zero width or height, as before the first measure, returns null because a bitmap cannot
        // have a zero dimension.
        return if (bitmapWidth != 0 && bitmapHeight != 0) {
            val bitmap =
                Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    if (opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                )
            val canvas = Canvas(bitmap)
            setBounds(0, 0, bitmapWidth, bitmapHeight)
            draw(canvas)
            bitmap
        } else {
            null
        }
    }

    //测量后高度超过临时图片高度时重新绘制
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // drawableHeight starts at 0, so the first measure always clears the cache; for example, a
        // 560dp bitmap in a view measured at 700dp is discarded and redrawn at 700dp by onDraw.
        if (drawableHeight < measuredHeight) {
            mBitmap = null
            invalidate()
            Logger.e("高度不足,重新绘制 $drawableHeight $measuredHeight")
        }
        Logger.e("宽高b $measuredWidth         $measuredHeight")
    }
}
