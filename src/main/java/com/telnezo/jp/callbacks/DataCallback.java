package com.telnezo.jp.callbacks;

import com.telnezo.jp.models.InnovativeError;

/**
 * DataCallback is used when requests sends to server and result must be parsed
 */
public interface DataCallback<T> {
    void onError(final InnovativeError error);
    void onServerSiteError(final String error);
    void onSDCardError();
    void onTimeout(final Exception e);
    void onParseError();
    /**
     * Receives the parsed data; every other method reports one kind of failure.
     */
    void onResult(T data);
}
