// Stand-in for: danikula AndroidVideoCache (com.danikula.videocache), not served by any registry here.
// Names a cached file by the MD5 of its URL, keeping the URL's extension.
package com.danikula.videocache.file;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5FileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        String path = url.split("[?#]")[0];
        int slash = path.lastIndexOf('/'), dot = path.lastIndexOf('.');
        String ext = dot > slash && path.length() - dot <= 5 ? path.substring(dot) : "";
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b + ext;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
