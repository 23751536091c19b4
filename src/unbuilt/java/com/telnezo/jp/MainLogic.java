/*
 * Serves as the single facade through which the app's screens handle the session, lessons,
 * completed-lesson marks, the word bank, the usage timer and per-language settings. Many methods
 * pass straight through to an injected accessor. The HTTP-backed methods wrap the caller's
 * DataCallback so a result can be filtered or stored before the caller sees it, while every error
 * path is passed on unchanged. Login and setCurrentSubscription save the key, subscription and
 * member id through sessionAccessor and re-initialise the event and word bank logs, and
 * wordBankSync guards the word bank state and log across threads. initDatabase,
 * initPersistentTimer and loadLanguages must run before the methods that use the DAO, the timer or
 * the language list, and the language definition chosen from that list supplies colours, URLs,
 * icons and vocabulary settings.
 */
package com.telnezo.jp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Pair;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.accessors.EventTrackLog;
import com.telnezo.jp.accessors.FileLessonAccessor;
import com.telnezo.jp.accessors.FileWordBankAccessor;
import com.telnezo.jp.accessors.HttpCategoryListAccessor;
import com.telnezo.jp.accessors.HttpCompletedLessonAccessor;
import com.telnezo.jp.accessors.HttpLessonDetailsAccessor;
import com.telnezo.jp.accessors.HttpLevelDataAccessor;
import com.telnezo.jp.accessors.HttpLoginAccessor;
import com.telnezo.jp.accessors.HttpMarkCompletedAccessor;
import com.telnezo.jp.accessors.HttpNewestLessonsListAccessor;
import com.telnezo.jp.accessors.HttpSubscriptionAccessor;
import com.telnezo.jp.accessors.MyTeacherPoster;
import com.telnezo.jp.accessors.SessionAccessor;
import com.telnezo.jp.accessors.WordBankLog;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.controllers.ActivityManager;
import com.telnezo.jp.database.CompletedLessonsDAO;
import com.telnezo.jp.media.AudioPlayerLogic;
import com.telnezo.jp.models.CompletedLessonList;
import com.telnezo.jp.models.EventTrackRecord;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.LanguageDef;
import com.telnezo.jp.models.LessonDetails;
import com.telnezo.jp.models.LessonDetailsAudio;
import com.telnezo.jp.models.LessonDetailsExpansion;
import com.telnezo.jp.models.LessonDetailsItem;
import com.telnezo.jp.models.LessonDetailsPDF;
import com.telnezo.jp.models.LessonDetailsTranscript;
import com.telnezo.jp.models.LessonDetailsVideo;
import com.telnezo.jp.models.Level;
import com.telnezo.jp.models.LevelData;
import com.telnezo.jp.models.ListOfLesson;
import com.telnezo.jp.models.ListOfNewestLessons;
import com.telnezo.jp.models.Login;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.models.wordbank.WBLogAction;
import com.telnezo.jp.models.wordbank.WordBankLabel;
import com.telnezo.jp.models.wordbank.WordBankState;
import com.telnezo.jp.models.wordbank.WordBankWord;
import com.telnezo.jp.utils.DateTimeUtilsKt;
import com.telnezo.jp.utils.DownloadManager;
import com.telnezo.jp.utils.HttpUtils;
import com.telnezo.jp.utils.PersistentTimer;
import com.telnezo.jp.utils.SubscriptionIdUtils;
import com.obvefen.obvefen101.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

import roboguice.util.Ln;

/**
 * Guice makes one instance per injector, so plain fields such as currentLesson and the playing*
 * values are shared by every screen that injects this class.
 */
@Singleton
public class MainLogic {

	/**
	 * createListFromLessonDetails compares the stored status with SUBSCRIPTION_EXPIRED and the
	 * stored type with SUBSCRIPTION_BASIC, ignoring case in both.
	 */
	public static final String SUBSCRIPTION_FREE = "free";
	public static final String SUBSCRIPTION_BASIC = "basic";
	public static final String SUBSCRIPTION_PREMIUM = "premium";
	public static final String SUBSCRIPTION_PREMIUM_PLUS = "premium+";
	public static final String SUBSCRIPTION_EXPIRED = "expired";
	public static final String SUBSCRIPTION_ACTIVE = "active";
	public static final String SUBSCRIPTION_LIFETIME = "lifetime";
	public static final String SUBSCRIPTION_MOBILE = "mobile";

	/**
	 * A compile-time constant that is only handed out through isBuildForAmazon.
	 */
	public static final boolean BUILD_FOR_AMAZON = false;
	/**
	 * Exposed through isRepeatNeeded and getCountOfRepeat so that callers can size their own
	 * retries; no request in this class retries on its own.
	 */
	private final boolean needRepeatConnection = true;
	private final int countOfRepeat = 3;

	public void setScreenReaderActive(boolean screenReaderActive) {
		isScreenReaderActive = screenReaderActive;
	}

	public boolean isScreenReaderActive() {
		return isScreenReaderActive;
	}

	private boolean isScreenReaderActive = false;

	/**
	 * True from registerBluetoothReceiver until the next unregisterBluetoothReceiver call.
	 */
	private boolean isBluetoothReceiverRegistered = false;

	/** Count of open connections. */
	private int countOfConnection = 0;

	public static final String PERSISTENT_TIMER_AUDIO_FIELD = "com.telnezo.jp.persistent_timer_audio"; // timer with AUDIO in the current time
	/**
	 * 15 * 60 * 1000 = 900000 ms. setupPersistentTimerResending passes it to
	 * PersistentTimer.setEvent together with a handler that calls sendAgainPersistentTime(false).
	 */
	private final int PERSISTENT_TIMER_RESEND = 15 * 60 * 1000; // 15 min, in milliseconds
	/**
	 * The storage key given to the PersistentTimer when initPersistentTimer creates it.
	 */
	private final String PERSISTENT_TIMER_FIELD = "com.telnezo.jp.persistent_timer"; // common timer
	/**
	 * A prefix only: saveTimeStampInPrefs and loadTimeStampFromPrefs append "_" and the lowercased
	 * current language to it.
	 */
	private final String TIME_STAMP_FIELD = "com.telnezo.jp.time_stamp";

	/**
	 * Stays null until initPersistentTimer runs. Each timer method checks for null and does
	 * nothing, and getPersistentTime returns 0 in that case.
	 */
	private PersistentTimer mPersistentTimer = null;
	private volatile boolean mPersistentTimerSync = false;

	/**
	 * The injector fills these fields after the object is built, so none of them can be used from
	 * a field initialiser.
	 */
	@Inject private ActivityManager activityManager;
	@Inject private AudioPlayerLogic audioPlayerLogic;

	@Inject private DownloadManager downloadManager;

	@Inject private FileLessonAccessor fileLessonAccessor;

	@Inject private HttpCategoryListAccessor httpCategoryListAccessor;
	@Inject private HttpCompletedLessonAccessor httpCompletedLessonAccessor;
	@Inject private HttpLessonDetailsAccessor httpLessonDetailsAccessor;
	@Inject private HttpLevelDataAccessor httpLevelDataAccessor;
	@Inject private HttpLoginAccessor httpLoginAccessor;
	@Inject private HttpMarkCompletedAccessor httpMarkCompletedAccessor;
	@Inject private HttpNewestLessonsListAccessor httpNewestLessonsAccessor;
	@Inject private HttpSubscriptionAccessor httpSubscriptionAccessor;
	@Inject private HttpUtils httpUtils;

