/*
 * Caches the two level tables fetched from the server and turns a tag id and score into an image
 * resource. getLevelData hands back the cached lists, or posts GET_MIND_LEVEL_NAME, refills both
 * caches from the first result and then calls back; getHaveNotDetData wraps it with a placeholder
 * entry in front. getHeartResForScore resolves a score to a level through getLevelEntity, which
 * needs the caches filled, and getHeartResForLevel indexes the resource arrays by page type and
 * level. The lists given to callbacks are the shared caches themselves.
 */
package com.lanvavia.app.manager

import com.lanvavia.app.Constant
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.LevelEntity
import com.lanvavia.app.task.RequestCallBackImp

object LevelNameManager {


    //已检测等级数据
    val positiveData: ArrayList<LevelEntity> = ArrayList()
    /**
     * Always refilled together with positiveData from one response; getLevelEntity searches this
     * list by level rather than by score.
     */
    val negativeData: ArrayList<LevelEntity> = ArrayList()

    /**
     * Page-type indices 0, 1 and 2 select the RGMX, XLJC and XLJC2 entry of each array below, in
     * that order.
     */
    const val RGMX:Int = 0

    const val XLJC_LIST_BIG: Int = 1
    const val XLJC_LIST_SMALL: Int = 2

    /**
     * getHeartResForLevel picks one of these four arrays by mp_tag_id, then indexes it by page
     * type and by level.
     */
    private val GTJC_LIST by lazy {
        arrayOf(
            ConstantsResources.RGMX_GTJC_RES,
            ConstantsResources.XLJC_GTJC_RES,
            ConstantsResources.XLJC2_GTJC_RES
        )
    }

    private val JTXL_LIST by lazy {
        arrayOf(
            ConstantsResources.RGMX_JTXL_RES,
            ConstantsResources.XLJC_JTXL_RES,
            ConstantsResources.XLJC2_JTXL_RES
        )
    }

    private val CBXL_LIST by lazy {
        arrayOf(
            ConstantsResources.RGMX_CBXL_RES,
            ConstantsResources.XLJC_CBXL_RES,
            ConstantsResources.XLJC2_CBXL_RES
        )
    }

    private val LHXL_LIST by lazy {
        arrayOf(
            ConstantsResources.RGMX_LHXL_RES,
            ConstantsResources.XLJC_LHXL_RES,
            ConstantsResources.XLJC2_LHXL_RES
        )
    }

    //未检测等级数据
    val notDetection: LevelEntity by lazy {
        LevelEntity().apply {
            score = -1
            level = 0
            level_name = "未检测"
        }
    }

    /**
     * Kept apart from the caches so the placeholder never reaches getLevelEntity's search.
     */
    private val positiveDataNotDet: ArrayList<LevelEntity> = ArrayList()
    private val negativeDataNotDet: ArrayList<LevelEntity> = ArrayList()

    //获取有未检测数据
    fun getHaveNotDetData(
        mActivity: BaseActivity,
        action: (positive: ArrayList<LevelEntity>, negative: ArrayList<LevelEntity>) -> Unit
    ) {
        // Cleared on every response, so notDetection is always the first entry, ahead of the fetched
        // levels.
        // If the fetch fails or returns no data, action is never called.
        getLevelData(mActivity) { positive, negative ->
            positiveDataNotDet.let {
                it.clear()
                negativeDataNotDet.clear()
                it.add(notDetection)
                negativeDataNotDet.add(notDetection)
                it.addAll(positive)
                negativeDataNotDet.addAll(negative)
                action(it, negativeDataNotDet)
            }
        }


    }

    //获取心理检测等级数据
    fun getLevelData(
        activity: BaseActivity,
        action: (positive: ArrayList<LevelEntity>, negative: ArrayList<LevelEntity>) -> Unit
    ) {
        // The cache counts only when both lists have entries; a response with positive levels but
        // no negative ones makes every later call fetch again.
        when {
            positiveData.isNotEmpty() -> {
                when {
                    negativeData.isNotEmpty() -> action(positiveData, negativeData)
                    else -> {

                        activity.postRequest(Constant.GET_MIND_LEVEL_NAME, HashMap(), object :
                            RequestCallBackImp<DataListModel<LevelEntity>>() {
                            override fun onHttpSuccess(data: DataListModel<LevelEntity>) {
                                if (data.data.isNotEmpty()) {
                                    // Only the first element is read; a null list1 or list2 leaves
                                    // that cache empty after the clear, and an empty result leaves
                                    // both the caches and the callback untouched.
                                    data.data.first().also {
                                        positiveData.clear()
                                        negativeData.clear()
                                        it.list1?.let { list ->
                                            positiveData.addAll(list)
                                        }
                                        it.list2?.let { list ->
                                            negativeData.addAll(list)
                                        }
                                        action(positiveData, negativeData)
                                    }
                                }
                            }
                        })
                    }
                }
            }
            else -> {
                // Same request and handling as the branch above, reached when nothing is cached
                // yet.
                activity.postRequest(Constant.GET_MIND_LEVEL_NAME, HashMap(), object :
                    RequestCallBackImp<DataListModel<LevelEntity>>() {
                    override fun onHttpSuccess(data: DataListModel<LevelEntity>) {
                        if (data.data.isNotEmpty()) {
                            data.data.first().also {
                                positiveData.clear()
                                negativeData.clear()
                                it.list1?.let { list ->
                                    positiveData.addAll(list)
                                }
                                it.list2?.let { list ->
                                    negativeData.addAll(list)
                                }
                                action(positiveData, negativeData)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns the first entry, in list order, whose threshold is at least score: positive tables
     * compare it.score and negative ones it.level. With positive scores 20, 50, 100, a score of 35
     * gives the 50 entry, while 150 matches none and yields a fresh LevelEntity.
     */
    fun getLevelEntity(  positive: Boolean, score: Int): LevelEntity {
        return (if (positive) positiveData else negativeData).find {
             //分数小于等于的
             score <= if (positive){it.score}else{it.level}
        }?:LevelEntity()
    }

    //================图片资源================

    //获取图片资源
    fun getHeartResForScore(
        pageType: Int,//0，1，2
        entity: LevelEntity,
    ): Int = getHeartResForScore(pageType,entity.mp_tag_id,entity.detection_score)

    /**
     * Tags below 4 use the positive table: tag 2 with score 35 takes that entry's level and looks
     * it up in JTXL_LIST.
     */
    fun getHeartResForScore(
        pageType: Int,//0，1，2
        mp_tag_id: Int,
        score: Int,
    ): Int = getHeartResForLevel(
        pageType,mp_tag_id,
        getLevelEntity(if (mp_tag_id < 4)true else false,score).level
    )

    /**
     * pageType must be 0 to 2 and level a valid index into the chosen inner array, or the indexing
     * throws.
     */
    fun getHeartResForLevel(
        pageType: Int,//0，1，2
        mp_tag_id: Int,
        level: Int,
    ): Int = when(mp_tag_id){
        1 -> GTJC_LIST
        2 -> JTXL_LIST
        3 -> CBXL_LIST
        else -> LHXL_LIST
    }[pageType][level]



}
