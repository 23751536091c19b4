// Stand-in for: danikula AndroidVideoCache (com.danikula.videocache), not served by any registry here.
package com.danikula.videocache.sourcestorage;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SourceInfoStorageFactory {
    private SourceInfoStorageFactory() {}

    /** An in-memory storage (the library keeps one in a database; the cache files are on disk either way). */
    public static SourceInfoStorage newSourceInfoStorage(Context context) {
        return newEmptySourceInfoStorage();
    }

    public static SourceInfoStorage newEmptySourceInfoStorage() {
        Map<String, String[]> map = new ConcurrentHashMap<>();
        return new SourceInfoStorage() {
            @Override public String[] get(String url) { return map.get(url); }
            @Override public void put(String url, long length, String mime) { map.put(url, new String[]{String.valueOf(length), mime}); }
            @Override public void release() { map.clear(); }
        };
    }
}
