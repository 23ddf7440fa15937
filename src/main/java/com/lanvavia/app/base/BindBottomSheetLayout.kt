/*
 * Sheet content view that inflates its ViewBinding from its type argument during construction and
 * hands the root to createLayoutCustom. Once attached, it can pin itself to the left at the screen
 * width. Its request helpers forward to OkHttpRequestUtils with the host activity. The activity
 * getter casts context, so the sheet must be created with a BaseActivity context, and the request
 * helpers also need that activity to be a SuperActivity.
 */
package com.lanvavia.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.orhanobut.logger.Logger
import com.lanvavia.app.task.RequestCallBack
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.view.actionsheet.BaseSheetContentView
import com.telnotec.view.actionsheet.BaseSheetLayout
import me.jessyan.autosize.AutoSizeCompat

/*通用弹窗实现*/

abstract class BindBottomSheetLayout<VB : ViewBinding>(context: Context, parentView: BaseSheetLayout<*>) :
    BaseSheetContentView(context, parentView) {
    /*是否适配折叠屏*/
    var comparableFold = true//折叠屏屏幕适配

    /**
     * Property initializers run in declaration order before the init block, so the binding exists
     * when init uses it. The type is read from the direct superclass, so concrete sheets must
     * extend BindBottomSheetLayout<XBinding> directly.
     */
    private var _binding: VB?  = ViewBindFactory.createBindingDependViewGroup(this)



    fun getSheetBinding(): VB {
        return  _binding!!
    }

    val sheetBinding: VB
        @JvmName("sheetBindingValue") get() = _binding!!

    init {
        createLayoutCustom(getSheetBinding().root)
    }

    val activity: BaseActivity
        get() = context as BaseActivity

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is read at attach time, so setting it to false any time before attaching skips
        // the width change.
        if (comparableFold)
            compatibleFoldScreen()
    }

    /***折叠屏等大屏幕适配：弹窗靠左，宽度取当前屏幕宽度
     * */
    private fun compatibleFoldScreen() {
        // The cast needs FrameLayout.LayoutParams from the parent. Reassigning layoutParams below
        // makes the view request a new layout with the new width and gravity.
        val lp = layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.LEFT
        lp.width = FoldScreenInfo.getScreenWidth()
        layoutParams = lp
        Logger.e(javaClass.simpleName + " 当前弹窗宽度 " + lp.width)
    }

    /*解析xml布局参数前先让 AutoSize 按 360 宽度适配*/
    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        // A failure here is only logged, so layout params are still parsed with whatever density
        // is current.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
            AutoSizeCompat.autoConvertDensity(resources, 360f, true)
        } catch (e: Exception) {
            Logger.e("保护性代码 $e")
        }
        return super.generateLayoutParams(attrs)
    }


    fun getRequest(url: String, param: MutableMap<String, String?>, callBack: RequestCallBack<*>) {
        OkHttpRequestUtils.getInstance().getRequest(
            url,
            param,
            callBack,
            activity as SuperActivity
        )
    }

    fun postRequest(
        url: String,
        param: MutableMap<String, String?>,
        callBack: RequestCallBack<*>
    ) {
        OkHttpRequestUtils.getInstance().postRequest(
            url,
            param,
            callBack,
            activity as SuperActivity
        )
    }
}
