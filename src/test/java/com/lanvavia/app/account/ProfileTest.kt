/*
 * Tests the profile form reached from SettingActivity, its head icon and identity pickers, and the
 * about page. editScreen opens the form by tapping its row in settings, submit taps the form's
 * button and waits for the success toast, and results are checked on serverUser(), the backend's
 * copy of the user. The head icon and identity pickers open as separate activities that finish
 * after a choice and hand it back to the form before it is submitted. A form with no changes is
 * refused with a toast instead of being sent.
 */
package com.lanvavia.app.account

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.lanvavia.app.UserManager
import com.lanvavia.app.ui.activity.AboutActivity
import com.lanvavia.app.ui.activity.AgreementActivity
import com.lanvavia.app.ui.activity.EditUserInfoActivity
import com.lanvavia.app.ui.activity.HeadIconActivity
import com.lanvavia.app.ui.activity.IdentityActivity
import com.lanvavia.app.ui.activity.SettingActivity
import com.lanvavia.app.ui.activity.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 13–16: the profile form with its head icon and identity pickers, and the about page. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AccountTest() {

    /**
     * Reaches the form as a user does, through the settings row labelled "个人信息".
     */
    private fun editScreen(): EditUserInfoActivity {
        val settings = start(SettingActivity::class.java)
        tap(settings.window.decorView, "个人信息")
        return next(settings) as EditUserInfoActivity
    }

    /**
     * Waiting on the exact success text keeps a refusal toast such as "您没有做任何修改" from passing the
     * wait.
     */
    private fun submit(edit: EditUserInfoActivity) {
        edit.binding.tvSubmit.performClick()
        waitFor({ toast() == "设置成功" })
        assertEquals("设置成功", toast())
    }

    @Test
    fun nicknameAndWeekStartAreSaved() {
        signIn()
        val edit = editScreen()
        // Submitting before any edit must be refused, which the toast below confirms.
        edit.binding.tvSubmit.performClick()
        waitFor({ toast() != null })
        assertEquals("您没有做任何修改", toast())
        val info = edit.binding.infoView
        assertEquals("星期开始于 周一", info.binding.tvStartWeek.text.toString())  // the saved week start, as the picker writes it
        info.binding.etNickName.setText("小舟")
        info.binding.tvStartWeek.performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "周日")
        assertEquals("星期开始于 周日", info.binding.tvStartWeek.text.toString())
        Thread.sleep(2000) // the button takes one tap per 2 s
        submit(edit)
        assertTrue(edit.isFinishing)
        val saved = serverUser()
        assertEquals("小舟", saved.user_nickname)
        // "周日" picked in the dialog is stored as user_workrest_type 1.
        assertEquals(1, saved.user_workrest_type)
    }

    @Test
    fun headIconIsPickedThenSaved() {
        signIn()
        val edit = editScreen()
        edit.binding.infoView.binding.tvUploadHead.performClick()
        val icons = next(edit) as HeadIconActivity
        val grid = find<RecyclerView>(icons.window.decorView).single()
        // The grid holds eleven icons; position 2 is the third one, which the form records as
        // "headimage3".
        assertEquals(11, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(icons.isFinishing)
        assertEquals("headimage3", edit.binding.infoView.headIcon)
        submit(edit)
        assertEquals("headimage3", serverUser().user_headimage)
    }

    @Test
    fun unchangedFormWithASavedHeadImageIsNotSent() {
        signIn()
        start(UserCenterActivity::class.java) // refreshes the user once the form is saved
        val first = editScreen()
        first.binding.infoView.binding.tvUploadHead.performClick()
        val icons = next(first) as HeadIconActivity
        find<RecyclerView>(icons.window.decorView).single().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        submit(first)
        waitFor({ UserManager.userData.user_headimage == "headimage3" })
        // Clearing the toasts makes the later toast() check see only the second form's answer, not
        // the earlier "设置成功".
        ShadowToast.reset()
        val edit = editScreen()
        edit.binding.tvSubmit.performClick()
        waitFor({ toast() != null })
        // The second form opens with the head image already saved and no edits, so it must count
        // as unchanged and not be sent.
        assertEquals("您没有做任何修改", toast())
    }

    @Test
    fun identityIsChangedFromTheProfile() {
        signIn()
        val edit = editScreen()
        edit.binding.infoView.binding.tvIdentity.performClick()
        val identity = next(edit) as IdentityActivity
        val picker = identity.binding.identityView
        waitFor({ picker.binding.tvLevel.text.isNotEmpty() })
        picker.binding.tvLevel.performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "高阶")
        picker.binding.tvSubmit.performClick()
        waitFor({ identity.isFinishing })
        // The picked level comes back to the form, whose label shows both the identity name and
        // the level.
        assertEquals("当前身份 学士 高阶", edit.binding.infoView.binding.tvIdentity.text.toString())
        Thread.sleep(2000) // the button takes one tap per 2 s
        edit.binding.infoView.binding.tvIdentity.performClick()
        val again = (next(edit) as IdentityActivity).binding.identityView
        waitFor({ again.binding.tvLevel.text.isNotEmpty() })
        assertEquals("高阶", again.binding.tvLevel.text.toString())  // 7, the identity picked
        submit(edit)
        // Picking "高阶" on the first card gives identity 7, and it reaches the server only when the
        // form is submitted.
        assertEquals(7, serverUser().user_identity)
    }

    @Test
    fun aboutPageOpensThePrivacyPolicyAndTheFilingSite() {
        signIn()
        val settings = start(SettingActivity::class.java)
        // The settings page must show the app's version text.
        assertTrue(texts(settings.window.decorView).contains("v 1.0.261015.a"))
        tap(settings.window.decorView, "关于我们")
        val about = next(settings) as AboutActivity
        about.binding.relPrivacy.performClick()
        val privacy = next(about) as AgreementActivity
        assertTrue(texts(privacy.window.decorView).contains("隐私政策"))
        assertEquals("https://app-api.example/xieyi/agreement1.html", shadowOf(privacy.binding.web).lastLoadedUrl)
        about.binding.tvFiling.performClick()
        // The filing link opens a browser intent, so the test reads it from nextStartedActivity
        // and checks its action and URL.
        val site = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://beian.miit.gov.cn/", site.dataString)
    }
}
