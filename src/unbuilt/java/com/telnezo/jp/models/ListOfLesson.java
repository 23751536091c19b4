/*
 * Lessons of one category together with its name, category and level numbers and subscription.
 * sort orders the lessons by lesson number in place.
 */
package com.telnezo.jp.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ListOfLesson
{
	private int mCategoryId;
	private ArrayList<Lesson> mArrayOfLessons;

	private String mName;
	private int mCategoryNumber;
	private int mLevelNumber;
	private Subscription mSubscription;

	public ListOfLesson()
	{
		this.mArrayOfLessons=new ArrayList<Lesson>();
	}

	public void addLesson(Lesson lesson)
	{
		this.mArrayOfLessons.add(lesson);
	}

	public ArrayList<Lesson> getArrayOfLessons()
	{
		return mArrayOfLessons;
	}

	/**
	 * Counts lessons from the start while each one is non-null, unlocked and numbered exactly its
	 * position plus one, and stops at the first that fails. For unlocked lessons numbered 1, 2 and
	 * 4, the result is 2. An empty list, or a first lesson that fails, gives -1 instead of 0.
	 */
	public int getMaxLessonNumber()
	{
		int i=0;

		while(i<this.mArrayOfLessons.size())
		{
			Lesson lesson=mArrayOfLessons.get(i);
			if(lesson!=null)
			{
				//counts leading lessons that are numbered in sequence and unlocked
				if(lesson.getLessonNumber()==i+1&&!lesson.isLocked())
					i++;
				else
					break;
			}
			else
				break;
		}

		if(i==0)
			i=-1;

		return i;
	}

	public Lesson getLesson(int position)
	{
		return mArrayOfLessons.get(position);
	}

	public String getName()
	{
		return mName;
	}

	public void setName(String name)
	{
		mName=name;
	}

	public int getCategoryId()
	{
		return mCategoryId;
	}

	public void setCategoryId(int categoryId)
	{
		this.mCategoryId=categoryId;
	}

	public int getCategoryNumber()
	{
		return mCategoryNumber;
	}

	public void setCategoryNumber(int categoryNumber)
	{
		mCategoryNumber=categoryNumber;
	}

	public int getLevelNumber()
	{
		return mLevelNumber;
	}

	public void setLevelNumber(int levelNumber)
	{
		mLevelNumber=levelNumber;
	}

    public Subscription getSubscription()
	{
        return mSubscription;
    }

    public void setSubscription(Subscription subscription)
	{
        this.mSubscription=subscription;
    }

	public void sort()
	{
		Collections.sort(mArrayOfLessons,new ByLevelNumberComparator());
	}

	private class ByLevelNumberComparator implements Comparator<Lesson>
	{
		@Override
		public int compare(Lesson lesson1,Lesson lesson2)
		{
			// Orders lessons ascending by lesson number; lessons with equal numbers keep their
			// order because Collections.sort is stable, and a null lesson in the list makes this
			// throw.
			return lesson1.getLessonNumber()-lesson2.getLessonNumber();
		}
	}
}
