/*
 * Walks the helper opened from the home screen's ivHelper button: its menu and task list, the
 * lexicon cards, the story and song player, and the Xiaojue chat with its history and rating.
 * helper() and chatbot() bring each test to its starting point, and the tests then poll with until
 * for texts or view states instead of reading them at once. Media becomes playable by giving
 * ShadowMediaPlayer a one-second MediaInfo for every source. The rating test reads the session
 * history from the server with ask to confirm that the rating was kept.
 */
package com.lanvavia.app.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.lanvavia.app.AppTest
import com.lanvavia.app.R
import com.lanvavia.app.model.BubblesEntity
import androidx.recyclerview.widget.RecyclerView
import com.lanvavia.app.ui.activity.FeedbackEditActivity
import com.lanvavia.app.ui.activity.HelperActivity
import com.lanvavia.app.ui.activity.HelperCardActivity
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.activity.SelfTestActivity
import com.lanvavia.app.ui.view.helper.MusicManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Jobs 47–51: the helper menu, lexicon, stories and songs, the Xiaojue chatbot and answer rating. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelperTest : AppTest() {

    /**
     * Waits until "心理小词典" shows, so each test starts from a loaded menu.
     */
    private fun helper(): MainActivity {
        val main = home(this)
        main.findViewById<View>(R.id.ivHelper).performClick()
        until({ texts(main).contains("心理小词典") })
        return main
    }

    @Test
    fun job47_helperMenuWithUnfinishedTests() {
        val main = helper()
        val shown = texts(main)
        println("Helper: $shown")
        assertTrue(shown.containsAll(listOf("心理小词典", "陪伴左右", "心理自检", "小觉问答")))
        assertTrue(shown.contains("小觉升级说明"))  // the helper's own guide, on first use
        // A new user still owes the start test: it is listed, and a tap opens it.
        until({ main.findViewById<TextView>(R.id.tvUnread).text == "1" })
        // linTask opens the task list; the 500 ms wait lets it show before its entry is tapped.
        main.findViewById<View>(R.id.linTask).performClick()
        waitFor(millis = 500)
        click(main, "完成启动测，开始你的修学")
        val test = shadowOf(main).nextStartedActivity
        assertEquals(SelfTestActivity::class.java.name, test.component?.className)
        // "5" is the type extra the start test opens with, the same value HomeTest's start-test
        // prompt sends.
        assertEquals("5", test.getStringExtra("type"))
    }

    @Test
    fun job48_lexiconCards() {
        val main = helper()
        click(main, "心理小词典")
        val cards = main.findViewById<RecyclerView>(R.id.rcfCoverFlow)
        // Both checks are needed: the list must be shown and its adapter must hold all three
        // cards.
        until({ cards.isShown && cards.adapter?.itemCount == 3 })
        // Search accepts Chinese characters only.
        val search = main.findViewById<EditText>(R.id.etXinLi)
        search.setText("abc")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("只能使用汉字搜索", ShadowToast.getTextOfLatestToast())
        // No editor action is sent here; setting the text alone must cut the adapter down to one
        // card.
        search.setText("焦虑")
        until({ cards.adapter?.itemCount == 1 })
        // The count alone is not enough, because getChildAt(0) needs a view already laid out in
        // the list.
        until({ cards.childCount > 0 })
        tap(cards.getChildAt(0))
        val card = next(main) as HelperCardActivity
        // The card screen gets its cards as a serializable list under "list", and the first must
        // be the searched term.
        @Suppress("UNCHECKED_CAST")
        assertEquals("焦虑", (card.intent.getSerializableExtra("list") as List<BubblesEntity>)[0].mind_practice_short_name)
        // A long press offers the download sheet; the picture is saved to the gallery.
        until({ card.findViewById<View>(R.id.ivLargeCard) != null })
        card.findViewById<View>(R.id.ivLargeCard).performLongClick()
        val sheet = ShadowDialog.getLatestDialog()
        until({ sheet?.isShowing == true })
        tap(sheet.findViewById(R.id.rlDownload))
        // Waiting on the "图片下载" prefix lets either outcome end the wait, so the next assert
        // reports which toast actually came.
        until({ ShadowToast.getTextOfLatestToast()?.startsWith("图片下载") == true })
        assertEquals("图片下载成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun job49_storyAndSong() {
        val main = helper()
        click(main, "陪伴左右")
        until({ texts(main).contains("生命海洋的故事") })
        // Robolectric's player decodes nothing: every source plays as one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        click(main, "生命海洋的故事")
        until({ main.commonHelper!!.binding.tvTitle.text == "小石头的旅行" })
        // The story is playing once MusicManager.comment plays, which depends on the media info
        // set above.
        until({ MusicManager.comment?.isPlaying == true })
        main.commonHelper!!.binding.ivClose.performClick()
        until({ texts(main).contains("给我唱首歌吧") })
        click(main, "给我唱首歌吧")
        until({ main.commonHelper!!.binding.tvTitle.text == "安静的早晨" })
        assertTrue(main.commonHelper!!.binding.vLyrics.text.contains("阳光照进来"))
        // ivRight moves on to the next song.
        main.commonHelper!!.binding.ivRight.performClick()
        until({ main.commonHelper!!.binding.tvTitle.text == "回家" })
        // Back to the story: the song arrows leave with the song.
        tap(main.commonHelper!!.binding.ivClose)
        // Closing the song must hide relMp3 before the story is chosen again.
        until({ !main.commonHelper!!.binding.relMp3.isShown })
        click(main, "生命海洋的故事")
        until({ main.commonHelper!!.binding.tvTitle.text == "小石头的旅行" })
        // A hidden ivRight shows the song arrows did not stay for the story.
        assertFalse(main.commonHelper!!.binding.ivRight.isShown)
    }

    private fun chatbot(): HelperActivity {
        val main = helper()
        click(main, "小觉问答")
        val chat = next(main) as HelperActivity
        // The chat is ready once a text starting with "账号问题" appears; startsWith allows more text
        // on the same chip.
        until({ texts(chat).any { it.startsWith("账号问题") } })
        return chat
    }

    @Test
    fun job50_askXiaojue() {
        val chat = chatbot()
        click(chat, "账号问题")
        until({ texts(chat).any { it.startsWith("登录与密码") } })
        val input = chat.findViewById<EditText>(R.id.etInput)
        input.setText("忘记密码怎么办")
        // IME_ACTION_SEND submits the question as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        until({ texts(chat).any { it.contains("用验证码重置") } })
        println("Chat: " + texts(chat))
        // Next time, pulling down brings back the earlier conversation from the server.
        val later = start(HelperActivity::class.java)
        until({ texts(later).any { it.startsWith("账号问题") } })
        later.binding.chatLayout.getRefresh().autoLoadMore()
        until({ texts(later).any { it.trim() == "忘记密码怎么办" } })
        // The second quick chip leads to feedback.
        click(later, "意见反馈")
        assertEquals(FeedbackEditActivity::class.java.name, shadowOf(later).nextStartedActivity.component?.className)
    }

    @Test
    fun job50_pullAgainBeforeTheFirstHistoryPage() {
        val chat = chatbot()
        chat.binding.chatLayout.getRefresh().autoLoadMore()
        // Asking ends the pull, so a second pull can start before the first page is back.
        val input = chat.findViewById<EditText>(R.id.etInput)
        input.setText("忘记密码怎么办")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        chat.binding.chatLayout.getRefresh().autoLoadMore()
        // Passing means the answer still arrives after two overlapping history pulls.
        until({ texts(chat).any { it.contains("用验证码重置") } })
    }

    @Test
    fun job51_rateAnswer() {
        val chat = chatbot()
        val input = chat.findViewById<EditText>(R.id.etInput)
        input.setText("忘记密码怎么办")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        until({ texts(chat).contains("有用") })
        click(chat, "有用")
        // The server keeps the rating: the history shows it on that answer.
        waitFor(millis = 1000)
        val history = ask<com.lanvavia.app.model.HistoryEntity>(this, com.lanvavia.app.Constant.GET_SESSION_HISTORY, mapOf("page" to "1", "pageSize" to "10"))
        // The rated answer is the first content item of the last history entry, and "1" is the
        // isEvaluation value expected after tapping "有用".
        assertEquals("1", history.last().qiyu_session_content!!.first().isEvaluation)
    }
}
