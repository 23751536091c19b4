/*
 * Queues lessons and downloads each lesson's files to external storage, one lesson and one file at
 * a time. A one-second Timer started by startDownload hands the queue head to downloadLesson.
 * downloadLesson fetches the lesson details if needed, and startDownloadLessonDetails then runs
 * downloadLessonDetails on its own thread. That method probes every file's size, downloads the
 * files in turn through downloadFileForLesson and the threaded downloadData, and saves the lesson
 * JSON with local paths. The head is the lesson in progress, so while currentlyDownloading is set,
 * removing it only raises the shared interrupt flag that the worker threads poll.
 */
package com.telnezo.jp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.Pair;
import android.widget.Toast;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.accessors.FileLessonAccessor;
import com.telnezo.jp.accessors.HttpLessonDetailsAccessor;
import com.telnezo.jp.activities.BaseActivity;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.callbacks.DownloadDataCallback;
import com.telnezo.jp.models.ExtendedLessonDetails;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.LessonDetails;
import com.telnezo.jp.models.LessonDetailsAudio;
import com.telnezo.jp.models.LessonDetailsExpansion;
import com.telnezo.jp.models.LessonDetailsExpansionSample;
import com.telnezo.jp.models.LessonDetailsPDF;
import com.telnezo.jp.models.LessonDetailsTranscript;
import com.telnezo.jp.models.LessonDetailsTranscriptLine;
import com.telnezo.jp.models.LessonDetailsVideo;
import com.telnezo.jp.models.wordbank.WordBankWord;
import com.obvefen.obvefen101.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGetHC4;
import org.apache.http.client.methods.HttpPostHC4;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

/**
 * Guice keeps one instance, so the queue, the interrupt flag and the error record are shared by
 * every caller and by every thread this class starts.
 */
@Singleton
public class DownloadManager {

    /**
     * Injected, then replaced by setHandlerAndContext. Dialogs and Toasts cast it to BaseActivity,
     * so it must be an activity by the time any message is shown.
     */
    @Inject
    private Context context;
    /**
     * Set only through setHandlerAndContext. Every dialog and Toast is posted through it from
     * background threads, so it must be set before the first download reports anything.
     */
    private Handler handler;
    @Inject
    private FileLessonAccessor fileLessonAccessor;
    @Inject
    private HttpLessonDetailsAccessor httpLessonDetailsAccessor;
    @Inject
    private HttpUtils httpUtils;
    @Inject
    private MainLogic mainLogic;

    /**
     * Created by startDownload. It is cancelled by stopDownload, or by its own task once the app
     * has been stopped for over five seconds with an empty queue.
     */
    private Timer queueTimer;
    /**
     * Compared against the lowercased URL in getLoginRedirectedUrl to decide whether a video
     * request goes through the member login page.
     */
    private final String LEARNING_CENTER_CHECK = "learningcenter";
    private final String LOGIN_REDIRECT_URL = "member/login_new.php?amember_redirect_url=";
    /**
     * Written by onResume and onStop on the caller's thread and read by the timer thread, hence
     * the synchronized accessors below.
     */
    private boolean isOnResume;
    private long onPauseTime;
    /**
     * True from downloadLesson until the lesson ends. While it is true, removing the queue head
     * only raises the interrupt flag, so each exit path in this class clears it before calling
     * removeFromQueue(0).
     */
    private boolean currentlyDownloading = false;
    /**
     * Volatile because timer and worker threads read it while UI calls change it. When false, the
     * timer starts no new lesson, and downloadFileForLesson returns at once, so the remaining
     * files of a running lesson are skipped.
     */
    private volatile boolean needToDownload = true;

    private Timer cancelTimer = null;
    /**
     * Raised by removing the busy head, by onInterrupt from downloadData, or when a polling sleep
     * is interrupted. Cleared at the start and at each exit of downloadLessonDetails. Read under
     * this object's monitor by every download, including the temporary PDF download.
     */
    private boolean mIsCurrentElementInterrupted = false;

    /**
     * The queue
     */
    private ArrayList<ExtendedLessonDetails> queue;

    /**
     * Files finished for the current lesson, successful or not, counted in setCurExtLessonUrl. It
     * is reset by downloadLesson and used only in log lines.
     */
    int count = 0;
    /**
     * Number of files the size pass in downloadLessonDetails decided to fetch. It is reset by
     * downloadLesson and shown as the denominator in log lines.
     */
    int totalCount = 0;
    /**
     * Handshake between downloadLessonDetails and a single file download. It is set to true before
     * each file starts and cleared by every outcome callback, while the lesson thread sleeps 250
     * ms at a time until it clears.
     */
    private boolean isDownloadFile = false;
    /**
     * Three flags collected over one lesson: some file failed, a storage write failed, the network
     * was lost. They are reset at the start of downloadLessonDetails and read at its end to pick
     * the message.
     */
    private DownloadError isErrorDownloadFile = new DownloadError();

    /**
     * Type keys passed to downloadData and downloadFileForLesson. getFolderForType maps each key
     * to a sub-folder, and only TYPE_OF_FILE_VIDEO can trigger the login request.
     */
    private static final String TYPE_OF_FILE_VIDEO = "com.telnezo.jp.video";
    private static final String TYPE_OF_FILE_PDF = "com.telnezo.jp.pdf";
    private static final String TYPE_OF_FILE_AUDIO = "com.telnezo.jp.audio";
    /**
     * FAKE_SIZE and REAL_SIZE tag the second element of the getContentLength pairs. REAL_SIZE
     * means the server sent a usable Content-Length; FAKE_SIZE means the first element is a fixed
     * estimate for the type.
     */
    private static final String FAKE_SIZE = "com.telnezo.jp.fakeSizeOfFile";
    private static final String REAL_SIZE = "com.obvefen.obvefen101.RealSiseOfFile";
    private static final String TYPE_OF_FILE_VOCABULARY = "com.telnezo.jp.vocabulary";
    private static final String TYPE_OF_FILE_TRANSCRIPTION = "com.telnezo.jp.transcription";
    private static final String TYPE_OF_FILE_EXPANSION = "com.telnezo.jp.expansion";
    private static final String TYPE_OF_FILE_OTHER = "com.telnezo.jp.other";
    /**
     * Expansion subtypes tell setCurExtLessonUrl which field of the expansion entry receives the
     * local path.
     */
    private static final String SUBTYPE_TERM = "com.telnezo.jp.expansion_term";
    private static final String SUBTYPE_DEFINITION = "com.telnezo.jp.expansion_definition";
    private static final String SUBTYPE_SAMPLE_ENGLISH = "com.telnezo.jp.expansion_sample_english";
    private static final String SUBTYPE_SAMPLE = "com.telnezo.jp.expansion_sample";
    private static final int CONNECTION_TIMEOUT = 30000;
    private static final int READ_TIMEOUT = 30000;
    private static final int HTTP_REDIRECT_CODE = 302;
    /**
     * 102,400 bytes. This is the smallest progress step downloadData reports, and the size
     * estimate for PDFs and other small files that arrive without Content-Length.
     */
    private static final int SEND_VALUE = 1024 * 100;

    /**
     * Status texts shown for a queued lesson. WAITING is set when the lesson is added, PREPARING
     * when its download starts, and DOWNLOADING once the sizes are counted.
     */
    public static final String STATUS_PREPARING = "Preparing to download";
    public static final String STATUS_DOWNLOADING = "Downloading";
    public static final String STATUS_WAITING = "Waiting...";

    public DownloadManager() {
        // Index 0 of this list is always the lesson being worked on. Every later read or change
        // goes through the synchronized methods below.
        queue = new ArrayList<>();

        // Installs an in-memory CookieManager as the process-wide java.net default, so connections
        // that consult CookieHandler keep cookies for the life of the process.
        CookieHandler.setDefault(new CookieManager());
    }

    /**
     * Synchronized together with the setter, so the lesson thread, the download thread and UI
     * removals agree on one value.
     */
    private synchronized boolean isCurrentElementInterrupted() {
        return mIsCurrentElementInterrupted;
    }

    /**
     * Logs only on a false-to-true change, so repeated interruption requests from removals and
     * callbacks produce one log line.
     */
    private synchronized void setInterruptCurrentElement(boolean isInterrupted) {
        if (mIsCurrentElementInterrupted != isInterrupted) {
            mIsCurrentElementInterrupted = isInterrupted;

            if (mIsCurrentElementInterrupted == true) {
                Ln.i("Interrupting download...");
            }
        }
    }

    /**
     * Callable from download threads because the dialog is built inside a Runnable posted to
     * handler. The message is dropped if the activity is already finishing.
     */
    private void showErrorMessage(final String title, final String message) {

        Ln.v("DownloadManager: showErrorMessage MSG: " + title + " - " + message);

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast assumes context is a BaseActivity. Any other Context would throw
                // ClassCastException on the handler's thread.
                if (!((BaseActivity) context).isFinishing()) {

                    new AlertDialog.Builder(context).setTitle(title)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * This saves <code>categoryTitle</code> and <code>categoryId</code> info in
     * [data directory]/lessons/[LESSON DIR]/categoryInfo.txt
     *
     * @param categoryId    id of the category of the lesson
     * @param lessonNumber  number of the lesson
     * @param categoryTitle title of the category of the lesson
     * @param language lesson language
     * @param lessonTitle lesson title
     */
    private void saveCategoryInfo(int categoryId, int lessonNumber, String categoryTitle, String language, String lessonTitle) {

        String dirStr;
        BufferedWriter writer;

        // With no mounted storage nothing can be written. The NullPointerException ends
        // downloadLessonDetails and is caught in startDownloadLessonDetails, which clears
        // currentlyDownloading and drops the queue head.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Ln.e("saveCategoryInfo: No SD card");
            showErrorMessage("Download: no SD card", context.getResources().getString(R.string.download_no_sd_card));
            throw new NullPointerException();
        }

        // For category 12 and lesson 3 this is <data directory>/lessons/12-3.
        // downloadFileForLesson and the two check methods build the same folder.
        dirStr = getDataDirectory(language) + "/lessons/" + categoryId + "-" + lessonNumber;
        File dirFile = new File(dirStr);
        dirFile.mkdirs();

        if (dirFile.exists()) {
            try {
                File infoFile = new File(dirStr + "/categoryInfo.txt");
                // createNewFile only makes sure the file exists. FileWriter then truncates it, so
                // an older categoryInfo.txt is overwritten. A title "Basics" with id 12 gives the
                // two lines "Basics" and "12".
                infoFile.createNewFile();

                writer = new BufferedWriter(new FileWriter(infoFile));
                writer.write(categoryTitle + "\n" + categoryId);
                writer.close();
            } catch (IOException e) {
                Ln.e(e, "File: " + dirStr + "/categoryInfo.txt");
                showErrorMessage("Download error", context.getResources().getString(R.string.download_io_error, lessonTitle));
                // A write failure is signalled the same way as missing storage, so both end the
                // lesson through the same catch.
                throw new NullPointerException();
            }
        } else {
            // A directory that mkdirs could not create is only logged. The method returns
            // normally, and later each downloadFileForLesson call makes its own mkdirs attempt for
            // its type folder.
            Ln.e("No directory: " + dirStr);
        }

    }

    /**
     * This saves <code>levelName</code>, the level sort number and the category sort number in
     * [data directory]/lessons/[LESSON DIR]/levelInfo.txt
     *
     * @param categoryId          id of the category of the lesson
     * @param lessonNumber        number of the lesson
     * @param levelName           title of the level of the lesson
     * @param levelSortNumber     sort number of the level
     * @param categorySortNumber  sort number in category of the lesson
     * @param language lesson language
     * @param lessonTitle lesson title
     */
    private void saveLevelInfo(int categoryId, int lessonNumber, String levelName, int levelSortNumber, int categorySortNumber, String language, String lessonTitle) {

        String dirStr;
        BufferedWriter writer;

        // Same storage check and the same NullPointerException signalling as saveCategoryInfo.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Ln.e("saveLevelInfo: No SD card");
            showErrorMessage("Download: no SD card", context.getResources().getString(R.string.download_no_sd_card));
            throw new NullPointerException();
        }

        dirStr = getDataDirectory(language) + "/lessons/" + categoryId + "-" + lessonNumber;
        File dirFile = new File(dirStr);
        dirFile.mkdirs();

        if (dirFile.exists()) {
            try {
                File infoFile = new File(dirStr + "/levelInfo.txt");
                infoFile.createNewFile();

                writer = new BufferedWriter(new FileWriter(infoFile));
                // Three lines: level name, level sort number, category sort number. For example
                // "Beginner", 2 and 5 give "Beginner\n2\n5".
                writer.write(levelName + "\n" + levelSortNumber + "\n" + categorySortNumber);
                writer.close();
            } catch (IOException e) {
                Ln.e(e, "File: " + dirStr + "/levelInfo.txt");
                showErrorMessage("Download error", context.getResources().getString(R.string.download_io_error, lessonTitle));
                throw new NullPointerException();
            }
        } else {
            Ln.e("No directory: " + dirStr);
        }

    }

