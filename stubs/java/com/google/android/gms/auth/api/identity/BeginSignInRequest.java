// Stand-in for: Google Identity sign-in (com.google.android.gms.auth.api.identity, from play-services-auth), kept off the class path.
package com.google.android.gms.auth.api.identity;

/**
 * Unlike the library's request, this stub carries no password, passkey or nonce options; only the
 * Google ID token options and auto-select.
 */
public final class BeginSignInRequest {
    private final GoogleIdTokenRequestOptions idTokenOptions;
    private final boolean autoSelect;

    private BeginSignInRequest(GoogleIdTokenRequestOptions options, boolean autoSelect) {
        this.idTokenOptions = options;
        this.autoSelect = autoSelect;
    }

    public GoogleIdTokenRequestOptions getGoogleIdTokenRequestOptions() { return idTokenOptions; }

    public boolean isAutoSelectEnabled() { return autoSelect; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private GoogleIdTokenRequestOptions options = GoogleIdTokenRequestOptions.builder().build();
        private boolean autoSelect;

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) { this.options = options; return this; }

        public Builder setAutoSelectEnabled(boolean enabled) { this.autoSelect = enabled; return this; }

        public BeginSignInRequest build() { return new BeginSignInRequest(options, autoSelect); }
    }

    public static final class GoogleIdTokenRequestOptions {
        private final boolean supported, filterByAuthorizedAccounts;
        private final String serverClientId;

        private GoogleIdTokenRequestOptions(boolean supported, String serverClientId, boolean filter) {
            this.supported = supported;
            this.serverClientId = serverClientId;
            this.filterByAuthorizedAccounts = filter;
        }

        public boolean isSupported() { return supported; }
        public String getServerClientId() { return serverClientId; }
        public boolean filterByAuthorizedAccounts() { return filterByAuthorizedAccounts; }

        public static Builder builder() { return new Builder(); }

        public static final class Builder {
            private boolean supported, filter = true;
            private String serverClientId;

            public Builder setSupported(boolean supported) { this.supported = supported; return this; }
            public Builder setServerClientId(String id) { this.serverClientId = id; return this; }
            public Builder setFilterByAuthorizedAccounts(boolean filter) { this.filter = filter; return this; }
            /**
             * The library rejects a supported request that has no server client id, but this stub
             * builds it with the id left null.
             */
            public GoogleIdTokenRequestOptions build() { return new GoogleIdTokenRequestOptions(supported, serverClientId, filter); }
        }
    }
}
