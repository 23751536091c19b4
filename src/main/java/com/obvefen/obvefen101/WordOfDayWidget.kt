/*
 * Drives a home-screen word-of-the-day widget. Each refresh reads the language saved for one
 * widget id and looks up today's word in the local repository. If there is none and the device is
 * online, it posts a form request to that language's server, stores the parsed word and renders
 * it. Rendering picks one of three layouts from the widget's reported size, fills the title, the
 * word and an optional translation by the saved display mode, themes the widget by the hour and
 * loads the image with Picasso. When no word can be shown, a placeholder view is drawn instead.
 */
package com.obvefen.obvefen101

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.edit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.models.LanguageManager
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayEntity
import com.telnezo.jp.di.ApplicationComponent
import com.telnezo.jp.domain.data.network.responses.WordOfTheDayResponse
import com.telnezo.jp.domain.models.WordOfTheDay
import com.telnezo.jp.presentation.screens.login.SplashActivity
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.utils.Logger

import com.squareup.picasso.Callback as PicassoCallback
import com.squareup.picasso.Picasso

import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

/**
 * Refreshes one widget with the language stored for it, as onUpdate does for each id.
 */
internal fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    // Takes the same dependencies the provider instance resolves, so this top-level function can
    // refresh one widget without a provider object.
    val coreComponent = CoreApplication.instance.coreComponent
    WordOfDayWidget.refreshWidget(
        context,
        appWidgetManager,
        coreComponent.languageManager,
        coreComponent.logger,
        coreComponent.preferences,
        WordOfDayWidget.getWidgetPreferences(context),
        appWidgetId
    )
}

/**
 * Implementation of App Widget functionality.
 */
class WordOfDayWidget : AppWidgetProvider() {

    /**
     * Resolved lazily, so the application singleton is only reached once a callback runs. These
     * display preferences are shared by all widgets, unlike the language, which is stored per
     * widget id.
     */
    private val preferences: Preferences by lazy {
        CoreApplication.instance.coreComponent.preferences
    }
    private val languageManager : LanguageManager by lazy {
        CoreApplication.instance.coreComponent.languageManager
    }
    private val logger: Logger by lazy {
        CoreApplication.instance.coreComponent.logger
    }

