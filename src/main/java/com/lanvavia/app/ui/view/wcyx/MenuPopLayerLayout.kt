/*
 * An overlay that, once shown, either opens the two-choice menu or runs guide, cache and sign
 * checks, then reports a title through the listener given to setListener. show() fades it in and,
 * after layout, sends types 1 to 3 to branchJudge and types 4 and 7 to the double menu. That
 * menu's choice comes back as a DISMISS_MENU_LAYOUT event. branchJudge may first show a guide
 * image, then, when online, a loading view and a cache fetch. After that, typeDetection hides the
 * loading and, except for type 1, dismisses the overlay.
 */
package com.lanvavia.app.ui.view.wcyx

import android.content.Context
import android.util.AttributeSet
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewPopLayerLayoutBinding
import com.lanvavia.app.manager.DetectionManage
import com.lanvavia.app.manager.getDetectionType
import com.lanvavia.app.manager.getWholeTitle
import com.lanvavia.app.model.EventData
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.view.guide.GuideImage
import com.lanvavia.app.ui.view.guide.GuideListener
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VIsShow
import org.greenrobot.eventbus.Subscribe

class MenuPopLayerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<ViewPopLayerLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Must be set before any dismiss: it is lateinit, and dismiss invokes it unguarded.
     */
    private lateinit var listener: ((String) -> Unit)

    override fun initView() {
        enableEventBus()
    }

    @Subscribe
    fun onEventMainThread(data: EventData){
        when(data.what){
            "DISMISS_MENU_LAYOUT" -> {
                val title = data.data.toString()
                // Type 1 skips the guide and cache steps and reports the choice at once.
                if (getDetectionType() == 1)
                    dismiss(title)
                else //检测人员值为其他属性时,处理逻辑不一样
                    branchJudge(title)
            }
        }
    }

    public fun setListener(action: ((String) -> Unit)){
        listener = action
    }

    fun show() {
        alphaShow()
        // Posting delays the routing until the view has been laid out after alphaShow.
        post {
            when (getDetectionType()) {
                1, 2, 3 -> {
                    branchJudge(getWholeTitle())
                }
                4, 7 -> {
                    //展开专属布局
                    binding.doubleView.show()
                    postEvent("DOUBLE_MENU_SHOW")
                }
            }
        }
    }

    //入视 执行分支判断
    private fun branchJudge(title: String) {
        val imgType = DetectionManage.getGuideImgType(title)
        // A true preference for this guide type shows the guide first. Closing it re-runs the
        // whole check with the same title.
        if (findLongPreference(imgType.v.toString())) {
            GuideImage(context).showView(imgType)
                .setListener(object : GuideListener {
                    override fun onClose() {
                        branchJudge(title)
                    }
                })
        } else {
            // Offline skips the loading view, the cache fetch and the sign check; typeDetection
            // still runs.
            if (UserManager.isOfflineMode()) {
                typeDetection(title)
                Logger.e("离线模式 直接显示态度方法,跳出后续流程")
                return
            }
            binding.loadingShip.show()
            activity.getWCYXCache {
                typeDetection(title) {
                    isNeedSign {
                        // it is the cache result from getWCYXCache. An error result stops here,
                        // after typeDetection has already closed the overlay for types other than
                        // 1.
                        if (it.dataType == it.dataError) {
                            return@isNeedSign
                        }
                        SensorsDataCache.studyId = it.wcyx_cache_studyid
                        // The two titles that DoubleMenuView assigns to its second label skip the
                        // cache continue prompt.
                        if (title != getString(R.string.str_zhengnianriji) &&
                            title != getString(R.string.str_litazhouji)
                        ) {
                            //按照缓存规则执行
                            if (it.dataType == it.dataNormal) {
                                AlertCacheRule(
                                    activity, getWholeTitle()
                                ).showContinue(it)
                            }
                        }
                    }
                }
            }
        }
    }

    //调用补课
    public fun isNeedSign(action: () -> Unit) {
        // The sign request is made only when online and the user is DK or ZX; every other case
        // runs action immediately.
        if (UserManager.isOnlineMode() && (UserManager.isDK() || UserManager.isZX())) {
            RequestComTask.isNeedSign(activity2, action)
        } else {
            action.invoke()
            Logger.e("无需调用补课")
        }
    }


    //检测
    private fun typeDetection(title: String, afterLoading: () -> Unit = {}) {
        // For type 1 the overlay stays up with the RK view and only the loading is hidden. Other
        // types close the overlay with the title before afterLoading runs.
        if (getDetectionType() == 1) {
            binding.multiMenu.showRKView {
                loadingDismiss(afterLoading)
            }
        } else {
            loadingDismiss {
                dismiss(title)
                afterLoading.invoke()
            }
        }
    }

    private fun loadingDismiss(action: () -> Unit) {

        // Waits for the loading view's own dismiss only while it is showing; otherwise action runs
        // immediately.
        if (VIsShow(binding.loadingShip)) {
            binding.loadingShip.dismiss(action)
        } else {
            action.invoke()
        }
    }

    private fun dismiss(title: String) {
        listener.invoke(title)
        VDismiss(this)
    }
}
