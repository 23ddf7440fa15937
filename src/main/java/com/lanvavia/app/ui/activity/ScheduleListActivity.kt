/*
 * Shows the repeat entries of a WorkRestEntity passed in the launching intent as a vertical list.
 * Taps on an entry's setting or delete control become EventBus events that carry the entry and its
 * position. Each registered child tap, and any tap on the list itself, first triggers a click on
 * llMain.
 */
package com.lanvavia.app.ui.activity

import android.view.View

import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityScheduleBinding
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.ui.view.schedule.ScheduleListAdapter
import com.telnotec.baseadapter.ViewOnItemChildClick

import org.greenrobot.eventbus.EventBus

class ScheduleListActivity : BindBaseActivity<ActivityScheduleBinding>(),
    ViewOnItemChildClick {

    private var mList: ArrayList<WorkRestEntity>? = null
    private lateinit var mEntity: WorkRestEntity

    override fun initView() {
        // Throws if the "list" extra is missing or is not a WorkRestEntity.
        mEntity = intent.getSerializableExtra("list") as WorkRestEntity
        mList = mEntity.repeatList
        val adapter = ScheduleListAdapter(this)
        // When repeatList is null, no data or child click ids are set, and setOnChildClick also
        // does nothing.
        mList?.let {
            binding.rvSchedule.buildVerticalLayout(adapter).setData(it)
            adapter.setOnChildClick(R.id.tvSetting, R.id.ivDel, R.id.flItem)
            binding.rvSchedule.builder.recyclerView.onClickPro {
                binding.llMain.performClick()
            }
        }

    }

    override fun setOnChildClick(view: View, position: Int) {
        mList?.let {
            // An empty event type means the item itself was tapped and no event is posted
            val eventType: String = when (view.id) {
                R.id.tvSetting -> "SCHEDULE_SETTING"
                R.id.ivDel -> "SCHEDULE_DELETE"
                R.id.flItem -> ""
                else -> "SCHEDULE_DELETE"
            }
            binding.llMain.performClick()
            if (eventType.isNotEmpty()) {
                val e = it[position]
                // The entry is changed in place, so the template flag stays on the list item after
                // the event is posted.
                e.templateDelete = mEntity.isTemplate
                EventBus.getDefault().post(EventData(eventType, e, position))
            }

        }

    }

    override fun setOnChildLongClick(view: View, position: Int) {
    }

    override fun initData() {
    }
}
