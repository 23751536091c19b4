// Stand-in for: danikula AndroidVideoCache (com.danikula.videocache), not served by any registry here.
// Keeps the newest files of the file's folder and deletes the oldest beyond the limit.
package com.danikula.videocache.file;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

abstract class LruDiskUsage implements DiskUsage {
    @Override
    public synchronized void touch(File file) {
        if (file.exists()) file.setLastModified(System.currentTimeMillis());
        File[] files = file.getParentFile() == null ? null : file.getParentFile().listFiles(File::isFile);
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        int count = 0;
        for (File f : files) {
            total += f.length();
            count++;
            if (!f.equals(file) && !accept(f, total, count)) f.delete();
        }
    }

    protected abstract boolean accept(File file, long totalSize, int totalCount);
}
