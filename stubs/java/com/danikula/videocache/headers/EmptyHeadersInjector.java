// Stand-in for: danikula AndroidVideoCache (com.danikula.videocache), not served by any registry here.
package com.danikula.videocache.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeadersInjector implements HeaderInjector {
    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
