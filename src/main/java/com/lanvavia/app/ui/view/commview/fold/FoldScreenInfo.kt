/*
 * Holds process-wide fold-screen settings: the current fold state and a width benchmark that other
 * code sizes views against. foldDeviceDetection sets BENCHMARK from getLimitWidth and pushes it
 * into AutoSizeConfig, but only when HingeSensor reports a sensor; otherwise BENCHMARK stays at
 * BASE_BENCHMARK. FoldLayout reads state and BENCHMARK when it splits its row.
 */
package com.lanvavia.app.ui.view.commview.fold

import android.view.View
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.u.system.getDynamicWidth
import com.lanvavia.app.ui.activity.TestActivity
import me.jessyan.autosize.AutoSizeConfig

/**
 * 折叠屏 配置信息
 */
object FoldScreenInfo {

    /**
     * 排除支持折叠屏
     */
    val EXCLUDE_FOLD = arrayOf(TestActivity::class.java)

    /**
     * 基准值
     */
    const val BASE_BENCHMARK = 1080

    /**
     * 基准值[固定]
     */
    var BENCHMARK:Int = BASE_BENCHMARK

    /**
     * 屏宽
     */
    var INNER_WIDTH = 1984

    /**
     *  当前折叠屏状态
     */
    var state = FoldState.MAIN
        set(foldState) {
            field = foldState
            //检测信息
            Logger.e("当前折叠屏状态 $foldState")
            detectionInfo()
        }

    /**
     * 检测信息
     */
    private fun detectionInfo() {
        Logger.e("保存本地宽高 ${INNER_WIDTH}")
    }

    /**
     * 获取实时宽度，由于width可能是放大
     */
    fun realtimeWidth(): Int {
        return getDynamicWidth()
    }

    /**
     * 获取折叠屏的宽度
     */
    fun getScreenWidth(): Int {
        // Sensor devices report the benchmark instead of the live window width.
        return if (HingeSensor.hasSensor()) {
            BENCHMARK
        } else {
            realtimeWidth()
        }
    }

    val screenWidth: Int
        /**
         * Without the renamed JVM getter, this property's getter would clash with the signature of
         * the getScreenWidth() function.
         */
        @JvmName("screenWidthValue") get() = getScreenWidth()

    fun findInfo() {

    }


    /**
     * 折叠屏兼容适配
     * 检测View大小
     */
    fun detectionWidth(view: View) {
        if (HingeSensor.hasSensor()) {
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            layoutParams.width = getScreenWidth()
            view.layoutParams = layoutParams
        }
    }

    /**
     * 获取折叠屏左边View
     */
    fun getLeftView(activity: BaseActivity):View{
        //放回的内容
        var content: View = activity.contentView.run {
            // 设置fitsSystemWindows后
            // ContentView 顶下就会多出一个FrameLayout的view 获取第一个
            //此时contentView是全局配置控制的
            if (childCount > 0) getChildAt(0) else this
        }
       //是否有左边View
        activity.foldLayout?.let { layout->
            if (layout.leftView != null){
                // A left view set through FoldLayout.createView takes precedence over the content
                // view's first child, or over the content view itself when it has no children.
                content = layout.leftView
            }
        }
        return content
    }

    /**
     * 折叠屏手机检测
     */
    fun foldDeviceDetection() {
        //只对传感器的手机进行操作
        if (HingeSensor.hasSensor()) {
            BENCHMARK = getLimitWidth()
            AutoSizeConfig.getInstance().screenWidth = BENCHMARK
            Logger.e("当前窗口 适配宽度=$BENCHMARK 屏幕宽度=${getDynamicWidth()}")
        }
    }


    /**
     * 获取最大宽度（限制宽度）
     */
    fun getLimitWidth(): Int {
        val realtimeWidth = getDynamicWidth()
        // Widths of 1500 and above are capped at 1080, so 1984 gives 1080, while a narrower width
        // such as 1200 is used as is.
        return if (realtimeWidth >= 1500) {
            BASE_BENCHMARK
        } else {
            realtimeWidth
        }
    }


    /**
     * 排除指定视图
     */
    fun excludeView(activity: BaseActivity, view: View) {
        // A view with no parent is left alone; a view with a parent is moved out of it into the
        // activity's content view.
        val isInVisible = view.parent == null
        if (!isInVisible) {
            (view.parent as ViewGroup).removeView(view)
            activity.contentView.addView(view)
        }
    }

}
