/*
 * Shows a vertical, non-scrolling list of MenuEntity items and reports the one the user picks. The
 * items come from course types, fetched from the server in online mode and from the local database
 * otherwise (showRKView), or from a list passed in directly (showSelfCheckView). Both paths refill
 * menuList and then call show, which resets the click guard, makes the view visible and hands the
 * list to the adapter. A tap scales the item's layer, hides the view with a fade, and only then
 * passes the item on through DetectionManage, an event and the setItemClick callback.
 */
package com.lanvavia.app.ui.view.wcyx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.StudySelectAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewStudySelectLayoutBinding
import com.lanvavia.app.manager.DetectionManage
import com.lanvavia.app.model.CourseTypeEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.MenuEntity
import com.lanvavia.app.offline.CommonDBManager
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.neverScroll
import com.lanvavia.app.u.postEvent
import com.telnotec.baseadapter.ViewOnItemClick
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

import java.util.ArrayList

import org.jetbrains.anko.wrapContent

class MultiMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<ViewStudySelectLayoutBinding>(context, attrs, defStyleAttr), ViewOnItemClick {

    /**
     * Runs only after the fade-out has finished. If it is null, the tap still posts the event and
     * resets the course type.
     */
    private var itemClickAction: ((Int, MenuEntity) -> Unit)? = null

    private val duration = 300L /* 动画执行时间 */
    private val menuList = ArrayList<MenuEntity>()
    /**
     * Set by the first tap and cleared only in show, so each showing accepts one selection. A
     * second tap during the animations is ignored.
     */
    private var onlyClick = false

    override fun initView() {
        // Lets children draw outside their bounds, which the item scale animation relies on.
        clipChildren = false
        binding.rvStudySelect.apply {
            viewWrapper.buildVerticalLayout(StudySelectAdapter(this@MultiMenuView)).neverScroll()
            builder.recyclerView.clipChildren = false
        }
    }

    /**
     * The position indexes menuList, the same list that show hands to the adapter, so the two stay
     * in step.
     */
    override fun setOnItemClickListener(holder: View, position: Int) {
        if (onlyClick) return
        onlyClick = true
        val entity = menuList[position]
        val layerTrue =
            holder.findViewById<View>(R.id.vLayerTrue).animate().scaleX(1f).scaleY(1f)
                .setDuration(duration)
        val layerFalse = holder.findViewById<View>(R.id.vLayerFalse)
        // The steps are chained: the scale finishes, then layerFalse is hidden, then the whole
        // view fades, and the work runs last.
        layerTrue.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                /* 隐藏 layerFalse */
                layerFalse.VDismiss()
                /* 隐藏当前菜单布局 执行动画 */
                alphaDismiss(duration) {
                    // This runs inside the fade-end callback, so listeners see the menu already
                    // gone.
                    DetectionManage.resetFixCourseType(entity.type, entity.title)
                    postEvent(EventData("DISMISS_MENU_LAYOUT", entity.title))
                    itemClickAction?.invoke(position, entity)
                }
            }
        })
    }

    /**
     * action always runs after show, even when the fetch returns nothing. An empty result leaves
     * menuList holding the previous items. A non-empty one is also copied into PackageView, where
     * operateType reads the lock flags.
     */
    fun showRKView(action: () -> Unit) {
        val call: (List<CourseTypeEntity>) -> Unit = {
            if (it.isNotEmpty()) {
                PackageView.updateCourseTypes(it)
                setRKMenu(courseTypes = it)
            }
            show()
            action.invoke()
        }
        if (UserManager.isOnlineMode) {
            RequestComTask.getCourseType(call)
        } else {
            CommonDBManager.getCourseTypes(call)
        }
    }

    /**
     * Builds one entry per course type, in input order: name becomes the title and
     * wcyx_cache_type_fc becomes the type.
     */
    private fun setRKMenu(courseTypes: List<CourseTypeEntity>) {
        menuList.clear()
        courseTypes.forEach {
            MenuEntity().apply {
                title = it.name
                type = it.wcyx_cache_type_fc
                menuList.add(this)
            }
        }
    }

    private fun show() {
        onlyClick = false
        VShow()
        binding.rvStudySelect.builder.setData(menuList)
    }

    fun setItemClick(action: (Int, MenuEntity) -> Unit) {
        itemClickAction = action
    }

    /**
     * These layout changes are never undone, so a later showRKView keeps the centered,
     * wrap-content placement.
     */
    fun showSelfCheckView(data: List<MenuEntity>) {
        /* 更改菜单显示布局 */
        (binding.rvStudySelect.layoutParams as FrameLayout.LayoutParams).apply {
            height = wrapContent
            topMargin = 0
            gravity = Gravity.CENTER_VERTICAL
        }.run { binding.rvStudySelect.layoutParams = this }
        menuList.clear()
        menuList.addAll(data)
        show()
    }
}
