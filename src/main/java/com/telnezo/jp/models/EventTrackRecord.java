/*
 * Mutable record of one tracked event: a type string, a completion id, a URL and a date string,
 * each stored as given. The TYPE_ constants name the lesson, audio, video and PDF type values.
 */
package com.telnezo.jp.models;

public class EventTrackRecord
{
	public static final String TYPE_LESSON="lesson";
	public static final String TYPE_AUDIO="audio";
	public static final String TYPE_VIDEO="video";
	public static final String TYPE_PDF="pdf";

	private String mType;
	private int mCompletionId;
	private String mUrl;
	private String mDate;

	public EventTrackRecord(String type,int completionId,String url,String date)
	{
		setType(type);
		setCompletionId(completionId);
		setUrl(url);
		setDate(date);
	}

	/**
	 * The no-argument form uses empty strings and -1 for the completion id rather than nulls.
	 */
	public EventTrackRecord()
	{
		mType="";
		mCompletionId=-1;
		mUrl="";
		mDate="";
	}

	public String getType()
	{
		return mType;
	}

	public void setType(String mType)
	{
		this.mType=mType;
	}

	public int getCompletionId()
	{
		return mCompletionId;
	}

	public void setCompletionId(int mCompletionId)
	{
		this.mCompletionId=mCompletionId;
	}

	public String getUrl()
	{
		return mUrl;
	}

	public void setUrl(String mUrl)
	{
		this.mUrl=mUrl;
	}

	public String getDate()
	{
		return mDate;
	}

	public void setDate(String mDate)
	{
		this.mDate=mDate;
	}
}
