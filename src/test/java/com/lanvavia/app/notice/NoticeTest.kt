package com.lanvavia.app.notice

import android.content.Intent
import android.widget.ImageView
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.model.FeedbackEntity
import com.lanvavia.app.model.MessageEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.ui.activity.FeedbackDetailActivity
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.NoticeActivity
import com.lanvavia.app.ui.activity.NoticeDetailActivity
import com.lanvavia.app.ui.activity.NoticePopActivity
import com.lanvavia.app.ui.activity.SplashActivity
import com.lanvavia.app.ui.activity.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Jobs 54–56: the notice centre, marking all read / clearing, and push notifications. */
@RunWith(RobolectricTestRunner::class)
class NoticeTest : ScreenTest() {

    private fun unread() = call<MessageEntity>(Constant.GET_USER_MESSAGE_UNREAD, "new_version" to "1").first.count

    /** A user with the welcome notice and a staff reply to their feedback (a msg_type 4 notice). */
    private fun userWithNotices(): Int {
        signIn()
        call<UserEntity>(Constant.SET_FEEDBACK, "feedback_content" to "无法登录", "feedback_mobile" to "1", "feedback_type" to "其他")
        val id = call<FeedbackEntity>(Constant.GET_FEEDBACK_LIST).first.feedback_id
        backend.staffReply(id, "请重试一次")
        return id
    }

    @Test
    fun job54_readNotices() {
        val feedbackId = userWithNotices()
        val center = start(UserCenterActivity::class.java)
        tap(center, R.id.relNoti)
        val notices = next(center) as NoticeActivity
        assertTrue(waitFor({ texts(notices).containsAll(listOf("欢迎加入", "您的反馈有了新回复", "请重试一次")) }))
        tap(notices, "欢迎加入")
        val detail = next(notices) as NoticeDetailActivity
        assertTrue(texts(detail).contains("欢迎使用，开始你的第一次修学吧。"))
        assertTrue(waitFor({ unread() == 1 }))
        tap(notices, "您的反馈有了新回复")
        val feedback = next(notices) as FeedbackDetailActivity
        assertEquals(feedbackId, feedback.intent.getIntExtra("id", 0))
        assertTrue(waitFor({ texts(feedback).contains("请重试一次") }))
        assertTrue(waitFor({ unread() == 0 }))
    }

    @Test
    fun job54_medalNoticeShowsMedal() {
        signIn()
        call<UserEntity>(Constant.FIXED_COURSE_CLOCK_IN, "user_fixedcourse_length" to "1200", "wcyx_cache_type_fc" to "1", "study_id" to "1")
        val center = start(UserCenterActivity::class.java)
        tap(center, R.id.relNoti)
        val notices = next(center) as NoticeActivity
        assertTrue(waitFor({ texts(notices).contains("勋章升级") }))
        tap(notices, "勋章升级")
        val detail = next(notices) as NoticeDetailActivity
        assertTrue(texts(detail).contains("定课累计1天，达到Lv1"))
        val medal = detail.findViewById<ImageView>(R.id.ivMedal)
        assertTrue(medal.isShown && medal.drawable != null)
    }

    @Test
    fun job55_markAllReadThenClear() {
        userWithNotices()
        val notices = start(NoticeActivity::class.java)
        waitFor({ texts(notices).contains("欢迎加入") })
        tap(notices, R.id.tvClearReadPoint)
        assertTrue(waitFor({ shown(notices).contains("确定要将所有消息标记为已读吗?") }))
        tap(notices, "确定")
        assertTrue(waitFor({ toast() == "已标记" }))
        assertEquals(0, unread())
        pause()
        tap(notices, R.id.tvClearReadPoint)
        assertTrue(waitFor({ toast() == "您没有未读消息" }))
        tap(notices, R.id.tvClear)
        tap(notices, "确定")
        assertTrue(waitFor({ toast() == "已清空" }))
        assertTrue(waitFor({ !texts(notices).contains("欢迎加入") }))
        assertTrue(call<MessageEntity>(Constant.GET_MESSAGE_LIST).data.isEmpty())
    }

    @Test
    fun job56_pushAccountAndNoticeTap() {
        val user = signIn()
        val main = next(start(SplashActivity::class.java))
        assertTrue("routed to $main", main is MainActivity)
        fun logged(text: String) = ShadowLog.getLogs().any { it.msg.contains(text) }
        assertTrue(logged("bindAccount:Success${user.user_id}"))
        // A tapped vendor-channel notification opens NoticePopActivity, which logs it and closes.
        val tapIntent = Intent(RuntimeEnvironment.getApplication(), NoticePopActivity::class.java)
            .putExtra("title", "作息提醒").putExtra("summary", "该学习了")
        val pop = start(NoticePopActivity::class.java, tapIntent)
        assertTrue(pop.isFinishing)
        assertTrue(logged("title: 作息提醒, content: 该学习了"))
    }
}
