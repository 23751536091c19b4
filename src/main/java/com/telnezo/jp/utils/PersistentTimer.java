/*
 * Measures total running time across sessions by keeping an accumulated millisecond count in
 * SharedPreferences. start records a wall-clock start, and each getCurrentTime, stop or pause adds
 * the time since then to the stored total and restarts the interval, so no span is counted twice.
 * reset picks the language part of the key and overwrites that total. setEvent arms a background
 * check that runs every 15 seconds while the timer runs and fires the callback once when the total
 * reaches the threshold.
 */
package com.telnezo.jp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvefen.obvefen101.R;

import java.util.Timer;
import java.util.TimerTask;

import roboguice.util.Ln;

public class PersistentTimer
{
    /**
     * Period, and also initial delay, of the threshold check in milliseconds.
     */
    private final long CHECK_TIMER_PERIOD = 15 * 1000;

    private Context mContext;

    private String mSaveTo;

    private long mStartTime = 0L;

    private boolean mStarted = false;
    private boolean mPaused = false;

    /**
     * Lowercased by reset and joined to mSaveTo to form the preference key, giving each language
     * its own total.
     */
    private String mLanguage = "";

    private Timer mCheckTimer = null;

    /**
     * Total in milliseconds at which mTimerEvent fires; -1 when no event is set.
     */
    private long mEventThreshold;

    private OnTimerEvent mTimerEvent = null;

    public interface OnTimerEvent
    {
        public abstract void onTimer(long current);
    }

    public PersistentTimer(Context context, String saveTo)
    {
        mContext = context;

        mSaveTo = saveTo;

        mEventThreshold = -1L;
    }

    private void saveToPref(long value)
    {
        if(mContext != null) {
            SharedPreferences settings = mContext.
                    getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);

            SharedPreferences.Editor statEditor = settings.edit();
            statEditor.putLong(mSaveTo + "_" + mLanguage, value);
            statEditor.commit();
        }
    }

    private long loadFromPref()
    {
        long currentValue = 0L;

        if(mContext != null) {
            SharedPreferences settings = mContext.
                    getSharedPreferences(mContext.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);

            currentValue = settings.getLong(mSaveTo + "_" + mLanguage, 0L);
        }

        return currentValue;
    }

    /**
     * E.g. stored 60000 with start 5000 ms ago saves and returns 65000 and moves mStartTime to
     * now, so the next call adds only later time; a clock set backward counts as zero.
     */
    private long getTime()
    {
        long timeNow = System.currentTimeMillis();
        long preStoredValue = 0L;
        long diff = timeNow - mStartTime;

        if(diff < 0) {
            diff = 0;
        }

        preStoredValue = loadFromPref();

        long currentValue = preStoredValue + diff;
        saveToPref(currentValue);

        mStartTime = timeNow;

        return currentValue;
    }

    synchronized
    public void start()
    {
        if(mStarted) {
            stop();
        }

        mStartTime = System.currentTimeMillis();
        mStarted = true;

        startCheckTimer();
    }

    synchronized
    public void stop()
    {
        stopCheckTimer();

        if(!mStarted) {
            return;
        }

        mStarted = false;

        getTime();  //save
    }

    synchronized
    public void pause()
    {
        if(!mStarted) {
            return;
        }

        stop();

        mPaused = true;
    }

    synchronized
    public void resume()
    {
        // Only undoes a pause; after a plain stop this does nothing.
        if(!mPaused) {
            return;
        }

        start();
        mPaused = false;
    }

    synchronized
    public void advanceTime(long timeValue)
    {
        long preStoredValue = loadFromPref();
        saveToPref(preStoredValue + timeValue);
    }

    synchronized
    public long getCurrentTime()
    {
        if(mStarted) {
            return getTime();
        } else {
            return loadFromPref();
        }
    }

    synchronized
    public void reset(String language)
    {
        // Overwrites the total without adding the running interval; a running check timer cancels
        // itself on its next tick because mStarted is false.
        mStarted = false; // forcefully

        mLanguage = language.toLowerCase();

        saveToPref(0L);
    }

    synchronized
    public void reset(String language, long value)
    {
        mStarted = false; // forcefully

        mLanguage = language.toLowerCase();

        saveToPref(value);
    }

    private void startCheckTimer()
    {
        if(mCheckTimer == null) {
            mCheckTimer = new Timer();
            mCheckTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // With no event, no threshold, or the timer not running, the check stops
                    // itself; start arms it again.
                    if(mTimerEvent == null || mEventThreshold <= 0L || !mStarted) {
                        stopCheckTimer();
                        return;
                    }

                    long curTime = getCurrentTime();
                    Ln.v("startCheckTimer.run: time = " + curTime);

                    if(curTime >= mEventThreshold) {
                        // Cancelled before the callback so it fires once per arming; the callback
                        // runs on the Timer's own thread.
                        stopCheckTimer();
                        mTimerEvent.onTimer(curTime);
                    }
                }
            }, CHECK_TIMER_PERIOD, CHECK_TIMER_PERIOD);
        }
    }

    private void stopCheckTimer()
    {
        if(mCheckTimer != null) {
            mCheckTimer.cancel();
            mCheckTimer = null;
        }
    }

    public void setEvent(long timer, OnTimerEvent event)
    {
        if(timer <= 0L || event == null) {
            mEventThreshold = -1;
            mTimerEvent = null;

            stopCheckTimer();
        } else {
            mEventThreshold = timer;
            mTimerEvent = event;

            startCheckTimer();
        }
    }
}
