/*
 * Logs in by POSTing credentials instead of using the inherited request path. getData stores the
 * user and password in fields, then calls getDataFromUrl. The overridden requestJsonData reads
 * those fields, builds the form parameters and posts them to the base URL plus the resource path.
 * onResultParsing turns the data object of the reply into a Login.
 */
package com.telnezo.jp.accessors;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.Login;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.parsers.LoginParser;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

/**
 * HttpLoginAccessor sends the user's username and password to the backend server to log in.
 *
 */
@Singleton
public class HttpLoginAccessor extends BaseLearningCenterAccessor<Login> {

    @Inject
    private LoginParser loginParser;

    /**
     * These hold the credentials of the most recent getData call on this singleton.
     * requestJsonData takes them from here because its signature carries only the URL and
     * callback.
     */
    private String lastUser = "";
    private String lastPass = "";

    @Override
    protected Login onResultParsing(final JSONObject jObject, final Subscription subscription) throws JSONException {

        JSONObject obj = jObject.getJSONObject("data");

        Login login = new Login();
        loginParser.parse(obj, login);

        login.setSubscription(subscription);

        return login;

    }

    @Override
    protected void requestJsonData(final String url, final DataCallback <String> callback) {

        // With no network the callback receives an InnovativeError and nothing is posted.
        if (!httpUtils.isNetAvailable()) {
            // set error object
            InnovativeError error = new InnovativeError("requestJsonData (login): No connection");
            // handle error
            callback.onError(error);
            return;
        }

        String url_select = mainLogic.getBaseUrl() + url;
        Ln.v("requestJsonData url (login): " + url_select);

        // Order matters for the log below: indices 0 and 1 hold user and password, so subList(2,
        // size) prints only the three tracking pairs. Adding a parameter ahead of them would shift
        // what gets logged.
        List<NameValuePair> urlData = new ArrayList<NameValuePair>();
        urlData.add(new BasicNameValuePair(context.getResources().getString(R.string.url_user_field), lastUser));
        urlData.add(new BasicNameValuePair(context.getResources().getString(R.string.url_pass_field), lastPass));
        // The tracking values are fixed here at zero time and zero stamp, whereas the
        // mark-completed request sends computed values.
        urlData.add(new BasicNameValuePair("passed_time", "0"));
        urlData.add(new BasicNameValuePair("time_tracking_stamp", "0"));
        urlData.add(new BasicNameValuePair("time_tracking_page", "android innovative app"));

        // the credentials are left out of the log
        Ln.v("requestJsonData (login) POST parameters: " + urlData.subList(2, urlData.size()).toString());

        httpUtils.postData(url_select, urlData, true, callback);
    }

    public void getData(final String user, final String pass, final DataCallback <Login> callback) {
        String url = context.getResources().getString(R.string.url_login);

        // These must be set before getDataFromUrl, since requestJsonData reads them from the
        // fields rather than receiving them as arguments.
        lastUser = user;
        lastPass = pass;

        getDataFromUrl(url, callback);
    }

}
