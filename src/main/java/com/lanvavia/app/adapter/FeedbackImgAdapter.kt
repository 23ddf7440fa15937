/*
 * Shows feedback images in square cells sized from the screen width. Position 0 always shows the
 * ic_add1 add icon; every other position loads its Uri through ViewHelper.loadUri.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import android.widget.RelativeLayout
import com.lanvavia.app.R
import com.lanvavia.app.u.helper.ViewHelper
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.view.crvlibrary.RecyclerData

class FeedbackImgAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_feedback_img
    /**
     * 145dp converted once, then taken off the screen width before the remainder is split into
     * four columns.
     */
    private val imgWidth = getDp(145)

    override fun convert(holder: RecyclerViewHolder?, position: Int, context: Context?) {
        val entity = getEntity(position) as Uri
        holder?.apply {
            val ivImg = getImageView(R.id.ivImg)
            (ivImg.layoutParams as RelativeLayout.LayoutParams).apply {
                // With a 1080px screen and 145dp equal to 435px, (1080 - 435) / 4 = 161px by
                // integer division; the height copies the width and the params are set back so the
                // size applies.
                width = (FoldScreenInfo.screenWidth - imgWidth) / 4
                height = width
                ivImg.layoutParams = this
            }
            // The Uri cast above runs before this branch, so the item at index 0 must also be a
            // Uri even though only the add icon is shown.
            if (position == 0) {
                ivImg.scaleType = ImageView.ScaleType.CENTER_INSIDE
                ivImg.setImageResource(R.drawable.ic_add1)
            } else {
                ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
                ViewHelper.loadUri(ivImg, entity)
            }
        }
    }
}
