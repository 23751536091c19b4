/*
 * Mutable row model for the lesson details list: a title, a type code, a content id and a locked
 * flag that the adapter reads to draw and wire each row.
 */
package com.telnezo.jp.presentation.screens.lesson;

public class LessonDetailsItem {
  /**
   * Type codes switched on by the adapter's getView; a row with any other value gets no icon and
   * no type-specific click action.
   */
  public static final int TYPE_AUDIO = 1001;
  public static final int TYPE_UNITS = 1002;
  public static final int TYPE_PDF = 1003;
  public static final int TYPE_NOTES = 1004;
  public static final int TYPE_VOCAB = 1005;
  public static final int TYPE_TRANSCRIPTS = 1006;
  public static final int TYPE_REPORT = 1007;

  private String title;
  private int type;
  private String contentId;
  private boolean locked;

  /**
   * Starts as an unlocked report row with an empty content id; callers change the fields through
   * the setters.
   */
  public LessonDetailsItem() {
    this.type = TYPE_REPORT;
    this.title = "Report a Problem";
    this.contentId = "";
    this.locked = false;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public String getContentId() {
    return contentId;
  }

  public boolean isLocked() {
    return locked;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }
}
