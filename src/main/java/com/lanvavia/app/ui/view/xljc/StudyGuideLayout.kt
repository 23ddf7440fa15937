/*
 * Shows a blurred overlay that explains the study guide's stages in one of three modes, which
 * selectLayout chooses. selectLayout builds the adapter for rvContent that matches the mode, then
 * requests either every explanation or a single practice's intro. The network callback refills the
 * list fields and passes them to that adapter, then sets the title text. showView blurs a target
 * view behind the layer and fades it in. The confirm button runs the action given to back, or
 * fades the layer out if none was given.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.StudyGuideAdapter
import com.lanvavia.app.adapter.StudyGuideShortAdapter
import com.lanvavia.app.adapter.StudyGuideSpecialAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.PreferenceKey
import com.lanvavia.app.databinding.HeartGuideLayoutBinding
import com.lanvavia.app.model.DataModel
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.model.HeartGuideEntity
import com.lanvavia.app.model.HeartSimpleEntity
import com.lanvavia.app.model.IntrosEntity
import com.lanvavia.app.model.StagesEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.blur
import com.lanvavia.app.u.neverScroll
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.telnotec.specialtext.TextBuilder
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.horizontalMargin

/**
 * 学习指南引导布局
 */
class StudyGuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<HeartGuideLayoutBinding>(context, attrs, defStyleAttr) {
    /**
     * Only the adapter for the current mode is built by selectLayout; the others stay null or keep
     * an earlier instance, which is why each update call uses a safe call.
     */
    private var studyAdapter: StudyGuideAdapter? = null
    private var studyShortAdapter: StudyGuideShortAdapter? = null
    private var studySpecialAdapter: StudyGuideSpecialAdapter? = null

    /**
     * headData and itemData are parallel lists: itemData[i] holds the stage rows shown under
     * headData[i], and both feed the long-mode adapter.
     */
    private val headData = arrayListOf<HeartSimpleEntity>()
    private val itemData = arrayListOf<ArrayList<HeartSimpleEntity>>()

    /**
     * Holds the stage rows of every kept intro in one flat list; the short adapter reads it.
     */
    private val studyShortData = arrayListOf<HeartSimpleEntity>()
    private val studySpecialData = arrayListOf<StagesEntity>()

    /**
     * Set to the last head built by processData; in general mode it supplies the title parts and
     * the intro text.
     */
    private var curEntity: HeartSimpleEntity? = null

    //更新当前节点数据和类型
    private var typeLayout = ""
    /**
     * Starts at -1, so the first selectLayout call with the default tagId of 0 is not taken for a
     * repeat.
     */
    private var mpTagId = -1


    override fun initView() {
        binding.tvConfirm.onClickPro {
            // When an action was set through back, only that action runs and this click does not
            // hide the layer.
            backAction?.invoke() ?: alphaDismiss()
        }
    }

    //返回监听
    private var backAction: (() -> Unit)? = null
    fun back(action: () -> Unit) {
        backAction = action
    }

    //选择不同的数据
    fun selectLayout(type: String, tagId: Int = 0) {
        // Only the tag id is compared, so a call with the tag id already shown returns before the
        // type or the data are touched.
        if (mpTagId == tagId) {
            Logger.e("数据相同 $mpTagId $tagId")
            return
        }
        typeLayout = type
        mpTagId = tagId
        // Both long modes share one adapter. General mode also shows llStudyText, and both general
        // and special mode fix the outer height.
        if (type == PreferenceKey.STUDY_GUIDE_LONG || type == PreferenceKey.QIDONGCE_GUIDE_LONG) {
            studyAdapter = StudyGuideAdapter(this).apply {
                binding.rvContent.buildVerticalLayout(this)
            }
        } else if (type == "STUDY_GUIDE_GENERAL") {
            studyShortAdapter = StudyGuideShortAdapter(this).apply {
                binding.rvContent.buildVerticalLayout(this)
            }
            binding.llStudyText.VShow()
            changeLayoutHeight()
        } else if (type == "STUDY_GUIDE_SPECIAL") {
            studySpecialAdapter = StudyGuideSpecialAdapter(this).apply {
                binding.rvContent.buildVerticalLayout(this)
            }
            changeLayoutHeight()
        }
        binding.rvContent.getBuilder().getRecyclerView().neverScroll()
        binding.rvContent.getBuilder().getRecyclerView().setVerticalFadingEdgeEnabled(true)
        binding.rvContent.getBuilder().getRecyclerView().setNestedScrollingEnabled(true)
        //请求数据
        if (typeLayout != "STUDY_GUIDE_SPECIAL") {
            //获取全部说明
            getStudyExplainAll()
        } else {
            //获取单项说明
            getStudyExplainOne()
        }
    }

    fun showView(target: View) {
        binding.ivBlur.blur(target, 50)
        alphaShow()
        Logger.e("显示引导")
    }

    //获取学习指南全部说明
    private fun getStudyExplainAll() {
        val map = hashMapOf<String, String>()
        // The QIDONGCE long mode always sends identity "1"; every other mode sends the logged-in
        // user's identity.
        if (typeLayout != PreferenceKey.QIDONGCE_GUIDE_LONG) {
            map["user_identity"] = UserManager.userData.user_identity.toString()
        } else {
            map["user_identity"] = "1"
        }


        activity.getRequest(
            Constant.GET_STUDY_EXPLAIN_ALL,
            map,
            object : RequestCallBackImp<DataModel<HeartGuideEntity>>() {
                override fun onHttpSuccess(data: DataModel<HeartGuideEntity>) {
                    //处理数据
                    processData(data.data)
                }
            }
        )

    }

