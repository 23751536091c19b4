/*
 * Options value for the Play services Api.ApiOptions.Optional contract, wrapping one Bundle fixed
 * at construction. b is a shared instance built on an empty Bundle. a() hands out a new Bundle
 * built from the wrapped one on each call, and equality and hashing depend only on the wrapped
 * bundle.
 */
package com.google.android.gms.auth.api;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;

import java.util.Arrays;

@KeepForSdk
@ShowFirstParty
public final class AuthProxyOptions implements Api.ApiOptions.Optional {

    @NonNull
    public static final AuthProxyOptions b = new AuthProxyOptions(new Bundle());

    private final Bundle a;

    /**
     * Package-private, so code outside this package can only use b.
     */
    AuthProxyOptions(Bundle bundle) {
        this.a = bundle;
    }

    /**
     * Returns a copy of the options bundle so callers cannot modify it.
     */
    @NonNull
    public final Bundle a() {
        return new Bundle(a);
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AuthProxyOptions)) {
            return false;
        }
        AuthProxyOptions authProxyOptions = (AuthProxyOptions) object;
        // Objects.equal is true when both bundles are null or when the first one's equals accepts
        // the second.
        return Objects.equal(this.a, authProxyOptions.a);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array holding the bundle, so it depends on the same value as
        // equals.
        return Arrays.hashCode(new Object[]{this.a});
    }
}
