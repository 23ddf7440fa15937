// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player): the same calls carried out by Android's own
// MediaPlayer, with its events passed on to the ijk listeners.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer mPlayer = new MediaPlayer();

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        mPlayer.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(final IMediaDataSource source) {
        mPlayer.setDataSource(new MediaDataSource() {
            @Override
            public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                return source.readAt(position, buffer, offset, size);
            }

            @Override
            public long getSize() throws IOException {
                return source.getSize();
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        });
    }

    @Override
    public void setSurface(Surface surface) { mPlayer.setSurface(surface); }

    @Override
    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) { mPlayer.setAudioStreamType(streamType); }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) { mPlayer.setScreenOnWhilePlaying(screenOn); }

    @Override
    public void prepareAsync() { mPlayer.prepareAsync(); }

    @Override
    public void start() { mPlayer.start(); }

    @Override
    public void pause() { mPlayer.pause(); }

    @Override
    public void stop() { mPlayer.stop(); }

    @Override
    public void reset() { mPlayer.reset(); }

    @Override
    public void release() { mPlayer.release(); }

    /**
     * Android's MediaPlayer takes int milliseconds, so positions past Integer.MAX_VALUE wrap here,
     * whereas IjkMediaPlayer seeks with the full long.
     */
    @Override
    public void seekTo(long msec) { mPlayer.seekTo((int) msec); }

    @Override
    public long getCurrentPosition() { return mPlayer.getCurrentPosition(); }

    @Override
    public long getDuration() { return mPlayer.getDuration(); }

    @Override
    public boolean isPlaying() { return mPlayer.isPlaying(); }

    @Override
    public boolean isLooping() { return mPlayer.isLooping(); }

    @Override
    public void setLooping(boolean looping) { mPlayer.setLooping(looping); }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        mPlayer.setOnPreparedListener(l == null ? null : mp -> l.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        mPlayer.setOnCompletionListener(l == null ? null : mp -> l.onCompletion(this));
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        mPlayer.setOnBufferingUpdateListener(l == null ? null : (mp, percent) -> l.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mPlayer.setOnSeekCompleteListener(l == null ? null : mp -> l.onSeekComplete(this));
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        // The sample aspect always comes out as 1:1 here, whereas IjkMediaPlayer passes the
        // stream's own sample aspect ratio.
        mPlayer.setOnVideoSizeChangedListener(l == null ? null : (mp, w, h) -> l.onVideoSizeChanged(this, w, h, 1, 1));
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        mPlayer.setOnErrorListener(l == null ? null : (mp, what, extra) -> l.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        // The codes are Android MediaPlayer's, so ijk-only info codes such as
        // MEDIA_INFO_VIDEO_ROTATION_CHANGED never reach the listener in this stub.
        mPlayer.setOnInfoListener(l == null ? null : (mp, what, extra) -> l.onInfo(this, what, extra));
    }

    @Override
    public void setOnTimedTextListener(OnTimedTextListener l) {
        mPlayer.setOnTimedTextListener(l == null ? null
                : (mp, text) -> l.onTimedText(this, text == null ? null : new IjkTimedText(text.getBounds(), text.getText())));
    }
}
