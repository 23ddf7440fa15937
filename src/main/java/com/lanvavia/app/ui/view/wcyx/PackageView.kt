/*
 * Fills two StudyManageLayout sections for the current DetectionManage.detDetailsType: a top
 * attitude section and a lower practice section. The data comes from a lazily created
 * StructureData. createStudyView adds one StudyManageList per entry and appends every
 * SincereEntity it shows to mAllData, which indexOf searches later. Nothing in the build step
 * clears mAllData, so rebuilding without calling clear leaves duplicates. When detectionType is 1,
 * operate is taken from the course types copied in by updateCourseTypes, and canOperate reports
 * it.
 */
package com.lanvavia.app.ui.view.wcyx

import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.manager.DetectionManage
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.model.CourseTypeEntity
import com.lanvavia.app.model.SincereEntity
import com.lanvavia.app.model.StudyManageEntity
import com.lanvavia.app.task.sensors.sensorsdata.StudyMgrTrack
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.view.wcyx.studymanage.StudyManageLayout
import com.lanvavia.app.ui.view.wcyx.studymanage.StudyManageList
import com.telnotec.utils.vhlibrary.VDismiss

object PackageView {

    /**
     * Holds the entities in the order createStudyView meets them: the top section's rows first,
     * then the lower section's.
     */
    val mAllData = ArrayList<SincereEntity>()

    private val structureData: StructureData by lazy {
        StructureData()
    }

    /**
     * Stays true unless detectionType is 1 and the matching course type's isclock is something
     * other than "1".
     */
    var operate: Boolean = true

    fun studyManageType(
        whlAttitude: StudyManageLayout, whlMethod: StudyManageLayout
    ) {
        // Computed before any section is built because whlViewTop passes it to lock.
        operate = if (detectionType == 1)
            operateType()
        else true
        // Case 7 hides the top section and builds only the lower one. whlViewTop never runs there,
        // so no lock is applied in that case.
        when (DetectionManage.detDetailsType) {
            1 -> {
                attitude(whlAttitude, whlMethod) /* 态度 */
                ciJing(whlMethod)
            }
            // The service case uses its own attitude data, and the lower section also gets
            // addLitaChanxiu.
            9 -> { /* 服务 */
                fuwuTaidu(whlAttitude, whlMethod)
                fuwuLita(whlMethod)
            }
            6 -> {
                attitude(whlAttitude, whlMethod)
                zhengnian(whlMethod)
            }
            7 -> {
                whlAttitude.VDismiss()
                wunian(whlMethod)
            }
            8 -> {
                attitude(whlAttitude, whlMethod)
                znShenghuo(whlMethod)
            }
            else -> {
                attitude(whlAttitude, whlMethod)
                method(whlMethod)
            }
        }
        Logger.e("当前类型 ${DetectionManage.detDetailsType}")
    }

    private fun attitude(
        whlAttitude: StudyManageLayout, whlMethod: StudyManageLayout
    ) {
        whlViewTop(whlAttitude, whlMethod,
            R.string.str_attitude to structureData.attitude()
        )
        Logger.e("设置态度数据 当前类型=$detectionType")
    }

    private fun method(whlMethod: StudyManageLayout) {
        /* 方法 */
        whlViewBottom(whlMethod, R.string.str_method to structureData.method())
    }

    private fun ciJing(view: StudyManageLayout) {
        whlViewBottom(view, R.string.str_cijingxiuxi to structureData.ciJing())
    }

    private fun zhengnian(view: StudyManageLayout) {
        /* 正念 */
        whlViewBottom(view, R.string.str_zhengnianchanxiu to structureData.zhengnian())
    }

    private fun wunian(view: StudyManageLayout) {
        /* 无念 */
        whlViewBottom(view, R.string.str_wunianchanxiu to structureData.wunian())
    }

    private fun znShenghuo(view: StudyManageLayout) {
        /* 正念生活 */
        whlViewBottom(view, R.string.str_zn_shenghuo to structureData.znShenghuo())
    }

    private fun fuwuTaidu(
        whlAttitude: StudyManageLayout, whlMethod: StudyManageLayout
    ) { /* 服务 态度 */
        whlViewTop(whlAttitude, whlMethod,
            R.string.str_attitude to structureData.fuwuTaidu())
    }