    /**
     * This method handles the process of downloading and saving data files from the server,
     * sending query to the server and save byte array to the file.
     *
     * @param sourceUrlStr          source url of the file
     * @param type                  type of file
     * @param defaultSizeOfResponse size of the read buffer
     * @param baseUrl				Base URL for the current language
     * @param callback				Callback of the result
     */
    public void downloadData(final String sourceUrlStr, final String type, final int defaultSizeOfResponse, final String baseUrl, final DownloadDataCallback<byte[]> callback) {

        // All the work runs on a new thread, so the call returns at once and every result arrives
        // through callback on that thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                String urlStr = sourceUrlStr;

                // Only video requests may need login. getLoginRedirectedUrl narrows this to URLs
                // containing the learning-center marker and swaps the URL for the login page with
                // the target as redirect.
                boolean needLogin = type.equals(TYPE_OF_FILE_VIDEO);
                Pair<String, Boolean> pair;

                List<NameValuePair> loginPair = null;

                if (needLogin) {
                    pair = getLoginRedirectedUrl(urlStr, baseUrl);
                    urlStr = pair.first;
                    needLogin = pair.second;
                    // The credentials and the request object are built once, before the loop, and
                    // the same request is executed again on every retry.
                    loginPair = (needLogin ? getLoginPair() : null);
                }

                HttpGetHC4 httpGet = null;
                HttpPostHC4 httpPost = null;

                // A login-bound video is fetched by POSTing the credentials form to the login
                // page, whose response must carry the video. Everything else is a plain GET with
                // caching disabled.
                if (needLogin) {

                    httpPost = new HttpPostHC4(urlStr);
                    httpPost.setConfig(httpUtils.getRequestConfig());
                    httpPost.addHeader("Cache-Control", "no-cache");
                    try {
                        httpPost.setEntity(new UrlEncodedFormEntity(loginPair, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        Ln.e(e, "needLogin encoding error: ");
                    }
                } else {
                    httpGet = new HttpGetHC4(urlStr);
                    httpGet.setConfig(httpUtils.getRequestConfig());
                    httpGet.addHeader("Cache-Control", "no-cache");
                }

                // Becomes true on a retry, so the partially written file is replaced
                boolean firstWrite = false;

                // i counts attempts from 1. A failure is retried only while
                // mainLogic.isRepeatNeeded() and i < getCountOfRepeat(), so with a count of 3 the
                // third failure goes to the callback. Without repeat the loop runs exactly once,
                // whatever the outcome.
                for (int i = 1; true; i++) {

                    try {

                        if (mainLogic.isRepeatNeeded()) {

                            Ln.i("downloadData: Attempt " + i + " of " + mainLogic.getCountOfRepeat());

                        }

                        // Check before starting download file
                        if (isCurrentElementInterrupted()) {
                            callback.onInterrupt();

                            // Returning here, before getHttpClient, leaves no connection to
                            // account for, which is why this path skips minusCountOfConnection.
                            return;
                        }

                        // Each attempt takes a client from httpUtils. The outer finally below
                        // balances it with minusCountOfConnection, whether or not execute
                        // succeeded.
                        CloseableHttpClient httpClient = httpUtils.getHttpClient("Download data");

                        CloseableHttpResponse httpResponse = null;

                        try {

                            if (needLogin) {

                                httpResponse = httpClient.execute(httpPost);

                            } else {

                                httpResponse = httpClient.execute(httpGet);
                            }

                            // Status codes of 400 and above become BadResponseException and follow
                            // the retry rule. The one exception is a PDF answered with 401.
                            int responseCode = httpResponse.getStatusLine().getStatusCode();

                            if (responseCode >= 400) {

                                if (type.equals(TYPE_OF_FILE_PDF) && responseCode == 401) {
                                    // A PDF answered with 401 is still read
                                    Ln.i("downloadData: PDF with response 401");
                                } else {
                                    throw new BadResponseException("downloadData: Bad response", responseCode);
                                }
                            }

                            // A failed login returns the login page instead of the video, so a
                            // missing or non-video Content-Type is treated as wrong credentials.
                            if (type.equals(TYPE_OF_FILE_VIDEO) && needLogin) {
                                Header header = httpResponse.getFirstHeader("Content-Type");

                                if (header == null || !header.getValue().toLowerCase().contains("video")) {
                                    throw new WrongLoginException("downloadData (Video): Wrong login");
                                }
                            }

                            InputStream inputStream;

                            // Read before the body so the progress mode is known. With REAL_SIZE,
                            // progress is streamed in SEND_VALUE steps; with FAKE_SIZE, the
                            // estimate is reported once after success.
                            Pair<Integer, String> pairResult = getContentLength(httpResponse, type);

                            inputStream = httpResponse.getEntity().getContent();

                            try {
                                int readBytes = 0;
                                int retValByRead = 0;

                                // The caller chooses the chunk size. Both callers in this class
                                // pass 1024, which the progress example below assumes.
                                byte[] buffer = new byte[defaultSizeOfResponse];

                                while ((retValByRead = inputStream.read(buffer, 0, buffer.length)) > 0) {

                                    // Checked between chunks, so a cancel takes effect within one
                                    // buffer. The bytes written so far stay on disk.
                                    if (isCurrentElementInterrupted()) {
                                        callback.onInterrupt();

                                        return;
                                    }

                                    // With a real Content-Length, progress is reported in steps of
                                    // at least SEND_VALUE bytes. With the 1024-byte buffer the
                                    // callers use, that is every 100 full reads. For a
                                    // 250,000-byte file it reports 102,400 twice, and the last
                                    // 45,200 bytes are reported once the stream ends.
                                    if ((REAL_SIZE.equals(pairResult.second))) {

                                        readBytes += retValByRead;

                                        if (readBytes >= SEND_VALUE) {
                                            callback.onLengthOfDownloadedDataChanged(readBytes);
                                            readBytes = 0;
                                        }
                                    }

                                    // onWrite returns false when the storage write failed. The
                                    // exception sends that case through the retry rule and finally
                                    // to problemWithSDCard.
                                    if (!callback.onWrite(buffer, retValByRead, firstWrite)) {
                                        throw new SDCardException("downloadData: SDCard problem");
                                    }

                                    firstWrite = false;
                                }

                                // Reports the remainder below SEND_VALUE, so the progress reported
                                // for a file adds up to the bytes actually read.
                                if (REAL_SIZE.equals(pairResult.second) && readBytes > 0) {
                                    callback.onLengthOfDownloadedDataChanged(readBytes);
                                }

                                // onResult comes before the FAKE_SIZE report. A caller that moves
                                // on when onResult arrives can therefore receive that last
                                // progress report while it is already handling the next file.
                                callback.onResult();

                                if ((FAKE_SIZE.equals(pairResult.second))) {
                                    callback.onLengthOfDownloadedDataChanged(pairResult.first);
                                }

                                break;
                            } finally {
                                // Closed before the response in the outer finally, on success, on
                                // interrupt and on failure alike.
                                inputStream.close();
                            }
                        } finally {
                            if (httpResponse != null) {
                                httpResponse.close();
                            }

                            // Runs for every attempt that obtained a client, including attempts
                            // whose execute threw.
                            mainLogic.minusCountOfConnection("Download data");
                        }
                    } catch (SDCardException e) {

                        Ln.e("downloadData: SDCard problem.");

                        if (mainLogic.isRepeatNeeded() && i < mainLogic.getCountOfRepeat()) {
                            // Repeat

                            Ln.i("Retry...");

                        } else {

                            callback.problemWithSDCard();

                            break;
                        }
                    } catch (WrongLoginException e) {

                        Ln.e("downloadData (Video): Wrong login.");

                        if (mainLogic.isRepeatNeeded() && i < mainLogic.getCountOfRepeat()) {
                            // Repeat

                            Ln.i("Retry...");

                        } else {

                            callback.onWrongLogin();

                            break;
                        }
                    } catch (BadResponseException e) {

                        Ln.e("downloadData: Bad response: " + e.getResponseCode());

                        if (mainLogic.isRepeatNeeded() && i < mainLogic.getCountOfRepeat()) {
                            // Repeat

                            Ln.i("Retry...");

                        } else {

                            callback.onBadResponse(e.getResponseCode());

                            break;
                        }
                    } catch (SocketTimeoutException e) {

                        Ln.e("downloadData: Socket timeout.");

                        if (mainLogic.isRepeatNeeded() && i < mainLogic.getCountOfRepeat()) {
                            // Repeat

                            Ln.i("Retry...");

                        } else {

                            callback.onTimeout(e);

                            break;
                        }
                    } catch (Exception e) {

                        Ln.e(e, "downloadData: Exception: ");

                        if (mainLogic.isRepeatNeeded() && i < mainLogic.getCountOfRepeat()) {
                            // Repeat

                            Ln.i("Retry...");

                        } else {

                            callback.onError(e);

                            break;
                        }
                    }

                    // Only failures marked for retry reach this point, because a success breaks
                    // inside the try and a final failure breaks inside its catch.
                    if (mainLogic.isRepeatNeeded()) {
                        firstWrite = true;
                    } else {
                        break;
                    }
                }

            }

        };

        new Thread(runnable).start();

    }

    //------------------------------------------------------------------------------------------------------------------------------------

