/*
 * Growable list of completed lessons plus the subscription they belong to, which stays null until
 * setSubscription is called.
 */
package com.telnezo.jp.models;

import java.util.ArrayList;

public class CompletedLessonList
{
	private Subscription mSubscription;

	private ArrayList<CompletedLesson> mCompletedLessons;

	public CompletedLessonList()
	{
		mCompletedLessons=new ArrayList<CompletedLesson>();
	}

	public void addCompletedLesson(CompletedLesson lesson)
	{
		mCompletedLessons.add(lesson);
	}

	/**
	 * Returns the live backing list, so changes made through it show up in
	 * getCompletedLessonsCount and getCompletedLesson.
	 */
	public ArrayList<CompletedLesson> getArrayOfCompletedLessons()
	{
		return mCompletedLessons;
	}

	public int getCompletedLessonsCount()
	{
		return mCompletedLessons.size();
	}

	public CompletedLesson getCompletedLesson(int index)
	{
		return mCompletedLessons.get(index);
	}

	public Subscription getSubscription()
	{
		return mSubscription;
	}

	public void setSubscription(Subscription subscription)
	{
		this.mSubscription=subscription;
	}
}
