// Stand-in for: Facebook Login and the parts of Facebook core it uses (facebook-login, facebook-core), kept off the class path.
// Hands activity results to the callbacks registered for their request codes.
package com.facebook;

import android.content.Intent;
import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    interface ResultCallback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    final class Factory {
        private Factory() {}

        public static CallbackManager create() {
            return new Impl();
        }
    }

    final class Impl implements CallbackManager {
        private final Map<Integer, ResultCallback> callbacks = new HashMap<>();

        public void registerCallback(int requestCode, ResultCallback callback) {
            callbacks.put(requestCode, callback);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            ResultCallback c = callbacks.get(requestCode);
            return c != null && c.onActivityResult(resultCode, data);
        }
    }
}
