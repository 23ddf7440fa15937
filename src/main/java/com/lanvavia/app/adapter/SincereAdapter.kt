/*
 * Binds SincereEntity prompts as selectable tiles. The text color and the background drawable are
 * both picked from entity.selected. The entity is stored on the item view's tag, so code holding
 * the view can read it back. A selected entry with performAnim set replays a grow-in scale
 * animation each time it is bound.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.SincereEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.vhlibrary.VBackGroundColor
import com.telnotec.utils.vhlibrary.VColor
import com.telnotec.view.crvlibrary.RecyclerData

class SincereAdapter(obj: Any) : RecyclerAdapter(obj), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_sincere

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        // Marking the holder non-recyclable keeps the RecyclerView from reusing this holder for
        // other positions while it is bound.
        holder.setIsRecyclable(false)
        val entity = getEntity(position) as SincereEntity
        holder.view.tag = entity
        val tvContent = holder.getTextView(R.id.tvContent)
        val ivBg = holder.getView(R.id.ivBg)
        tvContent.VColor(R.color.color_ffff, R.color.color_3693, entity.selected).text = entity.mind_prompt_content
        ivBg.VBackGroundColor(R.drawable.bg_att_true, R.drawable.bg_att_false, entity.selected)

        //执行动画
        if (entity.performAnim && entity.selected) {
            ivBg.apply {
                scaleY = 0.05f
                scaleX = 0.8f
                animate().scaleY(1f).scaleX(1f)
            }
        }
    }

}
