/*
 * Shows each IdentityEntity's image and name in rv_identity. Rows whose select flag is false fade
 * to 0.3 alpha, and selected rows return to full alpha.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.model.IdentityEntity
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

class IdentityAdapter(rs: Any?) : RecyclerAdapter(rs), RecyclerData {

    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context?) {
        val i = getEntity(position) as IdentityEntity
        val llRoot = holder.getView(R.id.llRoot)
        val ivImg = holder.getImageView(R.id.ivImg)
        val tvIdentity = holder.getTextView(R.id.tvIdentity)
        ivImg.setImageResource(i.res)
        tvIdentity.text = i.user_identity_name

        // The current alpha is checked, so an animation starts only when the state changes. A
        // selected row at 1 and an unselected row already below 1 are left alone.
        if (!i.select && llRoot.alpha == 1f)
            llRoot.animate().alpha(0.3f)
        else if (i.select && llRoot.alpha != 1f)
            llRoot.animate().alpha(1f)

    }

    override fun getLayoutResId(): Int = R.layout.rv_identity
}
