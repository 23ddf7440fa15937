/*
 * Turns one chat message into sectioned lists of questions: setData clears headData and itemData,
 * refills them according to the message's interface_type, and passes both lists to
 * QuestionAdapter. Header and row taps come back through ViewOnHeadClick and post a
 * REQUEST_QUESTION event carrying the tapped entry. For type 3 the list is capped and a more
 * button appears; tapping it sets queExpand and runs setData again, which then lists everything.
 */
package com.lanvavia.app.ui.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.MsgSelfLayoutBinding
import com.lanvavia.app.model.CategoryEntity
import com.lanvavia.app.model.ChatEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.u.clickFast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.view.decoration.GeneralSpaceItem
import com.lanvavia.app.ui.view.message.auxiliary.QuestionAdapter
import com.lanvavia.app.ui.view.message.auxiliary.toHtml
import com.telnotec.baseadapter.ViewOnHeadClick
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

class MultistageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BindBaseView<MsgSelfLayoutBinding>(context, attrs, defStyleAttr), ViewOnHeadClick {
    /**
     * Parallel with itemData: entry n is the header of the section whose rows are itemData[n], so
     * every branch adds to both lists together.
     */
    val headData = arrayListOf<CategoryEntity>()
    val itemData = arrayListOf<ArrayList<CategoryEntity>>()
    private lateinit var questionAdapter: QuestionAdapter
    private var chatEntity: ChatEntity? = null

    override fun initView() {
        questionAdapter = QuestionAdapter(this)

        binding.rvSelfService.buildVerticalLayout(questionAdapter).recyclerOperation.setDivider(GeneralSpaceItem(getDp(-30)))
        //查看更多
        binding.tvMore.onClickPro {
            // Does nothing before the first setData or once the message is already expanded;
            // otherwise it flags the message as expanded and rebuilds, so dispose no longer caps
            // the list.
            chatEntity?.let {
                if (!it.queExpand) {
                    it.queExpand = true
                    setData(it)
                    binding.tvMore.VDismiss()
                }
            }
        }

    }

    fun setData(chat: ChatEntity) = apply {
        headData.clear()
        itemData.clear()
        chatEntity = chat
        // Both optional widgets start hidden so a reused view keeps nothing from its previous
        // message; an interface_type other than 1, 2, 3, 6 or 9 leaves the adapter with no
        // sections.
        binding.tvWelcome.VDismiss()
        binding.tvMore.VDismiss()
        when (chat.interface_type) {
            //欢迎语+问题（机器人）
            1, 9 -> {
                chat.welcome?.let { it1 ->
                    binding.tvWelcome.VShow().also { it.toHtml(it1, chat) }
                }
                // One synthetic header holding chat.text, with all of chat.categorys as its rows.
                headData.add(CategoryEntity().also { it.category_name = chat.text })
                itemData.add(chat.categorys ?: arrayListOf())
            }
            //二级问题
            2 -> {
                chat.categorys?.let {
                    it.forEach { c ->
                        headData.add(c)
                        // A child without categorys still gets a header, and an empty row list so
                        // the sections stay aligned.
                        itemData.add(c.categorys ?: arrayListOf())
                    }
                }
            }
            // 问题答案
            3 -> {
                // 最大数量
                val size = dispose(chat)
                // Visibility follows the count returned by dispose: with 6 or more counted entries
                // and the message not expanded, the button is shown.
                binding.tvMore.VShow {
                    size > 5 && !chat.queExpand
                }
            }
            // 答案+相关问题
            6 -> {
                headData.add(CategoryEntity().also { it.category_name = chat.knowledge_answer })
                itemData.add(arrayListOf<CategoryEntity>().also { a ->
                    chat.knowledges?.let { cl ->
                        cl.forEach {
                            a.add(CategoryEntity(it.knowledge_id, it.knowledge_name, chat.interface_type))
                        }
                    }
                })
            }
        }
        questionAdapter.update(headData, itemData)
    }

    /**
     * Adds one section per category and returns how many entries it counted, with each category
     * and each knowledge counting as one. Unless queExpand is set, it stops once the count passes
     * 5. For example, category A with 3 knowledges and category B with 4 give A all three rows and
     * B a header with no rows, because B's first knowledge makes the count 6 and breaks; the
     * result is 6. A category reached when the count is already above 5 is not added, and the
     * early return skips the rest.
     */
    private fun dispose(chat: ChatEntity): Int {
        var size = 0
        chat.categorys?.let { cl ->
            cl.forEach {
                if (!chat.queExpand && size > 5) {
                    return size
                }
                headData.add(it)
                itemData.add(arrayListOf<CategoryEntity>().also { a ->
                    size += 1
                    it.knowledges?.let { cl ->
                        for (know in cl) {
                            size += 1
                            if (!chat.queExpand && size > 5) {
                                //查看更多：问题条数超限处理
                                break
                            }
                            a.add(CategoryEntity(know.knowledge_id, know.knowledge_name, chat.interface_type).apply {
                                knowledge_hasgl = know.knowledge_hasgl
                            })
                        }
                    }
                })
            }
        }
        return size
    }

    /**
     * Rapid repeat taps that view.clickFast() flags are dropped; a header posts only when its
     * entity is marked clickable, while rows always post.
     */
    override fun setOnHeadClick(view: View, position: Int) {
        if (view.clickFast()) return
        if (headData[position].clickable) postEvent(EventData("REQUEST_QUESTION", headData[position]))
    }

    override fun setOnItemClick(view: View, section: Int, position: Int) {
        if (view.clickFast()) return
        postEvent(EventData("REQUEST_QUESTION", itemData[section][position]))

    }


}
