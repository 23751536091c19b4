/*
 * Runs blocking HTTP GET and POST requests with Apache HttpClient over a shared pooled connection
 * manager, and reports each outcome through a DataCallback. getData and postData first check
 * connectivity. They then wrap the caller's callback so that every outcome is posted to the
 * injected Handler, and run the request on a new thread through doRetries, which reruns an attempt
 * on each non-result callback while MainLogic asks for repeats. Every attempt gets a client from
 * getHttpClient, which raises MainLogic's per-method connection count. Each internal method lowers
 * the count once after closing the response, or execute lowers it when no response arrived. The
 * account and purchase methods run doRetries on the caller's own thread and deliver callbacks
 * there directly.
 */
package com.telnezo.jp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;

import com.telnezo.jp.domain.purchases.utils.SubscriptionIdUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.InnovativeError;
import com.obvefen.obvefen101.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.LaxRedirectStrategy;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

/**
 * Guice keeps one instance, so mPostDataThread is shared by every postData caller, and the
 * connection counting for all requests goes through the same MainLogic.
 */
@Singleton
public class HttpUtils {
    public static final int READ_TIMEOUT = 60000;
    public static final int CONNECTION_TIMEOUT = 60000;
    /**
     * A response body exactly equal to this text, or to RESULT_STR_ERROR, is passed to onResult
     * without parsing. Even "ERROR" arrives as a result, so doRetries never retries it and callers
     * must compare the string themselves.
     */
    public static final String RESULT_STR_OK = "OK";
    public static final String RESULT_STR_ERROR = "ERROR";
    /**
     * When a JSON object response has this key, internalGetData and internalPostData report its
     * optString value through onServerSiteError instead of onResult.
     */
    public static final String JSON_GOT_ERROR = "errors";
    /**
     * Relative paths appended to mainLogic.getBaseUrl(); the signup path already carries its own
     * query string, while the form fields travel in the POST body.
     */
    private static final String CHECK_EMAIL_URL = "learningcenter/json/check_email_available";
    private static final String REGISTER_NEW_ACCOUNT_URL = "member/signup_service_level.php?src=ill_android";
    /**
     * Numbers postData worker threads for the verbose "LC Thread" log lines and for nothing else.
     */
    private static volatile int lct_n = 0;
    @Inject
    private PoolingHttpClientConnectionManagerHolder connectionManagerHolder;
    @Inject
    private Context context;
    @Inject
    private Handler handler;
    @Inject
    private MainLogic mainLogic;

    /**
     * Last thread that entered postData with oneThread set; it is read and replaced under the
     * monitor of this instance. It is never cleared, so it can hold a thread that has already
     * ended, and join() on an ended thread returns at once.
     */
    private Thread mPostDataThread = null;

    /**
     * Builds "url?n1=v1&n2=v2", always appending "?", so empty lists give "url?". Names are added
     * as they are, and values are encoded with URLEncoder's deprecated platform-charset overload,
     * which turns a space into "+". That "+" is then changed to "%20", while a literal "+" was
     * already encoded as "%2B" and is untouched. Example: "a", [q, n], ["x y", "1"] gives
     * "a?q=x%20y&n=1". values must have at least names.size() entries.
     */
    @SuppressWarnings("deprecation")
    public String createUrlWithParametrs(String url, List<String> names, List<String> values) {
        String result = url + "?";

        for (int i = 0; i < names.size(); i++) {
            if (i > 0)
                result += "&";
            result += names.get(i) + "=";
            result += URLEncoder.encode(values.get(i)).replace("+", "%20");
        }

        return result;
    }

