/*
 * Builds one chat message row: an avatar plus a padded bubble whose content view is chosen from
 * the entity's interface_type. The side comes from oriType. Left rows align the avatar to the
 * parent's left, use the left background and load the user's cover image. Right rows mirror that
 * and show a fixed helper icon. The child views and layout params are created lazily and reused,
 * so every createView call must reset rules, margins, padding and children before adding them
 * again. For service content other than type 1, the bubble width is measured once and cached on
 * the entity.
 */
package com.lanvavia.app.ui.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.databinding.MsgLayoutBinding
import com.lanvavia.app.model.ChatEntity
import com.lanvavia.app.u.fixReversed
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.message.auxiliary.MsgBase
import com.lanvavia.app.ui.view.message.auxiliary.MsgDirection
import com.lanvavia.app.ui.view.message.auxiliary.chatWidth
import com.lanvavia.app.ui.view.message.auxiliary.measureText
import com.telnotec.utils.cmhlibrary.dp
import com.telnotec.view.zimglibrary.loaderImp
import kotlin.math.min

/**
 * 消息父布局
 */
class MessageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MsgBase<MsgLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Shared by every call; its alignment rules are cleared and re-added in createChatView.
     */
    private val headParams by lazy {
        RelativeLayout.LayoutParams(40.dp, 40.dp)
    }

    private val headView by lazy {
        RoundedImageView(context).apply {
            layoutParams = headParams
            cornerRadius = 25f.dp
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The fixed id lets chatParams place the bubble with RIGHT_OF or LEFT_OF relative to
            // the avatar.
            id = R.id.msgHeadIcon
        }
    }


    private val richTextView by lazy {
        RichTextView(context = context)
    }


    private val selfServiceView by lazy {
        MultistageView(context = context)
    }

    private val loading by lazy {
        MessageLoading(context)
    }

    internal val chatParams by lazy {
        RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
        )
    }

    private val chatLayout by lazy {
        FrameLayout(context).apply {
            setPadding(margin15, margin15, margin15, margin15)
            layoutParams = chatParams
        }
    }

    /**
     * Avatar first, then bubble; right-side rows pass fixReversed() of this list instead.
     */
    private val messageViews by lazy {
        arrayListOf<View>(headView, chatLayout)
    }


    private val margin10 by lazy {
        10.dp
    }
    internal val margin15 by lazy {
        15.dp
    }
    private val margin30 by lazy {
        30.dp
    }

    private val outsideSpace by lazy {
        margin15
    }

    /**
     * Extra width added in calculateMaxWidth only when an item text with its ">" suffix is the
     * widest text.
     */
    private val innerSpace by lazy {
        toPx(14)
    }

    /**
     * Multiplier applied to the padded text width in calculateMaxWidth.
     */
    private val ratio = 1.618_123F


    /**
     * 根据左右布局创建相关类型的view
     */
    fun createView(entity: ChatEntity) {
        createChatView(entity)
    }

    private fun createChatView(entity: ChatEntity) {
        // Rules left from the previous entity must go, or a reused view could keep both left and
        // right alignment.
        headParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        headParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        chatParams.removeRule(RelativeLayout.RIGHT_OF)
        chatParams.removeRule(RelativeLayout.LEFT_OF)
        val start: Int
        val end: Int
        val bgRes: Int
        val views: ArrayList<View>
        if (entity.oriType == MsgDirection.LEFT) {
            start = margin10
            end = margin30
            bgRes = R.drawable.bg_msg_left
            headParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            chatParams.addRule(RelativeLayout.RIGHT_OF, headView.id)
            loaderImp?.displayImage(UserManager.getUserData().coverHeadImage, headView)
            views = messageViews
        } else {
            start = margin30
            end = margin10
            bgRes = R.drawable.bg_msg_right
            headParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            chatParams.addRule(RelativeLayout.LEFT_OF, headView.id)
            loaderImp?.displayImage(R.drawable.ic_chat_helper, headView)
            views = messageViews.fixReversed()
        }

        // The avatar side gets 10dp and the far side 30dp.
        chatParams.setMargins(start, 0, end, 0)
        chatLayout.setBackgroundResource(bgRes)
        // Restores padding that the loading branch or setNoPadding may have cleared on an earlier
        // call.
        if (chatLayout.paddingLeft != margin15) {
            chatLayout.setPadding(margin15, margin15, margin15, margin15)
        }
        loadTypeView(entity, views)
    }

    private fun loadTypeView(entity: ChatEntity, views: List<View>) {
        val view: FrameLayout
        var isService = false
        var isSelfService = false
        // Rewrites the entity itself: the original type is kept in precise_list and it is treated
        // as type 6, so later calls see 6.
        if (entity.interface_type == 5 && !entity.knowledges.isNullOrEmpty()) {
            entity.precise_list = entity.interface_type
            entity.interface_type = 6
        }
        when (entity.interface_type) {
            1, 2, 3, 6, 9 -> {
                view = selfServiceView.setData(entity) as FrameLayout
                isService = true
            }
            //loading
            ChatEntity.LOADING -> {
                chatLayout.setPadding(0, 0, 0, 0)
                view = loading
            }
            else -> {
                view = richTextView.setRichText(entity, this) as FrameLayout
            }
        }
        // Type 6 can set both flags, and then the service width branch below wins.
        if (!entity.history && entity.interface_type in 4..6) {
            isSelfService = true
        }

        // Type 1 and non-history types 4 and 5 fall through to MATCH_PARENT. Other non-service
        // content wraps its width.
        if (!isService && !isSelfService) {
            chatParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else if (isService && entity.interface_type != 1) {
            calculateMaxWidth(entity)
            chatParams.width = entity.maxWidth
        } else {
            chatParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // The reused views can have only one parent, so both containers are emptied before they
        // are added again.
        chatLayout.removeAllViews()
        binding.llMsgRoot.removeAllViews()
        chatLayout.addView(view)
        views.forEach {
            binding.llMsgRoot.addView(it)
        }
    }

    private fun calculateMaxWidth(entity: ChatEntity) {
        // Zero means not yet measured, so each entity is measured once. It relies on headData and
        // itemData that setData has just filled.
        if (entity.maxWidth == 0) {
            var maxText = 0F
            selfServiceView.headData.forEach {
                val newWidth = measureText(it.category_name)
                if (maxText < newWidth) {
                    maxText = newWidth
                    entity.maxWidthText = it.category_name
                }
            }
            var newWidth: Float
            var hasBtn = false
            selfServiceView.itemData.forEach { items ->
                items.forEach {
                    newWidth = measureText("${it.category_name}>")
                    if (maxText < newWidth) {
                        maxText = newWidth
                        entity.maxWidthText = it.category_name
                        hasBtn = true
                    }
                }
            }

            // Example: with the widest text at 100px, outsideSpace 45px and innerSpace 42px,
            // (100+45+42)*1.618123 ≈ 302.6.
            maxText += outsideSpace
            if (hasBtn) {
                maxText += innerSpace
            }

            maxText *= ratio
            // With chatWidth 320, the leftover 17.4 is under 45, so the width snaps to 320; min
            // then caps it at chatWidth.
            if (chatWidth - maxText < outsideSpace) {
                maxText = chatWidth.toFloat()
            }
            val maxWidth = min(maxText.toInt(), chatWidth)
            entity.maxWidth = maxWidth
        }
    }

    fun setNoPadding() {
        chatLayout.setPadding(0, 0, 0, 0)
    }

    fun setHasPadding() {
        chatLayout.setPadding(margin15, margin15, margin15, margin15)
    }
}
