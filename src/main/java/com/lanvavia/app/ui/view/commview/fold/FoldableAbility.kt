/*
 * Tracks the fold posture of one activity's window through Jetpack WindowManager and lets the
 * activity react to it. create() must run before observeFoldable(), because only create() sets the
 * flow that observeFoldable() collects. Both methods return early when HingeSensor found no hinge
 * sensor, so HingeSensor.init() has to run first. Each layout change is mapped to a FoldState,
 * stored in FoldScreenInfo.state, passed to the caller's action and announced as an event.
 * createFoldLayout() wraps the activity content in a FoldLayout and keeps it so guideModel() can
 * reach it.
 */
package com.lanvavia.app.ui.view.commview.fold

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.u.helper.isBookPosture
import com.lanvavia.app.u.helper.isSeparating
import com.lanvavia.app.u.helper.isTableTopPosture
import com.lanvavia.app.u.postEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FoldableAbility(private val activity: BaseActivity) {

    private lateinit var windowInfoTracker: WindowInfoTracker
    /**
     * Set only in create(), so reading it before that call, or on a device without a hinge sensor,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var windowLayoutInfoFlow: Flow<WindowLayoutInfo>

    /**
     * Stays null until createFoldLayout() runs, and until then guideModel() does nothing.
     */
    private var currentLayout: FoldLayout? = null

    fun create() {
        if (!HingeSensor.hasSensor()) return
        windowInfoTracker = WindowInfoTracker.getOrCreate(activity)
        windowLayoutInfoFlow = windowInfoTracker.windowLayoutInfo(activity)
    }

    fun observeFoldable(action: (state: FoldState) -> Unit) {
        if (!HingeSensor.hasSensor()) return
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Collection stops when the activity falls below STARTED and starts again on each
            // return, so action can receive the same state more than once.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                windowLayoutInfoFlow.collect {
                    // Only the first FoldingFeature is used, and it is null when the window
                    // reports none.
                    val foldedFeature =
                        it.displayFeatures.filterIsInstance<FoldingFeature>()
                            .firstOrNull()

                    var showView = FoldState.MAIN
                    // Branches are tried in order and the first match wins. A table-top half-open
                    // fold or a horizontal separating fold keeps MAIN. Only a book posture gives
                    // VERTICAL_HALF, and only a vertical separating fold gives VERTICAL_FULL.
                    when {
                        activity.isTableTopPosture(foldedFeature) -> {
                            sendInfoMsg("横向半开")
                        }
                        activity.isBookPosture(foldedFeature) -> {
                            showView = FoldState.VERTICAL_HALF
                            sendInfoMsg("竖向半开")
                        }
                        activity.isSeparating(foldedFeature) -> {
                            if (foldedFeature != null) {
                                if (foldedFeature.orientation == FoldingFeature.Orientation.HORIZONTAL) {
                                    sendInfoMsg("横向全展开")
                                } else {
                                    showView = FoldState.VERTICAL_FULL
                                    sendInfoMsg("竖向全展开")
                                }
                            }
                        }
                        else -> {
                            showView = FoldState.MAIN
                            sendInfoMsg("主屏")
                        }
                    }

                    // The shared state is written before action runs and before the event is
                    // posted, so code reacting to either reads the new value.
                    FoldScreenInfo.state = showView
                    action(showView)
                    postEvent("FOLD_CHANGE_STATE")
                }
            }
        }
    }

    fun createFoldLayout(): FoldLayout {
        val parent = activity.contentView
        val layout = parent.getChildAt(0)
        // The old first child is detached so that it has no parent when it is handed to
        // createView.
        parent.removeView(layout)
        val foldLayout = FoldLayout(activity).apply { createView(layout) }
        parent.addView(foldLayout)
        currentLayout = foldLayout
        return foldLayout
    }

    //引导模式
    fun guideModel(isGuideModel: Boolean) {
        if (isGuideModel) {
            // Passing false does nothing and does not undo an earlier guide mode.
            currentLayout?.guideModel()
        }
    }

    private fun sendInfoMsg(msg: String) {
        Logger.e("当前窗口 状态 ${activity::class.java.simpleName} $msg")
    }
}
