/*
 * Sends requests to three server endpoints whose URLs come from string resources: a multipart
 * audio upload, a form POST of a chat message, and a GET that fetches a chat id. Each request
 * first builds the same credential with getLangKey, which joins the lower-cased current language
 * name to the user key. If that credential is missing, the method reports it through the callback
 * and never touches the network. sendFile does its own HTTP work on a new thread and parses the
 * JSON reply itself, while postMessage and getChatId hand transport to HttpUtils. All results,
 * failures and timeouts reach the caller only through the DataCallback.
 */
package com.telnezo.jp.accessors;

import android.content.Context;
import android.util.Pair;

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
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPostHC4;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

@Singleton
public class MyTeacherPoster {
	/**
	 * Multipart and form field names sent to the server; FIELD_CHAT_ID is also the JSON key read
	 * from the getChatId reply.
	 */
	private final String FIELD_KEY = "key";
	private final String FIELD_TYPE = "type";
	private final String FIELD_AUDIO = "uploaded_audio";
	private final String FIELD_TEXT = "text";
	private final String FIELD_CHAT_ID = "chat_id";
	
	private final String TYPE_FIELD_VALUE = "audio";
	
	/**
	 * JSON keys read from the upload reply; their values become the first and second items of the
	 * Pair passed to sendFile's callback.
	 */
	private final String RESULT_URL_ORIGINAL = "url_original";
	private final String RESULT_URL_RESIZED = "url_resized";
	
	@Inject private Context context;
	@Inject private HttpUtils httpUtils;
	@Inject private MainLogic mainLogic;
	
	/**
	 * Returns null when either part is empty; otherwise returns the language, then the key, joined
	 * by an underscore. For example, language "Spanish" and key "abc123" give "spanish_abc123".
	 * Each public method turns a null result into the "No Key or Language" error.
	 */
	private String getLangKey() {
		final String key = mainLogic.getKey();
		String langKey = mainLogic.getNameOfCurrentLanguage().toLowerCase();
		
		if (StringUtils.isEmpty(key) || StringUtils.isEmpty(langKey)) return null;
		langKey = langKey + "_" + key;
		
		return langKey;
	}
	
	/**
	 * Returns at once; the upload, all parsing and every callback call happen on the new thread,
	 * so the callback does not run on the caller's thread.
	 */
	public void sendFile(final File file, final DataCallback<Pair<String, String>> callback) {
		Thread thread = new Thread() {
			@Override
			public void run() {
				final String url = context.getResources().getString(R.string.url_my_teacher_voice);
				Ln.i("MyTeacherPoster.sendFile, Url: " + url);
				
				final String langKey = getLangKey();
				if (StringUtils.isEmpty(langKey)) {
					callback.onError(new InnovativeError("No Key or Language"));
					return;
				}
				
				HttpPostHC4 request = new HttpPostHC4(url);
				request.setConfig(httpUtils.getRequestConfig());
				request.addHeader("Cache-Control", "no-cache");
				
				// The body carries three parts: the credential, the fixed type "audio", and the
				// whole file under its own file name.
				MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				
				try {
					multipartEntity.addPart(FIELD_KEY, new StringBody(langKey));
					multipartEntity.addPart(FIELD_TYPE, new StringBody(TYPE_FIELD_VALUE));
				} catch (UnsupportedEncodingException e1) {
					callback.onError(new InnovativeError("Encoding error"));
					return;
				}
				
				try {
					// The file is loaded fully into a byte array, so its size is bounded by
					// available memory; a read failure ends the upload before any connection is
					// made.
					byte[] buf = FileUtils.readFileToByteArray(file);
					multipartEntity.addPart(FIELD_AUDIO, new ByteArrayBody(buf, file.getName()));
				} catch (IOException e) {
					callback.onError(new InnovativeError("Reading file error"));
					return;
				}
				
				request.setEntity(multipartEntity);
				
				CloseableHttpResponse response = null;
				
				try {
					response = httpUtils.getHttpClient("MyTeacherPoster.sendFile").execute(request);
					
					// Get the response
					InputStreamReader reader = new InputStreamReader(response
							.getEntity().getContent());
					StringBuilder builder = new StringBuilder();
					char[] buffer = new char[1024];
					
					int readed;
					
					// The status is checked before the body is read; any code of 300 or above is
					// reported with that code, e.g. "Bad response code: 404", and the body is not
					// read.
					int responseCode = response.getStatusLine().getStatusCode();
					
					if (responseCode >= 300) {
						callback.onError(new InnovativeError("Bad response code: " + responseCode));
						reader.close();
						return;
					}
					
					try {
						while ((readed = reader.read(buffer)) != -1) {
							builder.append(buffer, 0, readed);
						}
					} finally {
						reader.close();
					}
					
					// A JSON parse failure is only logged; originalUrl then stays empty, so the
					// outcome falls to the "No url_original" error below.
					String result = builder.toString();
					String originalUrl = "";
					String resizedUrl = "";
					
					try {
						JSONObject json = new JSONObject(result);
						if (json.has(RESULT_URL_ORIGINAL)) {
							originalUrl = json.optString(RESULT_URL_ORIGINAL, "");
							Ln.i("MyTeacherPoster.sendFile, url_original = " + originalUrl);
						} else {
							Ln.e("MyTeacherPoster.sendFile, No url_original.");
						}
						if (json.has(RESULT_URL_RESIZED)) {
							resizedUrl = json.optString(RESULT_URL_RESIZED, "");
							Ln.i("MyTeacherPoster.sendFile, url_resized = " + resizedUrl);
						} else {
							Ln.e("MyTeacherPoster.sendFile, No url_resized.");
						}
					} catch (JSONException e) {
						Ln.e(e, "MyTeacherPoster.sendFile, error in json: " + result);
					}
					
					// Success needs only url_original; if url_resized is missing, the result still
					// goes out with "" as its second item.
					if (StringUtils.isNotEmpty(originalUrl)) {
						callback.onResult(new Pair<String, String>(originalUrl, resizedUrl));
					} else {
						callback.onError(new InnovativeError("No url_original"));
					}
				} catch (ConnectTimeoutException e) {
					callback.onTimeout(e);
				} catch (SocketTimeoutException e) {
					callback.onTimeout(e);
				} catch (ClientProtocolException e) {
					Ln.e(e, "MyTeacherPoster.sendFile: ");
					callback.onError(new InnovativeError("Protocol Error", e));
				} catch (IOException e) {
					Ln.e(e, "MyTeacherPoster.sendFile: ");
					callback.onError(new InnovativeError("IO Error", e));
				} catch (Exception e) {
					Ln.e(e, "MyTeacherPoster.sendFile: ");
					callback.onError(new InnovativeError("Error", e));
				} finally {
					// The response is closed only if execute returned one, and the connection
					// count in MainLogic is decremented only after close succeeds.
					if (response != null) {
						try {
							response.close();
							mainLogic.minusCountOfConnection("MyTeacherPoster.sendFile");
						} catch (ConnectTimeoutException e) {
							callback.onTimeout(e);
						} catch (SocketTimeoutException e) {
							callback.onTimeout(e);
						} catch (ClientProtocolException e) {
							Ln.e(e, "MyTeacherPoster.sendFile: ");
							callback.onError(new InnovativeError("Protocol Error", e));
						} catch (IOException e) {
							Ln.e(e, "MyTeacherPoster.sendFile: ");
							callback.onError(new InnovativeError("IO Error", e));
						} catch (Exception e) {
							Ln.e(e, "MyTeacherPoster.sendFile: ");
							callback.onError(new InnovativeError("Error", e));
						}
					}
				}
			}
		};
		
		// setName can throw SecurityException; that is logged, and the thread still starts with
		// its default name.
		try {
			thread.setName("SendVoice");
		} catch (SecurityException e) {
			Ln.e(e, "Can't change name of thread to \"SendVoice\": ");
		}
		
		thread.start();
	}
	
