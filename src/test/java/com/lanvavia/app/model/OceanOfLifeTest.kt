package com.lanvavia.app.model

import android.view.View
import androidx.media3.common.Player
import com.lanvavia.app.AppTest
import com.lanvavia.app.task.download.DownloadConstants
import com.lanvavia.app.ui.activity.OceanOfLifeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 46: the life-ocean video, named by the server, downloaded once into Movies/ and looped. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OceanOfLifeTest : AppTest() {
    private val video get() = File(DownloadConstants.VIDEO_PATH, "ocean_calm.mp4")

    private fun playing(page: OceanOfLifeActivity): Player? =
        page.binding.videoView.binding.playerView.player?.takeIf { it.isPlaying && it.repeatMode == Player.REPEAT_MODE_ONE }

    private fun open(): OceanOfLifeActivity =
        start(OceanOfLifeActivity::class.java).also { page -> assertTrue(pass(8000) { playing(page) != null }) }

    @Test
    fun videoIsDownloadedAndLooped() {
        signIn()
        val page = open()
        assertEquals(video.path, page.path)
        assertTrue(video.length() > 1000)
        assertEquals(View.GONE, page.binding.ivVideoBg.visibility)
    }

    /** A corrupt saved video is deleted, downloaded again and played. */
    @Test
    fun corruptVideoIsDownloadedAgain() {
        signIn()
        video.parentFile!!.mkdirs()
        video.writeText("not a video")
        val page = open()
        assertEquals("当前视频文件已损坏,正在重新下载", ShadowToast.getTextOfLatestToast())
        assertTrue(video.length() > 1000)
        assertTrue(playing(page)!!.currentMediaItem!!.localConfiguration!!.uri.path == video.path)
    }
}
