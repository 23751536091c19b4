// Stand-in for: Google Identity sign-in (com.google.android.gms.auth.api.identity, from play-services-auth), kept off the class path.
// The One Tap sheet is played by a PendingIntent whose Intent carries the stand-in account
// (stubs.signin.StubSignInForTests.EXTRA_EMAIL); the result Intent of that sheet is read back by
// getSignInCredentialFromIntent, which hands out the id token "stub-google:<email>" that the local
// server (stubs.server.LocalApiServer) accepts on its social sign-in and sign-up.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import stubs.signin.StubSignInForTests;

public final class SignInClient {
    private final Context context;

    SignInClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        String email = StubSignInForTests.googleAccount();
        if (email == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "No stand-in Google account")));
        Intent sheet = StubSignInForTests.googleResultIntent(email).setPackage(context.getPackageName());
        PendingIntent pi = PendingIntent.getActivity(context, 0, sheet, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return Tasks.forResult(new BeginSignInResult(pi));
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        String email = data == null ? null : data.getStringExtra(StubSignInForTests.EXTRA_EMAIL);
        if (email == null || email.isEmpty()) throw new ApiException(new Status(CommonStatusCodes.CANCELED, "No credential in the result"));
        String name = data.getStringExtra(StubSignInForTests.EXTRA_NAME);
        return new SignInCredential(email, name, "stub-google:" + email);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
