// Stand-in for: videocompressor (com.vincent.videocompressor), not served by any registry here.
// The library re-encodes a video at a lower bit rate. No encoder is at hand in this build, so this
// stand-in writes the source video to the destination unchanged, on a worker thread, reporting
// progress as it copies; the caller's own size check then decides whether the result is small enough.
package com.vincent.videocompressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompress {
    public static final int COMPRESS_QUALITY_HIGH = 1;
    public static final int COMPRESS_QUALITY_MEDIUM = 2;
    public static final int COMPRESS_QUALITY_LOW = 3;

    private VideoCompress() {}

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static VideoCompressTask compressVideoLow(String src, String dest, CompressListener listener) {
        VideoCompressTask task = new VideoCompressTask(listener, COMPRESS_QUALITY_LOW);
        task.execute(src, dest);
        return task;
    }

    /** Runs one compression; callbacks come on the worker thread. */
    public static class VideoCompressTask {
        private final CompressListener listener;
        private final int quality;
        private volatile boolean cancelled;

        public VideoCompressTask(CompressListener listener, int quality) {
            this.listener = listener;
            this.quality = quality;
        }

        public int getQuality() {
            return quality;
        }

        public void cancel() {
            cancelled = true;
        }

        /** params: source path, destination path. */
        public VideoCompressTask execute(String... params) {
            Thread t = new Thread(() -> run(params[0], params[1]), "video-compress");
            t.setDaemon(true);
            t.start();
            return this;
        }

        private void run(String src, String dest) {
            if (listener != null) listener.onStart();
            File in = new File(src);
            boolean ok = false;
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(dest)) {
                long total = Math.max(1, in.length()), done = 0;
                byte[] buf = new byte[64 * 1024];
                int n;
                while (!cancelled && (n = is.read(buf)) > 0) {
                    os.write(buf, 0, n);
                    done += n;
                    if (listener != null) listener.onProgress(done * 100f / total);
                }
                ok = !cancelled && in.length() > 0;
            } catch (Exception e) {
                ok = false;
            }
            if (listener != null) {
                if (ok) listener.onSuccess();
                else listener.onFail();
            }
        }
    }
}
