/*
 * Stores the signed-in user's session and the app settings in one private SharedPreferences file
 * named by the app_name string resource, one key per value. Each getter reopens that file and
 * returns a fixed default when its key is absent. Each setter writes a single value and commits it
 * before returning. Login and password are stored per language by appending the lower-cased
 * language name to the base key, so a save and a read must pass the same language to meet. logout
 * blanks only the key, subscription type, subscription status and member id.
 */
package com.telnezo.jp.accessors;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.obvefen.obvefen101.R;

import roboguice.util.Ln;

@Singleton
public class SessionAccessor {
    /**
     * These strings are the stored preference keys; renaming one makes values already saved under
     * the old name unreachable. The Romaji key has a different prefix from the rest, and that
     * exact string is where its existing values live.
     */
    private static final String KEY_FIELD               = "com.telnezo.jp.key";
    private static final String SUBSCRIPTION_TYPE_FIELD = "com.telnezo.jp.subscription";
    private static final String SUBSCRIPTION_STATUS_FIELD = "com.telnezo.jp.status";
    private static final String MEMBER_ID_FIELD         = "com.telnezo.jp.member_id";
    private static final String LOGIN_FIELD             = "com.telnezo.jp.login";
    private static final String PASSWORD_FIELD             = "com.telnezo.jp.password";
    private static final String TEMP_EMAIL_FIELD        = "com.telnezo.jp.temp_login";
    private static final String TEMP_PASSWORD_FIELD        = "com.telnezo.jp.temp_password";
    private static final String TEMP_LEVEL_FIELD        = "com.telnezo.jp.temp_level";
    private static final String TEMP_WOTD_ENABLED_FIELD        = "com.telnezo.jp.temp_wotd";
    private static final String KANA_ENABLED_FIELD        = "com.telnezo.jp.kana_enabled";
    private static final String ROMAJI_ENABLED_FIELD        = "com.obvefen.obvefen101.Romaji_enabled";
    private static final String KEEP_SCREEN_ON_FIELD        = "com.telnezo.jp.keep_screen_on";
    private static final String NUMBER_OF_STARTS_FIELD = "com.telnezo.jp.numberOfStarts";
    private static final String ALREADY_RATED_FIELD = "com.telnezo.jp.alreadyRated";
    private static final String LANGUAGE_FIELD = "com.telnezo.jp.language";
    private static final String FIRST_LAUNCH_FIELD = "com.telnezo.jp.firstLaunch";
	
    /**
     * Supplies both the preference file and its name; every method reads the app_name resource
     * again each time it opens the file.
     */
    @Inject private Context context;
	
	/**
	 * Save user key to shared preference
	 */
    
