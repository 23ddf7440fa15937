// Stand-in for lzy OkHttpUtils (com.lzy.net:okhttputils), not served by the registry: downloads the
// response body to destFileDir/destFileName, reporting progress on the main thread.
package com.lzy.okhttputils.callback;

import android.os.Environment;
import android.os.SystemClock;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streams the body into a .part file next to the target and swaps it in at the end, posting
 * progress to the main thread at most every 200 ms and on the last byte. In this stub a file
 * already at the named target counts as the cached result.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    /** Saves into the download folder of external storage, under the URL's last path segment. */
    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    private File target(String fallbackName) {
        String dir = destFileDir != null ? destFileDir
                : new File(Environment.getExternalStorageDirectory(), "download").getPath();
        String name = destFileName != null ? destFileName : fallbackName;
        return name == null ? null : new File(dir, name);
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File file = target(response.request().url().pathSegments().get(response.request().url().pathSize() - 1));
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("can not create " + parent);
        File part = new File(file.getPath() + ".part");
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        long start = SystemClock.elapsedRealtime();
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= 200 || done == total) {
                    lastReport = now;
                    final long current = done;
                    final long speed = current * 1000 / Math.max(1, now - start);
                    OkHttpUtils.getInstance().getDelivery().post(() -> downloadProgress(current, total,
                            total > 0 ? current * 1f / total : 0f, speed));
                }
            }
        }
        if (file.exists() && !file.delete() || !part.renameTo(file)) throw new IOException("can not write " + file);
        return file;
    }

    /** A file already downloaded to destFileDir/destFileName counts as the cached result. */
    @Override
    public File cachedResult() {
        File file = target(null);
        return file != null && file.isFile() ? file : null;
    }
}
