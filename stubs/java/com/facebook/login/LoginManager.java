// Stand-in for: Facebook Login and the parts of Facebook core it uses (facebook-login, facebook-core), kept off the class path.
// logIn starts the stand-in login "sheet" for a result (request code LOGIN_REQUEST_CODE); the
// result Intent (see stubs.signin.StubSignInForTests.facebookResultIntent) comes back through the
// activity's onActivityResult into CallbackManager, which turns it into onSuccess with an
// AccessToken "stub-facebook:<email>", or onCancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;
import java.util.LinkedHashSet;
import stubs.signin.StubSignInForTests;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();
    private Collection<String> permissions = new LinkedHashSet<>();

    protected LoginManager() {}

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManager.Impl)) throw new IllegalArgumentException("Unexpected CallbackManager");
        ((CallbackManager.Impl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String email = data == null ? null : data.getStringExtra(StubSignInForTests.EXTRA_EMAIL);
            if (resultCode != Activity.RESULT_OK || email == null) {
                callback.onCancel();
                return true;
            }
            AccessToken token = new AccessToken("stub-facebook:" + email, "stub-app",
                    String.valueOf(Math.abs(email.hashCode())), email);
            callback.onSuccess(new LoginResult(token, new LinkedHashSet<>(permissions)));
            return true;
        });
    }

    public void logIn(Activity activity, Collection<String> permissions) {
        this.permissions = permissions == null ? new LinkedHashSet<>() : new LinkedHashSet<>(permissions);
        String email = StubSignInForTests.facebookAccount();
        Intent sheet = StubSignInForTests.facebookResultIntent(email == null ? "" : email).setPackage(activity.getPackageName());
        activity.startActivityForResult(sheet, LOGIN_REQUEST_CODE);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    public void logOut() {
    }
}
