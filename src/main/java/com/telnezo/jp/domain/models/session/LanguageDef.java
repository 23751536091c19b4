/*
 * Holds the settings for one language, filled from a flat string array in which each language
 * occupies a run of fields starting at a given offset.
 */
package com.telnezo.jp.domain.models.session;

import com.telnezo.jp.utils.axive.StringUtils;

public class LanguageDef {
  private static final String POPULAR_VALUE = "popular";
  private String mName = "";
  private String mTraditionalSettingName = "";
  private String mRomanizationSettingName = "";
  private String mBaseUrl = "";
  /**
   * Colors default to -1 and the string fields to empty until the array constructor overwrites
   * them.
   */
  private int mTopBarColor = -1;
  private int mLoginScreenColor = -1;
  private String mLoginLogoName = "";
  private String mIconName = "";
  private String mPodName = "";
  private boolean mIsPopular = false;

  public LanguageDef() {
  }

  /**
   * Reads fields pos through pos+3 and pos+8 through pos+13, so the array must hold at least
   * pos+14 entries or an ArrayIndexOutOfBoundsException is thrown; for pos = 14 it reads indices
   * 14 to 17 and 22 to 27.
   */
  public LanguageDef(String[] langData, int pos) {
    mName = langData[pos];
    mTraditionalSettingName = langData[pos + 1];
    mRomanizationSettingName = langData[pos + 2];
    mBaseUrl = langData[pos + 3];
    mTopBarColor = StringUtils.parseRgbColor(langData[pos + 8]);
    mLoginScreenColor = StringUtils.parseRgbColor(langData[pos + 9]);
    mLoginLogoName = langData[pos + 10];
    mIconName = langData[pos + 11];
    mPodName = langData[pos + 12];
    // Any casing of the marker word counts as popular; a null element here throws
    // NullPointerException.
    mIsPopular = langData[pos + 13].equalsIgnoreCase(POPULAR_VALUE);
  }

  public String getBaseUrl() {
    return mBaseUrl;
  }

  public String getIconName() {
    return mIconName;
  }

  public String getLoginLogoName() {
    return mLoginLogoName;
  }

  public int getLoginScreenColor() {
    return mLoginScreenColor;
  }

  public String getName() {
    return mName;
  }

  public String getPodName() {
    return mPodName;
  }

  public String getRomanizationSettingName() {
    return mRomanizationSettingName;
  }

  public int getTopBarColor() {
    return mTopBarColor;
  }

  public String getTraditionalSettingName() {
    return mTraditionalSettingName;
  }

  public boolean isPopular() {
    return mIsPopular;
  }
}
