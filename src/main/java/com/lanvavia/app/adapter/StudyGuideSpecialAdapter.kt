/*
 * Binds StagesEntity rows, writing each row's title, user_identity and content into three text
 * views.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.StagesEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.specialtext.SpecialTextView
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData

class StudyGuideSpecialAdapter(any: Any?) : RecyclerAdapter(any), RecyclerData {

    override fun getLayoutResId(): Int {
        return R.layout.rv_heart_guide_special
    }

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context?) {
        val tvHealTitle = holder.getTextView(R.id.tvHealTitle)
        val tvSubTitle = holder.getTView(R.id.tvSubTitle) as SpecialTextView
        val tvIntro = holder.getTView(R.id.tvIntro) as SpecialTextView

        getEntity<StagesEntity>(position).run {
            tvHealTitle.text = title
            // The heading view is tied to position 0, so only the first row's title is shown as a
            // heading even though every row sets its text.
            tvHealTitle.VShow { position == 0 }
            tvSubTitle.text = user_identity
            tvIntro.text = content
        }
    }
}