    private fun fuwuLita(view: StudyManageLayout) {
        whlViewBottom(view, R.string.str_litachanxiu to structureData.fuwuLita())
        view.addLitaChanxiu()
    }

    private fun whlViewTop(whlAttitude: StudyManageLayout, whlMethod: StudyManageLayout,
        pair: Pair<Int, ArrayList<StudyManageEntity>>) {
        // The callback handed to control expands the lower section.
        whlAttitude
            .setTitle(getString(pair.first))
            .control(whlMethod) { whlMethod.expand() }
        // Only the lower section is locked, using the operate value set in studyManageType.
        whlMethod.lock(operate)
        createStudyView(whlAttitude, pair.second)
    }

    private fun whlViewBottom(view: StudyManageLayout,
        pair: Pair<Int, ArrayList<StudyManageEntity>>) {
        view.setTitle(getString(pair.first))
        createStudyView(view, pair.second)
    }

    /**
     * 创建选中列表
     */
    private fun createStudyView(layout: StudyManageLayout,
        data: ArrayList<StudyManageEntity>) {
        // addLineView gets true for every row but the last. With 3 rows, separators follow rows 0
        // and 1 only.
        data.forEachIndexed { i, item ->
            StudyManageList(layout.context)
                .setTitle(item.title)
                .setGraduation(item.graduation)
                .apply {
                    item.contentData.forEach {
                        mAllData.addAll(it.data) /* 所有 研习内容集合 */
                        setData(it)
                    }
                }.run {
                    layout
                        .addWithHeartView(this)
                        .addLineView(i < data.lastIndex)
                }
        }
    }

    /**
     * 查找当前 态度内容 在 研习内容数据集合中的下标
     */
    fun indexOf(entity: SincereEntity): Int {
        // Relies on SincereEntity equality and gives -1 when the entity is absent. Since isZGDRF
        // always returns true, this value is always replaced by getFixIndexOf.
        var indexOf = mAllData.indexOf(entity)
        if (isZGDRF()) {
            indexOf = getFixIndexOf(entity)
            Logger.e("查找位置 特殊处理 $indexOf")
        }
        Logger.e("查找位置 在集合中的位置  $indexOf")
        return indexOf
    }

    /**
     * Example: if mAllData is [A(active), B, C(active), D], then data is [B, D] and active is [A,
     * C]. C maps to 2 + 1 = 3 and B maps to 0. An absent entity that is not active gives -1.
     */
    private fun getFixIndexOf(entity: SincereEntity): Int {
        /* arr_active 的数据排在其余数据之后 */
        val data = mAllData.filter { e -> e.arr_id != R.array.arr_active }
        val active = mAllData.filter { e -> e.arr_id == R.array.arr_active }
        return if (entity.arr_id == R.array.arr_active) {
            data.size + active.indexOf(entity)
        } else
            data.indexOf(entity)
    }

    fun clear() {
        mAllData.clear()
    }

    /**
     * 是否可以操作
     */
    fun canOperate(): Boolean {
        // When detectionType is not 1 this always returns true. When it is 1 and operate is false,
        // it posts FIX_STUDY_MANAGER, records the toast event and returns false.
        var canOperate = true
        if (detectionType == 1) {
            if (!operate) {
                postEvent("FIX_STUDY_MANAGER")
                StudyMgrTrack.toastEvent()
            }
            canOperate = operate
        }
        return canOperate
    }

    /**
     * 是否可以操作
     */
    private fun operateType(): Boolean {
        // Matches on wcyx_cache_type_fc. With no match, or no course types loaded, the result is
        // true. With a match, it is true only when isclock is "1".
        return courseTypes.find {
            it.wcyx_cache_type_fc == DetectionManage.detDetailsType
        }?.run {
            this.isclock == "1"
        } ?: true
    }

    private val courseTypes = ArrayList<CourseTypeEntity>()

    /**
     * Replaces the stored list rather than adding to it.
     */
    fun updateCourseTypes(list: List<CourseTypeEntity>){
        this.courseTypes.clear()
        this.courseTypes.addAll(list)
    }

    /**
     * Constant true, which makes indexOf always use the reordered index.
     */
    fun isZGDRF(): Boolean {
        return true
    }
}