	@Inject private SessionAccessor sessionAccessor;

	/**
	 * Supplies the resources, shared preferences, assets and package info that several methods
	 * read, and is also passed to the DAO.
	 */
	@Inject private Context context;

	@Inject private FileWordBankAccessor fileWordBankAccessor;

	@Inject private WordBankLog wordBankLog;

	@Inject private EventTrackLog eventTrackLog;

	@Inject private MyTeacherPoster myTeacherPoster;

	/**
	 * Guarded by this object's own monitor through the synchronized accessor methods, not by
	 * wordBankSync.
	 */
	private boolean wordBankOfflineMode = false;

	/**
	 * Stays null until initDatabase runs. checkLessonCompletion, countOfCompletedLessons, the
	 * local complete and remove methods, margeDatabase and getCategoryList's result handler all
	 * dereference it.
	 */
	private CompletedLessonsDAO completedLessonsDAO;

	/**
	 * Only a reference is stored here, so a screen that later changes the LessonDetails changes
	 * what other screens see.
	 */
	private LessonDetails currentLesson;

	/**
	 * Plain holders that callers set and read across screens; nothing in this class reads them for
	 * its own work.
	 */
	private String playingTypeActivityParameter;
	private String playingCategoryName;
	private int playingCategoryId;
	private LessonDetails playingLesson;

	private boolean openingPlayingActivity;
	private int playingLessonData;

	/**
	 * The monitor held around each wordBankLog call and around the word bank queries and updates.
	 * The background save thread in saveWBState also takes it, so a file write cannot overlap
	 * those calls.
	 */
	private Object wordBankSync = new Object();
	/**
	 * Null until setWordBankState is given a state, and set back to null by logout. While it is
	 * null, the queries return empty lists, null or false.
	 */
	private WordBankState wordBankState = null;

	/**
	 * Stays null until loadLanguages runs. getUrlForLanguage and getCountLanguages dereference it
	 * without checking.
	 */
	private ArrayList<LanguageDef> mLanguages = null;
	/**
	 * The fallback definition that setCurrentLanguageDef uses when the requested name is not in
	 * the loaded list.
	 */
	private final LanguageDef mDefaultLanguageDef = new LanguageDef();

	private LanguageDef mCurrentLanguageDef = mDefaultLanguageDef;

	/**
	 * The current language is passed along with the login, and getLogin reads with the same
	 * language. Changing the language first therefore changes which stored login is written or
	 * read.
	 */
	public void setLogin(String login) {
		sessionAccessor.saveLogin(login, getCurrentLanguage());
	}

	public String getSubscriptionStatus(){
		return sessionAccessor.getSubscriptionStatus();
	}

	/**
	 * Wraps the caller's callback so that a successful login saves the key, subscription status,
	 * type and member id before anyone is notified; the error callbacks store nothing. The code
	 * assumes result.getSubscription() is not null.
	 */
	public void login(String login, String password, final DataCallback<Login> callback){
		httpLoginAccessor.getData(login, password, new DataCallback<Login>() {
			@Override
			public void onResult(Login result) {
				String subStr    = result.getSubscription().getSubscription();
				String statusStr = result.getSubscription().getStatus();
				String memberIdStr = result.getSubscription().getMemberId();
				Ln.i("Login with subscription \"" + subStr + "\" (\"" + statusStr + "\"), member_id = " + memberIdStr);
				sessionAccessor.saveKey(result.getKey());
				sessionAccessor.saveSubscriptionStatus(statusStr);
				sessionAccessor.saveSubscriptionType(subStr);
				sessionAccessor.saveMemberId(memberIdStr);
				// Both logs restart only after the new member id is saved. The word bank log
				// restarts under wordBankSync, so a send or action in progress cannot interleave
				// with it.
				eventTrackLog.initLog(true);
				synchronized(wordBankSync) {
					wordBankLog.initLog(true);
				}
				// Runs last, so the caller can already read getKey, getSubscriptionType and
				// getMemberId.
				callback.onResult(result);
			}

			@Override public void onTimeout(Exception e) {callback.onTimeout(e);}
			@Override public void onServerSiteError(String code) {callback.onServerSiteError(code);}
			@Override public void onError(InnovativeError error) {callback.onError(error);}
			@Override public void onParseError() {callback.onParseError();}
			@Override public void onSDCardError() {callback.onSDCardError();}
		});
	}

	public void saveTempEmail(String tempEmail) {
		sessionAccessor.saveTempEmail(tempEmail);
	}

	public void saveTempPassword(String tempPassword) {
		sessionAccessor.saveTempPassword(tempPassword);
	}

	public void saveTempLevel(String tempLevel) {
		sessionAccessor.saveTempLevel(tempLevel);
	}

	public void saveTempWOTDEnabled(boolean tempWOTDEnabled) {
		sessionAccessor.saveTempWOTDEnabled(tempWOTDEnabled);
	}

	public void getListOfSavedLessonsForCategory(final DataCallback<ListOfLesson> callback, int categoryId, String categoryName) {
		fileLessonAccessor.getListOfSavedLessonsForCategory(callback, categoryId, categoryName);
	}

	public void getCategoryList(final DataCallback<ListOfLesson> callback, int categoryId){
		// The lesson list comes from the server, but the completed flags come from the local DAO,
		// so initDatabase must have run first.
		httpCategoryListAccessor.getData(categoryId, new DataCallback<ListOfLesson>() {
			@Override
			public void onResult(ListOfLesson result) {
				for(int i = 0; i < result.getArrayOfLessons().size(); i++) {
					// Overwrites any completed value the server list carried. A lesson missing
					// from the local table is marked as not completed.
					result.getArrayOfLessons().get(i).setCompleted(checkLessonCompletion(result.getArrayOfLessons().get(i).getLessonId()));
				}
				callback.onResult(result);
			}

			@Override public void onTimeout(Exception e) {callback.onTimeout(e);}
			@Override public void onServerSiteError(String code) {callback.onServerSiteError(code);}
			@Override public void onError(InnovativeError error) {callback.onError(error);}
			@Override public void onParseError() {callback.onParseError();}
			@Override public void onSDCardError() {callback.onSDCardError();}
		});
	}

	/**
	 * Answers only from the local table; the server state is brought in separately through
	 * getCompletedLessons followed by margeDatabase.
	 */
	public boolean checkLessonCompletion(int lessonId) {
		return completedLessonsDAO.checkLesson(lessonId);
	}

	public int countOfCompletedLessons(int categoryId) {
		return completedLessonsDAO.getCountOfLessonsForCategory(categoryId);
	}
	/**
	 * The remote mark and the local mark are separate calls, and the caller decides whether to
	 * make both. The second argument is 1 here and 0 in removeLessonRemote.
	 */
	public void completeLessonRemote(int lessonId, DataCallback<String> callback) {
		httpMarkCompletedAccessor.getData(lessonId, 1, callback);
	}

	public void completeLessonLocal(int lessonId, int categoryId) {
		completedLessonsDAO.addLesson(lessonId, categoryId);
	}

	public void removeLessonRemote(int lessonId, DataCallback<String> callback) {
		httpMarkCompletedAccessor.getData(lessonId, 0, callback);
	}
	public void removeLessonLocal(int lessonId) {
		completedLessonsDAO.removeLesson(lessonId);
	}

