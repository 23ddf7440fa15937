/*
 * Shows guide pages where each data item is a drawable resource id set directly on the image view.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

class GuideAdapter(data: Any?) : RecyclerAdapter(data), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.rv_guide_image
    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context?) {
        // Every item must be an Int; any other type fails this cast.
        val entity = getEntity(position) as Int
        val ivImg = holder.getImageView(R.id.ivImg)
        ivImg.setImageResource(entity)
    }
}
