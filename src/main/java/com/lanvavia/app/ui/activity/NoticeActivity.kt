/*
 * Shows a paged list of messages and lets the user open one, mark all read or clear them all.
 * getMessageList loads the page given by mCurrent into mList and pushes the whole list to the
 * view, and the refresh listener sets mCurrent before each load. setMessageRead and delUserMessage
 * call the server, then either patch one row locally or reset to page one and reload, and both
 * post a "REDPOINT" event. The mark-all button first asks getUserMessageUnread for the unread
 * count and only then shows a confirmation dialog.
 */
package com.lanvavia.app.ui.activity

import android.content.Context
import com.lanvavia.app.Constant
import com.lanvavia.app.adapter.NotiAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityNotiBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.MessageEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.ui.view.alert.AlertHintView
import com.telnotec.view.library.GraceAlertBuilder
import com.telnotec.view.library.GraceAlertManager
import com.telnotec.view.refreshlibrary.SimpleRefreshListener
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

/**
 * 消息中心
 */
class NoticeActivity : BindBaseActivity<ActivityNotiBinding>() {

    /**
     * Page number sent as "page"; a value of 1 makes the next load replace mList instead of
     * appending to it.
     */
    private var mCurrent = 1
    private val pageSize = "20"
    private val mList = arrayListOf<MessageEntity>()
    /**
     * Set by getUserMessageUnread to true when the first returned entry's count is above zero; the
     * mark-all handler reads it only inside that callback, so it reflects the latest request.
     */
    private var haveRead = true


    override fun initView() {
        binding.titleBar.setTitle("消息中心")
        initList()
        click()
    }

    override fun initData() {
        getMessageList()
    }

    /**
     * action runs only after a successful response, so callers see haveRead already updated.
     */
    private fun getUserMessageUnread(action: () -> Unit) {
        getRequest(Constant.GET_USER_MESSAGE_UNREAD, hashMapOf("new_version" to "1"), object : RequestCallBackImp<DataListModel<MessageEntity>>() {
            override fun onHttpSuccess(data: DataListModel<MessageEntity>) {
                haveRead = data.data.first().count > 0
                action()
            }
        })
    }

    private fun getMessageList() {
        val map = hashMapOf(
                "page" to mCurrent.toString(),
                "pageSize" to pageSize,
                "is_new" to "1",
                "new_version" to "1"
        )
        getRequest(Constant.GET_MESSAGE_LIST, map, object : RequestCallBackImp<DataListModel<MessageEntity>>() {
            override fun onHttpSuccess(data: DataListModel<MessageEntity>) {
                val list = data.data
                // Page one replaces the list and later pages append, e.g. with pageSize 20 and
                // mCurrent 3 the returned rows are added after the 40 already shown.
                if (mCurrent == 1) mList.clear()
                mList.addAll(list)
                // The whole accumulated list is handed to the view each time, not just the new
                // page.
                binding.rvNoti.builder.setData(mList)
            }
        })
    }

    /**
     * 设置消息已读
     *      id<=0 将所有消息设为已读
     */
    private fun setMessageRead(id: Int, pos: Int = -1) {
        // With id <= 0 the map stays empty, which asks the server to mark every message read.
        val map = hashMapOf<String, String>()
        if (id > 0) map.put("msg_id", id.toString())
        getRequest(Constant.SET_MESSAGE_READ, map, object : RequestCallBackImp<DataListModel<UserEntity>>() {
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                if (id <= 0) "已标记".centerToast()
                // pos >= 0 means a single tapped row, whose status is set to 1 locally without
                // refetching; otherwise (mark-all, pos left at -1) the list restarts from page
                // one.
                if (pos >= 0) {
                    mList[pos].msg_status = 1
                    binding.rvNoti.builder.setData(mList)
                } else {
                    mList.clear()
                    mCurrent = 1
                    getMessageList()
                }
                // Posted after either branch so other screens can refresh their unread indicator.
                EventBus.getDefault().post(EventData("REDPOINT"))
            }

            override fun onStateError(statusCode: Int, errorMsg: String) {
                errorMsg.centerToast()
            }
        })
    }

    /**
     * 删除消息
     *      id<=0 将所有消息删除
     */
    fun delUserMessage(id: Int) {
        // Same rule as setMessageRead: without msg_id the request covers all messages.
        val map = hashMapOf<String, String>()
        if (id > 0) map.put("msg_id", id.toString())
        getRequest(Constant.DEL_USER_MESSAGE, map, object : RequestCallBackImp<DataListModel<UserEntity>>() {
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                if (id <= 0) "已清空".centerToast()
                // Every successful deletion reloads from page one, since row positions no longer
                // match.
                mList.clear()
                mCurrent = 1
                getMessageList()
                EventBus.getDefault().post(EventData("REDPOINT"))
            }

            override fun onStateError(statusCode: Int, errorMsg: String) {
                errorMsg.centerToast()
            }
        })
    }


    private fun initList() {
        val mAdapter = NotiAdapter(this)
        binding.rvNoti.buildVerticalLayout(mAdapter).setLoadListener(
                object : SimpleRefreshListener() {
                    // Pull-to-refresh restarts at page 1; loading more advances one page, e.g.
                    // from 2 to 3.
                    override fun onFusion(isRefresh: Boolean) {
                        if (isRefresh)
                            mCurrent = 1
                        else
                            mCurrent++

                        getMessageList()
                    }
                }
        )

        mAdapter.setOnItemClick { _, i ->
            if (i in 0..(mList.size - 1)) {
                val messageEntity = mList[i]
                // Type 4 opens the feedback detail by feedback_id; every other type passes the
                // whole entity as "bean" to NoticeDetailActivity.
                if (messageEntity.msg_type == 4) {
                    startActivity<FeedbackDetailActivity>("id" to messageEntity.feedback_id)
                    //4自定义反馈类型
                    //5勋章类型
                } else {
                    startActivity<NoticeDetailActivity>("bean" to messageEntity)
                }
                // The tapped message is marked read after navigating, and passing i lets the
                // success path update that row in place.
                setMessageRead(messageEntity.msg_id, i)
            }
        }
    }

    private fun click() {
        binding.tvClearReadPoint.onClickScale {

            // The unread count is fetched before any dialog, so an inbox with nothing unread gets
            // a toast instead.
            getUserMessageUnread {
                if (!haveRead) {
                    "您没有未读消息".centerToast()
                    return@getUserMessageUnread
                }
                val builder = GraceAlertBuilder<AlertHintView>(this)
                // The dialog view is built reflectively through its single Context constructor.
                val view = AlertHintView::class.java.getDeclaredConstructor(Context::class.java).newInstance(this)
                builder.setView(view)
                view.setContent("确定要将所有消息标记为已读吗?")
                view.onPositive(GraceAlertManager.textOk) {
                    // id 0 with the default pos of -1 marks all messages read and reloads page
                    // one.
                    setMessageRead(0)
                }
                builder.show()
            }
        }

        binding.tvClear.onClickScale {
            val builder = GraceAlertBuilder<AlertHintView>(this)
            val view = AlertHintView::class.java.getDeclaredConstructor(Context::class.java).newInstance(this)
            builder.setView(view)
            view.setContent("确定清空所有消息吗?")
            view.onPositive(GraceAlertManager.textOk) {
                // id 0 sends no msg_id, so all messages are cleared.
                delUserMessage(0)
            }
            builder.show()
        }

    }

}