    /**
     * This method handles the process of downloading and saving data from the server.
     *
     * @param details the lesson information
     * @param lessonDetails the details fetched from the server
     */
    private void startDownloadLessonDetails(final ExtendedLessonDetails details, final LessonDetails lessonDetails) {

        // Runs on a separate "DownloadLesson" thread because downloadLessonDetails blocks for the
        // whole lesson, sleeping while each file downloads.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    int categoryId = details.getCategoryId();

                    // A negative id in the queued lesson means unknown. Queued category -1 with
                    // server category 12 uses 12 for the paths, while a queued category 7
                    // overrides the server's value.
                    if (categoryId >= 0) {
                        lessonDetails.setCategoryId(categoryId);
                    } else {
                        categoryId = lessonDetails.getCategoryId();
                    }

                    int lessonNumber = details.getLesson().getLessonNumber();

                    if (lessonNumber >= 0) {
                        lessonDetails.setLessonNumber(lessonNumber);
                    }

                    int lessonId = details.getLesson().getLessonId();

                    if (lessonId >= 0) {
                        lessonDetails.setLessonId(lessonId);
                    }

                    // Attaching the details to the queued lesson lets downloadFileForLesson, which
                    // reaches the lesson through getFromQueue(0), rewrite URLs in this same
                    // object.
                    details.setLessonDetails(lessonDetails);

                    // The Toast is shown only on success. Every false return has already shown its
                    // own dialog or was an interrupt.
                    if (downloadLessonDetails(details, lessonDetails, categoryId)) {
                        // If the download was successful, display a Toast indicating so.

                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                if (!((BaseActivity) context).isFinishing()) {
                                    Toast.makeText(context, context.getResources().getString(R.string.download_complete, details.getLesson().getTitle()), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                } catch (Exception e) {

                    // Catches the NullPointerException thrown by the info-file writers, and any
                    // other failure on this thread.
                    Ln.e(e, "Error: ");

                    // Cleared before removal so removeFromQueue(0) actually drops the head instead
                    // of only raising the interrupt flag.
                    currentlyDownloading = false;

                    removeFromQueue(0);
                }
            }
        }, "DownloadLesson").start();
    }

    /**
     * Starts downloading the given lesson. Uses the lesson details it already holds, or fetches
     * them from the server first.
     *
     * @param details the lesson to download
     */
    private void downloadLesson(ExtendedLessonDetails details) {

        Ln.i("start to downloading lesson");

        // Set on the timer thread before anything else, so the next tick a second later does not
        // start the same head again. The error callbacks below reset it before dropping the head.
        currentlyDownloading = true;

        // The status is only changed while the lesson is still queued, since it may have been
        // removed between the timer tick and this call.
        if (isInQueue(details)) {
            details.setStatus(STATUS_PREPARING);
        }

        // A queueChanged broadcast without extras asks listeners to refresh the queue list.
        // Progress uses the same action with the sizeOfQueueChanged extra.
        Intent broadcast = new Intent();
        broadcast.setAction("com.telnezo.jp.queueChanged");

        context.sendBroadcast(broadcast);

        // Both counters are per lesson and start over here for each new lesson.
        count = 0;
        totalCount = 0;

        // Details already attached to the queued lesson skip the network fetch and go straight to
        // the download thread.
        if (details.getLessonDetails() != null) {

            startDownloadLessonDetails(details, details.getLessonDetails());

            return;
        }

        // Without a network the lesson is dropped at once. currentlyDownloading is cleared first,
        // so the removal really happens.
        if (!mainLogic.isNetAvailable()) {
            Ln.e("lessonNumber " + details.getLesson().getLessonNumber() + ", No internet connection");

            currentlyDownloading = false;

            removeFromQueue(0);

            showErrorMessage("Download error", context.getResources().getString(R.string.download_no_internet));

            return;
        }

        // The fetch completes asynchronously. Only onResult continues the download, on a new
        // thread. Each failure callback clears currentlyDownloading, drops the head and shows a
        // dialog.
        httpLessonDetailsAccessor.getData(details.getCategoryId(), details.getLesson().getLessonNumber(), new DataCallback<LessonDetails>() {
            @Override
            public void onResult(LessonDetails lessonDetails) {

                startDownloadLessonDetails(details, lessonDetails);
            }

            @Override
            public void onTimeout(Exception e) {

                Ln.e(e, "lessonNumber " + details.getLesson().getLessonNumber() + " onTimeout: ");

                currentlyDownloading = false;

                removeFromQueue(0);

                showErrorMessage("Download timeout", context.getResources().getString(R.string.download_error, details.getLesson().getTitle()));
            }

            @Override
            public void onServerSiteError(String titleMsg) {

                Ln.e("lessonNumber " + details.getLesson().getLessonNumber() + " onServerSiteError: " + titleMsg);

                currentlyDownloading = false;

                removeFromQueue(0);

                showErrorMessage("Download server error", context.getResources().getString(R.string.download_error, details.getLesson().getTitle()));
            }

            @Override
            public void onError(InnovativeError error) {
                Ln.e(error.getException(), "lessonNumber " + details.getLesson().getLessonNumber() + " onError: " + error.getErrorMessage());

                currentlyDownloading = false;

                removeFromQueue(0);

                showErrorMessage("Download error", context.getResources().getString(R.string.download_error, details.getLesson().getTitle()));
            }

            @Override
            public void onParseError() {
                Ln.e("lessonNumber " + details.getLesson().getLessonNumber() + " onParseError");

                currentlyDownloading = false;

                removeFromQueue(0);

                showErrorMessage("Download parse error", context.getResources().getString(R.string.download_error, details.getLesson().getTitle()));
            }

            @Override
            public void onSDCardError() {
                Ln.e("lessonNumber " + details.getLesson().getLessonNumber() + " onSDCardError");
            }
        });
    }

    /**
     * Downloads all files of a lesson into one folder per file type inside the lesson directory
     * (pdf, expansion, transcription, vocabulary, audio, video) and saves the lesson JSON with
     * the local urls.
     *
     * @param details the lesson in the queue
     * @param lessonDetails the details of the lesson
     * @param categoryId id of the category of the lesson
     * @return whether the lesson was downloaded
     * @throws NullPointerException if there is no SD card or the info files can't be written
     */
    private boolean downloadLessonDetails(ExtendedLessonDetails details, LessonDetails lessonDetails, int categoryId) throws NullPointerException {

        // Clears the state left by the previous lesson, which would otherwise stop this one at its
        // first check.
        setInterruptCurrentElement(false);

        setErrorDownloadFile(false);
        setProblemWithSDCard(false);
        setNoInternetError(false);

        int lessonNumber = lessonDetails.getLessonNumber();

        //check JSON for errors
        try {

            // The JSON is parsed only to validate it. A lesson whose JSON cannot be parsed is
            // deleted and dropped before anything new is written.
            String json = lessonDetails.getJson();

            new JSONObject(json); // Will throw an exception if we have something wrong here.

        } catch (JSONException e) {
            Ln.e(e, "getJson error: ");

            // The same cleanup order is used at every early exit: delete files, clear
            // currentlyDownloading, remove the head, clear the interrupt flag, then show a message
            // if there is one.
            deleteLesson(details);

            currentlyDownloading = false;

            removeFromQueue(0);

            setInterruptCurrentElement(false);

            showErrorMessage("Download error", context.getResources().getString(R.string.download_error, details.getLesson().getTitle()));

            return false;
        }

        //if lesson already partially downloaded, remove it all and download again

        fileLessonAccessor.deleteLesson(categoryId, lessonNumber, details.getLanguage());

        //save categoryInfo, levelInfo

        saveCategoryInfo(categoryId, lessonNumber, details.getCategoryTitle(), details.getLanguage(), details.getLesson().getTitle());
        // Either writer throws NullPointerException on a storage problem. That exception leaves
        // this method and is handled by the catch in startDownloadLessonDetails.
        saveLevelInfo(categoryId, lessonNumber, details.getLevelName(), details.getLevelSortNumber(), details.getCategorySortNumber(), details.getLanguage(), details.getLesson().getTitle());

        ArrayList<LessonDetailsPDF> arrayOfPDF = lessonDetails.getArrayOfPDF();
        ArrayList<LessonDetailsAudio> arrayOfAudio = lessonDetails.getArrayOfAudio();
        ArrayList<LessonDetailsTranscript> arrayOfTranscript = lessonDetails.getArrayOfTranscript();
        ArrayList<LessonDetailsExpansion> arrayOfExpansion = lessonDetails.getArrayOfExpansion();
        ArrayList<LessonDetailsVideo> arrayOfVideo = lessonDetails.getArrayOfVideo();
        ArrayList<WordBankWord> arrayOfVocabulary = lessonDetails.getArrayOfVocabulary();

        // Interrupt checks separate the phases. An interrupt during a size loop only breaks that
        // loop, and the check after it performs the cleanup.
        if (isCurrentElementInterrupted()) {
            Ln.i("Download of lesson interrupted (JSON)");

            deleteLesson(details);

            currentlyDownloading = false;

            removeFromQueue(0);
            setInterruptCurrentElement(false);

            return false;
        }

        // Network loss before the size pass deletes the lesson folder and drops the lesson with a
        // no-internet message.
        if (!mainLogic.isNetAvailable()) {
            deleteLesson(details);

            currentlyDownloading = false;

            removeFromQueue(0);
            setInterruptCurrentElement(false);

            showErrorMessage("Download error", context.getResources().getString(R.string.download_no_internet));

            return false;
        }

        //count total size of PDF

        Ln.i("Started counting size of PDF files...");

        // Sums the Content-Length or per-type estimate of every file still to fetch, and a failed
        // probe adds nothing. Two PDFs of 50,000 and 70,000 bytes plus an audio file without
        // Content-Length give 50,000 + 70,000 + 1,048,576 = 1,168,576.
        int lengthOfFile = 0;

        for (int i = 0; i < arrayOfPDF.size(); i++) {

            if (isCurrentElementInterrupted()) {
                break;
            }

            String url = arrayOfPDF.get(i).getUrl();

            // An empty URL, a stopped queue or a file already on disk adds nothing to totalCount
            // or to the size.
            if (!StringUtils.isEmpty(url) && needToDownload && !checkFileForDownloaded(categoryId, lessonNumber, url, "pdf", details.getLanguage())) {

                totalCount++;

                if (!HttpUtils.isUrlFull(url)) {
                    // Relative PDF URLs get the base URL and the key only for this probe.
                    // downloadFileForLesson builds the download URL separately.
                    url = details.getBaseUrl() + "/" + url + "?key=" + mainLogic.getKey();
                }

                int currentLength;

                try {

                    // A failed probe is logged and counted as zero, so one unreachable file does
                    // not stop the lesson. The download phase reports it later.
                    currentLength = getContentLength(url, TYPE_OF_FILE_PDF, details.getBaseUrl()).first;

                    lengthOfFile += currentLength;
                } catch (Exception e) {
                    Ln.e(e, "Download lesson error (PDF = " + url + " ): ");
                }
            }
        }

        Ln.i("Size of PDF files counted.");

        if (isCurrentElementInterrupted()) {
            Ln.i("Download of lesson interrupted (PDF)");

            deleteLesson(details);

            currentlyDownloading = false;

            removeFromQueue(0);
            setInterruptCurrentElement(false);

            return false;
        }

        //count total size of Expansion

        Ln.i("Started counting size of Expansion files...");

        for (int i = 0; i < arrayOfExpansion.size(); i++) {

            if (isCurrentElementInterrupted()) {
                break;
            }

            // Each expansion has a term, a definition and any number of samples. They are probed
            // in the same order the download phase fetches them.
            String url = arrayOfExpansion.get(i).getTerm().getUrl();

            if (!StringUtils.isEmpty(url) && needToDownload && !checkFileForDownloaded(categoryId, lessonNumber, url, "expansion", details.getLanguage())) {

                totalCount++;

                if (!HttpUtils.isUrlFull(url)) {
                    url = details.getBaseUrl() + "/" + url;
                }

                int currentLength;

                try {

                    currentLength = getContentLength(url, TYPE_OF_FILE_EXPANSION, details.getBaseUrl()).first;

                    lengthOfFile += currentLength;
                } catch (Exception e) {
                    Ln.e(e, "Download lesson error (Expansion term = " + url + " ): ");
                }
            }

            if (isCurrentElementInterrupted()) {
                break;
            }

            url = arrayOfExpansion.get(i).getDefinition().getUrl();
            if (!StringUtils.isEmpty(url) && needToDownload && !checkFileForDownloaded(categoryId, lessonNumber, url, "expansion", details.getLanguage())) {

                totalCount++;

                if (!HttpUtils.isUrlFull(url)) {
                    url = details.getBaseUrl() + "/" + url;
                }

                int currentLength;

                try {

                    currentLength = getContentLength(url, TYPE_OF_FILE_EXPANSION, details.getBaseUrl()).first;

                    lengthOfFile += currentLength;
                } catch (Exception e) {
                    Ln.e(e, "Download lesson error (Expansion definition = " + url + " ): ");
                }
            }

            // Samples are walked by index j, the same index later passed as indexForSample, so
            // setCurExtLessonUrl rewrites getSample(j).
            for (int j = 0; j < arrayOfExpansion.get(i).getArrayOfSamples().size(); j++) {

                if (isCurrentElementInterrupted()) {
                    break;
                }

                url = arrayOfExpansion.get(i).getSample(j).getUrl();
                if (!StringUtils.isEmpty(url) && needToDownload && !checkFileForDownloaded(categoryId, lessonNumber, url, "expansion", details.getLanguage())) {

                    totalCount++;

                    if (!HttpUtils.isUrlFull(url)) {
                        url = details.getBaseUrl() + "/" + url;
                    }

                    int currentLength;

                    try {

                        currentLength = getContentLength(url, TYPE_OF_FILE_EXPANSION, details.getBaseUrl()).first;

                        lengthOfFile += currentLength;
                    } catch (Exception e) {
                        Ln.e(e, "Download lesson error (Expansion audio = " + url + " ): ");
                    }
                }
            }
        }

        Ln.i("Size of Expansion files counted.");

        if (isCurrentElementInterrupted()) {
            Ln.i("Download of lesson interrupted (Expansion)");

            deleteLesson(details);

            currentlyDownloading = false;

            removeFromQueue(0);
            setInterruptCurrentElement(false);

            return false;
        }

        //count total size of Transcription

        Ln.i("Started counting size of Transcription files...");

        // Several transcript lines can share one audio URL. This list makes each distinct URL
        // count and probe once, so lines with URLs a, b, a count two files.
        ArrayList<String> transcriptionUrls = new ArrayList<>();

        for (int i = 0; i < arrayOfTranscript.size(); i++) {

            if (isCurrentElementInterrupted()) {
                break;
            }

            for (int j = 0; j < arrayOfTranscript.get(i).getArrayOfLines().size(); j++) {

                if (isCurrentElementInterrupted()) {
                    break;
                }

                String url = arrayOfTranscript.get(i).getArrayOfLines().get(j).getUrl();

                if (!StringUtils.isEmpty(url) && needToDownload && !checkFileForDownloaded(categoryId, lessonNumber, url, "transcription", details.getLanguage())) {
                    if (!transcriptionUrls.contains(url)) {
                        transcriptionUrls.add(url);

                        totalCount++;

                        if (!HttpUtils.isUrlFull(url)) {
                            url = details.getBaseUrl() + "/" + url;
                        }

                        int currentLength;

                        try {

                            currentLength = getContentLength(url, TYPE_OF_FILE_TRANSCRIPTION, details.getBaseUrl()).first;

                            lengthOfFile += currentLength;
                        } catch (Exception e) {
                            Ln.e(e, "Download lesson error (Transcription = " + url + " ): ");
                        }
                    }
                }
            }
        }

        Ln.i("Size of Transcription files counted.");

        if (isCurrentElementInterrupted()) {
            Ln.i("Download of lesson interrupted (Transcription)");

            deleteLesson(details);

            currentlyDownloading = false;

            removeFromQueue(0);
            setInterruptCurrentElement(false);

            return false;
        }

        //count total size of Vocabulary

        Ln.i("Started counting size of Vocabulary files...");

        for (int i = 0; i < arrayOfVocabulary.size(); i++) {

            if (isCurrentElementInterrupted()) {
                break;
            }

            String url = arrayOfVocabulary.get(i).getAudioUrl();
            if (!StringUtils.isEmpty(url) && needToDownload && !checkFileForDownloaded(categoryId, lessonNumber, url, "vocabulary", details.getLanguage())) {

                totalCount++;

                if (!HttpUtils.isUrlFull(url)) {
                    url = arrayOfVocabulary.get(i).getAudioUrl();
                }

                int currentLength;

                try {

                    currentLength = getContentLength(url, TYPE_OF_FILE_VOCABULARY, details.getBaseUrl()).first;

                    lengthOfFile += currentLength;
                } catch (Exception e) {
                    Ln.e(e, "Download lesson error (Vocabulary = " + url + " ): ");
                }
            }
        }

        Ln.i("Size of Vocabulary files counted.");

        if (isCurrentElementInterrupted()) {
            Ln.i("Download of lesson interrupted (Vocabulary)");

            deleteLesson(details);

            currentlyDownloading = false;

            removeFromQueue(0);
            setInterruptCurrentElement(false);

            return false;
        }

        //count total size of Audio

        Ln.i("Started counting size of Audio files...");

        for (int i = 0; i < arrayOfAudio.size(); i++) {

            if (isCurrentElementInterrupted()) {
                break;
            }

            String url = arrayOfAudio.get(i).getUrl();
            // Audio and video URLs are probed as given, without the base URL.
            // downloadFileForLesson also leaves these types unprefixed.
            if (!StringUtils.isEmpty(url) && needToDownload && !checkFileForDownloaded(categoryId, lessonNumber, url, "audio", details.getLanguage())) {
                totalCount++;

                int currentLength;

                try {

                    currentLength = getContentLength(url, TYPE_OF_FILE_AUDIO, details.getBaseUrl()).first;

                    lengthOfFile += currentLength;
                } catch (Exception e) {
                    Ln.e(e, "Download lesson error (Audio = " + url + " ): ");
                }
            }
        }

        Ln.i("Size of Audio files counted.");

        if (isCurrentElementInterrupted()) {
            Ln.i("Download of lesson interrupted (Audio)");

            deleteLesson(details);

            currentlyDownloading = false;

            removeFromQueue(0);
            setInterruptCurrentElement(false);

            return false;
        }

        //count total size of Video

        Ln.i("Started counting size of Video files...");

        for (int i = 0; i < arrayOfVideo.size(); i++) {

            if (isCurrentElementInterrupted()) {
                break;
            }

            String url = arrayOfVideo.get(i).getUrl();
            // Locked videos are left out of both the size and the file count.
            if (!arrayOfVideo.get(i).isCurrentlyLocked()) {
                if (!StringUtils.isEmpty(url) && needToDownload && !checkFileForDownloaded(categoryId, lessonNumber, url, "video", details.getLanguage())) {

                    totalCount++;

                    int currentLength;

                    try {

                        currentLength = getContentLength(url, TYPE_OF_FILE_VIDEO, details.getBaseUrl()).first;

                        lengthOfFile += currentLength;
                    } catch (Exception e) {
                        Ln.e(e, "Download lesson error (Video = " + url + " ): ");
                    }
                }
            }
        }

        Ln.i("Size of Video files counted.");

        if (isCurrentElementInterrupted()) {
            Ln.i("Download of lesson interrupted (Video)");

            deleteLesson(details);

            currentlyDownloading = false;

            removeFromQueue(0);
            setInterruptCurrentElement(false);

            return false;
        }

        // Stored on the lesson beside the running total that onLengthOfDownloadedDataChanged
        // increases, but only while the lesson is still queued.
        if (isInQueue(details)) {
            details.setTotalLengthOfData(lengthOfFile);
        }

        // download files

        Ln.i("Started actual download of files...");

        // The DOWNLOADING status and a queueChanged broadcast mark the end of the size pass and
        // the start of the real transfers.
        getFromQueue(0).setStatus(STATUS_DOWNLOADING);

        Intent broadcast = new Intent();
        broadcast.setAction("com.telnezo.jp.queueChanged");

        context.sendBroadcast(broadcast);

        // Files are fetched one at a time in the order PDF, expansion, transcription, vocabulary,
        // audio, video. Each phase runs only if nothing was interrupted and the network was not
        // lost, and the network is checked again before each file.
        if (!isCurrentElementInterrupted() && !isNoInternetError()) {
            for (int i = 0; i < arrayOfPDF.size(); i++) {

                if (isCurrentElementInterrupted() || isNoInternetError()) {
                    break;
                }

                if (!mainLogic.isNetAvailable()) {

                    setNoInternetError(true);

                    break;
                }

                // Set before the call because downloadFileForLesson clears it at once when it
                // skips a file. Setting it afterwards would leave the poll below waiting forever.
                setDownloadFile(true);

                downloadFileForLesson(arrayOfPDF.get(i).getUrl(), TYPE_OF_FILE_PDF, "", i, -1, -1, details.getBaseUrl());

                // Ends when any outcome callback clears the flag. An interrupted sleep raises the
                // download interrupt instead, which the download thread answers with onInterrupt,
                // clearing the flag.
                while (isDownloadFile()) {

                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        Ln.e(e, "(PDF) ");

                        setInterruptCurrentElement(true);
                    }
                }

            }
        }

        if (!isCurrentElementInterrupted() && !isNoInternetError()) {
            for (int i = 0; i < arrayOfExpansion.size(); i++) {

                if (isCurrentElementInterrupted() || isNoInternetError()) {
                    break;
                }

                if (!mainLogic.isNetAvailable()) {

                    setNoInternetError(true);

                    break;
                }

                setDownloadFile(true);

                downloadFileForLesson(arrayOfExpansion.get(i).getTerm().getUrl(), TYPE_OF_FILE_EXPANSION, SUBTYPE_TERM, i, -1, -1, details.getBaseUrl());

                while (isDownloadFile()) {

                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        Ln.e(e, "(Expansion term) ");

                        setInterruptCurrentElement(true);
                    }
                }

                if (isCurrentElementInterrupted() || isNoInternetError()) {
                    break;
                }

                if (!mainLogic.isNetAvailable()) {

                    setNoInternetError(true);

                    break;
                }

                setDownloadFile(true);

                downloadFileForLesson(arrayOfExpansion.get(i).getDefinition().getUrl(), TYPE_OF_FILE_EXPANSION, SUBTYPE_DEFINITION, i, -1, -1, details.getBaseUrl());

                while (isDownloadFile()) {

                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        Ln.e(e, "(Expansion definition) ");

                        setInterruptCurrentElement(true);
                    }
                }

                if (isCurrentElementInterrupted() || isNoInternetError()) {
                    break;
                }

                // Samples are fetched after the term and definition of the same entry, each with
                // SUBTYPE_SAMPLE and index j, so the right sample URL is rewritten.
                for (int j = 0; j < arrayOfExpansion.get(i).getArrayOfSamples().size(); j++) {

                    LessonDetailsExpansionSample currentSample = arrayOfExpansion.get(i).getSample(j);

                    if (isCurrentElementInterrupted() || isNoInternetError()) {
                        break;
                    }

                    if (!mainLogic.isNetAvailable()) {

                        setNoInternetError(true);

                        break;
                    }

                    setDownloadFile(true);

                    downloadFileForLesson(currentSample.getUrl(), TYPE_OF_FILE_EXPANSION, SUBTYPE_SAMPLE, i, -1, j, details.getBaseUrl());

                    while (isDownloadFile()) {

                        try {
                            Thread.sleep(250);
                        } catch (InterruptedException e) {
                            Ln.e(e, "(Expansion audio) ");

                            setInterruptCurrentElement(true);
                        }
                    }
                }
            }
        }

        if (!isCurrentElementInterrupted() && !isNoInternetError()) {
            ArrayList<String> downloadedTranscriptionUrls = new ArrayList<>();

            for (int i = 0; i < arrayOfTranscript.size(); i++) {
                for (int j = 0; j < arrayOfTranscript.get(i).getArrayOfLines().size(); j++) {
                    // After a successful download, every line sharing that URL is rewritten to the
                    // local path, so later lines start with the data directory and are skipped.
                    // The list catches the rest. Lines a, b, a with both downloads succeeding
                    // start two transfers.
                    if (!arrayOfTranscript.get(i).getArrayOfLines().get(j).getUrl().startsWith(getDataDirectory(details.getLanguage()))) {
                        if (!downloadedTranscriptionUrls.contains(arrayOfTranscript.get(i).getArrayOfLines().get(j).getUrl())) {

                            downloadedTranscriptionUrls.add(arrayOfTranscript.get(i).getArrayOfLines().get(j).getUrl());

                            if (isCurrentElementInterrupted() || isNoInternetError()) {
                                break;
                            }

                            if (!mainLogic.isNetAvailable()) {

                                setNoInternetError(true);

                                break;
                            }

                            setDownloadFile(true);

                            // indexI and indexJ locate the line whose current URL
                            // setCurExtLessonUrl uses to find all lines with the same URL.
                            downloadFileForLesson(arrayOfTranscript.get(i).getArrayOfLines().get(j).getUrl(), TYPE_OF_FILE_TRANSCRIPTION, "", i, j, -1, details.getBaseUrl());

                            while (isDownloadFile()) {
                                try {
                                    Thread.sleep(250);
                                } catch (InterruptedException e) {
                                    Ln.e(e, "(Transcription) ");

                                    setInterruptCurrentElement(true);
                                }
                            }
                        }
                    }
                }
            }
        }

        if (!isCurrentElementInterrupted() && !isNoInternetError()) {
            for (int i = 0; i < arrayOfVocabulary.size(); i++) {

                if (isCurrentElementInterrupted() || isNoInternetError()) {
                    break;
                }

                if (!mainLogic.isNetAvailable()) {

                    setNoInternetError(true);

                    break;
                }

                setDownloadFile(true);

                downloadFileForLesson(arrayOfVocabulary.get(i).getAudioUrl(), TYPE_OF_FILE_VOCABULARY, "", i, -1, -1, details.getBaseUrl());

                while (isDownloadFile()) {

                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        Ln.e(e, "(Vocabulary) ");

                        setInterruptCurrentElement(true);
                    }
                }
            }
        }

        if (!isCurrentElementInterrupted() && !isNoInternetError()) {

            for (int i = 0; i < arrayOfAudio.size(); i++) {

                if (isCurrentElementInterrupted() || isNoInternetError()) {
                    break;
                }

                if (!mainLogic.isNetAvailable()) {

                    setNoInternetError(true);

                    break;
                }

                setDownloadFile(true);

                downloadFileForLesson(arrayOfAudio.get(i).getUrl(), TYPE_OF_FILE_AUDIO, "", i, -1, -1, details.getBaseUrl());

                while (isDownloadFile()) {

                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        Ln.e(e, "(Audio) ");

                        setInterruptCurrentElement(true);
                    }
                }
            }
        }

        if (!isCurrentElementInterrupted() && !isNoInternetError()) {

            for (int i = 0; i < arrayOfVideo.size(); i++) {

                if (isCurrentElementInterrupted() || isNoInternetError()) {
                    break;
                }

                if (!mainLogic.isNetAvailable()) {

                    setNoInternetError(true);

                    break;
                }

                setDownloadFile(true);

                downloadFileForLesson(arrayOfVideo.get(i).getUrl(), TYPE_OF_FILE_VIDEO, "", i, -1, -1, details.getBaseUrl());

                while (isDownloadFile()) {

                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        Ln.e(e, "(Video) ");

                        setInterruptCurrentElement(true);
                    }
                }
            }
        }

        // Cleared before removal so removeFromQueue(0) drops the head instead of only raising the
        // interrupt flag. The lesson leaves the queue whatever the outcome below.
        currentlyDownloading = false;

        removeFromQueue(0);

        // An interrupt in the download phase clears all flags and returns false without saving the
        // lesson JSON.
        if (isCurrentElementInterrupted()) {
            //lesson downloading

            setInterruptCurrentElement(false);

            setNoInternetError(false);
            setErrorDownloadFile(false);
            setProblemWithSDCard(false);

            return false;
        }

        // The network is checked once more here, so a connection lost after the last file is also
        // reported as a failure.
        if (isNoInternetError() || !mainLogic.isNetAvailable()) {

            setNoInternetError(false);
            setErrorDownloadFile(false);
            setProblemWithSDCard(false);

            showErrorMessage("Download error", context.getResources().getString(R.string.download_no_internet));

            return false;
        }

        // Save final lessonDetails - with local urls

        if (!fileLessonAccessor.saveLessonJSON(categoryId, lessonNumber, lessonDetails, details.getLanguage())) {

            // A failed JSON save is reported as an I/O error for the lesson title. Returning false
            // means no completion Toast follows.
            showErrorMessage("Download error", context.getResources().getString(R.string.download_io_error, details.getLesson().getTitle()));

            return false;
        }

        // Show error about files

        if (isErrorDownloadFile()) {

            // Partial failures still count as a downloaded lesson. The saved JSON holds "" for
            // each failed file, and true is returned, so the completion Toast follows this dialog.
            // A storage failure gets the no-space message instead of the missing-files message.
            setErrorDownloadFile(false);

            if (!isProblemWithSDCard()) {
                showErrorMessage("Download lesson", context.getResources().getString(R.string.download_no_some_files, details.getLesson().getTitle()));
            } else {
                setProblemWithSDCard(false);

                showErrorMessage("Download lesson", context.getResources().getString(R.string.download_no_space));
            }

        }

        // Lesson was downloaded

        return true;
    }

    /**
     * Maps the TYPE_OF_FILE_ constants to a sub-folder inside the lesson directory. Any other
     * value gives "", which makes the resulting path point directly into the lesson folder.
     */
    private String getFolderForType(String type) {
        String folderForFile = "";

        if (TYPE_OF_FILE_VOCABULARY.equals(type)) {
            folderForFile = "vocabulary";
        } else if (TYPE_OF_FILE_PDF.equals(type)) {
            folderForFile = "pdf";
        } else if (TYPE_OF_FILE_AUDIO.equals(type)) {
            folderForFile = "audio";
        } else if (TYPE_OF_FILE_VIDEO.equals(type)) {
            folderForFile = "video";
        } else if (TYPE_OF_FILE_TRANSCRIPTION.equals(type)) {
            folderForFile = "transcription";
        } else if (TYPE_OF_FILE_EXPANSION.equals(type)) {
            folderForFile = "expansion";
        }

        return folderForFile;
    }

    /**
     * Starts one file's download and returns at once. The outcome arrives through the callback,
     * which rewrites the URL in the head lesson's details and clears isDownloadFile; every early
     * return clears that flag too, because the caller is waiting on it.
     */
    private void downloadFileForLesson(String sourceUrlStr, final String type, final String subType, final int indexI, final int indexJ, final int indexForSample, final String baseUrl) {

        final String url = sourceUrlStr;

        // The file always belongs to the queue head. With an empty queue there is no lesson to
        // update, so the file is skipped.
        final ExtendedLessonDetails fCurExtLesson = getFromQueue(0);

        if (fCurExtLesson == null) {
            setDownloadFile(false);

            return;
        }

        final int categoryId = fCurExtLesson.getCategoryId();
        final int lessonNumber = fCurExtLesson.getLesson().getLessonNumber();
        final String language = fCurExtLesson.getLanguage();

        // An empty URL, a stopped queue or a file already on disk is skipped without rewriting its
        // URL or advancing count.
        if (StringUtils.isEmpty(url) || !needToDownload || checkFileForDownloaded(categoryId, lessonNumber, url, type, language)) {
            setDownloadFile(false);

            return;
        }

        // For category 12, lesson 3 and a PDF this is <data directory>/lessons/12-3/pdf.
        final String directoryName = getDataDirectory(language) + "/lessons/" + categoryId + "-" + lessonNumber + "/" + getFolderForType(type);
        File dirFile = new File(directoryName);
        dirFile.mkdirs();

        if (!dirFile.exists()) {
            Ln.e("Directory not found = " + directoryName);

            setDownloadFile(false);
            setErrorDownloadFile(true);

            return;
        }

        String tempFileName;

        try {
            // The file name is the whole original URL, URL-encoded, so "audio/a.mp3" becomes
            // "audio%2Fa.mp3". The URL is encoded before the base URL and key are added, so
            // checkFileForDownloaded rebuilds the same name from the URL in the details.
            tempFileName = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Ln.e(e, "");

            tempFileName = "1.mp3";
        }

        final String fileName = tempFileName;
        String newUrl = url;

        // Only expansion, PDF and transcription URLs are resolved against baseUrl. Vocabulary,
        // audio and video URLs are used as given.
        if (!HttpUtils.isUrlFull(url)) {
            if (	TYPE_OF_FILE_EXPANSION.equals(type) ||
                    TYPE_OF_FILE_PDF.equals(type) ||
                    TYPE_OF_FILE_TRANSCRIPTION.equals(type)) {
                newUrl = baseUrl + "/" + url;
            }
        }

        // A PDF URL gets the key as a query parameter unless it already has one (checked
        // case-insensitively). A trailing "/" is dropped first, so "base/x.pdf/" becomes
        // "base/x.pdf?key=K"; a URL that already has a query gets "&key=K" instead.
        if (!newUrl.toLowerCase().contains("?key=")) {
            if (TYPE_OF_FILE_PDF.equals(type)) {
                if (newUrl.endsWith("/")) {
                    newUrl = newUrl.substring(0, newUrl.length() - 1);
                }

                newUrl += (newUrl.contains("?") ? "&key=" : "?key=") + mainLogic.getKey();
            }
        }

        Ln.i("Downloading file " + (count + 1) + " of " + totalCount + " for url = " + newUrl);

        final String finalUrl = newUrl;

        // Reads in 1024-byte chunks, which sets the progress rhythm described in downloadData.
        downloadData(newUrl, type, 1024, baseUrl, new DownloadDataCallback<byte[]>() {
            // Called once per finished file, with the local path on success or "" on failure, so
            // the saved JSON points either at a local file or at nothing. count advances in both
            // cases.
            private void setCurExtLessonUrl(String url) {
                if (TYPE_OF_FILE_VOCABULARY.equals(type)) {
                    fCurExtLesson.getLessonDetails().getArrayOfVocabulary().get(indexI).setAudioUrl(url);
                } else if (TYPE_OF_FILE_PDF.equals(type)) {
                    fCurExtLesson.getLessonDetails().getArrayOfPDF().get(indexI).setUrl(url);
                } else if (TYPE_OF_FILE_AUDIO.equals(type)) {
                    fCurExtLesson.getLessonDetails().getArrayOfAudio().get(indexI).setUrl(url);
                } else if (TYPE_OF_FILE_VIDEO.equals(type)) {
                    fCurExtLesson.getLessonDetails().getArrayOfVideo().get(indexI).setUrl(url);
                } else if (TYPE_OF_FILE_TRANSCRIPTION.equals(type)) {
                    // Rewrites every transcript line that shares the downloaded URL, matching the
                    // once-per-URL download in downloadLessonDetails.
                    String oldUrl = fCurExtLesson.getLessonDetails().getArrayOfTranscript().get(indexI).getArrayOfLines().get(indexJ).getUrl();

                    for (int i = 0; i < fCurExtLesson.getLessonDetails().getArrayOfTranscript().size(); i++) {
                        for (int j = 0; j < fCurExtLesson.getLessonDetails().getArrayOfTranscript().get(i).getArrayOfLines().size(); j++) {
                            if (fCurExtLesson.getLessonDetails().getArrayOfTranscript().get(i).getArrayOfLines().get(j).getUrl().equals(oldUrl)) {
                                fCurExtLesson.getLessonDetails().getArrayOfTranscript().get(i).getArrayOfLines().get(j).setUrl(url);
                            }
                        }
                    }
                } else if (TYPE_OF_FILE_EXPANSION.equals(type)) {
                    if (SUBTYPE_TERM.equals(subType)) {
                        fCurExtLesson.getLessonDetails().getArrayOfExpansion().get(indexI).getTerm().setUrl(url);
                    } else if (SUBTYPE_DEFINITION.equals(subType)) {
                        fCurExtLesson.getLessonDetails().getArrayOfExpansion().get(indexI).getDefinition().setUrl(url);
                    } else if (SUBTYPE_SAMPLE.equals(subType)) {
                        fCurExtLesson.getLessonDetails().getArrayOfExpansion().get(indexI).getSample(indexForSample).setUrl(url);
                    }
                }

                count++;

                Ln.i("Downloaded files: " + count + " of " + totalCount);
            }

            @Override
            public void onStart(InputStream inputStream, int totalLengthOfInputStream) {
                // Nothing
            }

            @Override
            public void onResult() {

                Ln.i("File downloaded, url = " + finalUrl);

                // The details are rewritten before isDownloadFile is cleared, so the lesson thread
                // resumes only after they point at the local file.
                setCurExtLessonUrl(new File(directoryName, fileName).toString());

                setDownloadFile(false);
            }

            @Override
            public void onError(Exception e) {

                Ln.e(e, "Fail to download file, url = " + finalUrl);

                // Failures replace the URL with "" before releasing the lesson thread. The later
                // JSON save therefore does not keep the remote address.
                setCurExtLessonUrl("");

                setDownloadFile(false);

                setErrorDownloadFile(true);
            }

            @Override
            public void onTimeout(Exception e) {

                Ln.e(e, "Timeout when downloading file, url = " + finalUrl);

                setCurExtLessonUrl("");

                setDownloadFile(false);
                setErrorDownloadFile(true);
            }

            @Override
            public boolean onWrite(byte[] data, int length, boolean firstWrite) {
                return writeDataToFile(directoryName, fileName, data, length, firstWrite);
            }

            // An interrupt rewrites no URL and counts no file. Raising the flag makes the lesson
            // thread stop after this file.
            @Override
            public void onInterrupt() {

                Ln.i("Downloading interrupted, url = " + finalUrl);

                setDownloadFile(false);
                setInterruptCurrentElement(true);

            }

            // Progress is added to the head lesson and announced with the sizeOfQueueChanged
            // extra, which sets it apart from plain queue-content changes.
            @Override
            public void onLengthOfDownloadedDataChanged(int length) {
                fCurExtLesson.increaseCurrentLengthOfData(length);

                Intent intent = new Intent();
                intent.setAction("com.telnezo.jp.queueChanged");
                intent.putExtra("com.telnezo.jp.sizeOfQueueChanged", true);

                context.sendBroadcast(intent);
            }

            @Override
            public void problemWithSDCard() {

                Ln.e("Problem with SD card, url = " + finalUrl);

                // Sets both the file error and the storage flag, so the end-of-lesson dialog names
                // missing space instead of missing files.
                setCurExtLessonUrl("");

                setDownloadFile(false);
                setErrorDownloadFile(true);
                setProblemWithSDCard(true);
            }

            @Override
            public void onWrongLogin() {

                Ln.e("DownloadFileForLesson - Wrong login, url = " + finalUrl);

                setCurExtLessonUrl("");

                setDownloadFile(false);
                setErrorDownloadFile(true);
            }

            @Override
            public void onBadResponse(int errorCode) {

                Ln.e("DownloadFileForLesson - Bad response: " + errorCode + ", url = " + finalUrl);

                setCurExtLessonUrl("");

                setDownloadFile(false);
                setErrorDownloadFile(true);
            }

        });
    }

    /**
     * Starts a timer which continually checks the queue and downloads the lessons within if
     * need be.
     */
    public void startDownload() {

        // Calling this while the timer already runs only re-enables downloading.
        needToDownload = true;

        if (queueTimer == null) {
            queueTimer = new Timer();

            queueTimer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {

                    // Self-cancels only when the app is stopped, more than five seconds have
                    // passed and the queue is empty. With onStop at time T, a tick after T+5000 on
                    // an empty queue cancels the timer; in the foreground, or with lessons queued,
                    // it keeps ticking every 1000 ms.
                    if (!isOnResume() && System.currentTimeMillis() - getOnPauseTime() > 5000 && getQueueSize() == 0) {
                        queueTimer.cancel();
                        queueTimer = null;

                        return;
                    }

                    // A lesson starts only when none is in progress. downloadLesson sets
                    // currentlyDownloading on this timer thread before returning, so the next tick
                    // cannot start the same head twice.
                    if (needToDownload && !currentlyDownloading && getFromQueue(0) != null) {
                        // If there's a lesson in the queue & no lessons already downloading

                        downloadLesson(getFromQueue(0));
                    }
                }
            }, 0, 1000);
        }
    }

    /**
     * Stops downloading and cancels the timer which checks the queue.
     */
    public void stopDownload() {

        // Raises no interrupt, so a file in transfer finishes. The lesson thread then skips the
        // remaining files, because downloadFileForLesson returns at once while needToDownload is
        // false.
        needToDownload = false;

        if (queueTimer != null) {
            queueTimer.cancel();
            queueTimer = null;
            return;
        }
    }

    /**
     * @param index The index of the lesson to get from the queue
     * @return The <CODE>ExtendedLessonDetails</CODE> corresponding to the given index
     */
    public synchronized ExtendedLessonDetails getFromQueue(int index) {
        // An out-of-range or negative index returns null instead of throwing. The timer relies on
        // this to see an empty queue.
        if (queue.size() > index && index >= 0) {
            return queue.get(index);
        } else {
            return null;
        }
    }

    /**
     * @param input The <CODE>ExtendedLessonDetails</CODE> to check if it's in the queue
     * @return Whether or not the input <CODE>ExtendedLessonDetails</CODE> is in the queue
     */
    public synchronized boolean isInQueue(ExtendedLessonDetails input) {
        // Membership uses ExtendedLessonDetails.equals, as do addToQueue and removeFromQueue.
        return queue.contains(input);
    }

    /**
     * Adds a given <CODE>ExtendedLessonDetails</CODE> to the queue.
     *
     * @param input The <CODE>ExtendedLessonDetails</CODE> to add to the queue
     */
    public synchronized void addToQueue(ExtendedLessonDetails input) {
        // Equal lessons already queued, and lessons already on disk, are ignored. Only an actual
        // addition sets WAITING and sends queueChanged.
        if (!queue.contains(input)) {
            // Make sure the queue doesn't already have the lesson

            if (!checkLessonForDownloaded(input.getCategoryId(), input.getLesson().getLessonNumber(), input.getLanguage())) {
                // Make sure the lesson isn't already downloaded

                input.setStatus(STATUS_WAITING);

                queue.add(input);

                Intent broadcast = new Intent();
                broadcast.setAction("com.telnezo.jp.queueChanged");
                context.sendBroadcast(broadcast);
            }
        }
    }

    /**
     * @return The current number of elements in the queue
     */
    public synchronized int getQueueSize() {
        return queue.size();
    }

    /**
     * Removes the given <CODE>ExtendedLessonDetails</CODE> from the queue.
     *
     * @param input The <CODE>ExtendedLessonDetails</CODE> to remove from the queue
     */
    public synchronized void removeFromQueue(ExtendedLessonDetails input) {
        if (queue.contains(input)) {

            // The head under download cannot simply be removed, because the lesson thread still
            // reaches it through getFromQueue(0). It is marked interrupted, and the lesson thread
            // removes it once it stops.
            if ((input.equals(queue.get(0))) && (currentlyDownloading)) {
                setInterruptCurrentElement(true);
            } else {
                queue.remove(input);

                Intent broadcast = new Intent();
                broadcast.setAction("com.telnezo.jp.queueChanged");
                context.sendBroadcast(broadcast);
            }

        }
    }

    /**
     * Removes the <CODE>ExtendedLessonDetails</CODE> at the given index from the queue.
     *
     * @param index The index to to remove from the queue
     */
    public synchronized void removeFromQueue(int index) {
        if (queue.size() > index && index >= 0) {

            // Same rule as the overload above: the busy head is interrupted rather than removed,
            // and any other index is removed at once.
            if ((index == 0) && (currentlyDownloading)) {
                setInterruptCurrentElement(true);
            } else {
                queue.remove(index);

                Intent broadcast = new Intent();
                broadcast.setAction("com.telnezo.jp.queueChanged");
                context.sendBroadcast(broadcast);
            }

        }
    }

    /**
     * Removes all checked lessons from the download queue.
     */
    public synchronized void removeCheckedLessonsFromQueue() {

        // i advances only when nothing was removed, because removal shifts the next element into
        // index i. For queue [A checked and downloading, B checked, C], A is interrupted and
        // skipped, B is removed and C is kept, leaving [A, C] until the lesson thread drops A.
        for (int i = 0; i < queue.size(); ) {

            if (queue.get(i) != null) {
                if (queue.get(i).getLesson().isChecked()) {
                    Ln.i("Removing from queue: index: " + i + ", lesson number: " + queue.get(i).getLesson().getLessonNumber());

                    // Only the head can be busy, so only i == 0 takes this branch.
                    if ((i == 0) && (currentlyDownloading)) {
                        setInterruptCurrentElement(true);

                        i++; // Next element will be required
                    } else {
                        queue.remove(i);
                    }
                } else {
                    Ln.i("Not removing from queue: index: " + i + ", lesson number: " + queue.get(i).getLesson().getLessonNumber());

                    i++;
                }
            } else {
                i++;
            }

        }

        Intent broadcast = new Intent();
        broadcast.setAction("com.telnezo.jp.queueChanged");
        context.sendBroadcast(broadcast);
    }

    /**
     * Remove all lessons from the entire queue.  Please use sparingly.
     */
    public synchronized void clearQueue() {
        // Replaces the list rather than emptying it, and raises no interrupt for a lesson in
        // progress.
        queue = new ArrayList<>();

        Intent broadcast = new Intent();
        broadcast.setAction("com.telnezo.jp.queueChanged");
        context.sendBroadcast(broadcast);
    }

    /**
     * Checks whether the given lesson is the one at the head of the queue.
     *
     * @param input
     * @param baseUrl
     * @param language
     * @return whether the given lesson is the first one in the queue
     */
    public boolean isCurrentlyDownloading(LessonDetails input, String baseUrl, String language) {

        // A lesson matches only if category, lesson number, base URL and language are all equal to
        // those of the head.
        if (getQueueSize() > 0) {
            ExtendedLessonDetails curLesson = getFromQueue(0);

            return ((input.getCategoryId() == curLesson.getCategoryId()) &&
                    (input.getLessonNumber() == curLesson.getLesson().getLessonNumber()) &&
                    (baseUrl.equals(curLesson.getBaseUrl())) &&
                    (language.equals(curLesson.getLanguage()))
            );

        } else {
            return false;
        }
    }

    /**
     * Checks if a given <CODE>LessonDetails</CODE> is in the queue, returns true if its present
     *
     * @param details
     * @param baseUrl
     * @param language
     * @return whether or not the given lesson is in download queue
     */
    public boolean isDownloading(LessonDetails details, String baseUrl, String language) {
        // The size and each element are read under separate locks, so the queue can shrink between
        // them. getFromQueue then returns null, and the resulting exception is logged and answered
        // with false.
        try {
            for (int i = 0; i < getQueueSize(); i++) {
                ExtendedLessonDetails temp = getFromQueue(i);

                if ((details.getCategoryId() == temp.getCategoryId()) &&
                        (details.getLessonNumber() == temp.getLesson().getLessonNumber()) &&
                        (baseUrl.equals(temp.getBaseUrl())) &&
                        (language.equals(temp.getLanguage()))
                ) {
                    return true;
                }
            }
        } catch (Exception e) {
            Ln.e(e, "isDownloading now false");
        }

        return false;
    }

    /**
     * Each chunk is appended by opening the file in append mode, so a download is the sum of its
     * writes. Any IOException returns false, which downloadData turns into an SDCardException.
     */
    private boolean writeDataToFile(String directoryName, String fileName, byte[] data, int length, boolean firstWrite) {

        File dir = new File(directoryName);
        File file = new File(directoryName + "/" + fileName);

        dir.mkdirs();

        boolean returnValue = true;

        try {
            // Set on retries, so the partial file from the failed attempt is deleted before the
            // new attempt's first chunk.
            if (firstWrite) {
                file.delete();
            }

            file.createNewFile();

            // Opened and closed for every chunk. With 1024-byte chunks, a 250,000-byte file costs
            // 245 opens.
            FileOutputStream fos = new FileOutputStream(file, true);
            try {
                fos.write(data, 0, length);
            } finally {
                fos.close();
            }

        } catch (IOException e) {
            Ln.e(e, "File: " + directoryName + "/" + fileName + "");

            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Quick helper method which checks to see if a given lesson is already on the SD card.
     *
     * @param categoryId
     * @param lessonNumber
     * @param language
     * @return Whether or not the given lesson is on the SD card
     */
    public boolean checkLessonForDownloaded(int categoryId, int lessonNumber, String language) {
        // Only the presence of lessonDetails.txt in the lesson folder is checked. Unmounted
        // storage reads as not downloaded, so addToQueue still accepts the lesson.
        boolean returnValue = false;
        String path;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            path = getDataDirectory(language) + "/lessons/" + categoryId + "-" + lessonNumber + "/lessonDetails.txt";

            File file = new File(path);

            if (file.exists()) {
                returnValue = true;
            }
        }

        return returnValue;
    }

    /**
     * Checks to see if a given file is on the SD card.
     *
     * @param categoryId
     * @param lessonNumber
     * @param url
     * @return Whether or not the file is already downloaded onto the SD card
     */
    private boolean checkFileForDownloaded(int categoryId, int lessonNumber, String url, String type, String language) {
        boolean returnValue = false;
        String path;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            String fileName;

            try {
                // The name is built exactly as in downloadFileForLesson, so the existence test
                // matches the file that method writes.
                fileName = URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Ln.e(e, "");

                fileName = "";
            }

            path = getDataDirectory(language) + "/lessons/" + categoryId + "-" + lessonNumber + "/" + getFolderForType(type) + "/" + fileName;

            File file = new File(path);

            if (file.exists()) {
                returnValue = true;

                Ln.e(path);
            }
        }

        return returnValue;
    }

    /**
     * Helper method for cleanup when a lesson is instantiated somehow but no metadata can be downloaded.
     *
     * @param details The given <CODE>ExtendedLessonDetails</CODE> to delete
     */
    private void deleteLesson(ExtendedLessonDetails details) {
        // Uses the queued lesson's own category and lesson number, not values taken from the
        // server details.
        fileLessonAccessor.deleteLesson(details.getCategoryId(), details.getLesson().getLessonNumber(), details.getLanguage());
    }

    /**
     * This downloads a temporary PDF file to the SD card.
     * <p/>
     * Please be sure to delete whatever file is put here upon completion.
     *
     * @param urlStr
     * @param fileName
     * @param callback receives the path of the downloaded file
     */
    public void downloadPDFFromUrlToTempFile(String urlStr, final String fileName, String baseUrl, final DataCallback<String> callback) {

        String url = urlStr;

        Ln.i("Downloading temp pdf file from: " + url);

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Ln.e("Downloading temp file from: SD card not mounted");

            callback.onError(new InnovativeError("SD card not mounted"));

            return;
        }

        // The file goes under the external storage root in the ILL101 folder. writeDataToFile
        // creates that folder on the first chunk.
        final File file = new File(getTempDirectory(), fileName);

        Ln.i("Downloading temp file to: " + file.getAbsolutePath());

        // Deleted first because every write appends, and the first attempt does not ask
        // writeDataToFile to delete.
        if (file.exists()) {
            Ln.i("Downloading temp file: file already exists. Deleting...");

            file.delete();
        }

        final String finalUrl = url;

        // This download reads the same interrupt flag as the queue. Interrupting the lesson in
        // progress therefore also ends this one, through onInterrupt, as an error.
        downloadData(finalUrl, TYPE_OF_FILE_PDF, 1024, baseUrl, new DownloadDataCallback<byte[]>() {
            @Override
            public void onStart(InputStream inputStream, int totalLengthOfInputStream) {
                // Nothing
            }

            @Override
            public void onResult() {


                Ln.i("Downloading to temp file: File downloaded, back to lesson activity");

                // Runs on the download thread, not on the caller's thread.
                callback.onResult(file.getAbsolutePath());

            }

            @Override
            public void onError(Exception e) {

                Ln.e(e, "Downloading to temp file: Fail to download file: ");

                callback.onError(new InnovativeError("fail to download file " + (finalUrl == null ? "<null>" : finalUrl) + " to " + file.getAbsolutePath(), e));
            }

            @Override
            public void onTimeout(Exception e) {

                Ln.e(e, "Downloading to temp file: Timeout: ");

                callback.onTimeout(e);
            }

            @Override
            public boolean onWrite(byte[] data, int length, boolean firstWrite) {
                return writeDataToFile(getTempDirectory().getAbsolutePath(), fileName, data, length, firstWrite);
            }

            @Override
            public void onInterrupt() {


                Ln.e("Downloading to temp file: Interrupted");

                callback.onError(new InnovativeError("download interrupted"));

            }

            @Override
            public void onLengthOfDownloadedDataChanged(int length) {


                Ln.i("Downloading to temp file: length of downloaded data changed");

            }

            @Override
            public void problemWithSDCard() {


                Ln.e("Downloading to temp file: Problem with sd card");

                callback.onSDCardError();

            }

            @Override
            public void onWrongLogin() {


                Ln.e("Downloading temp file from: Wrong login");

                callback.onError(new InnovativeError("Wrong login"));

            }

            @Override
            public void onBadResponse(int errorCode) {


                Ln.e("Downloading temp file from: Bad response: " + errorCode);

                callback.onError(new InnovativeError("Bad response: " + errorCode));

            }
        });
    }

    /**
     * Form fields for the member login page, filled with the credentials held by mainLogic.
     * getContentLength also sends this same form.
     */
    public List<NameValuePair> getLoginPair() {
        String username = mainLogic.getLogin();
        String password = mainLogic.getPassword();

        List<NameValuePair> nameValuePairs = new ArrayList<>(2);
        nameValuePairs.add(new BasicNameValuePair("amember_login", username));
        nameValuePairs.add(new BasicNameValuePair("amember_pass", password));

        return nameValuePairs;
    }

    /**
     * A URL goes through the member login page when it contains "learningcenter" in any letter
     * case. LOGIN_REDIRECT_URL has no leading slash, so baseUrl must end with "/". For example,
     * baseUrl "base/" and url "u" give "base/member/login_new.php?amember_redirect_url=u". The
     * target URL is appended URL-encoded.
     */
    public Pair<String, Boolean> getLoginRedirectedUrl(String url, String baseUrl) {
        boolean needLogin = url.toLowerCase().indexOf(LEARNING_CENTER_CHECK) >= 0;

        if (needLogin) {
            try {
                url = baseUrl + LOGIN_REDIRECT_URL + URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                url = baseUrl + LOGIN_REDIRECT_URL + url;
            }
        }

        return new Pair<>(url, needLogin);
    }

    /**
     * Reads the file line by line. Line breaks are kept only when addEnd is true, so a file "a\nb"
     * gives "ab" without it and "a\nb\n" with it. A missing or unreadable file gives "", or
     * whatever was read before the error, and is only logged.
     */
    public String getDataFromFile(String filename, boolean addEnd) {
        File file = new File(filename);

        BufferedReader br;
        StringBuilder text = new StringBuilder();

        String line;

        try {
            br = new BufferedReader(new FileReader(file));

            try {
                while ((line = br.readLine()) != null) {
                    text.append(line);

                    // readLine drops the original line ending, so "\r\n" files come back with "\n"
                    // only.
                    if (addEnd) {
                        text.append('\n');
                    }
                }
            } finally {
                br.close();
            }
        } catch (FileNotFoundException e) {
            Ln.e(e, "");
        } catch (IOException e) {
            Ln.e(e, "");
        }

        return text.toString();
    }

    /**
     * A missing, unparsable (strToIntDef gives -1) or negative Content-Length falls back to an
     * estimate: 102,400 for PDF, 1,048,576 for audio, 4,194,304 for video, and 0 for any other
     * type. These numbers only drive the single progress report after a successful download.
     */
    private Pair<Integer, String> getContentLength(HttpResponse httpResponse, String type) {

        Header header = httpResponse.getFirstHeader("Content-Length");

        int contentLength = -1;

        if (header != null) {
            // strToIntDef also rejects lengths beyond int range, so files over about 2 GB use the
            // estimate.
            contentLength = StringUtils.strToIntDef(header.getValue(), -1);
        }

        if (contentLength >= 0) {
            return new Pair<>(contentLength, REAL_SIZE);
        }

        if (TYPE_OF_FILE_PDF.equals(type)) {

            return new Pair<>(SEND_VALUE, FAKE_SIZE);

        } else if (TYPE_OF_FILE_AUDIO.equals(type)) {

            return new Pair<>(1024 * 1024, FAKE_SIZE);

        } else if (TYPE_OF_FILE_VIDEO.equals(type)) {

            return new Pair<>(1024 * 1024 * 4, FAKE_SIZE);

        }

        return new Pair<>(0, FAKE_SIZE);
    }

    /**
     * Probes a file's size by sending the request and reading only the headers. The body is never
     * read, and the response is closed on another thread.
     */
    private Pair<Integer, String> getContentLength(String urlStr, String type, String baseUrl) throws MalformedURLException, IOException {

        String url = urlStr;

        List<NameValuePair> loginPair = null;
        // Login is decided the same way as in downloadData, so a login-bound video is probed with
        // the same credentials form.
        boolean needLogin = type.equals(TYPE_OF_FILE_VIDEO);
        Pair<String, Boolean> pair;

        if (needLogin) {
            pair = getLoginRedirectedUrl(url, baseUrl);
            url = pair.first;
            needLogin = pair.second;
            loginPair = (needLogin ? getLoginPair() : null);
        }

        CloseableHttpResponse httpResponse = null;

        try {

            CloseableHttpClient httpClient = httpUtils.getHttpClient("getContentLength");

            Ln.d("getting content length: url = " + url);
            // Every probe is a POST, even for files that downloadData later fetches with GET.
            HttpPostHC4 httpPost = new HttpPostHC4(url);
            httpPost.setConfig(httpUtils.getRequestConfig());
            httpPost.addHeader("Cache-Control", "no-cache");
            if (needLogin) {
                httpPost.setEntity(new UrlEncodedFormEntity(loginPair, "UTF-8"));
            }
            httpResponse = httpClient.execute(httpPost);

            int responseCode = httpResponse.getStatusLine().getStatusCode();
            Header header = httpResponse.getFirstHeader("Content-Length");

            int contentLength = -1;
            if (header != null) {
                contentLength = StringUtils.strToIntDef(header.getValue(), -1);
            }

            // An error status is only logged. A Content-Length sent with the error page still
            // counts toward the lesson size.
            if (responseCode >= 400) {
                Ln.e("getContentLength: Bad response: " + responseCode);
            }

            // A failed login discards the length, so the 4,194,304-byte video estimate is used
            // instead.
            if (type.equals(TYPE_OF_FILE_VIDEO) && needLogin) {
                Header contentTypeHeader = httpResponse.getFirstHeader("Content-Type");

                if (contentTypeHeader == null || !contentTypeHeader.getValue().toLowerCase().contains("video")) {

                    Ln.e("Video getContentLength: Wrong login");

                    contentLength = -1;
                }
            }

            if (contentLength >= 0) {
                return new Pair<>(contentLength, REAL_SIZE);
            }

            // Unlike the response-based overload, vocabulary, transcription and expansion get
            // 102,400 here instead of 0.
            if (TYPE_OF_FILE_PDF.equals(type)) {

                return new Pair<>(SEND_VALUE, FAKE_SIZE);

            } else if (TYPE_OF_FILE_AUDIO.equals(type)) {

                // 1M
                return new Pair<>(1024 * 1024, FAKE_SIZE);

            } else if (TYPE_OF_FILE_VIDEO.equals(type)) {

                // 4M
                return new Pair<>(1024 * 1024 * 4, FAKE_SIZE);

            } else if (TYPE_OF_FILE_VOCABULARY.equals(type)) {

                return new Pair<>(SEND_VALUE, FAKE_SIZE);

            } else if (TYPE_OF_FILE_TRANSCRIPTION.equals(type)) {

                return new Pair<>(SEND_VALUE, FAKE_SIZE);

            } else if (TYPE_OF_FILE_EXPANSION.equals(type)) {

                return new Pair<>(SEND_VALUE, FAKE_SIZE);

            }

            return new Pair<>(0, FAKE_SIZE);

        } finally {

            if (httpResponse != null) {
                // Closing on a separate thread means the caller does not wait for the close before
                // getting its result.
                final CloseableHttpResponse responseToClose = httpResponse;

                // Close the response on a separate thread
                new Thread() {
                    @Override
                    public void run() {
                        if (responseToClose != null) {
                            try {

                                Ln.v("getContentLength: closing httpResponse...");
                                responseToClose.close();
                                Ln.v("getContentLength: httpResponse closed.");

                            } catch (IOException e) {
                                Ln.e(e, "getContentLength: HttpResponse closing error: ");
                            }
                        }
                    }
                }.start();

                // Decremented only when a response arrived. It runs on the calling thread,
                // possibly before the close has finished.
                mainLogic.minusCountOfConnection("getContentLength");
            }
        }
    }

    // DIRECTORY FINDERS:

    /**
     * Used to get the path of the data directory.
     *
     * @return The path of the data directory
     */
    private String getDataDirectory(String language) {

        // Returns "" when the app has no external files directory, because the
        // NullPointerException from getAbsolutePath is swallowed.
        String path = "";

        try {
            File fPath = context.getExternalFilesDir(null);
            String path2 = fPath.getAbsolutePath();
            // The language is appended with no separator: "/x/files" and "L" give "/x/filesL".
            // Every lesson path in this class starts with that string.
            path = path2 + language;
        } catch (NullPointerException e) {
        }

        return path;
    }

    /**
     * Used to get the path of the temp directory.
     *
     * @return The path of the temp directory
     */
    private File getTempDirectory() {
        // Lives at the external storage root, outside the per-language data directory used for
        // lessons.
        return new File(Environment.getExternalStorageDirectory(), "ILL101");
    }

    // SETTERS AND GETTERS

    public Handler getHandler() {
        return handler;
    }

    /**
     * Must run before any message is shown. The handler carries every dialog and Toast, and the
     * context must be a BaseActivity for the casts in those Runnables.
     */
    public void setHandlerAndContext(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public boolean isNeedToDownload() {
        return needToDownload;
    }

    public void setNeedToDownload(boolean needToDownload) {
        this.needToDownload = needToDownload;
    }

    /**
     * Restarts the queue timer if it was cancelled while the app was in the background.
     */
    public void onResume() {
        setOnResume(true);

        startDownload();
    }

    /**
     * Leaves downloads running. The timer keeps ticking, and cancels itself only when the queue is
     * empty more than five seconds after this call.
     */
    public void onStop() {
        setOnResume(false);
        setOnPauseTime(System.currentTimeMillis());
    }

    private synchronized boolean isOnResume() {
        return isOnResume;
    }

    private synchronized void setOnResume(boolean isOnResume) {
        this.isOnResume = isOnResume;
    }

    private synchronized long getOnPauseTime() {
        return onPauseTime;
    }

    private synchronized void setOnPauseTime(long onPauseTime) {
        this.onPauseTime = onPauseTime;
    }

    /**
     * Polled by the lesson thread and cleared by download callbacks on another thread, hence
     * synchronized.
     */
    private synchronized boolean isDownloadFile() {
        return isDownloadFile;
    }

    private synchronized void setDownloadFile(boolean isDownloadFile) {
        this.isDownloadFile = isDownloadFile;
    }

    public boolean isErrorDownloadFile() {
        return isErrorDownloadFile.isErrorDownloadFile();
    }

    public boolean isProblemWithSDCard() {
        return isErrorDownloadFile.isProblemWithSdCard();
    }

    public boolean isNoInternetError() {
        return isErrorDownloadFile.isNoInternet();
    }

    public void setErrorDownloadFile(boolean isErrorDownloadFile) {
        this.isErrorDownloadFile.setErrorDownloadFile(isErrorDownloadFile);
    }

    public void setProblemWithSDCard(boolean problemWithSDCard) {
        this.isErrorDownloadFile.setProblemWithSdCard(problemWithSDCard);
    }

    public void setNoInternetError(boolean noInternetError) {
        this.isErrorDownloadFile.setNoInternet(noInternetError);
    }

    /**
     * Plain holder for the three per-lesson error flags. Download callbacks write it, and the
     * lesson thread reads it after each isDownloadFile handshake.
     */
    public class DownloadError {
        private boolean isErrorDownloadFile = false;
        private boolean problemWithSdCard = false;
        private boolean noInternet = false;

        public boolean isErrorDownloadFile() {
            return isErrorDownloadFile;
        }

        public void setErrorDownloadFile(boolean isErrorDownloadFile) {
            this.isErrorDownloadFile = isErrorDownloadFile;
        }

        public boolean isProblemWithSdCard() {
            return problemWithSdCard;
        }

        public void setProblemWithSdCard(boolean problemWithSdCard) {
            this.problemWithSdCard = problemWithSdCard;
        }

        public boolean isNoInternet() {
            return noInternet;
        }

        public void setNoInternet(boolean noInternet) {
            this.noInternet = noInternet;
        }
    }

    /**
     * Raised inside downloadData's retry loop when a login-bound video answers without a video
     * Content-Type, and reported as onWrongLogin once retries run out.
     */
    private class WrongLoginException extends Exception {
        public WrongLoginException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Carries the HTTP status so the final failure can hand it to onBadResponse.
     */
    private class BadResponseException extends Exception {

        private int responseCode;

        public BadResponseException(String detailMessage, int responseCode) {
            super(detailMessage);
            this.responseCode = responseCode;
        }

        public int getResponseCode() {
            return responseCode;
        }
    }

    /**
     * Signals that onWrite could not store a chunk. After retries, downloadData reports it as
     * problemWithSDCard.
     */
    private class SDCardException extends Exception {
        public SDCardException(String message) {
            super(message);
        }
    }

}
