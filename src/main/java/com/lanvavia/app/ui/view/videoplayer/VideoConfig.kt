/*
 * Builds an IjkMediaPlayer, wires its callbacks to an IMediaPlayerListener, and plays a URL onto a
 * VideoTextureView placed under a ViewGroup. createVideoPlayer stores the URL and listener,
 * registers the player callbacks, and then creates the texture view. Opening the source and
 * preparing the player happen later, when the texture view reports its SurfaceTexture. The player,
 * Surface, SurfaceTexture and texture view are kept as shared fields so that release can free them
 * together.
 */
package com.lanvavia.app.ui.view.videoplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.net.Uri
import android.view.Surface
import android.view.ViewGroup

import com.orhanobut.logger.Logger

import java.io.IOException

import org.salient.artplayer.ijk.RawDataSourceProvider

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.misc.IMediaDataSource

class VideoConfig {
    var mTextureView: VideoTextureView? = null

    private var mMediaPlayer: IjkMediaPlayer? = null

    private var mSurface: Surface? = null

    private var mSurfaceTexture: SurfaceTexture? = null
    private var videoPlayer: ViewGroup? = null
    private var playerUrl =""
    private var mListener: IMediaPlayerListener? = null

    fun createVideoPlayer(
        listener: IMediaPlayerListener,
        viewGroup: ViewGroup,
        url: String,
        action: (surface: SurfaceTexture) -> Unit
    ): IjkMediaPlayer {
        // The player must exist before setListener runs, because its callbacks are registered only
        // through mMediaPlayer?.let.
        this.mMediaPlayer = IjkFactory.createIjkMediaPlayer()
        videoPlayer = viewGroup
        playerUrl = url
        mListener = listener
        setListener(listener)
        createVideoTexture(viewGroup) { action.invoke(it) }
        return mMediaPlayer!!
    }


    private fun createVideoTexture(videoPlayer: ViewGroup, action: (surface: SurfaceTexture) -> Unit) {
        mTextureView = VideoTextureView(videoPlayer)
        // The surface callback runs openMediaPlayer before the caller's action, so the data source
        // and Surface are already set when the action receives the texture.
        mTextureView?.setOnSurfaceListener {
            mSurfaceTexture = it
            openMediaPlayer(videoPlayer.context)
            action.invoke(it)
        }
    }




    private fun openMediaPlayer(context: Context) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                val uri = Uri.parse(playerUrl)
                if ("android.resource".equals(uri.scheme, ignoreCase = false)) {
                    mMediaPlayer!!.setDataSource(
                        RawDataSourceProvider.create(context, uri) as IMediaDataSource
                    )
                } else {
                    mMediaPlayer!!.setDataSource(context, uri)
                }
                mSurface = Surface(mSurfaceTexture)
                mMediaPlayer!!.setSurface(mSurface)
                mMediaPlayer!!.setScreenOnWhilePlaying(true)
                // Preparation is asynchronous; the prepared callback registered in setListener
                // signals when playback can start.
                mMediaPlayer!!.prepareAsync()

            } catch (io: IOException) {
                Logger.e("打开播放器发生错误" + io)
                mMediaPlayer?.let {
                    // Only IOException is caught here, and it reaches the listener as
                    // MEDIA_ERROR_UNKNOWN with MEDIA_ERROR_IO as the extra code.
                    mListener?.onError(it, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO.toLong())
                }
            }
        }
    }


    /**
     * Frees the player before the Surface and SurfaceTexture it draws to, then detaches the
     * texture view and clears every field. After that, calls made through ?. do nothing and
     * openMediaPlayer skips its body.
     */
    fun release(){
        mMediaPlayer?.release()
        mSurface?.release()
        mSurfaceTexture?.release()
        videoPlayer?.removeView(mTextureView)
        mMediaPlayer = null
        mSurface = null
        mSurfaceTexture =null
        mTextureView = null
        Runtime.getRuntime().gc()
    }


    private fun setListener(listener: IMediaPlayerListener){
        mMediaPlayer?.let {
            it.setOnPreparedListener { player ->
                listener.onPrepared(player)
            }

            it.setOnCompletionListener { player ->
                listener.onCompletion(player)
            }

            it.setOnBufferingUpdateListener { player, percent ->
                listener.onBufferingUpdate(player,percent.toLong())
            }

            it.setOnVideoSizeChangedListener { mp, width, height, sarNum, sarDen ->
                listener.onVideoSizeChanged(mp, width, height, sarNum, sarDen)
                // The texture view receives the new video dimensions after the listener has been
                // notified.
                mTextureView?.mVideoWidth = width
                mTextureView?.mVideoHeight = height
            }

            it.setOnInfoListener { player, what, extra ->
                listener.onInfo(player,what, extra.toLong())
                true
            }

            it.setOnTimedTextListener { player, text ->
                listener.onTimedText(player,text)
            }

            it.setOnSeekCompleteListener { player ->
                listener.onSeekComplete(player)
            }

            // Returning true reports the error as handled by this callback, as the info callback
            // above also does.
            it.setOnErrorListener { player, framework_err, impl_err ->
                listener.onError(player,framework_err, impl_err.toLong())
                true
            }

        }


    }
}