    /**
     * Builds a new client on each call over the holder's pooled connection manager.
     * LaxRedirectStrategy also follows redirects for POST requests. The increment here must be
     * balanced by one minusCountOfConnection with the same methodName, which execute or the
     * calling internal method performs.
     */
    public CloseableHttpClient getHttpClient(String methodName) {
        CloseableHttpClient httpClient = HttpClientBuilder.create()
                .setConnectionManager(connectionManagerHolder.getConnectionManager())
                .setDefaultRequestConfig(getRequestConfig())
                .setRedirectStrategy(new LaxRedirectStrategy())//add new Strategy to allow redirects
                .build(); //To support redirects

        mainLogic.plusCountOfConnection(methodName);

        return httpClient;
    }

    /**
     * Sends request on a client from getHttpClient(methodName). When execute throws there is no
     * response to close, so the connection count is lowered here; otherwise the caller lowers it.
     */
    private CloseableHttpResponse execute(String methodName, HttpUriRequest request) throws IOException {
        CloseableHttpResponse response = null;
        try {
            response = getHttpClient(methodName).execute(request);
        } finally {
            // A null response here means getHttpClient(...).execute threw, because this finally
            // runs before the exception propagates to the caller's catch blocks.
            if (response == null)
                mainLogic.minusCountOfConnection(methodName);
        }
        return response;
    }


    /**
     * Both the connect timeout and the socket (read) timeout use CONNECTION_TIMEOUT, 60000 ms, so
     * one attempt can block for about a minute per phase. The internal methods also set this
     * config on each request, with the same values as the client default.
     */
    public RequestConfig getRequestConfig() {
        return RequestConfig.custom()
                .setSocketTimeout(CONNECTION_TIMEOUT)
                .setConnectTimeout(CONNECTION_TIMEOUT)
                .setRedirectsEnabled(true) //To support redirects
                .build();
    }

    /**
     * Same 60 s timeouts, but a request that carries this config is not redirected, even on a
     * client built with LaxRedirectStrategy, so a 3xx response comes back as it is.
     */
    public RequestConfig getRequestNoRedirectConfig() {
        return RequestConfig.custom()
                .setSocketTimeout(CONNECTION_TIMEOUT)
                .setConnectTimeout(CONNECTION_TIMEOUT)
                .setRedirectsEnabled(false)
                .build();
    }