    public void saveKey(String key) {
    	// commit() writes synchronously and its boolean result is ignored here, so a failed write
    	// is not reported to the caller; every setter in this class follows the same pattern.
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
                
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_FIELD, key);
        editor.commit();
    }
    
    public void saveSubscriptionType(String type) {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
                
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SUBSCRIPTION_TYPE_FIELD, type);
        editor.commit();
        
        // The value is logged inside quotes, so the empty string written by logout shows up as "".
        Ln.i("New subscription type: \"" + type + "\"");
    }
    
    public void saveSubscriptionStatus(String status) {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
                
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SUBSCRIPTION_STATUS_FIELD, status);
        editor.commit();
        
        Ln.i("New subscription status: \"" + status + "\"");
    }
    
    public void saveMemberId(String memberId) {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    	final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MEMBER_ID_FIELD, memberId);
        editor.commit();
    }
    
    /**
     * Defaults to true until saveFirstLaunch stores false; nothing in this class sets it back to
     * true.
     */
    public boolean isFirstLaunch() {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    
    	return preferences.getBoolean(FIRST_LAUNCH_FIELD, true);
    }
    
    public void saveFirstLaunch() {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
                
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FIRST_LAUNCH_FIELD, false);
        editor.commit();
    }
    
    /**
     * The key gains a language suffix, e.g. "Spanish" stores under "com.telnezo.jp.login.spanish". An
     * empty or null language uses the bare "com.telnezo.jp.login". getLogin must build the key the
     * same way, or the two will look in different places.
     */
    public void saveLogin(String login, String language) {
    	String field = LOGIN_FIELD;
    	if (StringUtils.isNotEmpty(language)) field = field + "." + language.toLowerCase();
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    	final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(field, login);
        editor.commit();
    }
    
    /**
     * Kana and Romaji are both read with a default of true, so a user who never saved either
     * setting sees both enabled.
     */
    public void saveKanaEnabled(boolean enabled) {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    	final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KANA_ENABLED_FIELD, enabled);
        editor.commit();
    }
    
    public void saveRomajiEnabled(boolean enabled) {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    	final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ROMAJI_ENABLED_FIELD, enabled);
        editor.commit();
    }
    
    /**
     * shouldKeepScreenOn reads this with a default of false.
     */
    public void saveKeepScreenOn(boolean enabled) {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    	final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEEP_SCREEN_ON_FIELD, enabled);
        editor.commit();
    }
    
    /**
     * The four temp values are kept apart from the saved login and password: they have no language
     * suffix, and logout leaves them in place.
     */
    public void saveTempEmail(String login) {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    	final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TEMP_EMAIL_FIELD, login);
        editor.commit();
    }
    
    public void saveTempPassword(String password) {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    	final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TEMP_PASSWORD_FIELD, password);
        editor.commit();
    }
    
    public void saveTempLevel(String level) {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    	final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TEMP_LEVEL_FIELD, level);
        editor.commit();
    }
    
    public void saveTempWOTDEnabled(boolean enabled) {
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    	final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TEMP_WOTD_ENABLED_FIELD, enabled);
        editor.commit();
    }
	
	/**
	 * Get user key from shared preference
	 */
	
	public String getKey() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        // An empty string means no key. logout writes that same value, so callers cannot tell a
        // logged-out user from one who never signed in.
        return preferences.getString(KEY_FIELD, "");
	}
	
	public String getSubscriptionType() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        // Empty when never set or after logout.
        String result = preferences.getString(SUBSCRIPTION_TYPE_FIELD, "");
        return result;
	}
	
	public String getSubscriptionStatus() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        String result = preferences.getString(SUBSCRIPTION_STATUS_FIELD, "");
        return result;
	}
	
	public String getMemberId() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getString(MEMBER_ID_FIELD, "");
	}
	
	/**
	 * Get user login from shared preference
	 */
	
	public String getLogin(String language) {
		// Must build the field exactly as saveLogin does. A null or empty language reads the bare
		// key, so a login saved with a language is not found by a lookup without one, and the
		// reverse.
		String field = LOGIN_FIELD;
    	if (StringUtils.isNotEmpty(language)) field = field + "." + language.toLowerCase();
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getString(field, "");
	}
	
	/**
	 * Looks up the same per-language key that setPassword writes, e.g. "French" reads
	 * "com.telnezo.jp.password.french". An empty language reads the bare key.
	 */
	public String getPassword(String language) {
		String field = PASSWORD_FIELD;
    	if (StringUtils.isNotEmpty(language)) field = field + "." + language.toLowerCase();
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getString(field, "");
	}
	
	/**
	 * A null or empty language writes the bare password key, which a lookup that passes a language
	 * never reaches.
	 */
	public void setPassword(String password, String language) {
		String field = PASSWORD_FIELD;
    	if (StringUtils.isNotEmpty(language)) field = field + "." + language.toLowerCase();
    	
    	final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
    	final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(field, password);
        editor.commit();
	}
	
	public String getTempEmail() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getString(TEMP_EMAIL_FIELD, "");
	}
	
	public String getTempPassword() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getString(TEMP_PASSWORD_FIELD, "");
	}
	
	public String getTempLevel() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getString(TEMP_LEVEL_FIELD, "");
	}
	
	/**
	 * False when never saved.
	 */
	public boolean isTempWOTDEnabled() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getBoolean(TEMP_WOTD_ENABLED_FIELD, false);
	}
	
	/**
	 * Zero until increaseNumberOfStarts is first called.
	 */
	public int getNumberOfStarts() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getInt(NUMBER_OF_STARTS_FIELD, 0);
	}
	
	public void increaseNumberOfStarts() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        // Reads the stored count, adds one and writes it back, e.g. a stored 4 becomes 5; on first
        // use the default 0 leads to a stored 1.
        int result = preferences.getInt(NUMBER_OF_STARTS_FIELD, 0);
        result++;
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(NUMBER_OF_STARTS_FIELD, result);
        editor.commit();
	}
	
	/**
	 * False until setAlreadyRated(true) is called; nothing in this class sets it on its own.
	 */
	public boolean isAlreadyRated() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getBoolean(ALREADY_RATED_FIELD, false);
	}
	
	public void setAlreadyRated(boolean isRated) {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ALREADY_RATED_FIELD, isRated);
        editor.commit();
	}
	
	/**
	 * Overwrites the four session values with empty strings rather than removing them; because
	 * their getters also default to "", reads afterwards look like a fresh install. Each save
	 * commits on its own, so the four writes happen one after another, not as one unit. Logins,
	 * passwords, temp values and display settings are kept.
	 */
	public void logout() {
		Ln.i("Logout.");
		
		saveKey("");
		saveSubscriptionStatus("");
		saveSubscriptionType("");
		saveMemberId("");
	}
	
	public boolean isKanaEnabled() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getBoolean(KANA_ENABLED_FIELD, true);
	}
	
	public boolean isRomajiEnabled() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getBoolean(ROMAJI_ENABLED_FIELD, true);
	}
	
	/**
	 * Off by default.
	 */
	public boolean shouldKeepScreenOn() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getBoolean(KEEP_SCREEN_ON_FIELD, false);
	}
	
	/**
	 * Stored as given, without lower-casing; the login and password methods lower-case their own
	 * language argument when they build their keys.
	 */
	public void setLanguage(String language) {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LANGUAGE_FIELD, language);
        editor.commit();
        
        Ln.i("New language \"" + language + "\" set.");
	}
	
	/**
	 * When nothing is stored, returns the none_language string resource, so an unset language
	 * reads as that resource text rather than the empty string the other getters use.
	 */
	public String getLanguage() {
		final SharedPreferences preferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE);
        
        return preferences.getString(LANGUAGE_FIELD, context.getString(R.string.none_language));
	}

}