	public void getCompletedLessons(final DataCallback<CompletedLessonList> callback) {
		httpCompletedLessonAccessor.getData(callback);
	}

	/**
	 * Fills the local table from the server list that getCompletedLessons returned.
	 */
	public void margeDatabase(CompletedLessonList completedLessonList) {
		Ln.v("Merging database...");
		completedLessonsDAO.fillBaseFromService(completedLessonList);
		Ln.v("Database merged.");
	}

	public void getListOfNewestLessons(final DataCallback<ListOfNewestLessons> callback) {
		httpNewestLessonsAccessor.getData(callback);
	}

	/**
	 * Filters the server result in place before handing it to the caller. Only categories whose
	 * type equals the category argument (ignoring case) are kept, and any level left with no
	 * categories is removed.
	 */
	public void getLevelData(final DataCallback<LevelData> callback, final String category) {
		httpLevelDataAccessor.getData(new DataCallback<LevelData>() {
			@Override
			public void onResult(LevelData result){
				for(int i = 0; i < result.getArrayOfLevels().size(); i++){
					Level level = result.getLevel(i);
					for(int j = 0; j < level.getArrayOfCategory().size(); j++){
						// Both sides are lowercased, so the match ignores case. A category whose
						// type is null would throw here.
						if(!level.getCategory(j).getType().toLowerCase().equals(category.toLowerCase())){
							result.getArrayOfLevels().get(i).getArrayOfCategory().remove(j);
							// Stepping back after a removal keeps the next element from being
							// skipped. For example, with types [video, audio] and category
							// "Audio", video is removed at j = 0, j drops to -1, and the loop then
							// checks audio at index 0.
							j--;
						}
					}
					if(result.getArrayOfLevels().get(i).getArrayOfCategory().size() == 0){
						result.getArrayOfLevels().remove(i);
						// The same step back applies to levels. A level whose types are all
						// "video" is emptied by the inner loop and removed here, and i then
						// revisits the level that moved into its place.
						i--;
					}
				}
				callback.onResult(result);
			}

			@Override public void onTimeout(Exception e) {callback.onTimeout(e);}
			@Override public void onServerSiteError(String code) {callback.onServerSiteError(code);}
			@Override public void onError(InnovativeError error) {callback.onError(error);}
			@Override public void onParseError() {callback.onParseError();}
			@Override public void onSDCardError() {callback.onSDCardError();}
		});
	}

	/**
	 * Derives the type from the purchased product id and saves it; the stored status is left
	 * unchanged.
	 */
	public void saveSubscriptionTypeAfterSubscribe(String subscriptionId) {
		String subscriptionType = SubscriptionIdUtils.getSubscriptionTypeFromSubscriptionId(subscriptionId);
		sessionAccessor.saveSubscriptionType(subscriptionType);
	}

	public String getSubscriptionType() {
		return sessionAccessor.getSubscriptionType();
	}

	public String getKey() {
		return sessionAccessor.getKey();
	}

	public void saveKey(String key) {
		sessionAccessor.saveKey(key);
	}

	public String getMemberId() {
		return sessionAccessor.getMemberId();
	}

	/**
	 * Only the member id is blanked and the two logs destroyed. The key and the rest of the
	 * session stay in place, unlike logout.
	 */
	public void clearMemberId() {
		Ln.i("Clear Member ID.");
		sessionAccessor.saveMemberId("");
		eventTrackLog.destroyLog();
		synchronized(wordBankSync) {
			wordBankLog.destroyLog();
		}
	}

	public String getLogin() {
		return sessionAccessor.getLogin(getCurrentLanguage());
	}

	public String getTempEmail() {
		return sessionAccessor.getTempEmail();
	}

	public String getTempPassword() {
		return sessionAccessor.getTempPassword();
	}

	public String getTempLevel() {
		return sessionAccessor.getTempLevel();
	}

	public boolean isTempWOTDEnabled() {
		return sessionAccessor.isTempWOTDEnabled();
	}

	public String getPassword() {
		return sessionAccessor.getPassword(getCurrentLanguage());
	}

	public void setPassword(String password) {
		sessionAccessor.setPassword(password, getCurrentLanguage());
	}

