/*
 * A custom view that lists the detectable items of one HeartEntity, keeps a tab indicator in step
 * with that list and gathers each item's score into a submit map. prepareData fills the lists,
 * page changes go through selectPage to the indicator and SelfTestActivity, and processScore
 * writes the current page's score into the map. isAlert then checks the entries against standard
 * scores and opens a dialog. The dialog's choice runs detectionData, which splits the map into
 * kept and over-standard entries before the activity is called again. totalData is the caller's
 * own map, changed in place, while normalMap and standardMap are scratch maps emptied during each
 * pass.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.orhanobut.logger.Logger
import com.lanvavia.app.adapter.indicator.SelfDetIndicatorAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.DetectionType
import com.lanvavia.app.databinding.DetectionLayoutBinding
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.model.SubmitBean
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.activity.SelfTestActivity
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.utils.vhlibrary.VShow
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class DetectionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<DetectionLayoutBinding>(context, attrs, defStyleAttr) {

    private val helper: FragmentContainerHelper by lazy { FragmentContainerHelper(binding.selfIndicator) }
    /**
     * Holds every item, detectable or not; indicator indices refer to this list, while list
     * positions and submit-map keys refer to selfFilterData.
     */
    private val selfData = ArrayList<HeartEntity>()
    private var currentPage = 0
    val selfFilterData = ArrayList<HeartEntity>()   //查询出来的列表 带过滤的
    private var detType = ""
    private lateinit var indicatorAdapter: SelfDetIndicatorAdapter
    private lateinit var commonNavigator: CommonNavigator
    private var mEntity: HeartEntity? = null
    /**
     * Throws ClassCastException on first use if the hosting activity is not a SelfTestActivity.
     */
    private val selfTestActivity: SelfTestActivity by lazy { activity as SelfTestActivity }
    /**
     * Entries that stay in the submit map during one detectionData pass; cleared at the end of
     * that pass.
     */
    private val normalMap = LinkedHashMap<Int, SubmitBean>()
    /**
     * Over-standard entries held back by getOtherStandards until haveWaitData merges them in
     * again.
     */
    private val standardMap = LinkedHashMap<Int, SubmitBean>()
    /**
     * The map instance last passed to processScore, so clearing and refilling it here changes the
     * caller's map.
     */
    private var totalData: HashMap<Int, SubmitBean>? = null

    /**
     * False after the user picks "重新检测"; processScore sets it back to true.
     */
    private var ctrlEnter = true


    override fun initView() {
        indicatorAdapter = SelfDetIndicatorAdapter()
        commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = indicatorAdapter
        val padding = toPx(29)
        commonNavigator.leftPadding = padding
        commonNavigator.rightPadding = padding

        binding.selfIndicator.navigator = commonNavigator

        // Every page change in the list goes through selectPage.
        binding.detListView.setListener { selectPage(it) }
    }

    /**
     * Expects initView to have run; action gets the filtered list before the list view does.
     */
    fun prepareData(entity: HeartEntity, action: (ArrayList<HeartEntity>) -> Unit) {
        selfData.clear()
        mEntity = entity
        binding.nsSelf.smoothScrollTo(0, 0)
        // Type 1 is a single item; otherwise the children, which take the parent's tagId; null
        // children give empty lists.
        if (entity.mind_practice_type == 1) {
            selfData.add(entity)
        } else {
            entity.mind_children?.forEach {
                it.tagId = entity.tagId
                selfData.add(it)
            }
        }

        // Only items with mind_iscan_detection == 1 are shown: children A(1), B(0), C(1) give list
        // A, C, while the indicator still has three tabs.
        val result = selfData.filter { it.mind_iscan_detection == 1 }
        selfFilterData.clear()
        selfFilterData.addAll(result)

        action(selfFilterData)

        binding.detListView.setData(selfFilterData)
        // The indicator is hidden unless there are at least two items.
        binding.selfIndicator.VShow { selfData.size > 1 }
        indicatorAdapter.setData(selfData)
        findFirstUnlock()

        // Posted so tab widths are measured after layout; tabs are spread evenly only when their
        // total text width fits the screen width.
        binding.selfIndicator.post {
            indicatorAdapter.getTextWidth {
                commonNavigator.isAdjustMode = it <= FoldScreenInfo.screenWidth
                indicatorAdapter.notifyDataSetChanged()
            }
        }



        binding.tvSubmit.VShow()
    }

    /**
     * Selects the first detectable item in the indicator without animation; return leaves at the
     * first match, and nothing is selected if none matches.
     */
    private fun findFirstUnlock() {
        selfData.forEachIndexed { index: Int, heartEntity: HeartEntity ->
            if (heartEntity.mind_iscan_detection == 1) {
                helper.handlePageSelected(index, false)
                return
            }
        }
    }

    fun setData(type: String) {
        detType = type
        // GENERAL and FOCUS end with a submit label; other types show "next".
        val tipStr =
            if (type == DetectionType.GENERAL.v || type == DetectionType.FOCUS.v) "提 交" else "下一个"
        submitText(tipStr)
    }

    fun submitText(text: String) {
        binding.tvSubmit.text = text
    }

    fun submitListener(action: () -> Unit) {
        binding.tvSubmit.onClickScale { action() }
    }


    fun processScore(submitData: HashMap<Int, SubmitBean>, entity: HeartEntity) {
        totalData = submitData
        //将当前检测项数据添加，未检测过的也添加进去（针对弹窗提示重新检测回到当前页面的检测数据）
        val currentPos = minOf(currentPage, selfFilterData.lastIndex)
        // Creates a bean when none exists, so a page scored for the first time still gets an
        // entry.
        val data = if (!submitData.containsKey(currentPos)) {
            val item = SubmitBean()
            submitData[currentPos] = item
            item
        } else {
            submitData[currentPos]
        }


        data?.apply {
            this.level = entity.level
            this.score = entity.score
            this.mind_practice_id = selfFilterData[currentPos].mind_practice_id.toString()
        }

        // Ends the re-detection state, so the next dialog choice starts from the default.
        resetDetState()
    }


    //是否能跳出检测
    /*返回true 要弹窗*/
    fun isAlert(submitData: HashMap<Int, SubmitBean>): Boolean {
        var isRestore = false
        // Keys are sorted, so the first over-standard item in list order raises the dialog, and
        // isRestore skips the rest. Entries already confirmed (ctrlEnter) are skipped. With a
        // standard of 80, a score of 85 alerts and 80 does not.
        submitData.keys.toSortedSet().forEach {
            val entity = selfFilterData[it]

            val beans = submitData[it]
            if (beans != null) {
                if (isRestore || beans.ctrlEnter) return@forEach
                if (entity.mind_standard_open == 1 && beans.score.toInt() > entity.mind_standard_score) {
                    standardRestore(entity)
                    Logger.e("达标检测 达标分数${entity.mind_standard_score}  跳出循环 ${entity.mind_practice_id}")
                    isRestore = true
                }
            }
        }

        return isRestore
    }


    /**
     * Negative: scroll to the item, drop its entry, post RESET_STANDARDS with its id, then scroll
     * to the top. Positive: keep the entry and mark it confirmed.
     */
    private fun standardRestore(entity: HeartEntity) {
        (activity as Context).alertHint {
            it.setAutoText("分值超标！", entity.mind_standard_score_remind)
            it.setHintViewMargin()
            it.onNegative("重新检测") {
                scrollToPage(entity)
                detectionData(entity, false)
                postEvent(EventData("RESET_STANDARDS", entity.mind_practice_id))
                scrollUp()

            }
            it.onPositive("直接提交") {
                detectionData(entity)
            }
        }.show()

    }


    //弹窗取消 ctrlEnter为false
    //弹窗在检测界面点击非取消 重新检测 检测的当前item相关计算 需要延迟重置 重置在processScore


    internal fun detectionData(entity: HeartEntity, ctrlEnter: Boolean = true) {
        this.ctrlEnter = ctrlEnter
        addNormalData()
        if (ctrlEnter) {
            addTargetData(entity)
        } else {
            removeTargetData(entity)
        }
        getOtherStandards()
        // Map {0 ok, 1 over (target), 2 over}, direct submit: normalMap {0, 1}, standardMap {2},
        // totalData becomes {0, 1} and detection starts. On retest, 1 is removed, so totalData
        // becomes {0}.
        totalData?.clear()
        totalData?.putAll(normalMap)
        normalMap.clear()
        totalData?.let {
            if (it.isNotEmpty()) {
                selfTestActivity.setUserMpDetection()
            } else {
                // With nothing left, haveWaitData puts the held-back entries back.
                haveWaitData()
            }
        }
    }


    private fun addNormalData() {
        totalData?.forEach { (key, value) ->
            val entity = selfFilterData[key]
            // Keeps entries whose standard check is off or whose score does not exceed the
            // standard.
            if (!(entity.mind_standard_open == 1 && value.score.toInt() > entity.mind_standard_score)) {
                normalMap[key] = value
            }
        }
    }

    private fun addTargetData(target: HeartEntity) {
        totalData?.forEach { (key, value) ->
            if (target.mind_practice_id.toString() == value.mind_practice_id) {
                normalMap[key] = value
                value.ctrlEnter = true
            }
        }
    }

    private fun removeTargetData(target: HeartEntity) {
        var k = -1
        totalData?.forEach { (key, value) ->
            if (target.mind_practice_id.toString() == value.mind_practice_id) {
                // The last matching key in iteration order wins; k stays -1 when nothing matches.
                k = key
            }
        }
        totalData?.remove(k)

        if (k != -1)
            Logger.e("已删除当前数据 key=$k ${target.mind_practice_id}")

    }


    private fun getOtherStandards() {
        totalData?.entries?.forEach {
            var isAdd = false
            normalMap.entries.forEach { item ->
                if (it.value == item.value) {
                    isAdd = true
                }
            }

            if (!isAdd) {
                standardMap[it.key] = it.value
            }
        }
        if (standardMap.isEmpty()) {
            Logger.e("其他超标数据为空")
        }
    }

    /**
     * Returns false only when the merged map is empty; during re-detection it returns true without
     * starting detection.
     */
    fun haveWaitData(): Boolean {
        totalData?.putAll(standardMap)
        standardMap.clear()

        if (!ctrlEnter) return true

        if (totalData?.isEmpty() == true) return false

        if (ctrlEnter)
            selfTestActivity.setUserMpDetection()

        return true
    }

    //重置检测状态
    private fun resetDetState() {
        ctrlEnter = true
    }

    fun scrollToPage(entity: HeartEntity) {
        scrollToPage(selfFilterData.indexOf(entity))
    }

    private fun scrollToPage(index: Int) {
        binding.detListView.scrollToPosition(index)
    }

    private fun selectPage(position: Int) {
        // Ignores positions outside the filtered list.
        if(selfFilterData.isEmpty() || position < 0 || position > selfFilterData.lastIndex){
            Logger.e("位置错误 $position")
            return
        }
        val entity = selfFilterData[position]
        // Maps the list position to its index in selfData for the indicator, with 0 if the item is
        // not found.
        val index = maxOf(selfData.indexOf(entity), 0)
        helper.handlePageSelected(index)
        currentPage = position
        selfTestActivity.pageSelected(position, entity)
    }

    fun scrollUp() {
        // Posted so the scroll runs after pending layout.
        binding.nsSelf.post {
            binding.nsSelf.fullScroll(View.FOCUS_UP)
        }
    }
}
