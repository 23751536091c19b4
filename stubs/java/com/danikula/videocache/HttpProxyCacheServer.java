// Stand-in for: danikula AndroidVideoCache (com.danikula.videocache), not served by any registry here.
// The library runs a local proxy that caches while it streams. This stand-in does the same plain
// job without a proxy socket: getProxyUrl hands the player a file:// URL of a complete cached copy
// when there is one, otherwise the original URL (which plays directly) while the copy is fetched in
// the background for next time. The cache folder is trimmed by the configured DiskUsage.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import com.danikula.videocache.file.DiskUsage;
import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.danikula.videocache.file.TotalSizeLruDiskUsage;
import com.danikula.videocache.file.TotalCountLruDiskUsage;
import com.danikula.videocache.headers.EmptyHeadersInjector;
import com.danikula.videocache.headers.HeaderInjector;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The library streams through its local proxy and caches the same bytes; here a first play
 * downloads the video twice, once by the player from the original URL and once by the single
 * background thread. getProxyUrl(url, false) returns the original URL even when a cached copy
 * exists, where the library still hands out a proxy URL.
 */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final DiskUsage diskUsage;
    private final HeaderInjector headerInjector;
    private final Set<String> inFlight = ConcurrentHashMap.newKeySet();
    private final ExecutorService downloads = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "video-cache");
        t.setDaemon(true);
        return t;
    });

    private HttpProxyCacheServer(Builder b) {
        cacheRoot = b.cacheRoot;
        fileNameGenerator = b.fileNameGenerator;
        diskUsage = b.diskUsage;
        headerInjector = b.headerInjector;
        cacheRoot.mkdirs();
    }

    public String getProxyUrl(String url) {
        return getProxyUrl(url, true);
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return url;
        File file = cacheFile(url);
        if (allowCachedFileUri && file.exists()) {
            try { diskUsage.touch(file); } catch (Exception ignored) { }
            return Uri.fromFile(file).toString();
        }
        fetch(url);
        return url;
    }

    public boolean isCached(String url) {
        return url != null && cacheFile(url).exists();
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void fetch(String url) {
        if (!inFlight.add(url)) return;
        downloads.execute(() -> {
            File file = cacheFile(url), part = new File(file.getPath() + ".download");
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                Map<String, String> headers = headerInjector.addHeaders(url);
                if (headers != null) headers.forEach(c::setRequestProperty);
                if (c.getResponseCode() / 100 == 2) {
                    try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        in.transferTo(out);
                    }
                    if (part.renameTo(file)) diskUsage.touch(file);
                }
                c.disconnect();
            } catch (Exception e) {
                part.delete();
            } finally {
                inFlight.remove(url);
            }
        });
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        private DiskUsage diskUsage = new TotalSizeLruDiskUsage(512L * 1024 * 1024);
        private HeaderInjector headerInjector = new EmptyHeadersInjector();

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            diskUsage = new TotalCountLruDiskUsage(count);
            return this;
        }

        public Builder diskUsage(DiskUsage usage) {
            diskUsage = usage;
            return this;
        }

        public Builder headerInjector(HeaderInjector injector) {
            headerInjector = injector;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
