// Stand-in for: Facebook Login and the parts of Facebook core it uses (facebook-login, facebook-core), kept off the class path.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
