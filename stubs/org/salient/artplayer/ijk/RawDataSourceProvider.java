// Stand-in for artplayer-ijk's RawDataSourceProvider (org.salient.artplayer.ijk): serves the bytes of a resource URI
// (android.resource://...) to the player as an IMediaDataSource.
package org.salient.artplayer.ijk;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class RawDataSourceProvider implements IMediaDataSource {
    private byte[] mData;

    private RawDataSourceProvider(byte[] data) {
        mData = data;
    }

    /** Reads the whole resource; returns null when it can't be opened. */
    public static RawDataSourceProvider create(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new RawDataSourceProvider(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (mData == null || position >= mData.length) return -1;
        int n = (int) Math.min(size, mData.length - position);
        System.arraycopy(mData, (int) position, buffer, offset, n);
        return n;
    }

    @Override
    public long getSize() {
        return mData == null ? 0 : mData.length;
    }

    @Override
    public void close() {
        mData = null;
    }
}
