/*
 * Binds StudyElementEntity rows showing study_method_title, with the text color switched by the
 * select flag and a one-time scale reset on the background layer.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.StudyElementEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.vhlibrary.VColor
import com.telnotec.view.crvlibrary.RecyclerData

class StudyMethodAdapter(any: Any?) : RecyclerAdapter(any), RecyclerData {

    override fun getLayoutResId(): Int {
        return R.layout.rv_study_method
    }

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context?) {
        val data = getEntity<StudyElementEntity>(position)
        val tvName = holder.getTextView(R.id.tvName)
        val vBgLayer = holder.getView(R.id.vBgLayer)
        tvName.text = data.study_method_title

        // 选择特效
        if (data.select && vBgLayer.tag == null) {
            vBgLayer.scaleX = 1f
            vBgLayer.scaleY = 1f
        }
        vBgLayer.tag = 1
        // 文字变色
        tvName.VColor(R.color.color_5a5a, R.color.color_ffff, data.select)
    }
}
