/*
 * Binds MenuBean items to rows that have two alternative blocks. STORY and MUSIC types use
 * llSecond and dismiss rlFirst, and every other type uses rlFirst and dismisses llSecond. Each
 * branch writes the title and subtitle into its own views.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.base.BindRecyclerAdapter
import com.lanvavia.app.base.BindRecyclerViewHolder
import com.lanvavia.app.constant.HelperEnum
import com.lanvavia.app.databinding.RvCategoryBinding
import com.lanvavia.app.model.MenuBean
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData

class CategoryAdapter(any: Any) :
        BindRecyclerAdapter<RvCategoryBinding>(any),
        RecyclerData {

    override fun bindConvert(
            holder: BindRecyclerViewHolder<RvCategoryBinding>,
            position: Int,
            context: Context
    ) {
        val entity = getEntity(position) as MenuBean
        // This view is looked up by id rather than through the binding, and only the second block
        // writes to it.
        val tvSubTitle2 = holder.getTextView(R.id.tvSubTitle2)
        if (entity.type == HelperEnum.STORY || entity.type == HelperEnum.MUSIC) {
            VDismiss(holder.binding.rlFirst)
            VShow(holder.binding.llSecond)
            holder.binding.tvTitle2.text = entity.title
            tvSubTitle2.text = entity.subTitle
        } else {
            VShow(holder.binding.rlFirst)
            VDismiss(holder.binding.llSecond)
            holder.binding.tvTitle.text = entity.title

            val tvSubTitle = holder.binding.tvSubTitle
            // In the first block the subtitle view is conditioned on a non-empty subtitle, but its
            // text is written in either case.
            VShow(tvSubTitle) { entity.subTitle.isNotEmpty() }
            holder.binding.tvSubTitle.text = entity.subTitle
        }
    }
}
