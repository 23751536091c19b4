package com.telnezo.jp.presentation.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telnezo.jp.InnovativeApplication;
import com.telnezo.jp.core.domain.models.LanguageManager;
import com.telnezo.jp.core.domain.models.LanguageDef;
import com.obvefen.obvefen101.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChooseLanguageActivity extends BaseActivity {
	public static final int LANGUAGE_RESULT_REQUEST = 233;
	public static final int LANGUAGE_PICKED = 232;
	private LinearLayout popularLayout;
	private LinearLayout othersLayout;
	private TextView othersTextLine;
	private Context context;
	private LanguageManager languageManager;

	private final String EVENT_NAME_FOR_ANALYTICS = "current_language";
	private final String PARAM_NAME_FOR_ANALYTICS = "language_name";

	public static void start(Context context) {
		context.startActivity(new Intent(context, ChooseLanguageActivity.class));
	}

           
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_language_layout);
		context = this;
		popularLayout = findViewById(R.id.popularLayout);
		othersLayout = findViewById(R.id.othersLayout);
		othersTextLine = findViewById(R.id.othersTextLine);
		languageManager = InnovativeApplication.Companion.getInstance().getComponent().getLanguageManager();
		ChooseLanguageActivityKt.setFirebaseAnalytics(FirebaseAnalytics.getInstance(this));

		initLayoutWithLanguages();
		
		// The label is filled with the total number of languages, not the number of popular ones.
		String othersLanguageString = context.getResources().getString(R.string.others_languages, languageManager.getAll().size());
		othersTextLine.setText(othersLanguageString);

		// Default result, so leaving by Back reports a cancel. languagePicked replaces it only
		// when the language actually changes.
		setResult(RESULT_CANCELED);
	}
	
	/**
	 * Init layout with popular and all languages
	 */
	private void initLayoutWithLanguages() {
		// Popular languages are copied into their own list but stay in allLanguages, so they are
		// shown in both sections.
		List<LanguageDef> allLanguages = languageManager.getAll();
		ArrayList<LanguageDef> popularLanguages = new ArrayList<LanguageDef>();
		for (int i = 0; i < allLanguages.size(); i++) {
			LanguageDef langDef = allLanguages.get(i);
			if (langDef.isPopular()) {
				popularLanguages.add(langDef);
			}
		}
	
		formatLayout(popularLayout, popularLanguages);
		formatLayout(othersLayout, allLanguages);
	}
	
	/**
	 * Format linear layout with four languages in every item
	 * @param lLayout - layout for formatting
	 * @param allLanguages - languages that should be rendered
	 */
	private void formatLayout( LinearLayout lLayout, List<LanguageDef> allLanguages) {
		int counter = 0;
		// A do-while always adds at least one row, so an empty list still produces one inflated,
		// unfilled row.
		do {
			LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.choose_language_line, null);
			ImageView[] languageIcons = new ImageView[4];
			TextView[] languageTextLines = new TextView[4];
			languageIcons[0] = (ImageView)linearLayout.findViewById(R.id.language1);
			languageTextLines[0] = (TextView)linearLayout.findViewById(R.id.textLanguage1);
			languageIcons[1] = (ImageView)linearLayout.findViewById(R.id.language2);
			languageTextLines[1] = (TextView)linearLayout.findViewById(R.id.textLanguage2);
			languageIcons[2] = (ImageView)linearLayout.findViewById(R.id.language3);
			languageTextLines[2] = (TextView)linearLayout.findViewById(R.id.textLanguage3);
			languageIcons[3] = (ImageView)linearLayout.findViewById(R.id.language4);
			languageTextLines[3] = (TextView)linearLayout.findViewById(R.id.textLanguage4);
			int i = 0;
			// counter runs across rows while i restarts at 0 for each row. For example, 10
			// languages give 3 rows of 4, 4 and 2; the last two slots keep their layout defaults.
			for (; i < 4 && counter < allLanguages.size(); i++, counter++) {
				// lang is final so each click listener keeps its own language.
				final LanguageDef lang = allLanguages.get(counter);
				languageIcons[i].setImageResource(lang.getFlag());
				languageIcons[i].setContentDescription(lang.getName());
				languageTextLines[i].setText(lang.getName());
				languageIcons[i].setOnClickListener(
						new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								languagePicked(lang);
							}
						});
			}
			lLayout.addView(linearLayout);
		} while (counter < allLanguages.size());
	}
	
	/**
	 * Set new language and finish this activity
	 * @param lang language that was picked
	 */
	private void languagePicked(LanguageDef lang){
		Bundle params = new Bundle();
		params.putString(PARAM_NAME_FOR_ANALYTICS, lang.getName());
		ChooseLanguageActivityKt.getFirebaseAnalytics().logEvent(EVENT_NAME_FOR_ANALYTICS, params);

		String langName = lang.getName();
		// The comparison ignores case, and a null name is ignored. Choosing the current language
		// again leaves the result as RESULT_CANCELED.
		if (langName != null && !langName.equalsIgnoreCase(languageManager.getName())) {
			languageManager.selectLanguage(langName);
			setResult(LANGUAGE_PICKED);
		}
		
		// The activity finishes after any pick, including one that changed nothing.
		finish();
	}

	/** The language's icon from the assets, or null when it can't be read. */
	private Bitmap getBitmapFromAsset(String name) {
		try (InputStream is = getAssets().open(name)) {
			return BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			return null;
		}
	}
}
