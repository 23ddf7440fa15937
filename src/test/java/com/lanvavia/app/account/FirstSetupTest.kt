/*
 * Drives the first-login flows against the test backend: each test creates a fresh number with
 * addUser, logs in with passwordLogin, then polls the login window with waitFor until the expected
 * view is attached. The guide test leaves the FIRST_LOGIN preference unset so the guide video
 * shows, while identityChoice saves it first so the login goes straight to the identity picker.
 * The three identity tests share that helper and read their results from UserManager.userData
 * after taking the activity that follows the login with next.
 */
package com.lanvavia.app.account

import android.net.Uri
import backend.addUser
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.activity.LoginActivity
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.view.IdentityView
import com.lanvavia.app.ui.view.guide.VideoGuideView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Jobs 5–6: the guide video of the first login, and the identity chosen at first setup. */
@RunWith(RobolectricTestRunner::class)
class FirstSetupTest : AccountTest() {

    @Test
    fun firstLoginPlaysTheGuideThenOpensHome() {
        // The device decodes the guide's sound: one second long.
        val music = Uri.parse("android.resource://${AppContext.packageName}/${R.raw.video_music}")
        // The shadow player needs media info for a source before it can play it; MediaInfo(1000,
        // 0) gives this sound a 1000 ms duration and no preparation delay, so it can end and the
        // flow can move on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppContext, music), ShadowMediaPlayer.MediaInfo(1000, 0))
        val mobile = newMobile()
        addUser(mobile, "abc123", identity = 1)
        val login = passwordLogin(mobile, "abc123")
        var guide: VideoGuideView? = null
        waitFor({ guide = find<VideoGuideView>(login.window.decorView).singleOrNull(); guide != null })
        // The flag is read while the guide is still showing, so it must not yet be saved.
        assertFalse("FIRST_LOGIN saved", findLongPreference("FIRST_LOGIN"))
        val video = shadowOf(guide!!.binding.vvVideo)
        assertTrue(video.videoURIString.endsWith("/${R.raw.splash_video}"))
        video.onPreparedListener.onPrepared(null) // the video is ready; the sound follows, then the video starts
        // START is the shadow VideoView state set once the video is started; polling for it shows
        // that playback began before the test waits for the screen that follows.
        waitFor({ video.currentVideoState == org.robolectric.shadows.ShadowVideoView.START })
        val main = next(login) // when the sound ends
        assertTrue("opened $main", main is MainActivity)
    }

    /** A new user's first login (guide already seen): the identity picker, once it shows its levels. */
    private fun identityChoice(): Pair<LoginActivity, IdentityView> {
        // Saving FIRST_LOGIN marks the guide as seen, so this login skips the video;
        // firstLoginPlaysTheGuideThenOpensHome leaves it unset and gets the guide instead.
        saveLongPreference("FIRST_LOGIN")
        val mobile = newMobile()
        addUser(mobile, "abc123")
        val login = passwordLogin(mobile, "abc123")
        var picker: IdentityView? = null
        waitFor({ picker = find<IdentityView>(login.window.decorView).singleOrNull(); picker?.binding?.tvLevel?.text?.isNotEmpty() == true })
        return login to picker!!
    }

    @Test
    fun newUserChoosesAnIdentity() {
        val (login, picker) = identityChoice()
        assertEquals("初阶", picker.binding.tvLevel.text.toString())
        // Submitting without touching the picker sends the first card at its default level, which
        // the asserts below expect as identity 1 named "学士".
        picker.binding.tvSubmit.performClick()
        val main = next(login)
        assertTrue("opened $main", main is MainActivity)
        assertEquals(1, UserManager.userData.user_identity)
        assertEquals("学士", UserManager.userData.user_identity_name)
    }

    @Test
    fun levelPickedOnOneIdentityIsNotSubmittedForTheNext() {
        val (login, picker) = identityChoice()
        picker.binding.tvLevel.performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "高阶")
        assertEquals("高阶", picker.binding.tvLevel.text.toString())
        picker.binding.rvIdentity.getBuilder().recyclerView.fling(4000, 0) // swipe to the next card, 修士
        waitFor({ picker.binding.tvLevel.text.toString() == "初阶" })
        // Submitting here must send the second card at its own default level, so identity 2 shows
        // that the earlier "高阶" choice was dropped with the swipe.
        picker.binding.tvSubmit.performClick()
        assertTrue(next(login) is MainActivity)
        assertEquals("修士", UserManager.userData.user_identity_name)
        assertEquals(2, UserManager.userData.user_identity) // 修士 初阶, as the row shows
    }

    @Test
    fun leavingTheIdentityChoiceLogsOut() {
        val (login, picker) = identityChoice()
        // Backing out of the picker must log out: the next screen is LoginActivity and the stored
        // mobile is emptied.
        picker.binding.titleBar.binding.ivBack.performClick()
        assertTrue(next(login) is LoginActivity)
        assertEquals("", UserManager.userData.user_mobile)
    }
}