	/**
	 * Unlike sendFile, the key check runs on the caller's thread; HttpUtils.postData then sends
	 * the request and delivers the reply text to the callback.
	 */
	public void postMessage(String text, int chatId, final DataCallback<String> callback) {
		final String url = context.getResources().getString(R.string.url_my_teacher_message);
		Ln.i("MyTeacherPoster.postMessage, Url: " + url);
		
		final String langKey = getLangKey();
		if (StringUtils.isEmpty(langKey)) {
			callback.onError(new InnovativeError("No Key or Language"));
			return;
		}
		
		List<NameValuePair> parametrs = new ArrayList<NameValuePair>();
		
		// The key must stay first in this list, because the log line below drops exactly the first
		// entry.
		parametrs.add(new BasicNameValuePair(FIELD_KEY, langKey));
		parametrs.add(new BasicNameValuePair(FIELD_CHAT_ID, String.valueOf(chatId)));
		parametrs.add(new BasicNameValuePair(FIELD_TEXT, text));
		
		// The key is left out of the log
		Ln.i("MyTeacherPoster.postMessage POST parameters: " + parametrs.subList(1, parametrs.size()).toString());
		httpUtils.postData(url, parametrs, false, callback);
	}
	
	/**
	 * Sends the credential as the single query parameter "key" and turns the JSON reply into the
	 * chat id string.
	 */
	public void getChatId(final DataCallback<String> callback) {
		final String url = context.getResources().getString(R.string.url_my_teacher_chat);
		Ln.i("MyTeacherPoster.getChatId, Url: " + url);
		
		final String langKey = getLangKey();
		if (StringUtils.isEmpty(langKey)) {
			callback.onError(new InnovativeError("No Key or Language"));
			return;
		}
		
		List<String> keys = new ArrayList<String>();
		keys.add(FIELD_KEY);
		
		List<String> values = new ArrayList<String>();
		values.add(langKey);
		
		String newUrl = httpUtils.createUrlWithParametrs(url, keys, values);
		
		httpUtils.getData(newUrl, new DataCallback<String>() {
			@Override
			public void onResult(String data) {
				try {
					JSONObject json = new JSONObject(data);
					String chatId;
					// A reply without chat_id and a reply that is not valid JSON are both reported
					// as the same "No chat_id" error.
					if (json.has(FIELD_CHAT_ID)) {
						chatId = json.optString(FIELD_CHAT_ID, "-1");
						Ln.i("MyTeacherPoster.getChatId, chat_id = " + chatId);
						callback.onResult(chatId);
					} else {
						Ln.e("MyTeacherPoster.getChatId, No chat_id.");
						callback.onError(new InnovativeError("No chat_id"));
					}
				} catch (JSONException e) {
					Ln.e(e, "MyTeacherPoster.getChatId, error in json: " + data);
					callback.onError(new InnovativeError("No chat_id"));
				}
			}
			
			// The remaining outcomes from HttpUtils are passed to the caller unchanged.
			@Override
			public void onError(InnovativeError error) {
				callback.onError(error);
			}
			
			@Override
			public void onTimeout(Exception e) {
				callback.onTimeout(e);
			}
			
			@Override
			public void onServerSiteError(String errorMsg) {
				callback.onServerSiteError(errorMsg);
			}
			
			@Override
			public void onParseError() {
				callback.onParseError();
			}
			
			@Override
			public void onSDCardError() {
				callback.onSDCardError();
			}
		});
	}
}
