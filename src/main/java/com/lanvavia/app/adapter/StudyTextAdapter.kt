/*
 * Binds TextEntity rows into a data-bound study-status item. Color follows enable and weight
 * follows select. A formatted start date from the current user data is shown only on the row for
 * the closed status.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindRecyclerAdapter
import com.lanvavia.app.base.BindRecyclerViewHolder
import com.lanvavia.app.constant.StudyStatus
import com.lanvavia.app.databinding.RvStudyStatusBinding
import com.lanvavia.app.model.TextEntity
import com.lanvavia.app.u.helper.getColor
import com.telnotec.utils.cmhlibrary.getToStamp10
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.RecyclerData
import org.jetbrains.anko.textColor

/**
 * 学习状态列表
 */

class StudyTextAdapter(any: Any) : BindRecyclerAdapter<RvStudyStatusBinding>(any), RecyclerData {

    override fun bindConvert(
        holder: BindRecyclerViewHolder<RvStudyStatusBinding>, position: Int, context: Context
    ) {
        getEntity<TextEntity>(position).run {
            val studyTextView = holder.binding.tvName
            studyTextView.let {
                // Disabled rows use the half-transparent variant of the same color.
                it.textColor = getColor(if (enable) R.color.color_5a5a else R.color.color_5a5a_50)
                it.setTypeBold(select)
                it.text = text
            }

            // Any nonzero close_study_id counts as closed.
            val closed = UserManager.userData.close_study_id != 0
            // Computed on every bind and set on the label even when the label stays hidden.
            val startTime = stampToDate(
                getToStamp10(UserManager.userData.close_study_start_time), "yyyy年MM月dd日开始"
            )
            // Visible only when both conditions hold: the user has a closed study, and this row's
            // id equals StudyStatus.CLOSED.v. For every other row, or when close_study_id is 0,
            // the label stays hidden.
            holder.binding.tvStartTime.VShow { closed && this@run.id == StudyStatus.CLOSED.v }
                .apply { text = startTime }
        }
    }
}
