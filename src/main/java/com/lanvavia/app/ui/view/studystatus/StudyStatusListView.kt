/*
 * Shows the study-state entries from a string array as a selectable list, with the entry matching
 * the current state selected and entries enabled by the state and the user's closed-study flag.
 * show() stores the state, refreshes the entries, makes the view visible and grows its height from
 * 0 to one item height per entry over 200 ms. dismiss() runs a lazily built 200 ms animator that
 * dismisses the view when it ends. onItemClick wraps adapter clicks: the current non-closed state
 * and disabled entries are ignored, and any other click dismisses the list before calling the
 * listener.
 */
package com.lanvavia.app.ui.view.studystatus

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.StudyTextAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.constant.StudyStatus
import com.lanvavia.app.databinding.ViewStudyStateBinding
import com.lanvavia.app.model.BaseBeanModel
import com.lanvavia.app.model.TextEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.alpha10
import com.lanvavia.app.u.expandHeight
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toArrayList
import com.lanvavia.app.ui.view.decoration.RecyclerDecoration
import com.telnotec.utils.cmhlibrary.simple.onEnd
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VIsShow
import com.telnotec.utils.vhlibrary.VShow

import org.jetbrains.anko.dimen

/**
 * 状态列表
 */
class StudyStatusListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : BindBaseView<ViewStudyStateBinding>(context, attributeSet) {
    private val adapter = StudyTextAdapter(this)
    /**
     * Every entry starts selected; textStatus resets selection before each showing.
     */
    private val list = context.resources.getStringArray(R.array.arr_study_state).map {
        TextEntity(it).apply { select = true }
    }.toArrayList()
    private var studyStatus = StudyStatus.STUDYING.v

    init {
        list.forEach {
            // Ids come from the text: only the entry whose text equals str_studying gets STUDYING,
            // and every other entry gets CLOSED.
            it.id = if (it.text == getString(R.string.str_studying)) StudyStatus.STUDYING.v else StudyStatus.CLOSED.v
        }
        binding.rvList.buildVerticalLayout(adapter).recyclerOperation.divider =
            RecyclerDecoration().apply {
                setDividerColor(R.color.color_0000_05)
            }
        adapter.update(list)
    }


    private fun textStatus(study: Int) {
        list.forEach {
            it.select = it.id == study
            // With study STUDYING every entry is enabled; otherwise only the entry matching the
            // user's flag is, e.g. study CLOSED and isClosedStudy() false leaves only the STUDYING
            // entry enabled.
            it.enable = study == StudyStatus.STUDYING.v || if (UserManager.isClosedStudy()) {
                it.id == StudyStatus.CLOSED.v
            } else {
                it.id == StudyStatus.STUDYING.v
            }
        }
        adapter.update(list)
    }

    /**
     * Target height is list.size times this, e.g. two entries expand to twice the item height.
     */
    private val itemHeight = context.dimen(R.dimen.dime_study_list_height)
    fun show(study: Int) {
        when {
            // A repeated show while visible returns early, keeping the stored state and skipping
            // the animation.
            VIsShow() -> {
                Logger.e("当前已显示")
                return
            }
            else -> {
                studyStatus = study
                textStatus(study)
                VShow().alpha = 1f
                expandHeight(0, list.size * itemHeight, 200L).start()
            }
        }
    }

    fun dismiss() {
        // Checking isRunning keeps a second call from restarting the fade part-way through.
        if (VIsShow() && !dismissAnim.isRunning) {
            dismissAnim.start()
        } else Logger.e("不是显示状态 不隐藏 或者动画正在运行 ${dismissAnim.isRunning}")
    }


    fun onItemClick(listener: (position: Int, item: TextEntity?) -> Unit) {
        adapter.setOnItemClick { _, id ->
            val item = list[id]
            // A click on the current state is ignored unless that state is CLOSED, so CLOSED can
            // be chosen again; disabled entries are always ignored.
            when {
                (item.id == studyStatus && item.id != StudyStatus.CLOSED.v) || !item.enable ->
                    Logger.e(
                        "状态相同或者不可点击 跳出${studyStatus} ${item.enable}"
                    )
                else -> {
                    dismiss()
                    listener(id, item)
                    // The closed entry is found by its text, not its id, so only that exact entry
                    // opens ClosedStudyView.
                    if (item.text == getString(R.string.str_closed)) {
                        ClosedStudyView(context).show()
                    }
                }
            }
        }
    }

    //修改状态
    private fun changeStudyStatus(status: String) {
        OkHttpRequestUtils.getInstance()
            .postRequest("setCourseOverStatus", hashMapOf<String, String>().apply {
                put("user_study_status", status)
            }, object : RequestCallBackImp<BaseBeanModel>() {
                override fun onHttpSuccess(data: BaseBeanModel) {
                    "REFRESHUSERINFO".postEvent()
                }
            })
    }


    private val dismissAnim: ValueAnimator by lazy {
        alpha10(200L).onEnd {
            // The view is dismissed only when the end callback's flag is false.
            if (!it) VDismiss()
        }
    }
}
