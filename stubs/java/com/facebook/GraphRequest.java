// Stand-in for: Facebook Login and the parts of Facebook core it uses (facebook-login, facebook-core), kept off the class path.
// Only the "me" request: answered locally from the stand-in account behind the access token
// (fields id, name, email), with no network call. The callback runs on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;

public final class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() { return parameters; }

    public void setParameters(Bundle parameters) { this.parameters = parameters == null ? new Bundle() : parameters; }

    public GraphResponse executeAndWait() {
        if (token == null || token.email() == null) return new GraphResponse(null, new FacebookException("No access token"));
        try {
            String fields = parameters.getString("fields", "id,name,email");
            JSONObject me = new JSONObject();
            String email = token.email();
            for (String f : fields.split(",")) {
                switch (f.trim()) {
                    case "id": me.put("id", token.getUserId()); break;
                    case "name": me.put("name", email.substring(0, Math.max(0, email.indexOf('@')))); break;
                    case "email": me.put("email", email); break;
                    default: break;
                }
            }
            return new GraphResponse(me, null);
        } catch (Exception e) {
            return new GraphResponse(null, new FacebookException("me request failed", e));
        }
    }

    public void executeAsync() {
        GraphResponse response = executeAndWait();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCompleted(response.getJSONObject(), response);
        });
    }
}
