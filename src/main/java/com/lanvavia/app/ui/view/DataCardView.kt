/*
 * Renders a circular background drawable as a bitmap, and flips it around the vertical axis with a
 * perspective camera, which makes a card-flip effect. The first layout pass turns the drawable
 * into a bitmap. After that, onDraw rotates the bitmap by the animated degree value. Each toggle
 * call starts one of two degree animators and rotates the whole view by -180 or 0 degrees. It also
 * hides the passed view, then fades in bindView when the rotation ends. Subclasses supply the view
 * binding through BindBaseView.
 */
package com.lanvavia.app.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.viewbinding.ViewBinding

import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseView
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow

abstract class DataCardView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<T>(context, attrs, defStyleAttr) {
    //摄像机
    private val camera: Camera = Camera()

    //用来保存Bitmap的矩阵
    private val matrix2: Matrix = Matrix()

    //绘制Bitmap的抗锯齿画笔
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    //欲绘制的Bitmap
    private var mBitmap: Bitmap? = null
    /**
     * Set to true at construction and inverted on each toggle. It chooses both the degree animator
     * and the target rotationY.
     */
    private var state: Boolean = false
    private lateinit var bindView: View
    /**
     * start and end are the degree endpoints the two animators share.
     */
    private var start = 0f
    private var end = -180f

    init {
        // Makes sure onDraw is called, so the rotated bitmap is painted.
        this.setWillNotDraw(false)
        //设置摄像机位置
        camera.setLocation(
            0f,
            0f,
            getResources().getDisplayMetrics().density * 20f,
        )
        // Deferred until after layout so the measured size is nonzero. drawableBg, declared later,
        // is initialised by the time this runs.
        post{
            drawableToBitmap()
            //进行绘制
            invalidate()
        }
        state = true
    }

    private var degree: Float = 0f

    /**
     * ObjectAnimator finds this setter through the property name "degree". Each frame's value
     * therefore triggers a redraw.
     */
    fun setDegree(degree: Float) {
        this.degree = degree
        invalidate()
    }

    /**
     * Animates degree from -180 to 0, then fades in bindView from alpha 0.
     */
    private val objectAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "degree", -180f, start).setDuration(1000).apply {
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animator: Animator) {
                    //先设置为全部透明,再逐渐显示
                    bindView.alpha = 0f
                    bindView.VShow()
                    bindView.animate().alpha(1f)
                }
            })
        }
    /**
     * Animates degree from 0 back to -180, with no end action.
     */
    private val objectAnimator2: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "degree", start, end).setDuration(1000).apply {
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animator: Animator) {
                }
            })
        }

    /**
     * Example: with state true, degree runs from -180 to 0 while the view turns to rotationY -180,
     * and state becomes false. The next call reverses both. bindView must be set before either
     * animator's end handler reads it.
     */
    fun toggle(view: View, bindView: View) {
        this.bindView = bindView
        //根据当前状态确定旋转角度
        val degree = if (state) -180f else 0f
        if (state) {
            objectAnimator.start()
        } else {
            objectAnimator2.start()
        }
        state = !state
        view.VDismiss()
        bindView.VInvisible()
        // Rotates the whole view as well as the drawn bitmap, over the same 1000 ms as the degree
        // animators.
        animate().rotationY(degree).setDuration(1000)
            .setListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animator: Animator) {
                    //先设置为全部透明,再逐渐显示
                    bindView.alpha = 0f
                    bindView.VShow()
                    bindView.animate().alpha(1f)
                }
            })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until the deferred conversion runs, only the base drawing is shown.
        val bitmap = mBitmap ?: return
        //获取Bitmap中心点的X，Y坐标
        val centerX = bitmap.width / 2
        val centerY = bitmap.height / 2
        //开始保存摄像机
        camera.save()
        //初始先把matrix设置为单位阵
        matrix2.reset()
        //绕Y轴旋转degree度
        camera.rotateY(degree)
        //把camera内状态映射到matrix
        camera.getMatrix(matrix2)
        //恢复摄像机状态
        camera.restore()
        //设置翻转中心点
        matrix2.preTranslate(
            -centerX.toFloat(),
            -centerY.toFloat()
        )
        // Together with preTranslate, this rotates about the bitmap centre. For a 200x100 bitmap,
        // points are shifted by (-100,-50), rotated, then shifted back.
        matrix2.postTranslate(centerX.toFloat(), centerY.toFloat())
        canvas.save()
        //把翻转的矩阵应用于画布上
        canvas.concat(matrix2)
        //最后把图画在画布上
        canvas.drawBitmap(bitmap, 0f, 0f, mPaint)
        //恢复画布状态
        canvas.restore()
    }

    //把drawable换成Bitmap
    fun drawableToBitmap(): Bitmap {
        val drawable = drawableBg
        val w = this.getMeasuredWidth()
        val h = this.getMeasuredHeight()
        // Uses RGB_565 only for an opaque drawable. A transparent corner needs the alpha channel
        // of ARGB_8888.
        val bitmap =
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888
            else Bitmap.Config.RGB_565
        // createBitmap throws if the measured width or height is zero.
        val bitmap2 = Bitmap.createBitmap(w, h, bitmap)
        val canvas = Canvas(bitmap2)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        mBitmap = bitmap2
        return bitmap2
    }

    /**
     * An identity value of 2 or below picks the white circle. Higher values pick the black one.
     */
    private val drawableBg: Drawable =
        if (UserManager.getUserData().user_identity <= 2) {
            resources.getDrawable(R.drawable.bg_white_cir)
        } else {
            resources.getDrawable(R.drawable.bg_black_cir)
        }

}
