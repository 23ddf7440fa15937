/*
 * Shows a scrollable calendar of 24 months, the current year's twelve followed by the next year's,
 * and returns the tapped date to the caller. initList builds the month entries and hands them to
 * rvCalendar's builder. A date tap puts year, month and day extras into a RESULT_OK intent and
 * finishes, and tvToday scrolls back to the current month.
 */
package com.lanvavia.app.ui.activity

import android.app.Activity
import android.content.Intent
import com.haibin.calendarview.Calendar
import com.lanvavia.app.adapter.RestCalendarAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityRestCalendarBinding
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.u.onClickPro
import com.telnotec.utils.cmhlibrary.stampToDate

class RestCalendarActivity : BindBaseActivity<ActivityRestCalendarBinding>() {
    override fun initView() {
        binding.titleBar.setTitle("日历")

        binding.tvToday.onClickPro {
            // Position month - 1 works because entries 0 to 11 are January to December of the
            // current year; in March, month is 3 and the list scrolls to position 2.
            val month = stampToDate(System.currentTimeMillis().toString(), "MM").toInt()
            binding.rvCalendar.builder.run {
                //滚动到当前月份
                recyclerView.scrollToPosition(month - 1)
            }

        }
    }

    override fun initData() {
        initList()
    }

    private fun initList() {
        val adapter = RestCalendarAdapter(this)
        binding.rvCalendar.buildVerticalLayout(adapter)
        adapter.apply {
            val dataList = ArrayList<UserEntity>()
            for (j in 1..12) {
                val yearData = UserEntity()
                yearData.rYear =
                    stampToDate(System.currentTimeMillis().toString(), "yyyy").toInt()
                yearData.rMonth = j
                // Each entry carries today's day number as rDay, whatever its month.
                yearData.rDay = stampToDate(System.currentTimeMillis().toString(), "dd").toInt()
                dataList.add(yearData)
            }
            // This second loop adds the following year's months at positions 12 to 23.
            for (j in 1..12) {
                val yearData = UserEntity()
                yearData.rYear =
                    stampToDate(System.currentTimeMillis().toString(), "yyyy").toInt() + 1
                yearData.rMonth = j
                yearData.rDay = stampToDate(System.currentTimeMillis().toString(), "dd").toInt()
                dataList.add(yearData)
            }
            binding.rvCalendar.builder.setData(dataList)
            setOnDateClick(object : RestCalendarAdapter.OnDateClick {
                override fun click(calendar: Calendar, isClick: Boolean) {
                    val intent = Intent().apply {
                        putExtra("year", calendar.year)
                        putExtra("month", calendar.month)
                        putExtra("day", calendar.day)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

            })
            //滚动到当前月份
            val month = stampToDate(System.currentTimeMillis().toString(), "MM").toInt()
            binding.rvCalendar.builder.recyclerView.scrollToPosition(month - 1)
        }
    }
}
