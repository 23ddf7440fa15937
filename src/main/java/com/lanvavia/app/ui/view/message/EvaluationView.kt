/*
 * Shows a useful/useless rating row under a chat answer and sends the user's choice to the server.
 * initView wires both buttons and takes their labels and tags from the host HelperActivity's
 * robotEvaluate list. setAnswer binds a ChatEntity and redraws the highlight from its stored
 * isEvaluation. A click passes the chosen button's tag to msgEvaluation, which saves it on the
 * entity and posts it with the entity's qiyu_session_id, while btState blocks repeat clicks on the
 * button already chosen.
 */
package com.lanvavia.app.ui.view.message

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.databinding.RvAnswerEvaluationBinding
import com.lanvavia.app.model.BaseBeanModel
import com.lanvavia.app.model.ChatEntity
import com.lanvavia.app.model.EvaluationEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.ui.activity.HelperActivity
import com.lanvavia.app.ui.view.message.auxiliary.MsgBase
import com.telnotec.utils.vhlibrary.VColor
import com.telnotec.utils.vhlibrary.VTextViews
import com.telnotec.utils.vhlibrary.imageSelector
import org.jetbrains.anko.textColor

class EvaluationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MsgBase<RvAnswerEvaluationBinding>(context, attrs, defStyleAttr) {

    internal var entity: ChatEntity? = null
    private lateinit var evaluationData: ArrayList<EvaluationEntity>
    // "1" once the useful button was chosen, "2" once the useless one was
    private var btState = ""
    override fun initView() {
        binding.llUseful.onClickPro {
            // Returning early stops a second request for the same choice; switching from the other
            // button still sends one.
            if (btState == "1") return@onClickPro
            // With no entity bound, no request is sent, but the highlight below still changes.
            entity?.let {
                msgEvaluation(it, binding.tvUseful.tag.toString())
            }
            binding.ivUseful.setImageResource(R.drawable.ic_useful_true)
            binding.ivUseless.setImageResource(R.drawable.ic_useless_false)
            binding.tvUseful.textColor = context.getColor(R.color.color_00a5)
            binding.tvUseless.textColor = context.getColor(R.color.color_a2a2)
            btState = "1"
        }

        binding.llUseless.onClickPro {
            if (btState == "2") return@onClickPro
            entity?.let {
                msgEvaluation(it, binding.tvUseless.tag.toString())
            }
            binding.ivUseful.setImageResource(R.drawable.ic_useful_false)
            binding.ivUseless.setImageResource(R.drawable.ic_useless_true)
            binding.tvUseful.textColor = context.getColor(R.color.color_a2a2)
            btState = "2"
        }
        // The list must exist before getData fills it, since reading a lateinit field before
        // assignment throws.
        evaluationData = ArrayList()
        getData()
    }

    private fun getData() {
        if (activity is HelperActivity) {
            evaluationData.addAll((activity as HelperActivity).robotEvaluate)
            // Index 0 feeds the useful button and index 1 the useless one; with fewer than two
            // entries the labels and tags are left as they were.
            if (evaluationData.size >= 2) {
                binding.tvUseful.text = evaluationData[0].evaluation_name
                binding.tvUseful.tag = evaluationData[0].evaluation
                binding.tvUseless.text = evaluationData[1].evaluation_name
                binding.tvUseless.tag = evaluationData[1].evaluation
            }
        }
    }

    fun setAnswer(chat: ChatEntity) {
        entity = chat
        // Cleared so the newly bound entity's buttons accept clicks again.
        btState = ""
        when {
            // An empty value means the answer is not yet rated, so both buttons show unselected.
            chat.isEvaluation.isEmpty() -> {
                binding.ivUseful.setImageResource(R.drawable.ic_useful_false)
                binding.ivUseless.setImageResource(R.drawable.ic_useless_false)
                VTextViews(binding.tvUseful, binding.tvUseless).forEach {
                    it.textColor = context.getColor(R.color.color_a2a2)
                }
            }
            else -> {
                // A button is highlighted only when its tag equals the stored value, e.g.
                // isEvaluation equal to tvUseful's tag gives the true icon and color_00a5; a null
                // tag skips that button.
                binding.tvUseful.tag?.toString()?.apply {
                    val te = chat.isEvaluation == this
                    binding.ivUseful.imageSelector(R.drawable.ic_useful_true, R.drawable.ic_useful_false) { te }
                    binding.tvUseful.VColor(R.color.color_00a5, R.color.color_a2a2) { te }
                }
                binding.tvUseless.tag?.toString()?.apply {
                    val te = chat.isEvaluation == this
                    binding.ivUseless.imageSelector(R.drawable.ic_useless_true, R.drawable.ic_useless_false) { te }
                }
            }
        }
    }

    internal fun msgEvaluation(entity: ChatEntity, evaluation: String) {
        // Saved on the entity before the request, so a later setAnswer with this entity shows the
        // choice.
        entity.isEvaluation = evaluation
        activity.postRequest(Constant.MSG_EVALUATION, hashMapOf("qiyu_session_id" to entity.qiyu_session_id, "evaluation" to evaluation), object : RequestCallBackImp<BaseBeanModel>() {})
    }
}
