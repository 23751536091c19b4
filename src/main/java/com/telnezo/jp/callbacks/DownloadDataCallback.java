package com.telnezo.jp.callbacks;

import java.io.InputStream;

/**
 * Callback is used when data (lessons,category) are downloaded from server ( online ).
 * onError           - Called when error is occurred.
 * onWrite           - Called when part of data are written to local storage.
 * onTimeout         - Called when timeout is reached
 * onWrongLogin      - Called when user are not logged in
 * onResult          - Called when data is downloaded successfully
 */
public interface DownloadDataCallback<T> {
    public void onError(final Exception e);
    /**
     * Returns a boolean to the caller for each written part. The methods from onBadResponse down
     * are not in the list above.
     */
    public boolean onWrite(T object, int dataSize, boolean finish);
    public void onTimeout(final Exception e);
    public void onWrongLogin();
    public void onResult();
    public void onBadResponse(int code);
    public void onInterrupt();
    public void onStart(InputStream is, int streamSize);
    public void onLengthOfDownloadedDataChanged(int streamSize);
    public void problemWithSDCard();
}
