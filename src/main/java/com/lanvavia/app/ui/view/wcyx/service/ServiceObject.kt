/*
 * Binds one StudyElementEntity to a row with a name label and an editable text field. The bound
 * entity is kept in entityData, which setData and both listeners share. Tapping the name flips the
 * entity's select flag and then calls refreshView. Each edit of up to 20 characters is written
 * straight back into study_object_content.
 */
package com.lanvavia.app.ui.view.wcyx.service

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.R
import com.lanvavia.app.databinding.RvStudyObjectBinding
import com.lanvavia.app.model.StudyElementEntity
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.scaleDismiss
import com.lanvavia.app.u.scaleShow
import com.lanvavia.app.ui.view.recyclerimitate.RecyclerImitateView
import com.telnotec.utils.cmhlibrary.cursorMoveToEnd
import com.telnotec.utils.cmhlibrary.simple.onTextChanged
import com.telnotec.utils.vhlibrary.VColor

class ServiceObject @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerImitateView<RvStudyObjectBinding, StudyElementEntity>(context, attrs, defStyleAttr) {
    private var first = true
    override fun setData(entity: StudyElementEntity) {
        entityData = entity
        binding.tvName.text = entity.study_object_name
        // Text longer than 20 characters is cut to its first 20 before it is shown; a 25-character
        // value displays characters 0 to 19.
        val content = entity.study_object_content.let { if (it.length > 20) it.substring(0, 20) else it }
        binding.etObject.setText(content)
        // The background layer scales in and the name takes the second color only when the entity
        // is selected.
        if (entity.select) binding.vBgLayer.scaleShow() else binding.vBgLayer.scaleDismiss()
        binding.tvName.VColor(
            R.color.color_5a5a,
            R.color.color_ffff,
            entity.select
        )
    }

    override fun initView() {
        binding.tvName.onClickPro {
            // With no entity bound, nothing is toggled, but refreshView still runs.
            entityData?.let { it.select = !it.select }
            refreshView()
        }
        binding.etObject.onTextChanged {
            // Input over 20 characters is rejected: a toast is shown, the field is reset to the
            // last stored content with the cursor at the end, and nothing is saved. Typing a 21st
            // character restores the previous 20.
            if (it.length > 20) {
                centerToast("最多输入20个字符")
                entityData?.run {
                    binding.etObject.setText(this.study_object_content)
                    binding.etObject.cursorMoveToEnd()
                }
                return@onTextChanged
            }
            entityData?.let { x -> x.study_object_content = it }
        }
    }
}
