/*
 * Shows the user's feedback as a paged list of 10 items per page. mCurrent tracks the page.
 * Pull-to-refresh and the REFRESHFEEDBACKLIST event reset it to 1, which clears the list before
 * refilling, and load-more increments it so results append. Item clicks open the detail screen and
 * the title bar's add button opens the edit screen. Both clicks are throttled through the shared
 * first timestamp. initView builds the list first, then initData wires clicks, fetches page one
 * and registers for events.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.Constant
import com.lanvavia.app.adapter.FeedbackAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityFeedbackListBinding
import com.lanvavia.app.first
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.FeedbackEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.telnotec.view.refreshlibrary.SimpleRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

class FeedbackActivity : BindBaseActivity<ActivityFeedbackListBinding>() {
    /**
     * This holds every page loaded so far, and the item-click position indexes into it.
     */
    private val feedbackList = arrayListOf<FeedbackEntity>()
    /**
     * Pages are 1-based, and page 1 is treated as a fresh load.
     */
    private var mCurrent = 1
    override fun initView() {
        binding.titleBar.setTitle("意见与反馈")
        initList()
    }

    override fun initData() {
        click()
        getFeedbackList()
        enableEventBus()
    }

    /**
     * Events arrive only after enableEventBus runs in initData.
     */
    @Subscribe
    fun event(data: EventData) {
        if (data.what == "REFRESHFEEDBACKLIST") {
            mCurrent = 1
            getFeedbackList()
        }
    }

    private fun getFeedbackList() {
        val requestData = hashMapOf(
            Pair("page", "$mCurrent"),
            Pair("pageSize", "10"),
            Pair("CACHE_DATA", ""),
        )
        getRequest(Constant.GET_FEEDBACK_LIST, requestData, object : RequestCallBackImp<DataListModel<FeedbackEntity>>() {
            override fun onHttpSuccess(data: DataListModel<FeedbackEntity>) {
                // The cast assumes the response list is an ArrayList.
                val mList = data.data as ArrayList<FeedbackEntity>
                // Only page 1 clears the list, so after loading pages 1 and 2 it holds up to 20
                // items.
                if (mCurrent == 1) feedbackList.clear()
                feedbackList.addAll(mList)
                binding.rvList.builder.setData(feedbackList)
            }
        })
    }

    private fun initList() {
        val adapter = FeedbackAdapter(this)
        binding.rvList.buildVerticalLayout(adapter)
        adapter.setOnItemClick { _, position ->
            // Ignore repeated clicks within 500 ms
            if (System.currentTimeMillis() - first > 500L) {
                // first is a top-level value shared with the add button, so a click on either one
                // blocks the other for 500 ms.
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(
                    this@FeedbackActivity,
                    FeedbackDetailActivity::class.java,
                    arrayOf("id" to feedbackList[position].feedback_id)
                )
            }
        }
        binding.rvList.builder.setLoadListener(object : SimpleRefreshListener() {
            override fun onFusion(isRefresh: Boolean) {
                // Refresh restarts at page 1, while load-more advances the page, for example from
                // 2 to 3.
                if (isRefresh) mCurrent = 1 else mCurrent++
                getFeedbackList()
            }
        })
    }

    private fun click() {
        binding.titleBar.onAddClick {
            // Ignore repeated clicks within 500 ms
            if (System.currentTimeMillis() - first > 500L) {
                first = System.currentTimeMillis()
                AnkoInternals.internalStartActivity(this@FeedbackActivity, FeedbackEditActivity::class.java, emptyArray())
            }
        }
    }

}
