/*
 * Shows a chat message's text as HTML, picking the text and its colour from interface_type. It
 * also shows an evaluation panel for answers that can be rated, and switches the padding of the
 * enclosing MessageLayout to match.
 */
package com.lanvavia.app.ui.view.message

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.MsgRichLayoutBinding
import com.lanvavia.app.model.ChatEntity
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.message.auxiliary.toHtml
import com.telnotec.utils.vhlibrary.VIsShow
import com.telnotec.utils.vhlibrary.VShow

class RichTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BindBaseView<MsgRichLayoutBinding>(context, attrs, defStyleAttr) {
    private lateinit var tvRich: TextView
    private lateinit var evaView: EvaluationView
    private var msgLayout: MessageLayout? = null
    private val padding15: Int by lazy { toPx(15) }
    private val PICTURE = "PICTURE"

    override fun initView() {
        tvRich = findViewById(R.id.tvRich)
        evaView = findViewById(R.id.evaView)
    }

    fun setRichText(entity: ChatEntity, messageLayout: MessageLayout) = apply {
        this.msgLayout = messageLayout
        var cId: Int = R.color.color_ffff_80
        var msg: Any? = entity.message
        // Type 0 uses message in color_ffff_80. Any other type uses knowledge_answer in
        // color_5a5a, except types 10 to 13, which use message, or fixed placeholder text when
        // msg_type is PICTURE. For example, type 11 with PICTURE gets the placeholder, and type 7
        // gets knowledge_answer.
        when (entity.interface_type) {
            0 -> msg = entity.message
            else -> {
                cId = R.color.color_5a5a
                msg = entity.knowledge_answer
                if (entity.interface_type in 10..13) {
                    msg = when (entity.msg_type) {
                        PICTURE -> "[不支持的消息格式]"
                        else -> entity.message
                    }
                }
            }
        }
        // Only types 4 and 5 carry an evaluation, and it stays hidden for history entries.
        val hasEva = entity.interface_type == 4 || entity.interface_type == 5
        //评价；历史记录不显示评价
        evaView.VShow {
            hasEva && !entity.history
        }
        // With the panel visible, the text gets padding15 on its left, top and right but none at
        // the bottom, and the parent drops its own padding. Otherwise the text has no padding and
        // the parent supplies it.
        if (evaView.VIsShow()) {
            evaView.setAnswer(entity)
            tvRich.setPadding(padding15, padding15, padding15, 0)
            msgLayout?.setNoPadding()
        } else {
            tvRich.setPadding(0, 0, 0, 0)
            msgLayout?.setHasPadding()
        }

        tvRich.setTextColor(resources.getColor(cId))
        tvRich.toHtml(msg.toString(), entity)
    }

}
