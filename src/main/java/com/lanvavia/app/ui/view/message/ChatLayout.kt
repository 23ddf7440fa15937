/*
 * Hosts a chat message list inside a refresh layout whose RecyclerView is mirrored vertically, and
 * keeps its own chatData list that is pushed to the list builder whenever it changes. History
 * batches are prepended through disposeHistory, while new messages are appended through builderMsg
 * or requestMsg after any trailing loading placeholder is dropped. After an append, the view
 * either jumps to the last item or runs a value animation that scrolls it gradually. The
 * interceptScroll flag is shared between that animation and the touch listener, so touches are
 * consumed while the animation runs. loadListener must be called before a load-more gesture fires,
 * because loadAction is lateinit.
 */
package com.lanvavia.app.ui.view.message

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.lanvavia.app.AppContext
import com.lanvavia.app.adapter.ChatAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ChatLayoutBinding
import com.lanvavia.app.model.ChatEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.HistoryEntity
import com.lanvavia.app.u.fixRemoveLast
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.decoration.ChatSpaceItem
import com.lanvavia.app.ui.view.message.auxiliary.ChatHistoryLayout
import com.lanvavia.app.ui.view.message.auxiliary.MsgDirection
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.view.refreshlibrary.SimpleRefreshListener

@SuppressLint("ClickableViewAccessibility")
class ChatLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<ChatLayoutBinding>(context, attrs, defStyleAttr) {
    lateinit var chatAdapter: ChatAdapter

    private val fTop = AppContext.toPx(130)
    /**
     * Offset used by getFooterTop once there is no more data: fTop minus 40 converted with toPx.
     */
    private val noDataTop = fTop - AppContext.toPx(40)
    private lateinit var loadAction: () -> Unit
    /**
     * Scratch buffer that is cleared on each disposeHistory call and holds only the newest history
     * batch.
     */
    private val wrapperData = arrayListOf<ChatEntity>()
    /**
     * Full message list, oldest first, that setData republishes.
     */
    private val chatData = arrayListOf<ChatEntity>()

    private var noData = false

