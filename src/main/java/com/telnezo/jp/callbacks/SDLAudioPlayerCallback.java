package com.telnezo.jp.callbacks;

/**
 * Callback is passed to SDLAudioPlayer to notify caller about the state of audio
 */
public interface SDLAudioPlayerCallback {
    /**
     * onStarted and onProgress carry their play request id; onEnded does not.
     */
    void onStarted(long playRequestId);
    void onProgress(double progress, long playRequestId);
    void onEnded();
    void onResult(int data);
    void onError_Timeout();
    void onError_NoFile();
    void onError_BadRead();
    void onError_FileRead();
    void onError_Download();
    void onError_NoInput();
    void onError_NoFormat();
    void onWaitStart();
    void onWaitStop();
}
