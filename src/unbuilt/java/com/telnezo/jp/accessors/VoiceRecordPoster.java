/*
 * Uploads an audio file as a multipart POST to the voice URL taken from string resources and hands
 * the raw response text to the caller's DataCallback. The request carries three parts: a key built
 * from the current language name and the account key, a fixed type value, and the file's bytes.
 * Setup problems (no key or language, an encoding error, an unreadable file) are reported through
 * onError before any network call. Once the request has been executed, the response is always
 * closed and mainLogic.minusCountOfConnection is called, whatever the outcome. Timeouts go to
 * onTimeout and all other failures go to onError.
 */
package com.telnezo.jp.accessors;

import android.content.Context;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.utils.HttpUtils;
import com.obvefen.obvefen101.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.commons.io.FileUtils;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPostHC4;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

@Singleton
public class VoiceRecordPoster {
	@Inject
	private Context context;
	@Inject
	private MainLogic mainLogic;
	@Inject
	private HttpUtils httpUtils;

	/**
	 * Names of the multipart parts. TYPE_FIELD_VALUE is the fixed content of the type part, and
	 * RESULT_URL_ORIGINAL is the response field that is checked, but only for logging.
	 */
	private final String FIELD_KEY = "key";
	private final String FIELD_TYPE = "type";
	private final String FIELD_AUDIO = "uploaded_audio";
	private final String TYPE_FIELD_VALUE = "audio";
	final private String RESULT_URL_ORIGINAL = "url_original";
	final private String RESULT_URL_RESIZED = "url_resized";

	public void sendFileToMyTeacher(final File audioFile, final DataCallback<String> callback) {
		String url = context.getResources().getString(R.string.url_my_teacher_voice);
		Ln.i("sendFileToMyTeacher, Url: " + url);
		String key = mainLogic.getKey();
		String lang = mainLogic.getNameOfCurrentLanguage().toLowerCase();
		// Both values must be non-empty. Otherwise the error is reported and no request or
		// connection is made.
		if (StringUtils.isEmpty(key) || StringUtils.isEmpty(lang)) {
			callback.onError(new InnovativeError("No Key or Language"));
			return;
		}

		// Lower-cased language plus underscore plus key, e.g. language "fr" and key "k1" give
		// "fr_k1".
		String typeAPIValue = lang + '_' + key;
		HttpPostHC4 httpRequest = new HttpPostHC4(url);
		httpRequest.setConfig(httpUtils.getRequestConfig());
		// add necessary headers
		httpRequest.addHeader("Cache-Control", "no-cache");

		MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		try {
			StringBody keyPart = new StringBody(typeAPIValue);
			multipartEntity.addPart(FIELD_KEY, keyPart);
			StringBody typePart = new StringBody(TYPE_FIELD_VALUE);
			multipartEntity.addPart(FIELD_TYPE, typePart);
		} catch (UnsupportedEncodingException e) {
			callback.onError(new InnovativeError("Encoding error"));
			return;
		}
		try {
			// The whole file is loaded into memory. A read failure stops here, before any network
			// call.
			byte[] bytesInFile = FileUtils.readFileToByteArray(audioFile);
			ByteArrayBody audioPart = new ByteArrayBody(bytesInFile, audioFile.getName());
			multipartEntity.addPart(FIELD_AUDIO, audioPart);
		} catch (IOException e) {
			callback.onError(new InnovativeError("Reading file error"));
			return;
		}
		httpRequest.setEntity(multipartEntity);
		try {
			// The same label passed here is passed to minusCountOfConnection in the finally block
			// below.
			CloseableHttpResponse response = httpUtils.getHttpClient("sendFileToMyTeacher").execute(httpRequest);
			try {
				InputStream inputStream = response.getEntity().getContent();
				StringBuilder total = new StringBuilder();
				char buffer[] = new char[1024];
				InputStreamReader reader = new InputStreamReader(inputStream);
				try {
					int amount;
					// The status is checked before the body is read. The early return for codes of
					// 300 and above still runs both finally blocks, so the reader and response are
					// closed and the count is decremented.
					int statusCode = response.getStatusLine().getStatusCode();
					if (statusCode >= 300) {
						callback.onError(new InnovativeError("Bad response code: " + statusCode));
						return;
					}
					// Reads the body in 1024-char chunks, decoded with the platform default
					// charset because the reader is built without one.
					while ((amount = reader.read(buffer)) != -1) {
						total.append(buffer, 0, amount);
					}
					String responseText = total.toString();
					// Parsing only decides what gets logged. The callback receives the raw text
					// even when it is not valid JSON or lacks url_original.
					try {
						JSONObject json = new JSONObject(responseText);
						if (json.has(RESULT_URL_ORIGINAL)) {
							String url_original = json.optString(RESULT_URL_ORIGINAL, "?");
							Ln.i("sendFileToMyTeacher, url_original = " + url_original);
						} else {
							Ln.e("sendFileToMyTeacher, No url_original");
						}
					} catch (JSONException e) {
						Ln.e(e, "sendFileToMyTeacher, error in json: " + responseText);
					}
					callback.onResult(responseText);
				} finally {
					reader.close();
				}
			} finally {
				response.close();
				mainLogic.minusCountOfConnection("sendFileToMyTeacher");
			}
		}
		catch (ConnectTimeoutException | SocketTimeoutException e) {
			callback.onTimeout(e);
		} catch (ClientProtocolException e) {
			Ln.e(e, "sendFileToMyTeacher: ");
			callback.onError(new InnovativeError("Protocol Error", e));
		} catch (IOException e) {
			Ln.e(e, "sendFileToMyTeacher: ");
			callback.onError(new InnovativeError("IO Error", e));
		} catch (Exception e) {
			Ln.e(e, "sendFileToMyTeacher: ");
			callback.onError(new InnovativeError("Error", e));
		}
	}
}