    //获取单个心理练习的介绍
    private fun getStudyExplainOne() {
        activity.getRequest(
            Constant.GET_STUDY_EXPLAIN_ONE,
            hashMapOf("mind_practice_type" to mpTagId.toString()),
            object : RequestCallBackImp<DataModel<IntrosEntity>>() {
                override fun onHttpSuccess(data: DataModel<IntrosEntity>) {

                    // Cleared before refilling, so a repeated response replaces the rows instead
                    // of appending to them.
                    studySpecialData.clear()
                    data.data.run {
                        //处理title
                        stages?.forEach { entity ->
                            entity.title = this@run.title//设置标题数据
                        }
                        stages?.apply { studySpecialData.addAll(this) }
                        processTitle(this)
                    }
                    studySpecialAdapter?.update(studySpecialData)
                }
            }
        )
    }

    //处理标题数据
    private fun processTitle(entity: IntrosEntity) {
        entity.run {
            // The full string is the short name followed by the end name; the short name is styled
            // at size 23 in bold, the end name at size 15.
            val text = "${mind_practice_short_name}${end_name}"
            binding.tvTitle.setMultipleText(text)
                .addText(mind_practice_short_name, R.color.color_ffff, 23, isBold = true)
                .addText(end_name, R.color.color_ffff_90, 15)
                .complete()
            // This 20-unit side margin is applied only in special mode, to both the title and the
            // list.
            val margin = toPx(20)
            binding.tvTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                horizontalMargin = margin
            }
            binding.rvContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                horizontalMargin = margin
            }
        }
    }


    //处理数据
    private fun processData(data: HeartGuideEntity) {
        // All three lists are rebuilt from scratch on each response.
        headData.clear()
        itemData.clear()
        studyShortData.clear()
        data.intros?.forEach { entity ->
            if (typeLayout == "STUDY_GUIDE_GENERAL" && entity.tag_id != mpTagId) {
                return@forEach
            }
            //构造一个头部布局
            val headEntity = HeartSimpleEntity().apply {
                titleHead = data.user_identity
                titleCenter = entity.tag_name
                titleTail = entity.end_name
                tagId = entity.tag_id
                this.lase_content = data.lase_content
            }
            // Overwritten on each kept intro, so after the loop it ends as the last one.
            curEntity = headEntity

            val itemList = arrayListOf<HeartSimpleEntity>()
            //构造内容布局
            entity.stages?.forEach { stagesEntity ->
                val itemEntity = HeartSimpleEntity().apply {
                    this.tagId = entity.tag_id
                    this.subTitleHead = stagesEntity.stage_highlight_name
                    this.subTitleTail = stagesEntity.stage_name
                    stagesEntity.minds?.let {
                        parseSpecial(this, it)
                    }
                }
                itemList.add(itemEntity)
            }
            // The same row objects go into both the flat short list and the nested item list.
            studyShortData.addAll(itemList)//概述
            headData.add(headEntity)
            itemData.add(itemList)
        }
        setAdapter()
    }

    //设置适配器
    private fun setAdapter() {
        // Long modes get a fixed title and the head/item lists. Every other type takes the else
        // branch, which uses the short adapter and curEntity.
        if (typeLayout == PreferenceKey.STUDY_GUIDE_LONG || typeLayout == PreferenceKey.QIDONGCE_GUIDE_LONG) {
            binding.tvTitle.setText("四种身份心理建设说明")
            studyAdapter?.update(headData, itemData)
        } else {
            studyShortAdapter?.update(studyShortData)
            curEntity?.apply {
                val text = "${titleHead}${titleCenter}${titleTail}"
                binding.tvTitle.setMultipleText(text)
                    .addText(titleHead, R.color.color_ffff_80)
                    .addText(titleCenter, R.color.color_ffff, 15, isBold = true)
                    .addText(titleTail, R.color.color_ffff_80)
                    .complete()
                binding.tvIntroText.setText(lase_content)
            }
        }
    }

    /**
     * Builds two strings. intro joins each mind's short name (newlines stripped) and its intro,
     * followed by "\n" when is_line_end is 1 and the mind is not last, else "、". special joins the
     * non-empty intros with ",". For example, A(intro "x", end 0), B(intro "", end 1), C(intro
     * "z", end 0) gives intro "Ax、B\nCz、" and special "x,z".
     */
    private fun parseSpecial(entity: HeartSimpleEntity, minds: ArrayList<HeartEntity>) {
        val sb = StringBuilder()
        val sb1 = StringBuilder()
        // Inside this lambda, entity refers to the HeartEntity item and shadows the parameter; the
        // results are written to the parameter after the loop.
        minds.forEachIndexed { index, entity ->
            var name = ","
            // Empty intros are skipped here, so the special string never gets an empty segment or
            // a doubled comma.
            if (entity.mind_practice_intro.isNotEmpty()) {
                if (sb1.isNotEmpty()) {
                    sb1.append(name)
                }
                sb1.append(entity.mind_practice_intro)
            }

            name = if (entity.is_line_end == 1) {
                if (index != minds.lastIndex) "\n" else ""
            } else {
                "、"
            }
            sb.append(entity.mind_practice_short_name.replace("\n", ""))
            sb.append(entity.mind_practice_intro)
            sb.append(name)
        }
        entity.intro = sb.toString()
        entity.special = sb1.toString()
    }

    //修改外层布局高度
    private fun changeLayoutHeight() {
        // Sets a fixed height of 438, converted through toPx, on the outer container.
        val layoutParams = binding.llStudy.layoutParams
        layoutParams.height = toPx(438)
        binding.llStudy.layoutParams = layoutParams
    }

}
