/*
 * Configures a SmartRefreshLayout for browsing chat history so that older messages load from the
 * top. The whole layout is flipped with scaleY -1, and the ChatClassicsFooter is flipped again so
 * its text reads upright. Pull-down refresh is disabled, so the footer is the only way to load. A
 * scroll-boundary decider allows load-more under the adapter's refresh condition, the edge that
 * appears at the visual top after the flip.
 */
package com.lanvavia.app.ui.view.message.auxiliary

import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter
import com.lanvavia.app.R
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.ui.view.message.ChatLayout

//消息记录查看
class ChatHistoryLayout(val chat: ChatLayout) {

    fun configLayout(refreshLayout: SmartRefreshLayout){
        val footer = ChatClassicsFooter(chat.context)
        footer.setAccentColor(chat.context.getColor(R.color.color_ffff_30))
        footer.setTextSizeTitle(12F)
        footer.scaleY = -1F
        // Builds one frame per MSG_LOADING_IMAGE entry, each shown for 30 ms.
        val loading = AnimationDrawable().apply{
            ConstantsResources.MSG_LOADING_IMAGE.forEach {
                this.addFrame(it,30)
            }
        }
        footer.setProgressDrawable(loading)
        footer.scaleY = -1F
        refreshLayout.setFooterInsetStart(130F)
        refreshLayout.setRefreshFooter(footer )
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setEnableNestedScroll(false)
        refreshLayout.setEnableScrollContentWhenLoaded(true)
        // Flipping the layout also flips the footer, whose own scaleY -1 cancels it back upright.
        refreshLayout.layout.scaleY = -1F

        refreshLayout.setScrollBoundaryDecider( object :ScrollBoundaryDeciderAdapter(){

            override fun canLoadMore(content: View): Boolean {

              // Returns the refresh-edge check, because in the flipped content that edge is where
              // loading more is wanted.
              return  super.canRefresh(content)
            }
        })


    }
}