    /**
     * When there is no connection, onError is called straight away on the caller's thread, without
     * going through the Handler and without any retry.
     */
    public void getData(final String url, final DataCallback<String> callback) {
        if (!isNetAvailable()) {
            Ln.e("getData: No internet connection.");
            callback.onError(new InnovativeError("No internet connection."));
            return;
        }

        // Each method re-posts its call to the Handler, so the caller's callback runs on the
        // Handler's thread and not on the worker. Only the final outcome after doRetries reaches
        // this wrapper.
        final DataCallback<String> handlerCallback = new DataCallback<String>() {
            @Override
            public void onResult(final String data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(data);
                    }
                });
            }

            @Override
            public void onError(final InnovativeError error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                    }
                });
            }

            @Override
            public void onParseError() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onParseError();
                    }
                });
            }

            @Override
            public void onServerSiteError(final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onServerSiteError(message);
                    }
                });
            }

            @Override
            public void onTimeout(final Exception exception) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTimeout(exception);
                    }
                });
            }

            @Override
            public void onSDCardError() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSDCardError();
                    }
                });
            }
        };

        // A new thread is started per call. doRetries runs synchronously on it, so every retry
        // attempt also runs on this same thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doRetries(new CallbackRunnable<String>() {
                              @Override
                              public void run(DataCallback<String> callback) {
                                  internalGetData(url, callback);
                              }
                          },
                        handlerCallback);
            }
        }, "get-data").start();
    }

    /**
     * Blocks the calling thread for the whole exchange. The HTTP status code is never examined:
     * only the body decides which callback fires, so an error page with a body is still classified
     * as below.
     */
    public void internalGetData(final String url, final DataCallback<String> callback) {
        Ln.i("GET Url: " + url);
        HttpGet httpGet = new HttpGet(url);
        httpGet.setConfig(getRequestConfig());
        httpGet.addHeader("Cache-Control", "no-cache");
        try {
            CloseableHttpResponse response = execute("internalGetData", httpGet);
            // a server site error is reported only after the connection has been released
            boolean serverSiteError = false;
            String error = "";
            try {
                // A response without an entity makes getEntity() return null. The exception that
                // follows ends in the generic catch as onError("Error"), after the finally has
                // closed the response and lowered the count.
                InputStream content = response.getEntity().getContent();
                StringBuilder str = new StringBuilder();
                char[] buffer = new char[1024];
                // The body is decoded with the platform default charset, because no charset is
                // passed to InputStreamReader.
                Reader reader = new InputStreamReader(content);
                try {
                    int readResult;
                    while ((readResult = reader.read(buffer)) != -1) {
                        str.append(buffer, 0, readResult);
                    }
                    String responseText = str.toString();
                    boolean isOK = responseText.equals(RESULT_STR_OK);
                    boolean isERROR = responseText.equals(RESULT_STR_ERROR);
                    // Worked cases: "OK" → onResult("OK"); "ERROR" → onResult("ERROR"); "[]" →
                    // onResult("[]"); {"errors":"bad"} → onServerSiteError("bad") after release;
                    // {"a":1} → onResult. Text that is not a JSON object, such as an HTML page or
                    // "[1]", throws JSONException and is still passed to onResult, so this path
                    // never calls onParseError.
                    if (isOK || isERROR) {
                        if (isERROR)
                            Ln.e("GET data, server site error: " + responseText);
                        else if (isOK)
                            Ln.i("GET data, server response: " + responseText);
                        callback.onResult(responseText);
                    } else if (responseText.equals("[]")) {
                        Ln.w("GET data, result is null JSON array: []");
                        callback.onResult(responseText);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(responseText);
                            if (jsonObject.has(JSON_GOT_ERROR)) {
                                error = jsonObject.optString(JSON_GOT_ERROR);
                                Ln.e("GET data, server site error: " + error + ", JSON = " + responseText);
                                serverSiteError = true;
                            } else {
                                callback.onResult(responseText);
                            }
                        } catch (JSONException e1) {
                            Ln.e(e1, "GET data, http error in json: " + responseText);
                            callback.onResult(responseText);
                        }
                    }
                } finally {
                    reader.close();
                }
            } finally {
                // The response is closed and the count lowered before onServerSiteError fires. The
                // doRetries wrapper starts the next attempt from inside that callback, so the
                // retry runs nested in this finally, after this attempt's connection is back in
                // the pool.
                response.close();
                mainLogic.minusCountOfConnection("internalGetData");
                if (serverSiteError)
                    callback.onServerSiteError(error);
            }
        } catch (ConnectTimeoutException e2) {
            callback.onTimeout(e2);
        } catch (SocketTimeoutException e3) {
            callback.onTimeout(e3);
        } catch (ClientProtocolException e) {
            Ln.e(e, "internalGetData: ");
            callback.onError(new InnovativeError("IO Error", e));
        } catch (IOException e) {
            Ln.e(e, "internalGetData: ");
            callback.onError(new InnovativeError("Protocol Error", e));
        } catch (Exception e) {
            Ln.e(e, "internalGetData: ");
            callback.onError(new InnovativeError("Error", e));
        }
    }

    /**
     * oneThread makes this request wait for the previous oneThread request. Offline handling and
     * Handler delivery are the same as in getData.
     */
    public void postData(final String url, final List<NameValuePair> params, final boolean oneThread, final DataCallback<String> callback) {
        if (!isNetAvailable()) {
            Ln.e("postData: No internet connection.");
            callback.onError(new InnovativeError("No internet connection."));
            return;
        }

        final DataCallback<String> handlerCallback = new DataCallback<String>() {
            @Override
            public void onResult(final String data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(data);
                    }
                });
            }

            @Override
            public void onError(final InnovativeError error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                    }
                });
            }

            @Override
            public void onParseError() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onParseError();
                    }
                });
            }

            @Override
            public void onServerSiteError(final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onServerSiteError(message);
                    }
                });
            }

            @Override
            public void onTimeout(final Exception exception) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTimeout(exception);
                    }
                });
            }

            @Override
            public void onSDCardError() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSDCardError();
                    }
                });
            }
        };

        // Body of the worker thread. Waiting (when oneThread is set), all retry attempts and the
        // callback dispatch all happen on this one thread.
        Runnable lcAsyncTask =
                new Runnable() {
                    @Override
                    public void run() {
                        final int n = lct_n;
                        lct_n++;
                        Ln.v("LC Thread " + n + " started.");
                        // With oneThread, this thread takes the place of the thread that last took
                        // this path, then waits for it. Requests without oneThread neither wait nor
                        // register.
                        if (oneThread) {
                            final Thread previousThread;
                            synchronized (HttpUtils.this) {
                                previousThread = mPostDataThread;
                                mPostDataThread = Thread.currentThread();
                            }
                            // Each waiter joins only its direct predecessor, so oneThread requests
                            // form a chain and finish in the order they registered. Example: A, B,
                            // C start together; B joins A and C joins B. A join ends once the
                            // predecessor's retries finish and its callback is posted, not once
                            // that callback has run on the Handler.
                            if (previousThread != null) {
                                Ln.v("New POST data thread: started waiting for old" +
                                        " POST data thread...");
                                try {
                                    // When interrupted, the wait ends early and the request
                                    // proceeds without waiting any further for the predecessor.
                                    previousThread.join();
                                } catch (InterruptedException ex) {
                                    Ln.e(ex, "New POST data thread has been interrupted during" +
                                            " waiting for old POST data thread: ");
                                }
                            }
                            Ln.v("New POST data thread started.");
                        }
                        doRetries(
                                new CallbackRunnable<String>() {
                                    @Override
                                    public void run(DataCallback<String> callback) {
                                        internalPostData(url, params, callback);
                                    }
                                },
                                handlerCallback);
                        Ln.v("LC Thread " + n + " finished.");
                    }
                };
        new Thread(lcAsyncTask, "post-data").start();
    }

    /**
     * Same flow and response classification as internalGetData, with the parameters sent as a
     * UTF-8 form body.
     */
    public void internalPostData(final String url, final List<NameValuePair> nameValuePairs, final DataCallback<String> callback) {
        Ln.i("POST Url: " + url);
        HttpPost httpPost = new HttpPost(url);
        httpPost.setConfig(getRequestConfig());
        httpPost.addHeader("Cache-Control", "no-cache");
        UrlEncodedFormEntity uefe = null;
        try {
            // Fails before any connection is counted, so this early return needs no
            // minusCountOfConnection. Under doRetries, the onError it raises still triggers a
            // retry.
            uefe = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            callback.onError(new InnovativeError("Can\'t encode POST params", e));
            return;
        }
        httpPost.setEntity(uefe);
        try {
            CloseableHttpResponse response = execute("internalPostData", httpPost);
            // a server site error is reported only after the connection has been released
            boolean serverSiteError = false;
            String error = "";
            try {
                InputStream content = response.getEntity().getContent();
                StringBuilder str = new StringBuilder();
                char[] buffer = new char[1024];
                Reader reader = new InputStreamReader(content);
                try {
                    int readResult;
                    while ((readResult = reader.read(buffer)) != -1) {
                        str.append(buffer, 0, readResult);
                    }
                    String responseText = str.toString();
                    boolean isOK = responseText.equals(RESULT_STR_OK);
                    boolean isERROR = responseText.equals(RESULT_STR_ERROR);
                    if (isOK || isERROR) {
                        if (isERROR)
                            Ln.e("POST data, server site error: " + responseText);
                        else if (isOK)
                            Ln.i("POST data, server response: " + responseText);
                        callback.onResult(responseText);
                    } else if (responseText.equals("[]")) {
                        Ln.w("POST data, result is null JSON array: []");
                        callback.onResult(responseText);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(responseText);
                            if (jsonObject.has(JSON_GOT_ERROR)) {
                                error = jsonObject.optString(JSON_GOT_ERROR);
                                Ln.e("POST data, server site error: " + error + ", JSON: " + responseText);
                                serverSiteError = true;
                            } else {
                                callback.onResult(responseText);
                            }
                        } catch (JSONException e1) {
                            Ln.e(e1, "POST data, http error in json: " + responseText);
                            callback.onResult(responseText);
                        }
                    }
                } finally {
                    reader.close();
                }
            } finally {
                // Same order as in internalGetData: release and decrement first, then report a
                // server site error, so a retry nested in that callback starts on a returned
                // connection.
                response.close();
                mainLogic.minusCountOfConnection("internalPostData");
                if (serverSiteError)
                    callback.onServerSiteError(error);
            }
        } catch (ConnectTimeoutException e2) {
            callback.onTimeout(e2);
        } catch (SocketTimeoutException e3) {
            callback.onTimeout(e3);
        } catch (ClientProtocolException e) {
            Ln.e(e, "internalPostData: ");
            callback.onError(new InnovativeError("Protocol Error", e));
        } catch (IOException e) {
            Ln.e(e, "internalPostData: ");
            callback.onError(new InnovativeError("IO Error", e));
        } catch (Exception e) {
            Ln.e(e, "internalPostData: ");
            callback.onError(new InnovativeError("Error", e));
        }
    }

    /**
     * One attempt of a request that must report its outcome through the callback it is given.
     * doRetries passes its own wrapper, so every attempt's outcome comes back to that wrapper.
     */
    public interface CallbackRunnable<T> {
        void run(DataCallback<T> callback);
    }

    /**
     * With repeats off, one attempt runs with the caller's callback. Otherwise the wrapper counts
     * attempts, and every failure kind shares one counter, so a timeout followed by a server error
     * counts as two tries. Each retry starts immediately, with no delay, inside the failing
     * attempt's callback, so the call stack grows by one attempt per retry.
     */
    private void doRetries(final CallbackRunnable<String> method, final DataCallback<String> callback) {
        if (!mainLogic.isRepeatNeeded()) {
            method.run(callback);
            return;
        }

        final DataCallback<String> callbackWrapper = new DataCallback<String>() {
            // Read once per doRetries call, so a change in MainLogic does not affect a request
            // already running. The value is the total number of attempts, first one included.
            private final int maxRetries = mainLogic.getCountOfRepeat();
            private int retry = 1;

            @Override
            public void onResult(String data) {
                callback.onResult(data);
            }

            @Override
            public void onTimeout(Exception exception) {
                Ln.i("Try #" + retry + " of " + maxRetries + ": On Timeout");
                retry++;
                // Trace with maxRetries 3: attempt 1 fails, retry becomes 2, attempt 2 runs;
                // attempt 2 fails, retry becomes 3, attempt 3 runs; attempt 3 fails, retry becomes
                // 4 and the failure goes to the caller. A value of 0 or 1 gives a single attempt.
                if (retry <= maxRetries)
                    method.run(this);
                else
                    callback.onTimeout(exception);
            }

            @Override
            public void onServerSiteError(String errorMessage) {
                Ln.i("Try #" + retry + " of " + maxRetries + ": On Server Site Error");
                retry++;
                if (retry <= maxRetries)
                    method.run(this);
                else
                    callback.onServerSiteError(errorMessage);
            }

            @Override
            public void onParseError() {
                Ln.i("Try #" + retry + " of " + maxRetries + ": On Parse Error");
                retry++;
                if (retry <= maxRetries)
                    method.run(this);
                else
                    callback.onParseError();
            }

            @Override
            public void onError(InnovativeError error) {
                Ln.i("Try #" + retry + " of " + maxRetries + ": On Error");
                retry++;
                if (retry <= maxRetries)
                    method.run(this);
                else
                    callback.onError(error);
            }

            @Override
            public void onSDCardError() {
                Ln.i("Try #" + retry + " of " + maxRetries + ": On SD Card Error");
                retry++;
                if (retry <= maxRetries)
                    method.run(this);
                else
                    callback.onSDCardError();
            }
        };
        method.run(callbackWrapper);
    }

    /**
     * Runs on the calling thread with no connectivity check and no Handler hop. Callbacks
     * therefore arrive on that thread, and the caller must not be the main thread.
     */
    public void changePassword(final String key, final String oldPassword, final String newPassword, final DataCallback<String> callback) {
        doRetries(new CallbackRunnable<String>() {
                      @Override
                      public void run(DataCallback<String> c) {
                          internalChangePassword(key, oldPassword, newPassword, c);
                      }
                  },
                callback);
    }

    /**
     * The URL is the MainLogic base URL followed by a string resource path. Each attempt builds a
     * fresh request.
     */
    public void internalChangePassword(final String key, final String oldPassword, final String newPassword, final DataCallback<String> callback) {
        String urlPath = mainLogic.getBaseUrl() + context.getResources().getString(R.string.url_change_password);
        HttpPost httpPost = new HttpPost(urlPath);
        httpPost.setConfig(getRequestConfig());

        // Hand-made Content-type header for a form body; getElements() returns null, so only its
        // name and value are usable. setHeader replaces any header of the same name already on the
        // request.
        Header header = new Header() {

            @Override
            public String getName() {
                return "Content-type";
            }

            @Override
            public HeaderElement[] getElements() throws ParseException {
                return null;
            }

            @Override
            public String getValue() {
                return "application/x-www-form-urlencoded";
            }
        };

        httpPost.setHeader(header);
        httpPost.addHeader("Cache-Control", "no-cache");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("key", key));
            nameValuePairs.add(new BasicNameValuePair("oldpass", oldPassword));
            nameValuePairs.add(new BasicNameValuePair("newpass", newPassword));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            CloseableHttpResponse response = execute("internalChangePassword", httpPost);
            try {
                // Every response header is logged before the body is read.
                Header[] headers = response.getAllHeaders();
                for (Header h : headers) {
                    Ln.i("Change password header: %s", h.toString());
                }

                InputStream content = response.getEntity().getContent();
                try {
                    // The "\A" delimiter, which matches only the start of input, makes the Scanner
                    // return the whole stream as one token. An empty body makes hasNext() false
                    // and gives "". The Scanner decodes with the platform default charset.
                    Scanner scanner = new Scanner(content).useDelimiter("\\A");
                    String s = scanner.hasNext() ? scanner.next() : "";
                    Ln.i("Change password content: %s", s);
                    // The raw body goes to onResult whatever its content or HTTP status, so
                    // doRetries can retry this call only after an exception.
                    callback.onResult(s);
                } finally {
                    content.close();
                }
            } finally {
                response.close();
                mainLogic.minusCountOfConnection("internalChangePassword");
            }
        } catch (ClientProtocolException e) {
            Ln.e(e, "internalChangePassword: ");
            callback.onError(new InnovativeError("error"));
        } catch (IOException e) {
            Ln.e(e, "internalChangePassword: ");
            callback.onError(new InnovativeError("error"));
        }
    }

    /**
     * Same threading as changePassword: runs on the calling thread, with callbacks delivered
     * there.
     */
    public void checkEmail(final String email, final DataCallback<String> callback) {
        doRetries(new CallbackRunnable<String>() {
                      @Override
                      public void run(DataCallback<String> c) {
                          internalCheckEmail(email, c);
                      }
                  },
                callback);
    }

    /**
     * Posts a single "email" form field to the base URL plus CHECK_EMAIL_URL. The header logging,
     * whole-body read and error mapping are the same as in internalChangePassword.
     */
    private void internalCheckEmail(final String email, final DataCallback<String> callback) {
        String urlPath = mainLogic.getBaseUrl() + CHECK_EMAIL_URL;
        HttpPost httpPost = new HttpPost(urlPath);
        httpPost.setConfig(getRequestConfig());

        Header header = new Header() {

            @Override
            public String getName() {
                return "Content-type";
            }

            @Override
            public HeaderElement[] getElements() throws ParseException {
                return null;
            }

            @Override
            public String getValue() {
                return "application/x-www-form-urlencoded";
            }
        };

        httpPost.setHeader(header);
        httpPost.addHeader("Cache-Control", "no-cache");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("email", email));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            CloseableHttpResponse response = execute("internalCheckEmail", httpPost);
            try {
                Header[] headers = response.getAllHeaders();
                for (Header h : headers) {
                    Ln.i("Check email header: %s", h.toString());
                }

                InputStream content = response.getEntity().getContent();
                try {
                    Scanner scanner = new Scanner(content).useDelimiter("\\A");
                    String s = scanner.hasNext() ? scanner.next() : "";
                    Ln.i("Check email content: %s", s);
                    callback.onResult(s);
                } finally {
                    content.close();
                }
            } finally {
                response.close();
                mainLogic.minusCountOfConnection("internalCheckEmail");
            }
        } catch (ClientProtocolException e) {
            Ln.e(e, "internalCheckEmail: ");
            callback.onError(new InnovativeError("error"));
        } catch (IOException e) {
            Ln.e(e, "internalCheckEmail: ");
            callback.onError(new InnovativeError("error"));
        }
    }

    /**
     * Same threading as changePassword: runs on the calling thread, with callbacks delivered
     * there.
     */
    public void registerNewAccount(final String email, final String level, final String password, final DataCallback<String> callback) {
        doRetries(new CallbackRunnable<String>() {
                      @Override
                      public void run(DataCallback<String> c) {
                          internalRegisterNewAccount(email, level, password, c);
                      }
                  },
                callback);
    }

    /**
     * Posts "email", "signup_level_selected" and "pass0" as a form body to a URL whose query
     * already holds a src parameter. The raw response body goes to onResult, and only exceptions
     * become onError.
     */
    private void internalRegisterNewAccount(final String email, final String signUpLevelSelected, final String pass0, final DataCallback<String> callback) {
        String urlPath = mainLogic.getBaseUrl() + REGISTER_NEW_ACCOUNT_URL;
        HttpPost httpPost = new HttpPost(urlPath);
        httpPost.setConfig(getRequestConfig());

        Header header = new Header() {

            @Override
            public String getName() {
                return "Content-type";
            }

            @Override
            public HeaderElement[] getElements() throws ParseException {
                return null;
            }

            @Override
            public String getValue() {
                return "application/x-www-form-urlencoded";
            }
        };

        httpPost.setHeader(header);
        httpPost.addHeader("Cache-Control", "no-cache");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("email", email));
            nameValuePairs.add(new BasicNameValuePair("signup_level_selected", signUpLevelSelected));
            nameValuePairs.add(new BasicNameValuePair("pass0", pass0));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            CloseableHttpResponse response = execute("internalRegisterNewAccount", httpPost);
            try {
                Header[] headers = response.getAllHeaders();
                for (Header h : headers) {
                    Ln.i("Register header: %s", h.toString());
                }

                InputStream content = response.getEntity().getContent();
                try {
                    Scanner scanner = new Scanner(content).useDelimiter("\\A");
                    String s = scanner.hasNext() ? scanner.next() : "";
                    Ln.i("Register content: %s", "register_account_response = " + s);
                    callback.onResult(s);
                } finally {
                    content.close();
                }
            } finally {
                response.close();
                mainLogic.minusCountOfConnection("internalRegisterNewAccount");
            }
        } catch (ClientProtocolException e) {
            Ln.e(e, "internalRegisterNewAccount: ");
            callback.onError(new InnovativeError("error"));
        } catch (IOException e) {
            Ln.e(e, "internalRegisterNewAccount: ");
            callback.onError(new InnovativeError("error"));
        }
    }

    /**
     * Same threading as changePassword. The language-specific URL is resolved again on each
     * attempt inside the internal method.
     */
    public void confirmSubscriptionPurchase(final String apikey, final String subscriptionId, final String token, final DataCallback<String> callback) {
        doRetries(new CallbackRunnable<String>() {
                      @Override
                      public void run(DataCallback<String> c) {
                          internalConfirmSubscriptionPurchase(apikey, subscriptionId, token, c);
                      }
                  },
                callback);
    }

    private void internalConfirmSubscriptionPurchase(String apikey, String subscriptionId, String token, final DataCallback<String> callback) {
        // Nulls become empty strings, so all three form fields are sent and the language lookup
        // always receives a non-null id.
        if (token == null)
            token = "";
        if (subscriptionId == null)
            subscriptionId = "";
        if (apikey == null)
            apikey = "";

        Ln.i("Confirmation of \"" + subscriptionId + "\" subscription");

        // The target host comes from the language that SubscriptionIdUtils derives from the
        // subscription id. It is not taken from the base URL.
        String language = SubscriptionIdUtils.Companion.getLanguageFromSubscriptionId(subscriptionId);
        String urlPath = mainLogic.getUrlForLanguage(language) + context.getResources().getString(R.string.url_confirm_purchase);

        HttpPost httpPost = new HttpPost(urlPath);
        httpPost.setConfig(getRequestConfig());

        Header header = new Header() {

            @Override
            public String getName() {
                return "Content-type";
            }

            @Override
            public HeaderElement[] getElements() throws ParseException {
                return null;
            }

            @Override
            public String getValue() {
                return "application/x-www-form-urlencoded";
            }
        };

        httpPost.setHeader(header);
        httpPost.addHeader("Cache-Control", "no-cache");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("apikey", apikey));
            nameValuePairs.add(new BasicNameValuePair("subscriptionId", subscriptionId));
            nameValuePairs.add(new BasicNameValuePair("token", token));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            CloseableHttpResponse response = execute("internalConfirmSubscriptionPurchase", httpPost);
            try {
                Header[] headers = response.getAllHeaders();
                for (Header h : headers) {
                    Ln.i("Confirm subscription header: %s", h.toString());
                }

                InputStream content = response.getEntity().getContent();
                try {
                    Scanner scanner = new Scanner(content).useDelimiter("\\A");
                    String s = scanner.hasNext() ? scanner.next() : "";
                    Ln.i("Confirm subscription response content: " + s);
                    callback.onResult(s);
                } finally {
                    content.close();
                }
            } finally {
                response.close();
                mainLogic.minusCountOfConnection("internalConfirmSubscriptionPurchase");
            }
        } catch (ClientProtocolException e) {
            Ln.e(e, "Confirm subscription ClientProtocolException: ");
            callback.onError(new InnovativeError("error"));
        } catch (IOException e) {
            Ln.e(e, "Confirm subscription IOException: ");
            callback.onError(new InnovativeError("error"));
        }
    }

    public static boolean isUrlFull(String url) {
        if (StringUtils.isEmpty(url))
            return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return scheme != null;
    }

    /**
     * True only when an active network exists and reports itself connected. Any exception, such as
     * a SecurityException when the permission is missing, gives false, and getData and postData
     * then report "No internet connection.". A connected network does not prove that the server is
     * reachable.
     */
    @SuppressLint("MissingPermission")
    public boolean isNetAvailable() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
            return (activeNetwork != null && activeNetwork.isConnected());
        } catch (Exception e) {
            return false;
        }
    }
}