    override fun initView() {
        chatAdapter = ChatAdapter(this)

        // the list is flipped vertically
        binding.rvChat.buildVerticalLayout(chatAdapter).recyclerView.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            scaleY = -1f
        }
        binding.rvChat.builder.setLoadListener(object : SimpleRefreshListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) = loadAction()
            })
            .recyclerOperation.setDivider(ChatSpaceItem(toPx(200), this))



        binding.rvChat.builder.recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                // A drag stops any running auto-scroll and clears the flag, so that move event and
                // later ones reach the RecyclerView.
                recyclerAnim?.cancel()
                interceptScroll = false
            }
            // Returning true consumes the event, so taps are swallowed while the animation runs.
            interceptScroll
        }
        ChatHistoryLayout(this).configLayout(binding.rvChat.builder.refreshLayout)
    }

    fun loadListener(action: () -> Unit) {
        loadAction = action
    }

    fun disposeHistory(historyData: ArrayList<HistoryEntity>) {
        wrapperData.clear()
        // Entries with null or empty content are skipped. Only the first ChatEntity of each entry
        // is kept.
        historyData.forEach { s ->
            s.qiyu_session_content?.takeIf { l -> l.isNotEmpty() }?.run {
                first().apply {
                    oriType = if (s.qiyu_session_type == 1) {
                        // Session type 1 is shown on the left, with message copied from the
                        // entity's own text.
                        message = first().text
                        MsgDirection.LEFT
                    } else {
                        MsgDirection.RIGHT
                    }
                    history = true
                    time = s.qiyu_session_create_time
                    showTime = s.qiyu_session_isfirst
                }.also {
                    wrapperData.add(it)
                }
            }
        }
        if (wrapperData.isNotEmpty()) {
            wrapperData.first().loadHint = true
            // The count passed here is historyData.size, so it also includes any entries that were
            // skipped.
            chatAdapter.updateHistory(wrapperData, historyData.size)
        }
        // The batch is prepended so older history stays ahead of the messages already shown.
        chatData.addAll(0, wrapperData)
    }

    fun builderMsg(chat: ChatEntity) {
        hasLoading()
        chatData.add(chat)
        // Messages on the left jump straight to the end, while all other messages use the animated
        // scroll.
        scrollBottom(chat.oriType == MsgDirection.LEFT)
    }

    fun requestMsg(data: DataListModel<ChatEntity>) {
        hasLoading()
        chatData.addAll(data.data)
        scrollBottom()
    }

    private fun hasLoading() {
        if (chatData.isNotEmpty() && chatData.last().interface_type == ChatEntity.LOADING)
            // Only one placeholder is removed, and only when it is the last item.
            chatData.fixRemoveLast()
    }

    fun setNoMoreData() {
        noData = true
        // Throws NoSuchElementException if chatData is empty.
        chatData.first().noData = true
        getRefresh().setNoMoreData(true)
        binding.rvChat.builder.setData(chatData)
    }

    fun getRefresh(): SmartRefreshLayout = binding.rvChat.builder.refreshLayout
    fun loadOrPullComplete() {
        binding.rvChat.builder.loadOrPullComplete()
    }

    fun addData(index: Int, data: ChatEntity) {
        chatData.add(index, data)
        binding.rvChat.builder.setData(chatData)
    }

    private var interceptScroll = false
    private var recyclerAnim: ValueAnimator? = null
    fun scrollBottom(left: Boolean = false) {
        binding.rvChat.builder.setData(chatData)
        if (left) {
            binding.rvChat.builder.recyclerOperation.scrollToPosition(dataSize() - 1)
        } else {
            recyclerAnim?.cancel()
            recyclerAnim?.removeAllListeners()
            recyclerAnim?.removeAllUpdateListeners()
            globalDelayPerform(100) {
                binding.rvChat.builder.recyclerView.run {
                    post {
                        var lastValue = scrollY
                        // The animation runs from scrollY to measuredHeight, and each frame
                        // scrolls by the change since the last frame. For example, going from 0 to
                        // 1200 sums to 1200 px over 1500 ms.
                        recyclerAnim = ValueAnimator.ofInt(scrollY, measuredHeight).setDuration(1500).apply {
                            interpolator = LinearInterpolator()
                            interceptScroll = true
                            addUpdateListener {
                                val newValue = it.animatedValue.toString().toInt()
                                val delta = newValue - lastValue
                                lastValue = newValue
                                // The animation stops early once the list can't scroll further
                                // down, or once a touch has cleared the flag.
                                if (canScrollVertically(1) && interceptScroll) {
                                    smoothScrollBy(0, delta)
                                } else {
                                    recyclerAnim?.cancel()
                                    interceptScroll = false
                                }

                                // On the final frame, any distance that is left over is covered by
                                // a direct jump to the bottom.
                                if (newValue == measuredHeight && canScrollVertically(1)) {
                                    binding.rvChat.builder.recyclerOperation.scrollToBottom()
                                }
                            }
                        }
                        recyclerAnim?.start()
                    }
                }
            }
        }
    }

    fun scrollToPosition(position: Int) {
        binding.rvChat.builder.recyclerOperation.setCurrentPosition(position)
    }

    fun scrollToBottom() {
        // For a size of 5 this targets position 4. For an empty list it does nothing.
        dataSize().takeIf { it - 1 >= 0 }?.let {
            scrollToPosition(it - 1)
        }
    }

    fun dataSize() = chatAdapter.baseDatas.size

    fun removeLoadText() {
        (chatAdapter.baseDatas[0] as ChatEntity).loadHint = false
        chatAdapter.notifyItemChanged(0)
    }

    fun getFooterTop() = if (noData) noDataTop else fTop

}
