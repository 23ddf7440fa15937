package com.lanvavia.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.orhanobut.logger.Logger
import com.lanvavia.app.task.RequestCallBack
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.matchParent

abstract class BaseView :
    FrameLayout {
    private lateinit var mActivity: BaseActivity

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // In layout preview the context is not a BaseActivity, so mActivity stays unset and
        // reading activity there throws.
        if (!isInEditMode) {
            mActivity = context as BaseActivity
        }
        // This runs inside the superclass constructor, before subclass initializers. layoutId must
        // come from a getter, not a stored value, or it reads 0 here and nothing is inflated.
        createView()
    }

   open fun createView() {
        // A layoutId of 0 skips both inflation and initView.
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this)
            initView()
        }
    }

    /**
     * Inflates the preview layout for the editor. A previewLayout of 0 means none.
     */
    protected fun editMode() {
        val listViewItem = previewLayout()
        if (listViewItem != 0) {
            View.inflate(context, listViewItem, this)
            Logger.e("加载预览布局 $listViewItem")
        }
    }

    abstract fun getLayoutId(): Int
    open fun previewLayout(): Int {
        return 0
    }
    open fun initView() {}
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
        }
    }

    fun getActivity2(): BaseActivity {
        return activity
    }
    val activity2: BaseActivity
        @JvmName("activity2Value") get() = activity

    /**
     * The check avoids a second register, which EventBus rejects with an exception.
     */
    fun enableEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun disableEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Every detach unregisters, so a view attached again must call enableEventBus again.
        disableEventBus()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        if (!isInEditMode) { //预览模式不设置适配框架
            try {
                // Density is re-adapted to a 360 design width before each child's params are
                // built, so inflated sizes follow that width.
                AutoSizeCompat.autoConvertDensity(resources, 360F, true)
            } catch (e: Exception) {
                Logger.e("适配框架异常$e")
            }
        }
        return super.generateLayoutParams(attrs)
    }

    val activity: BaseActivity
        get() {
            return mActivity
        }

    fun getRequest(url: String, param: Map<String?, String?>, callBack: RequestCallBack<*>) {
        activity.getRequest(url, param, callBack)
    }

    fun postRequest(url: String, param: Map<String?, String?>, callBack: RequestCallBack<*>) {
        activity.postRequest(url, param, callBack)
    }

    fun finish() {
        activity.finish()
    }

    /**
     * 以下是适配折叠屏产品新形态的代码
     */
    protected fun compatibleFoldScreen() {
        // With no params yet, it starts from match_parent in both directions.
        if (layoutParams == null) {
            layoutParams = LayoutParams(matchParent, matchParent)
        }
        // RelativeLayout params are kept as they are. Any other type is treated as FrameLayout
        // params and left-aligned, and throws if it is not one.
        when (layoutParams) {
            is RelativeLayout.LayoutParams -> layoutParams as RelativeLayout.LayoutParams
            else -> {
                (layoutParams as LayoutParams).gravity = Gravity.LEFT
                layoutParams as LayoutParams
            }
        }.let {
            it.width = FoldScreenInfo.getScreenWidth()
            layoutParams = it
            Logger.e("${javaClass.simpleName} 当前弹窗宽度 ${it.width}")
        }

    }

}
