/*
 * One section that shows SincereEntity items in a vertical list through SincereAdapter. Tapping an
 * item toggles its selection, adjusts the shared WaterColumnView that the parent passed in,
 * mirrors the item into the list of the nearest StudyManageLayout ancestor, tells the listener,
 * and posts a "STUDY_MANAGER" event. initView creates the adapter, which setData then uses.
 * setData must run before any click, because the click handler reads the lateinit mvProgress.
 */
package com.lanvavia.app.ui.view.wcyx.studymanage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.orhanobut.logger.Logger
import com.lanvavia.app.adapter.SincereAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewWithHeartBinding
import com.lanvavia.app.listener.WithHeartListener
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.SincereEntity
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.view.wcyx.PackageView
import com.lanvavia.app.ui.view.wcyx.watercolumn.WaterColumnView
import com.telnotec.utils.vhlibrary.VInvisible

class StudyManageView @JvmOverloads constructor(
    listener: WithHeartListener,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewWithHeartBinding>(context, attrs, defStyleAttr) {

    private var mListener = listener

    private val mSincereList = ArrayList<SincereEntity>()

    private lateinit var mSincereAdapter: SincereAdapter

    private lateinit var mvProgress: WaterColumnView

    private var studyManageLayout: StudyManageLayout? = null

    override fun initView() {
        mSincereAdapter = SincereAdapter(this)
        binding.rvAttList.buildVerticalLayout(mSincereAdapter)
        // Taps are ignored while PackageView.canOperate() is false.
        mSincereAdapter.setOnItemClick { view, position ->
            if (!PackageView.canOperate()) return@setOnItemClick
            var index = position
            val tag = view?.tag
            // Prefer the position of the tagged entity over the reported position
            if (tag != null && tag is SincereEntity && mSincereList.contains(tag)) {
                index = mSincereList.indexOf(tag)
            } else {
                Logger.e("未加载完成或者不存在 ${(mSincereList as List<Any?>).indexOf(tag)}")
            }

            // Without a matching tag, index stays the adapter position. With an empty list the
            // range is 0..-1, so no index passes.
            if (index in 0..(mSincereList.size - 1)) {
                activity.showHint()
                // The StudyManageLayout ancestor is looked up lazily on the first valid click and
                // then cached.
                if (studyManageLayout == null) {
                    getParentView(this@StudyManageView)
                }
                // Clears every item's animation flag, so only the item toggled below animates.
                mSincereList.forEach {
                    it.performAnim = false
                }

                mSincereList[index].apply {
                    selected = !selected
                    mListener.onWithHeartClick(mSincereList[index].mind_prompt_content)
                    val unit = mSincereList[index].unit
                    // Takes a snapshot of the progress view's current count.
                    allCount = mvProgress.mCount
                    if (selected) {
                        performAnim = true
                        studyManageLayout?.mSincereList?.add(this)
                        // A unit of 1 adds or removes one whole count. Any other unit, such as
                        // 0.5, goes through setSelectHalf signed, so deselecting it passes -0.5.
                        if (unit == 1f) {
                            mvProgress.setSelectCount(1)
                        } else {
                            mvProgress.setSelectHalf(unit)
                        }

                    } else {
                        studyManageLayout?.mSincereList?.remove(this)
                        if (unit == 1f) {
                            mvProgress.setSelectCount(-1)
                        } else {
                            mvProgress.setSelectHalf(-unit)
                        }
                    }
                    // Posted on both select and deselect, carrying the toggled entity.
                    postEvent(EventData("STUDY_MANAGER", this))
                }
                mSincereAdapter.setUpdate(mSincereList)
            } else {
                Logger.e("未加载完成------ $index")
            }
        }
    }

    /**
     * Climbs the parent chain recursively until it reaches a StudyManageLayout.
     */
    private fun getParentView(view: View) {
        if (view !is StudyManageLayout) {
            getParentView(view.parent as View)
        } else {
            studyManageLayout = view
        }
    }

    fun setData(
        subTitle: String = "",
        isShow: Boolean = false,
        list: ArrayList<SincereEntity>,
        vProgress: WaterColumnView
    ) {
        // Appends to the items already held, so repeated calls accumulate.
        mSincereList.addAll(list)
        mSincereAdapter.setUpdate(mSincereList)
        binding.ivListLine.VInvisible { isShow }
        binding.tvSubTitle.apply {
            if (subTitle.isNotEmpty()) {
                text = subTitle
            } else {
                // An empty subtitle hides the view through VInvisible and fills it with fixed
                // placeholder text.
                VInvisible()
                text = "标题"
            }
        }
        // This is the parent's shared waterColumn, so every section in one list updates the same
        // progress view.
        mvProgress = vProgress
    }
}