	/**
	 * Returns versionName followed by versionCode in parentheses, for example "2.1 (45)", or "?"
	 * when the package is not found.
	 */
	public String getVersion(Context context) {
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pInfo.versionName + " (" + pInfo.versionCode + ")";

		} catch (PackageManager.NameNotFoundException e) {
			return "?";
		}
	}

	/**
	 * Safe to call more than once, because the DAO is created only on the first call.
	 */
	public void initDatabase() {
		if(completedLessonsDAO == null){
			completedLessonsDAO = new CompletedLessonsDAO(context);
		}
	}

	public void getSavedLessonDetails(final DataCallback<LessonDetails> callback, int lessonId, int catId, String catName) {
		// The file accessor takes the category id before the lesson id, the reverse of this
		// method's parameter order.
		fileLessonAccessor.getLessonDetails(callback, catId, lessonId, catName);
	}

	public void getLessonDetails(final DataCallback<LessonDetails> callback, int lessonId, int catId) {
		httpLessonDetailsAccessor.getData(catId, lessonId, callback);
	}

	public int getCountOfOpenedActivities(String type) {
		return activityManager.getCountOfOpenedActivities(type);
	}

	public void increaseCountOfOpenedActivities(String type){
		activityManager.increaseCountOfOpenedActivities(type);
	}

	public void decreaseCountOfOpenedActivities(String type){
		activityManager.decreaseCountOfOpenedActivities(type);
	}

	public void clearCountOfOpenedActivities(){
		activityManager.clearCountOfOpenedActivities();
	}

	public int getTotalCountOfOpenedActivities(){
		return activityManager.getTotalCountOfOpenedActivities();
	}

	public void logout(){
		// The final time report is only attempted when a key exists, because the subscription
		// request needs an authenticated session.
		if (StringUtils.isNotEmpty(getKey())) {

			// The request starts asynchronously while the key is still present. The session is
			// cleared a few lines later, which is why its onResult checks getKey before storing a
			// subscription.
			sendAgainPersistentTime(true); // true = stop the timer

		} else {
			Ln.e("No key to resend time stamp.");
		}
		// Dropping the in-memory state makes every word bank query empty until a new state is set.
		setWordBankState(null);
		sessionAccessor.logout();
		eventTrackLog.destroyLog();
		synchronized(wordBankSync) {
			wordBankLog.destroyLog();
		}
	}

	public void updatePlayerState(){
		audioPlayerLogic.updatePlayerState();
	}

	public void playShortAudio(String audioUrl){
		audioPlayerLogic.playShortAudio(audioUrl);
	}

	public void pausePlay(){
		Ln.v("Pausing audio...");
		audioPlayerLogic.pausePlay();
	}
	public void resumePlay(){
		audioPlayerLogic.resumePlay();
	}
	public void switchPlayingState(){
		audioPlayerLogic.switchState();
	}
	public void startPlay(String url, String lessonTitle, String imageUrl, boolean updateInfo){
		audioPlayerLogic.startPlay(url, lessonTitle, imageUrl, updateInfo);
	}
	public void stopPlay(){
		audioPlayerLogic.stopPlay();
	}

	public int getNumberOfStarts() {
		return sessionAccessor.getNumberOfStarts();
	}

	public void increaseNumberOfStarts() {
		sessionAccessor.increaseNumberOfStarts();
	}

	public boolean isAlreadyRated() {
		return sessionAccessor.isAlreadyRated();
	}

	public void setAlreadyRated(boolean alreadyRated) {
		sessionAccessor.setAlreadyRated(alreadyRated);
	}

	public void setCurrentLesson(LessonDetails lesson) {
		// Stores the caller's object itself; no copy is made.
		currentLesson = lesson;
	}

	public LessonDetails getCurrentLesson() {
		return currentLesson;
	}

	public void getCurrentSubscription(final DataCallback<Subscription> callback) {
		httpSubscriptionAccessor.getData(callback);
	}

	/**
	 * Saves the subscription type and status only when all three fields are non-empty; a null or
	 * partial subscription is only logged. The logs restart only when the member id differs from
	 * the stored one, ignoring case. For example, a stored "A12" and an incoming "a12" count as
	 * the same member.
	 */
	public void setCurrentSubscription(Subscription subscription) {
		if (subscription != null) {
			String subStr    = subscription.getSubscription();
			String statusStr = subscription.getStatus();
			String memberIdStr = subscription.getMemberId();
			String oldMemberId = sessionAccessor.getMemberId();

			if (StringUtils.isEmpty(subStr) || StringUtils.isEmpty(statusStr) || StringUtils.isEmpty(memberIdStr)) {
				Ln.e("setCurrentSubscription: Bad subscription (" + subStr + ", " + statusStr + ", " + memberIdStr + ")");

			} else {
				sessionAccessor.saveSubscriptionType(subStr);
				sessionAccessor.saveSubscriptionStatus(statusStr);

				// The comparison starts from the incoming id, so an empty stored id, as left by
				// clearMemberId, never equals it and triggers a restart.
				if (!memberIdStr.equalsIgnoreCase(oldMemberId)) {
					Ln.i("New member id = " + memberIdStr + ", (old: " + oldMemberId + ")");
					sessionAccessor.saveMemberId(memberIdStr);
					eventTrackLog.initLog(true);
					synchronized(wordBankSync) {
						wordBankLog.initLog(true);
					}
				} else {
					Ln.i("Same member id = " + memberIdStr);
				}
			}
		} else {
			Ln.e("setCurrentSubscription: null subscription!");
		}
	}

	public void setWordBankState(WordBankState wordBankState) {
		synchronized(wordBankSync) {
			this.wordBankState = wordBankState;
		}
	}

	public WordBankState getWordBankState() {
		synchronized(wordBankSync) {
			return wordBankState;
		}
	}

	/**
	 * The lock covers only the hand-off to wordBankLog; the callback may run later on another
	 * thread.
	 */
	public void sendWordBankLog(DataCallback<WordBankState> callback, boolean networkError) {
		synchronized(wordBankSync) {
			wordBankLog.sendLogAndGetState(callback, networkError);
		}
	}

	public void clearWordBankLog() {
		synchronized(wordBankSync) {
			wordBankLog.clearLog();
		}
	}

	public void initWordBankLog() {
		synchronized(wordBankSync) {
			wordBankLog.initLog(false);
		}
	}

	/**
	 * Returns a new list, but its elements are the same word objects held in the state, so
	 * changing a returned word changes the state.
	 */
	public ArrayList<WordBankWord> getWordBankWordsForLabel(int labelId, boolean includeEmpty) {
		synchronized(wordBankSync) {
			ArrayList<WordBankWord> wbWordsFull = new ArrayList<WordBankWord>();
			if (wordBankState != null) {
				ArrayList<WordBankWord> arrayOfWords = wordBankState.getWords();
				for (int i = 0; i < arrayOfWords.size(); i++) {
					WordBankWord word = arrayOfWords.get(i);
					// Java binds && tighter than ||, so the test reads as (includeEmpty && no
					// labels) || has labelId. getSpecWordBankLabel(2) passes -1 and true to
					// collect the unlabeled words.
					if (includeEmpty && word.getLabelsCount() == 0 || word.hasLabelId(labelId)) {
						wbWordsFull.add(word);
					}
				}
			}

			return wbWordsFull;
		}
	}

	/**
	 * The result follows the state's word order, not the order of ids, and a repeated id does not
	 * repeat a word. Each word costs a linear contains() search of ids.
	 */
	public ArrayList<WordBankWord> getWordsById(ArrayList<Integer> ids) {
		synchronized(wordBankSync) {
			ArrayList<WordBankWord> wbWordsFull = new ArrayList<WordBankWord>();
			if (wordBankState != null) {
				ArrayList<WordBankWord> arrayOfWords = wordBankState.getWords();
				for (int i = 0; i < arrayOfWords.size(); i++) {
					WordBankWord word = arrayOfWords.get(i);
					if (ids.contains(word.getDictionaryId())) {
						wbWordsFull.add(word);
					}
				}
			}

			return wbWordsFull;
		}
	}

	public WordBankLabel getWordBankLabelById(int labelId) {
		synchronized(wordBankSync) {
			if (wordBankState != null) {
				return wordBankState.getLabelById(labelId);
			} else {
				return null;
			}
		}
	}

	/**
	 * Builds a new synthetic label with id -1 on every call, so its count reflects the state at
	 * that moment. Only spec ids 1 and 2 are handled; any other id returns null.
	 */
	public WordBankLabel getSpecWordBankLabel(int specId) {
		synchronized(wordBankSync) {
			switch(specId) {
			case 1: // all words
				{
					WordBankLabel specLabel = new WordBankLabel();
					specLabel.setId(-1);
					specLabel.setSpecLabel(1);
					specLabel.setName(context.getResources().getString(R.string.wb_all_words));
					if (wordBankState != null) {
						specLabel.setNumberOfWords(wordBankState.getWords().size());
					} else {
						specLabel.setNumberOfWords(0);
					}
					return specLabel;
				}
			case 2: // words without a label
				{
					// Calls back into a method that also locks wordBankSync. Java monitors are
					// reentrant, so the thread that already holds the lock continues without
					// blocking.
					ArrayList<WordBankWord> emptyWords = getWordBankWordsForLabel(-1, true);
					WordBankLabel specLabel = new WordBankLabel();
					specLabel.setId(-1);
					specLabel.setSpecLabel(2);
					specLabel.setName(context.getResources().getString(R.string.wb_no_label));
					specLabel.setNumberOfWords(emptyWords.size());
					return specLabel;
				}
			default:
				return null;
			}
		}
	}

	/**
	 * Names are compared exactly, so "Food" and "food" count as different labels. The method
	 * returns false when no state is loaded.
	 */
	public boolean isWordBankLabelNamePresent(String name) {
		synchronized(wordBankSync) {
			if (wordBankState != null) {
				ArrayList<WordBankLabel> labels = wordBankState.getLabels();
				for (int i = 0; i < labels.size(); i++) {
					if (labels.get(i).getName().equals(name)) {
						return true;
					}
				}
			}
			return false;
		}
	}

	synchronized public void setWordBankOfflineMode(boolean isOffline) {
		wordBankOfflineMode = isOffline;
	}

	synchronized public boolean isWordBankOffline() {
		return wordBankOfflineMode;
	}

	/**
	 * The action always goes into the log. It is applied to the in-memory state, and a background
	 * save started, only when a state is loaded; with no state it waits in the log alone.
	 */
	public void addWordBankLogAction(WBLogAction action) {
		synchronized(wordBankSync) {
			wordBankLog.addAction(action);
			if (wordBankState != null) {
				action.applyAction(wordBankState);
				saveCurrentWBState();
			}
		}
	}

	/**
	 * Read under wordBankSync so it stays consistent with actions being added to the log.
	 */
	public int getWBTemporaryLabelIndex() {
		synchronized(wordBankSync) {
			return wordBankLog.getTemporaryLabelIndex();
		}
	}

	/**
	 * Only reads the state from the file for the current language. The caller must pass the result
	 * to setWordBankState before the queries see it.
	 */
	public WordBankState loadWBState() {
		return fileWordBankAccessor.loadWordBankState(getCurrentLanguage());
	}

	/**
	 * The write runs on a new thread, holding wordBankSync, against the same state object the
	 * caller keeps mutating. getCurrentLanguage() is read when the thread runs, not when this is
	 * called, so a language switch in between stores the state under the new language. A null
	 * state writes nothing.
	 */
	public void saveWBState(final WordBankState state) {
		// The outer lock covers only starting the thread. The write itself waits on the new thread
		// for wordBankSync, so this method returns at once.
		synchronized(wordBankSync) {
			if (state != null) {
				new Thread() {
					@Override
					public void run() {
						synchronized(wordBankSync) {
							fileWordBankAccessor.saveWordBankState(state, getCurrentLanguage());
						}
					}
				}.start();
			}
		}
	}

	/**
	 * Saves whatever state is held now; nothing is written when it is null.
	 */
	public void saveCurrentWBState() {
		saveWBState(wordBankState);
	}

	/**
	 * The event log methods take no lock here, unlike the word bank log calls.
	 */
	public void initEventTrackLog() {
		eventTrackLog.initLog(false);
	}

	public void clearEventTrackLog() {
		eventTrackLog.clearLog();
	}

	public void addEventRecord(EventTrackRecord rec) {
		eventTrackLog.addRecord(rec);
	}

	public void sendEventTrackLog() {
		eventTrackLog.sendLog();
	}

	/**
	 * Chains three asynchronous steps: upload the file, get a chat id, then post a message built
	 * from the two returned URLs. A failure at any step goes to the caller and stops the chain,
	 * and a success reaches the caller only through postMessage. A missing file fails at once
	 * without any request.
	 */
	public void sendVoiceRecord(String fileName, final DataCallback<String> callback) {
		final File recordFile = new File(fileName);
		if (!recordFile.exists()) {
			Ln.e("MainLogic: sendVoiceRecord: no file!");
			callback.onError(new InnovativeError("Can not find recording file"));
			return;
		}

		Ln.i("sendVoiceRecord: sending file...");
		myTeacherPoster.sendFile(recordFile, new DataCallback<Pair<String,String>>() {

			@Override
			public void onResult(Pair<String, String> urls) {
				// first and second are the original and resized URLs, in that order, and fill the
				// two format arguments of teacher_message_audio.
				final String url_orig = urls.first;
				final String url_res = urls.second;
				Ln.i("sendVoiceRecord: sent file successfully. Url_original = " + url_orig + ". Url_resized = " + url_res + ". Getting chat_id...");

				myTeacherPoster.getChatId(new DataCallback<String>() {

					@Override
					public void onResult(String chatId) {
						Ln.i("sendVoiceRecord: got chat_id = \"" + chatId + "\" successfully.");
						String message = context.getResources().getString(R.string.teacher_message_audio, url_orig, url_res);
						Ln.i("Posting message \"" + message + "\"...");

						// A chat id that does not parse as an integer is sent as -1.
						myTeacherPoster.postMessage(message, StringUtils.strToIntDef(chatId, -1), callback);
					}

					@Override
					public void onError(InnovativeError error) {
						callback.onError(error);
					}

					@Override
					public void onTimeout(Exception e) {
						callback.onTimeout(e);
					}

					@Override
					public void onServerSiteError(String code) {
						callback.onServerSiteError(code);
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

			@Override
			public void onError(InnovativeError error) {
				callback.onError(error);
			}

			@Override
			public void onTimeout(Exception e) {
				callback.onTimeout(e);
			}

			@Override
			public void onServerSiteError(String code) {
				callback.onServerSiteError(code);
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

	public void initPersistentTimer() {
		// Safe to call more than once; later calls keep the existing timer.
		if (mPersistentTimer == null) {
			Ln.v("Timer: init.");
			mPersistentTimer = new PersistentTimer(context, PERSISTENT_TIMER_FIELD);
		}
	}

	public void startPersistentTimer() {
		if (mPersistentTimer != null) {
			long t = mPersistentTimer.getCurrentTime();
			Ln.v("Timer: start, " + t);
			mPersistentTimer.start();
		}
	}

	public void stopPersistentTimer() {
		if (mPersistentTimer != null) {
			Ln.v("Timer: stop.");
			mPersistentTimer.stop();
		}
	}

	public void pausePersistentTimer() {
		if (mPersistentTimer != null) {
			long t = mPersistentTimer.getCurrentTime();
			Ln.v("Timer: pause, t = " + t);
			mPersistentTimer.pause();
		}
	}

	public void resumePersistentTimer() {
		if (mPersistentTimer != null) {
			long t = mPersistentTimer.getCurrentTime();
			Ln.v("Timer: resume, t = " + t);
			mPersistentTimer.resume();
		}
	}

	/**
	 * Returns the elapsed time reported by the timer, or 0 when initPersistentTimer has not run.
	 */
	public long getPersistentTime() {
		if (mPersistentTimer != null) {
			long t = mPersistentTimer.getCurrentTime();
			Ln.v("Timer: get: t = " + t);
			return t;
		}
		return 0;
	}

	public void advancePersistentTimer(long delta) {
		if (mPersistentTimer != null) {
			Ln.v("Timer: advance time by " + delta);
			mPersistentTimer.advanceTime(delta);
			long t1 = mPersistentTimer.getCurrentTime();
			Ln.v("Timer: after advancing: t = " + t1);
		}
	}

	public void resetPersistentTimer() {
		if (mPersistentTimer != null) {
			// Lowercased so that "Japanese" and "japanese" select the same reset key.
			String lang = getCurrentLanguage().toLowerCase();
			Ln.v("Timer: reset, language = " + lang);
			mPersistentTimer.reset(lang);
		}
	}

	/**
	 * Stored per language under TIME_STAMP_FIELD + "_" + lowercased language, for example
	 * "com.telnezo.jp.time_stamp_japanese" for "Japanese". Mode 0 is MODE_PRIVATE, and the prefs file
	 * is named by the app_name resource.
	 */
	public void saveTimeStampInPrefs(int timeStamp) {
		String lang = getCurrentLanguage().toLowerCase();
		SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
		SharedPreferences.Editor ed = settings.edit();
		ed.putInt(TIME_STAMP_FIELD + "_" + lang, timeStamp);
		ed.commit();
		Ln.v("Save timeStamp: " + timeStamp + " (" + lang + ")");
	}

	public int loadTimeStampFromPrefs() {
		String lang = getCurrentLanguage().toLowerCase();
		SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
		// Returns 0 when nothing has been saved yet for the current language.
		int timeStamp = settings.getInt(TIME_STAMP_FIELD + "_" + lang, 0);
		Ln.v("Load timeStamp: " + timeStamp + " (" + lang + ")");
		return timeStamp;
	}

	/**
	 * Refreshes the subscription from the server. With stopTimer true, the timer stops on every
	 * outcome (success, timeout, server, parse, storage or other error), so a logout never leaves
	 * it running even when the request fails.
	 */
	public void sendAgainPersistentTime(final boolean stopTimer) {
		Ln.v("sendAgainPersistentTime(stop timer = " + stopTimer + ")...");
		getCurrentSubscription(new DataCallback<Subscription>() {
			@Override
			public void onTimeout(Exception e) {
				Ln.e(e, "resendPersistentTime: onTimeout: ");
				if (stopTimer) {
					stopPersistentTimer();
				}
			}
			@Override
			public void onServerSiteError(String code) {
				Ln.e("resendPersistentTime: onServerSiteError(" + code + ")");
				if (stopTimer) {
					stopPersistentTimer();
				}
			}
			@Override
			public void onResult(Subscription result) {
				Ln.v("resendPersistentTime: Successfully updated timeStamp and subscription.");
				// Unless the session was cleared, the refreshed subscription goes through
				// setCurrentSubscription, which may re-initialise the event and word bank logs if
				// the member id changed.
				if (!stopTimer || StringUtils.isNotEmpty(getKey())) {
					setCurrentSubscription(result);
				}
				// The returned value is ignored; the call only logs the current timer value.
				getPersistentTime();
				if (stopTimer) {
					stopPersistentTimer();
				}
			}
			@Override
			public void onError(InnovativeError error) {
				Ln.e(error.getException(), "resendPersistentTime: onError: " + error.getErrorMessage());
				if (stopTimer) {
					stopPersistentTimer();
				}
			}
			@Override
			public void onParseError() {
				Ln.e("resendPersistentTime: onParseError");
				if (stopTimer) {
					stopPersistentTimer();
				}
			}
			@Override
			public void onSDCardError() {
				Ln.e("resendPersistentTime: onSDCardError");
				if (stopTimer) {
					stopPersistentTimer();
				}
			}
		});
	}

	/**
	 * Does nothing unless initPersistentTimer has run. The handler passes false, so periodic
	 * reports keep the timer running and do store the refreshed subscription.
	 */
	public void setupPersistentTimerResending() {
		if (mPersistentTimer != null) {
			mPersistentTimer.setEvent(PERSISTENT_TIMER_RESEND, new PersistentTimer.OnTimerEvent() {
				@Override
				public void onTimer(long t) {
					sendAgainPersistentTime(false);
				}
			});
		}
	}

	/**
	 * Decides per item and per section whether content is locked. An audio or video item is locked
	 * when flagged or when its URL is empty, and a PDF only when its URL is empty. A section is
	 * locked when it is empty or every item in it is locked. For example, 3 audio files with 2
	 * locked leave audio unlocked, while all 3 locked lock it. Items are only ever set to locked
	 * here, never unlocked.
	 */
	public void setLockedInModel(LessonDetails lessonDetails) {
		ArrayList<LessonDetailsAudio> arrayOfAudio = lessonDetails.getArrayOfAudio();
		ArrayList<LessonDetailsPDF> arrayOfPDF = lessonDetails.getArrayOfPDF();
		ArrayList<LessonDetailsVideo> arrayOfVideo = lessonDetails.getArrayOfVideo();
		ArrayList<LessonDetailsTranscript> arrayOfTranscript = lessonDetails.getArrayOfTranscript();
		ArrayList<WordBankWord> arrayOfVocab = lessonDetails.getArrayOfVocabulary();
		ArrayList<LessonDetailsExpansion> arrayOfExpansion = lessonDetails.getArrayOfExpansion();

		if(arrayOfAudio.isEmpty()){
			lessonDetails.setAudioIsLocked(true);
		} else {
			int countOfLockedAudio = 0;
			for (int i = 0; i < arrayOfAudio.size(); i += 1) {
				if(arrayOfAudio.get(i).isLocked() || StringUtils.isEmpty(arrayOfAudio.get(i).getUrl())){
					arrayOfAudio.get(i).setCurrentlyLocked(true);
					countOfLockedAudio += 1;
				}
			}
			if(countOfLockedAudio == arrayOfAudio.size()){
				lessonDetails.setAudioIsLocked(true);
			} else{
				lessonDetails.setAudioIsLocked(false);
			}
		}

		if(arrayOfVideo.isEmpty()){
			lessonDetails.setVideoIsLocked(true);
		} else{
			int countOfLockedVideo = 0;
			for(int i=0; i<arrayOfVideo.size(); i += 1){
				if(arrayOfVideo.get(i).isLocked() || StringUtils.isEmpty(arrayOfVideo.get(i).getUrl())){
					arrayOfVideo.get(i).setCurrentlyLocked(true);
					countOfLockedVideo += 1;
				}
			}
			if(countOfLockedVideo == arrayOfVideo.size()){
				lessonDetails.setVideoIsLocked(true);
			} else{
				lessonDetails.setVideoIsLocked(false);
			}
		}

		if(arrayOfPDF.isEmpty()){
			lessonDetails.setPDFIsLocked(true);
		} else{
			int countOfLockedPDF = 0;
			for(int i=0; i<arrayOfPDF.size(); i += 1){
				if(StringUtils.isEmpty(arrayOfPDF.get(i).getUrl())){
					arrayOfPDF.get(i).setCurrentlyLocked(true);
					countOfLockedPDF += 1;
				}
			}
			if(countOfLockedPDF == arrayOfPDF.size()){
				lessonDetails.setPDFIsLocked(true);
			} else{
				lessonDetails.setPDFIsLocked(false);
			}
		}

		// Expansion, vocabulary and transcript sections are locked only when empty; their items
		// are not inspected.
		if(arrayOfExpansion.isEmpty()){
			lessonDetails.setExpansionIsLocked(true);
		} else {
			lessonDetails.setExpansionIsLocked(false);
			for(int i = 0; i < arrayOfExpansion.size(); i += 1){
			}
		}

		if(arrayOfVocab.isEmpty()){
			lessonDetails.setVocabularyIsLocked(true);
		} else {
			lessonDetails.setVocabularyIsLocked(false);
			for(int i = 0; i < arrayOfVocab.size(); i += 1){
			}
		}

		if(arrayOfTranscript.isEmpty()){
			lessonDetails.setTranscriptIsLocked(true);
		} else {
			lessonDetails.setTranscriptIsLocked(false);
			for(int i = 0; i < arrayOfTranscript.size(); i+= 1){
			}
		}
	}

	/**
	 * Keeps the current definition when the name matches, ignoring case. Otherwise it resets to
	 * the default and searches the loaded list, so an unknown name, or a call made before
	 * loadLanguages, leaves the default selected.
	 */
	private void setCurrentLanguageDef(String languageName) {
		if (mCurrentLanguageDef == null) {
			mCurrentLanguageDef = mDefaultLanguageDef;
		}
		if (mCurrentLanguageDef.getName().equalsIgnoreCase(languageName)) {
			// it's the same
		} else {
			mCurrentLanguageDef = mDefaultLanguageDef;
			if (mLanguages != null) {
				for (int i = 0; i < mLanguages.size(); i++) {
					LanguageDef ld = mLanguages.get(i);
					if(ld.getName().equalsIgnoreCase(languageName)){
						mCurrentLanguageDef = ld;
						break;
					}
				}
			}
		}
	}

	/**
	 * The language name lives in the session, while its definition lives in memory.
	 * setCurrentLanguage and loadLanguages keep the two in step.
	 */
	public String getCurrentLanguage() {
		return sessionAccessor.getLanguage();
	}

	public void setCurrentLanguage(String language) {
		sessionAccessor.setLanguage(language);
		setCurrentLanguageDef(language);
	}

	/**
	 * Builds the list only once. The flat settings_fields array is split into groups of
	 * number_of_fields_for_language entries (1 if that value does not parse). For example, 12
	 * entries with 4 fields per language give definitions at offsets 0, 4 and 8. The list is then
	 * sorted and the current language's definition selected.
	 */
	public void loadLanguages() {
		if (mLanguages == null) {
			mLanguages = new ArrayList<LanguageDef>();
			int countOfFieldsPerLang = StringUtils.strToIntDef(context.getResources().getString(R.string.number_of_fields_for_language), 1);
			String[] fieldsOfSettings = context.getResources().getStringArray(R.array.settings_fields);

			for (int i = 0; i < fieldsOfSettings.length; i += countOfFieldsPerLang) {
				LanguageDef load = new LanguageDef(fieldsOfSettings, i);
				mLanguages.add(load);
			}

			// ascending
			Collections.sort(mLanguages, new Comparator<LanguageDef>() {
				@Override
				public int compare(LanguageDef lhs, LanguageDef rhs) {
					// String.compareTo is case-sensitive, so any uppercase initial sorts before
					// every lowercase one.
					String left  = lhs.getName();
					String right = rhs.getName();
					return left.compareTo(right); // ascending
				}
			});
			// Needed because any earlier setCurrentLanguageDef call ran against a null list and
			// fell back to the default.
			setCurrentLanguageDef(getCurrentLanguage());
		}
	}

	public void saveKanaEnabled(boolean enabled) {
		sessionAccessor.saveKanaEnabled(enabled);
	}

	public void saveRomajiEnabled(boolean enabled) {
		sessionAccessor.saveRomajiEnabled(enabled);
	}

	public void saveKeepScreenOn(boolean keep) {
		sessionAccessor.saveKeepScreenOn(keep);
	}

	public boolean isKanaEnabled() {
		// A language with no traditional-script setting name always reports false, whatever
		// preference is stored.
		if (mCurrentLanguageDef.getTraditionalSettingName().equals("")) {
			return false;
		} else {
			return sessionAccessor.isKanaEnabled();
		}
	}

	public boolean isRomajiEnabled() {
		// Follows the same rule as isKanaEnabled, using the romanization setting name.
		if (mCurrentLanguageDef.getRomanizationSettingName().equals("")) {
			return false;
		} else {
			return sessionAccessor.isRomajiEnabled();
		}
	}

	public boolean shouldKeepScreenOn() {
		return sessionAccessor.shouldKeepScreenOn();
	}

	public String getNameOfCurrentLanguage(){
		return mCurrentLanguageDef.getPodName();
	}

	public Pair<String,String> getSettingsVocabularyFields() {
		// first is the traditional-script setting name and second the romanization one. An empty
		// string means the current language has no such setting.
		return new Pair<String,String>(mCurrentLanguageDef.getTraditionalSettingName(), mCurrentLanguageDef.getRomanizationSettingName());
	}

	public int getColorForTopBar() {
		return mCurrentLanguageDef.getTopBarColor();
	}

	public int getColorForLoginScreen() {
		return mCurrentLanguageDef.getLoginScreenColor();
	}

	public String getBaseUrl() {
		return mCurrentLanguageDef.getBaseUrl();
	}

	/**
	 * Matches names ignoring case and returns "" when none match. loadLanguages must have run
	 * first.
	 */
	public String getUrlForLanguage(String language) {
		for (int i = 0; i < mLanguages.size(); i++) {
			LanguageDef ld = mLanguages.get(i);
			if (ld.getName().equalsIgnoreCase(language)) {
				return ld.getBaseUrl();
			}
		}
		return "";
	}

	public int getCountLanguages() {
		return mLanguages.size();
	}

	public Bitmap getLogoForLanguage() { // uses current language
		// Returns null when the asset named by the current definition cannot be opened.
		return getBitmapFromAsset(context, mCurrentLanguageDef.getLoginLogoName());
	}
	public Bitmap getIconForLanguage() { // uses current language
		return getBitmapFromAsset(context, mCurrentLanguageDef.getIconName());
	}
	public Bitmap getIconForLanguage(LanguageDef ld) {
		return getBitmapFromAsset(context, ld.getIconName());
	}

	public ArrayList<LanguageDef> getLanguages() {
		// Returns the list itself, so a caller that changes it also changes this object's
		// languages.
		return mLanguages;
	}

	public String getCurrentFlagIconName() {
		return mCurrentLanguageDef.getIconName();
	}


	/**
	 * Returns null when the asset cannot be opened. decodeStream may also return null when the
	 * bytes are not an image. The stream is closed in every case once opened, and a failure to
	 * close is only logged.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String strName) {
		AssetManager assetManager = context.getAssets();
		InputStream is = null;
		try {
			is = assetManager.open(strName);
		} catch (IOException e) {
			Ln.e(e, "getBitmapFromAsset: ");
			return null;
		}
		try {
			return BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				Ln.e(e, "getBitmapFromAsset: ");
			}
		}
	}

	public String getUpgradeUrl() {
		return context.getResources().getString(R.string.url_for_upgrade_account);
	}

	public String getPlayingTypeActivityParameter() {
		return playingTypeActivityParameter;
	}

	public void setPlayingTypeActivityParameter(String playingTypeActivityParameter) {
		this.playingTypeActivityParameter = playingTypeActivityParameter;
	}

	public String getPlayingCategoryName() {
		return playingCategoryName;
	}

	public void setPlayingCategoryName(String playingCategoryName) {
		this.playingCategoryName = playingCategoryName;
	}

	public int getPlayingLessonData() {
		return playingLessonData;
	}

	public void setPlayingLessonData(int playingLessonData) {
		this.playingLessonData = playingLessonData;
	}

	public int getPlayingCategoryId() {
		return playingCategoryId;
	}

	public void setPlayingCategoryId(int playingCategoryId) {
		this.playingCategoryId = playingCategoryId;
	}

	public LessonDetails getPlayingLesson() {
		return playingLesson;
	}

	public void setPlayingLesson(LessonDetails playingLesson) {
		this.playingLesson = playingLesson;
	}

	public boolean isOpeningPlayingActivity() {
		return openingPlayingActivity;
	}

	public void setOpeningPlayingActivity(boolean openingPlayingActivity) {
		this.openingPlayingActivity = openingPlayingActivity;
	}

	public boolean isBuildForAmazon(){
		return BUILD_FOR_AMAZON;
	}

	public void confirmSubscriptionPurchase(String subscriptionId, String packageName, String orderId, final DataCallback<String> callback){
		httpUtils.confirmSubscriptionPurchase(subscriptionId, packageName, orderId, callback);
	}

	/**
	 * Builds the lesson menu in a fixed order: each audio, each video, transcript, vocabulary,
	 * expansion, each PDF, then "Report a Problem". Locked flags are read from the model, so
	 * setLockedInModel must run first for them to mean anything.
	 */
	public ArrayList<LessonDetailsItem> createListFromLessonDetails(LessonDetails lessonDetails) {
		ArrayList<LessonDetailsItem> arrayOfItems = new ArrayList<LessonDetailsItem>();

		String status = getSubscriptionStatus();
		String type = getSubscriptionType();
		boolean isVIP = true;
		// Any subscription counts as full unless the status is expired or the type is basic,
		// ignoring case. For example, status "active" with type "premium" gives isVIP true.
		if (status.equalsIgnoreCase(SUBSCRIPTION_EXPIRED) || type.equalsIgnoreCase(SUBSCRIPTION_BASIC)) {
			isVIP = false;
		}

		if(!lessonDetails.getArrayOfAudio().isEmpty()) {
			for (LessonDetailsAudio lessonDetailsAudio : lessonDetails.getArrayOfAudio()) {
				LessonDetailsItem lessonDetailsItem = new LessonDetailsItem();

				lessonDetailsItem.setType(1001); // audio
				lessonDetailsItem.setText(lessonDetailsAudio.getType());
				lessonDetailsItem.setUrl(lessonDetailsAudio.getUrl());
				lessonDetailsItem.setLocked(lessonDetailsAudio.isCurrentlyLocked());

				arrayOfItems.add(lessonDetailsItem);
			}
		}

		if(!lessonDetails.getArrayOfVideo().isEmpty()){
			for(LessonDetailsVideo lessonDetailsVideo : lessonDetails.getArrayOfVideo()){
				LessonDetailsItem lessonDetailsItem = new LessonDetailsItem();

				lessonDetailsItem.setType(1002); // video
				lessonDetailsItem.setText(lessonDetailsVideo.getType());
				lessonDetailsItem.setUrl(lessonDetailsVideo.getUrl());
				lessonDetailsItem.setLocked(lessonDetailsVideo.isCurrentlyLocked());

				arrayOfItems.add(lessonDetailsItem);
			}
		}


		// Users without full access always see this row, even for an empty section.
		// setLockedInModel marks an empty section locked, so such a row shows as locked. A basic
		// user viewing a lesson with no transcript still gets a locked "Line-By-Line" row.
		if(!isVIP || !lessonDetails.getArrayOfTranscript().isEmpty()){
			LessonDetailsItem lessonDetailsItem = new LessonDetailsItem();

			lessonDetailsItem.setType(1005); // transcript
			lessonDetailsItem.setText("Line-By-Line");
			lessonDetailsItem.setLocked(lessonDetails.isTranscriptIsLocked());
			arrayOfItems.add(lessonDetailsItem);
		}

		if(!isVIP || !lessonDetails.getArrayOfVocabulary().isEmpty()){
			LessonDetailsItem lessonDetailsItem = new LessonDetailsItem();

			lessonDetailsItem.setType(1004); // vocabulary
			lessonDetailsItem.setText("Vocabulary");
			lessonDetailsItem.setLocked(lessonDetails.isVocabularyIsLocked());
			arrayOfItems.add(lessonDetailsItem);
		}

		if(!isVIP || !lessonDetails.getArrayOfExpansion().isEmpty()){
			LessonDetailsItem lessonDetailsItem = new LessonDetailsItem();

			lessonDetailsItem.setType(1006); // expansion
			lessonDetailsItem.setText("Expansion");
			lessonDetailsItem.setLocked(lessonDetails.isExpansionIsLocked());
			arrayOfItems.add(lessonDetailsItem);
		}


		if(!lessonDetails.getArrayOfPDF().isEmpty()){
			for(LessonDetailsPDF lessonDetailsPDF : lessonDetails.getArrayOfPDF()){
				LessonDetailsItem lessonDetailsItem = new LessonDetailsItem();

				lessonDetailsItem.setType(1003); // PDF
				lessonDetailsItem.setText(lessonDetailsPDF.getType());
				lessonDetailsItem.setUrl(lessonDetailsPDF.getUrl());
				lessonDetailsItem.setLocked(lessonDetailsPDF.isCurrentlyLocked());
				arrayOfItems.add(lessonDetailsItem);
			}
		}

		// Always appended and has no URL.
		LessonDetailsItem lessonDetailsReportProblem = new LessonDetailsItem();
		lessonDetailsReportProblem.setType(1007); // report a problem
		lessonDetailsReportProblem.setText("Report a Problem");
		arrayOfItems.add(lessonDetailsReportProblem);

		return arrayOfItems;
	}

	public boolean isFirstLaunch() {
		return sessionAccessor.isFirstLaunch();
	}

	public void saveFirstLaunch() {
		sessionAccessor.saveFirstLaunch();
	}

	public boolean isNetAvailable() {
		return httpUtils.isNetAvailable();
	}

	/**
	 * Falls back to "unknown" and code 0 when the package info cannot be read. Any type_of_device
	 * value other than "tablet" (ignoring case) is reported as "mobile". Six values fill
	 * device_string: version, code, OS release, manufacturer, model and device type.
	 */
	public String getDeviceString() {
		String version = "unknown";
		int code = 0;
		try {
			String packageName = context.getPackageName();
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			version = info.versionName;
			code = info.versionCode;
		} catch (PackageManager.NameNotFoundException ex) {
			Ln.e("Can't get app version: ", ex);
		}

		String resDevice = context.getResources().getString(R.string.type_of_device);
		String deviceStr = resDevice;
		if (!deviceStr.equalsIgnoreCase("tablet")) {
			deviceStr = "mobile";
		}

		return context.getResources().getString(R.string.device_string, version, code, Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, deviceStr);
	}

	/**
	 * The current UTC date and time in the server's "yyyy-MM-dd HH:mm:ss" form.
	 */
	public String currentDateTime() {
		return DateTimeUtilsKt.getUTCTime(null);
	}

	@SuppressLint("SimpleDateFormat")
	public String getJSTTime() {
		Date dt = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(TimeZone.getTimeZone("Japan"));
		return sdf.format(dt);
	}


	/**
	 * Keeps only the last path segment and URL-decodes it, turning %XX escapes into characters and
	 * '+' into a space. For example, "/sd/lesson%20one+a.mp3" gives "lesson one a.mp3". The result
	 * is null only if UTF-8 were reported unsupported.
	 */
	public String filePathToUrl(String path) {
		String res = null;
		File f = new File(path);
		try {
			res = URLDecoder.decode(f.getName(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Ln.e(e, "filePathToUrl: ");
		}
		return res;
	}



	public int getCountOfRepeat() {
		return countOfRepeat;
	}

	public boolean isRepeatNeeded() {
		return needRepeatConnection;
	}

	
	/**
	 * The count is a plain unsynchronized int. The tag only labels the log line, and each increase
	 * needs a matching minusCountOfConnection or the count drifts.
	 */
	public void plusCountOfConnection(String tag) {
		this.countOfConnection++;
		Ln.i("Connection count increased to " + this.countOfConnection + " (" + tag + ")");
	}

	public void minusCountOfConnection(String tag) {
		this.countOfConnection--;
		Ln.i("Connection count decreased to " + this.countOfConnection + " (" + tag + ")");
	}

	public boolean isBluetoothReceiverRegistered() {
		return isBluetoothReceiverRegistered;
	}

	public void registerBluetoothReceiver() {
		// The flag is set only after audioPlayerLogic returns, so an exception there leaves it
		// false.
		audioPlayerLogic.registerBluetoothReceiver();
		isBluetoothReceiverRegistered = true;
		Ln.v("Bluetooth receiver registered.");
	}

	/**
	 * Called by the screen that registered, when it unregisters, so the next one registers again.
	 */
	public void unregisterBluetoothReceiver() {
		isBluetoothReceiverRegistered = false;
		Ln.v("Bluetooth receiver unregistered.");
	}
}