    /**
     * Re-renders the widget when its size options change, because updateWidgetWithWord chooses the
     * layout from those options. With a null context or manager nothing is redrawn.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        if (context != null && appWidgetManager != null) {
            refreshWidget(
                context,
                appWidgetManager,
                languageManager,
                logger,
                preferences,
                getWidgetPreferences(context), //Store per widget
                appWidgetId
            )
        }
    }

    companion object {

        /**
         * Every widget shares this one file. Entries are told apart by a key ending in the widget
         * id, read in refreshWidget and removed in onDeleted.
         */
        fun getWidgetPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("widget_pref", Context.MODE_PRIVATE)
        }

        /**
         * Returns the device's default zone unless its raw offset is more than nine hours ahead of
         * UTC, in which case the ID "JST" is used. For example, a device at UTC+10 gets JST, while
         * UTC+9 or UTC-5 keeps its own zone. The raw offset leaves out daylight saving.
         */
        fun getWidgetTimeZone(): TimeZone {
            var timeZone = "JST"
            //dirty hack
            if(TimeZone.getDefault().rawOffset > 9 * 3600 * 1000){
                timeZone = "JST"
            } else {
                return TimeZone.getDefault()
            }

            return TimeZone.getTimeZone(timeZone)
        }

        /**
         * Shows only the decorative views of one mode (0 night, 1 morning, 2 day, 3 evening) and
         * hides the rest, so no view keeps a visibility set for another mode. Any other mode value
         * hides them all and still sets white text.
         */
        fun applyLayoutMode(
            views: RemoteViews,
            mode: Int,
            backgroundDrawable: Int
        ) {
            val isMorning = mode == 1
            val isDay = mode == 2
            val isEvening = mode == 3
            val isNight = mode == 0

            views.setViewVisibility(R.id.text_day, if (isDay) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.constraint_bottom, if (isDay) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.icon_source_play, if (isDay) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.constraint_left, if (isMorning) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.text_evening, if (isEvening) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.layout_evening, if (isEvening) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.icon_coconut3, if (isNight) View.VISIBLE else View.GONE)
            // A zero drawable leaves the layout's own background in place, and the evening branch
            // of applyTimeOfDayTheme passes exactly that.
            if(backgroundDrawable != 0){
                views.setInt(R.id.layout_widget, "setBackgroundResource", backgroundDrawable)
            }

            // Only morning keeps the layout's text colors; every other mode, for example 3, forces
            // white on both the word and the translation.
            if (!isMorning) {
                views.setTextColor(R.id.text_vocab, Color.WHITE)
                views.setTextColor(R.id.text_word, Color.WHITE)
            }
        }

        /**
         * Initialize different visual view for different time
         *    4 h - 9 h - 19 h - 22 h
         *         |         |       |
         * night   | morning | day   | evening
         */
        fun applyTimeOfDayTheme(views: RemoteViews) {
            // Reads the hour in the device's default time zone, not getWidgetTimeZone. For
            // example, 21:30 fails hour < 19 but passes hour < 22, giving evening with no
            // background change, while 23:00 falls to the else branch and reuses night.
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)

            when {
                hour < 4 -> applyLayoutMode(views, 0, R.drawable.widget_background_night)
                hour < 9 -> applyLayoutMode(views, 1, R.drawable.widget_background_morning)
                hour < 19 -> applyLayoutMode(views, 2, R.drawable.widget_background_day)
                hour < 22 -> applyLayoutMode(views, 3, 0)
                else -> applyLayoutMode(views, 0, R.drawable.widget_background_night)
            }

        }

        /**
         * Builds and pushes the full widget for one word: a layout chosen from its size, a tap
         * that opens SplashActivity, text set by display mode, the time-of-day theme, and then an
         * image loaded asynchronously into the same RemoteViews.
         */
        fun updateWidgetWithWord(
            context: Context,
            appWidgetManager: AppWidgetManager,
            widgetPrefs: Preferences,
            appWidgetId: Int,
            language: String,
            word: WordOfTheDay
        ) {

            //use default layout if it is in default value
            val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            // Options report sizes in dp. In landscape the width comes from the max width, and in
            // portrait the height comes from the max height; the other dimension keeps its min
            // value.
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            var minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
            val maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0)
            var minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0)
            var useDefaultLayout = false;
            if(!isPortrait){
                minWidth = maxWidth
            }
            if(isPortrait){
                minHeight = maxHeight
            }
            // In portrait, a min width of 250 and a max height of 400 pass this check and the
            // next, giving the vertical layout. A width of 230 with a height of 300 gives the
            // horizontal one, and a height of 160 or a width of 214 keeps the default. A missing
            // option reads as 0 and so also lands on the default.
            if(minHeight <= 160 || minWidth < 215) {
                useDefaultLayout = true;
            }

            var initialLayout = R.layout.widget_layout

            if(!useDefaultLayout){
                if(minWidth < 250 || minHeight < 320){
                    initialLayout = R.layout.widget_layout_horizontal
                }else{
                    initialLayout = R.layout.widget_layout_vertical
                }
            }

            val intent = Intent(context, SplashActivity::class.java)
            // Request code 0 and the same intent for every widget make all widgets share one
            // PendingIntent. FLAG_IMMUTABLE gives the mutability that recent Android versions
            // require to be stated.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val views = RemoteViews(context.packageName, initialLayout).apply {
                setOnClickPendingIntent(R.id.layout_widget, pendingIntent)
            }

            val vocabularyDisplayMode =
                VocabularyDisplayMode.getByMode(widgetPrefs.vocabularyDisplayMode) // TODO Save which user is displayed and filter it depending on the user

            // A null lookup is treated as DEFAULT, so the when below always has a matching case.
            val vocabularyDisplayModeOrDefault = vocabularyDisplayMode ?: VocabularyDisplayMode.DEFAULT
            val translationEnabled = widgetPrefs.vocabularyTranslationEnabled;

            //Title
            val titleText: String = context.getString(R.string.word_of_day, language)
            views.setTextViewText(R.id.text_title, titleText)

            //Word
            val vocabText: String = when (vocabularyDisplayModeOrDefault) {
                VocabularyDisplayMode.DEFAULT -> word.word.vocab
                // Takes the first non-empty value of vowelled, then pronunciation, then vocab. For
                // example, an empty vowelled with pronunciation "abc" yields "abc".
                VocabularyDisplayMode.ALTERNATE -> {
                    var localWord: String = word.word.vowelled
                    if (localWord.isEmpty()) {
                        localWord = word.word.pronunciation
                        if (localWord.isEmpty()) {
                            localWord = word.word.vocab
                        }
                    }
                    localWord
                }

                // Falls back to vocab when the romanization is empty.
                VocabularyDisplayMode.ROMANIZED -> {
                    var localWord: String = word.word.romanization
                    if (localWord.isEmpty()) {
                        localWord = word.word.vocab
                    }
                    localWord
                }
            }

            // The theme only sets visibility, background and text colors, so the text values set
            // next are not affected by it.
            applyTimeOfDayTheme(views)

            views.setTextViewText(R.id.text_vocab, vocabText)
            // With translation turned off, the translation view is emptied rather than hidden.
            views.setTextViewText(R.id.text_word, if (translationEnabled) word.word.english else "")


            // The base URL, the image id and a fixed "_fit160.jpg" suffix are joined with no
            // separator added.
            val imageUrl = word.word.baseImageUrl + word.word.imageId + "_fit160.jpg"
            val callback = object : PicassoCallback {
                override fun onSuccess() {
                    // No additional action needed
                }

                // On a failed load, the placeholder is set and the widget is pushed again, since
                // the earlier updateAppWidget call went out before the outcome was known.
                override fun onError(e: Exception?) {
                    views.setImageViewResource(
                        R.id.image_photo,
                        R.drawable.placeholder_image_landscape
                    )
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }
            // Load the word image into the widget on the main thread
            Handler(Looper.getMainLooper()).post {
                // Picasso's RemoteViews target updates the listed widget id itself once the image
                // arrives. Posting to the main looper lets this run even when refreshWidget calls
                // in from an OkHttp callback thread.
                Picasso.get().load(imageUrl).into(views, R.id.image_photo, intArrayOf(appWidgetId), callback)
            }
            // Runs right after posting, so the widget first shows its text and theme with whatever
            // image the layout holds, and the loaded image replaces it later.
            appWidgetManager.updateAppWidget(appWidgetId, views)

        }

        /**
         * Draws a placeholder version of the widget for the given language, English when it is
         * null, on the provider's declared initial layout rather than a size-based one.
         */
        fun showFallbackWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            widgetPrefs: Preferences,
            appWidgetId: Int,
            language: String?
        ) {

            var language_local = language
            if(language_local == null){
                language_local = "English"
            }

            val layoutId = appWidgetManager.getAppWidgetInfo(appWidgetId).initialLayout

            // Parses a list of WordForLanguage from a JSON string resource and keeps the first
            // entry whose language matches; no match gives null.
            val listType: Type = object : TypeToken<List<WordForLanguage>>() {}.type
            val json = context.resources.getString(R.string.wordForLanguageSample_json)
            val wordForLanguages: List<WordForLanguage> = Gson().fromJson(json, listType)
            val wordForLanguage = wordForLanguages.firstOrNull { it.language == language_local }
            val vocabularyDisplayMode =
                VocabularyDisplayMode.getByMode(widgetPrefs.vocabularyDisplayMode)
            val vocabularyDisplayModeOrDefault =
                vocabularyDisplayMode ?: VocabularyDisplayMode.DEFAULT

            val titleText: String = context.getString(R.string.word_of_day, language_local)

            val views = RemoteViews(context.packageName, layoutId)

            // Each display mode draws the same content: the title, the theme, an empty vocab, the
            // literal "word" and the placeholder image, each pushed in one update.
            when (vocabularyDisplayModeOrDefault) {
                VocabularyDisplayMode.DEFAULT -> {
                    views.setTextViewText(R.id.text_title, titleText)

                    applyTimeOfDayTheme(views)
                    views.setTextViewText(R.id.text_vocab, null)
                    views.setTextViewText(R.id.text_word, "word")
                    views.setImageViewResource(R.id.image_photo, R.drawable.placeholder_image_landscape)

                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }

                VocabularyDisplayMode.ALTERNATE -> {
                    views.setTextViewText(R.id.text_title, titleText)

                    applyTimeOfDayTheme(views)
                    views.setTextViewText(R.id.text_vocab, null)
                    views.setTextViewText(R.id.text_word, "word")
                    views.setImageViewResource(R.id.image_photo, R.drawable.placeholder_image_landscape)

                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }

                VocabularyDisplayMode.ROMANIZED -> {
                    views.setTextViewText(R.id.text_title, titleText)

                    applyTimeOfDayTheme(views)
                    views.setTextViewText(R.id.text_vocab, null)
                    views.setTextViewText(R.id.text_word, "word")
                    views.setImageViewResource(R.id.image_photo, R.drawable.placeholder_image_landscape)

                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }

        }

        /**
         * Chooses one of three paths for a widget: render a word already stored for today, fetch
         * it when online, or show the fallback when offline. The fetch completes on OkHttp's
         * callback thread, so this method can return before the widget is drawn.
         */
        fun refreshWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            languageManager: LanguageManager,
            logger: Logger,
            widgetPrefs: Preferences,
            prefs: SharedPreferences,
            appWidgetId: Int
        ) {
            // A missing entry defaults to English. The key ends in the widget id and matches the
            // one removed in onDeleted.
            val language: String = prefs.getString("com.telnezo.jp.appwidget.language_$appWidgetId", "English")!!
            val component: ApplicationComponent = InnovativeApplication.instance.component
            val wordOfTheDayRepository = component.wordOfTheDayRepository
            // The local lookup uses today's date as yyyy-MM-dd in the device's default time zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = Date()
            val todayString = dateFormat.format(date)
            val word = wordOfTheDayRepository.fetchFromLocal(todayString, language)

            if (word != null) {
                updateWidgetWithWord(context, appWidgetManager, widgetPrefs, appWidgetId, language, word)
            }else if(component.internetConnectionService.isInternetAvailable()){


                // Construct the URL
                val configUrl = languageManager.getUrlForLanguage(language)
                // The path is appended directly to the configured URL, so that URL needs a
                // trailing slash for the address to be well formed.
                val urlString = "${configUrl}learningcenter/wordbankjson/post_wordday"
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // The posted date uses getWidgetTimeZone, so a device more than nine hours ahead
                // of UTC asks for the JST date. That date can differ from the one used for the
                // local lookup above.
                format.timeZone = getWidgetTimeZone()
                val client = CoreApplication.instance.coreComponent.okHttpClient
                val date  = Calendar.getInstance(getWidgetTimeZone()).time
                val query =  FormBody.Builder()
                    .add("post", "wordday_wordbankjson")
                    .add("date", format.format(date))
                    .build()
                val request = Request.Builder()
                    .url(urlString)
                    .method("POST" , query)
                    .build()

                // enqueue runs the request off the calling thread and delivers one of these two
                // callbacks on an OkHttp worker thread.
                client.newCall(request).enqueue(object : okhttp3.Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        logger.error("WordOfDayWidget Request not successful :${e.message}")
                        // I/O failures such as timeouts or unreachable hosts draw the fallback for
                        // the stored language.
                        showFallbackWidget(context, appWidgetManager, widgetPrefs, appWidgetId, language)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        if (response.isSuccessful) {
                            // A null or empty body leaves the widget as it was, with no fallback
                            // drawn.
                            val responseData = response.body?.string()
                            if (!responseData.isNullOrEmpty()){
                                logger.info("WordOfDayWidget successful: $responseData")
                                // The JSON is parsed into WordOfTheDayResponse, and a null data
                                // field routes to the fallback.
                                val response = Gson().fromJson(responseData, WordOfTheDayResponse::class.java)
                                val wordOfTheDay = response.data
                                // The word is written through the word-of-the-day DAO, tagged with
                                // this widget's language, before the widget is drawn.
                                if (wordOfTheDay != null) {
                                    //Insert word into database
                                    InnovativeApplication.instance.component.appDatabase.getWordOfTheDayDao().insertWord(
                                        WordOfTheDayEntity(
                                            language,
                                            wordOfTheDay.dateString,
                                            wordOfTheDay.word,
                                            wordOfTheDay.hasKana,
                                            wordOfTheDay.hasRomanization,
                                            wordOfTheDay.hasSimplified,
                                            wordOfTheDay.hasGender,
                                            wordOfTheDay.hasVowelled,
                                        )
                                    )

                                    updateWidgetWithWord(context, appWidgetManager, widgetPrefs, appWidgetId, language, wordOfTheDay)
                                }else{
                                    showFallbackWidget(context, appWidgetManager, widgetPrefs, appWidgetId, language)
                                }
                            }
                        } else {
                            // A non-success status closes the response here, since its body is
                            // never read on this path.
                            response.close()
                            logger.error("WordOfDayWidget Request not successful")
                            showFallbackWidget(context, appWidgetManager, widgetPrefs, appWidgetId, language)
                        }
                    }

                })
            }else {
                // The log line carries the language, so offline fallbacks can be matched to the
                // widget's stored setting.
                logger.info("WordOfDayWidget isInternetAvailable=false language=$language")
                showFallbackWidget(context, appWidgetManager, widgetPrefs, appWidgetId, language)
            }

        }
    }

    /**
     * Removes the stored language of each deleted widget id, with one edit per id; the keys of
     * other widgets stay.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        val prefs = getWidgetPreferences(context)
        appWidgetIds.forEach { widgetId ->
            prefs.edit {
                remove("com.telnezo.jp.appwidget.language_$widgetId")
            }
        }
    }

    /**
     * Refreshes each listed widget, opening the shared preferences file once for all of them. Each
     * refresh may start its own network request.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val prefs = getWidgetPreferences(context)


        appWidgetIds.forEach { appWidgetId ->
            refreshWidget(
                context,
                appWidgetManager,
                languageManager,
                logger,
                preferences,
                prefs, //Store per widget
                appWidgetId
            )
        }

    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    /**
     * Only the language field is read from each sample entry; Gson fills it from the JSON field of
     * the same name.
     */
    class WordForLanguage (
        val language: String
    )
}
