/*
 * Lets the user choose a language for one home-screen widget and saves it in the widget's shared
 * preferences. onCreate reads the widget id from the launching intent and stops early if there is
 * none. Otherwise it fills the spinner with language names and preselects the saved choice. On the
 * button press it stores the choice, refreshes that widget through updateAppWidget, and returns
 * RESULT_OK with the same id.
 */
package com.obvefen.obvefen101

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.CoreApplication
import com.obvefen.obvefen101.databinding.ActivityWidgetConfigureBinding

/**
 * The configuration screen for the [WordOfDayWidget] AppWidget.
 */
class AppWidgetConfigurationActivity : AppCompatActivity() {
	private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
	lateinit var widgetPreferences: SharedPreferences

	private val languageManager by lazy { InnovativeApplication.instance.component.languageManager }
	/**
	 * This list is built when the activity object is constructed, so the lazy languageManager is
	 * resolved then, before onCreate runs; spinner positions follow the order of
	 * languageManager.all.
	 */
	private val languageNames = ArrayList<String>().apply {
		languageManager.all.forEach {
			add(it.name)
		}
	}

	private val preferences by lazy { CoreApplication.instance.coreComponent.preferences }
	private val logger by lazy { CoreApplication.instance.coreComponent.logger }
	private val binding: ActivityWidgetConfigureBinding by lazy {
		ActivityWidgetConfigureBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Set result to CANCELED. This will cause the widget host to cancel
		// out of the widget ui is the user backs out.
		setResult(RESULT_CANCELED)

		// A missing intent or extras bundle falls back to INVALID_APPWIDGET_ID, which leads to the
		// early finish below with the cancelled result already set.
		appWidgetId = intent?.extras?.getInt(
			AppWidgetManager.EXTRA_APPWIDGET_ID,
			AppWidgetManager.INVALID_APPWIDGET_ID
		)
			?: AppWidgetManager.INVALID_APPWIDGET_ID

		if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			finish()
			return
		}

		setContentView(binding.root)
		title = "Select language for the widget"

		val spinnerAdapter = ArrayAdapter(this, R.layout.select_word_layout, languageNames)
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		binding.spinner.adapter = spinnerAdapter

		widgetPreferences = WordOfDayWidget.getWidgetPreferences(this)
		// The key is the prefix plus the widget id, so widget 7 reads
		// "com.telnezo.jp.appwidget.language_7" and each widget keeps its own language; a widget
		// with nothing saved defaults to "English".
		val selectedLanguage = widgetPreferences.getString("com.telnezo.jp.appwidget.language_" + appWidgetId, "English")!!
		languageNames.indexOf(selectedLanguage).let {
			// A saved name that is no longer in the list gives -1, and the spinner then stays at
			// its default position.
			if (it >= 0) {
				binding.spinner.setSelection(it)
			}
		}

		binding.actionButton.setOnClickListener {
			val context: Context = this@AppWidgetConfigurationActivity
			widgetPreferences.edit {
				putString("com.telnezo.jp.appwidget.language_" + appWidgetId, binding.spinner.selectedItem as String)
			}

			// It is the responsibility of the configuration activity to update the app widget
			val appWidgetManager = AppWidgetManager.getInstance(context)
			updateAppWidget(context, appWidgetManager, appWidgetId)
			// Make sure we pass back the original appWidgetId
			val resultValue = Intent().apply {
				putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
			}
			setResult(RESULT_OK, resultValue)
			finish()
		}
	}
}
