package com.telnezo.jp.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.inject.Inject;
import com.telnezo.jp.models.LanguageDef;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class ChooseLanguageActivity extends BaseActivity {
	public static final int LANGUAGE_RESULT_REQUEST = 233;
	public static final int LANGUAGE_PICKED = 232;
	@InjectView(R.id.popularLayout)
	private LinearLayout popularLayout;
	@InjectView(R.id.othersLayout)
	private LinearLayout othersLayout;
	@InjectView(R.id.othersTextLine)
	private TextView othersTextLine;
	@Inject
	private Context context;
	
	private final String STRING_NAME_FOR_FLURRY_UTILS= "Current Language";
	private final String MAP_NAME_FOR_FLURRY_UTILS = "language_name";

           
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_language_layout);

		initLayoutWithLanguages();
		
		// The label is filled with the total number of languages from mainLogic, not the number of
		// popular ones.
		String othersLanguageString = context.getResources().getString(R.string.others_languages, mainLogic.getCountLanguages());
		othersTextLine.setText(othersLanguageString);

		// Default result, so leaving by Back reports a cancel. languagePicked replaces it only
		// when the language actually changes.
		setResult(RESULT_CANCELED);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The Flurry session starts here and ends in onPause, so each visible period of this
		// screen is one session.
		Ln.i("FlurryAgentLogs: before start");
		FlurryAgent.onStartSession(context);
		Ln.i("FlurryAgentLogs: after start");

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Ln.i("FlurryAgentLogs: before end");
		FlurryAgent.onEndSession(context);
		Ln.i("FlurryAgentLogs: after end");
	}
	
	/**
	 * Init layout with popular and all languages
	 */
	private void initLayoutWithLanguages() {
		// Popular languages are copied into their own list but stay in allLanguages, so they are
		// shown in both sections.
		ArrayList<LanguageDef> allLanguages = mainLogic.getLanguages();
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
	private void formatLayout( LinearLayout lLayout, ArrayList<LanguageDef> allLanguages) {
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
				languageIcons[i].setImageBitmap(mainLogic.getIconForLanguage(lang));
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
		Map<String, String> paramsForFlury = new HashMap<String, String>();
		paramsForFlury.put(MAP_NAME_FOR_FLURRY_UTILS, lang.getName());
		Ln.i("FlurryAgentLogs: before log");
		FlurryAgent.logEvent(STRING_NAME_FOR_FLURRY_UTILS,paramsForFlury);
		Ln.i("FlurryAgentLogs: after log");

		String langName = lang.getName();
		// The comparison ignores case, and a null name is ignored. Choosing the current language
		// again leaves the result as RESULT_CANCELED.
		if (langName != null && !langName.equalsIgnoreCase(mainLogic.getCurrentLanguage())) {
			mainLogic.setCurrentLanguage(langName);
			setResult(LANGUAGE_PICKED);
		}
		
		// The activity finishes after any pick, including one that changed nothing.
		finish();
	}
}
