/*
 * Display and server settings for one language, built from a flat string array in which each
 * language takes a run of entries starting at offset i.
 */
package com.telnezo.jp.models;

import com.norvazo.utils.StringUtils;

public class LanguageDef
{
	private final String POPULAR_VALUE="popular";
	
	private String mName;
	private String mTraditionalSettingName;
	private String mRomanizationSettingName;
	private String mBaseUrl;
	private int mTopBarColor, mLoginScreenColor;
	private String mLoginLogoName, mIconName, mPodName;
	private boolean mIsPopular;

	public LanguageDef()
	{
		mName="";
		mTraditionalSettingName="";
		mRomanizationSettingName="";
		mBaseUrl="";
		mTopBarColor=-1;
		mLoginScreenColor=-1;
		mLoginLogoName="";
		mIconName="";
		mPodName="";
		mIsPopular=false;
	}

	/**
	 * Reads entries i to i+3 and i+8 to i+13 and skips i+4 to i+7. The array must hold at least
	 * i+14 entries, or an ArrayIndexOutOfBoundsException is thrown. With i=14, for example, the
	 * name is entry 14 and the popular flag is entry 27.
	 */
	public LanguageDef(String[] languagesStrings, int i)
	{
		mName=languagesStrings[i+0];
		mTraditionalSettingName=languagesStrings[i+1];
		mRomanizationSettingName=languagesStrings[i+2];
		mBaseUrl=languagesStrings[i+3];
		mTopBarColor=StringUtils.strToColor(languagesStrings[i+8]);
		mLoginScreenColor=StringUtils.strToColor(languagesStrings[i+9]);
		mLoginLogoName=languagesStrings[i+10];
		mIconName=languagesStrings[i+11];
		mPodName=languagesStrings[i+12];
		// The language is popular when this entry matches "popular" ignoring case; a null entry
		// throws.
		mIsPopular=languagesStrings[i+13].equalsIgnoreCase(POPULAR_VALUE);		
	}

	public String getName()
	{
		return mName;
	}

	public String getTraditionalSettingName()
	{
		return mTraditionalSettingName;
	}

	public String getRomanizationSettingName()
	{
		return mRomanizationSettingName;
	}

	public String getBaseUrl()
	{
		return mBaseUrl;
	}
	
	public int getTopBarColor()
	{
		return mTopBarColor;
	}
	
	public int getLoginScreenColor()
	{
		return mLoginScreenColor;
	}

	public String getLoginLogoName()
	{
		return mLoginLogoName;
	}

	public String getIconName()
	{
		return mIconName;
	}

	public String getPodName()
	{
		return mPodName;
	}
	
	public boolean isPopular()
	{
		return mIsPopular;
	}
}
