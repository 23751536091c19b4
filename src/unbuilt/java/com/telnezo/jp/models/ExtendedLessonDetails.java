/*
 * Wraps a lesson with its category, level, base URL and language, plus a status string and
 * counters for current and total data length. The LessonDetails constructor builds a minimal
 * Lesson from its id, number and title, so getLesson is filled in either way. Equality and hash
 * use only the category id, lesson number, base URL and language, so two instances count as one
 * whatever their status or progress.
 */
package com.telnezo.jp.models;

import java.util.Arrays;

public class ExtendedLessonDetails
{
	private LessonDetails lessonDetails;
	private Lesson lesson;
	private String categoryTitle;
	private int categoryId;
	private String status;
	private int currentLengthOfData;
	private int totalLengthOfData;
	private String levelName;
	private int levelSortNumber;
	private int categorySortNumber;
	
	private String baseUrl;
	private String language;

	public ExtendedLessonDetails(Lesson lesson, String categoryTitle, int categoryId, String baseUrl, String language)
	{
		// Every field is first set to a default, then the five arguments overwrite their fields;
		// level name, sort numbers, status and lengths keep the defaults.
		this.lessonDetails=null;
		this.lesson=null;
		this.categoryTitle="";
		this.categoryId=-1;
		this.status="";
		this.currentLengthOfData=0;
		this.totalLengthOfData=0;
		this.levelName="";
		this.levelSortNumber=0;
		this.categorySortNumber=0;
		this.baseUrl="";
		this.language="";
		
		this.lesson=lesson;
		this.categoryTitle=categoryTitle;
		this.categoryId=categoryId;
		this.baseUrl=baseUrl;
		this.language=language;
	}

	public ExtendedLessonDetails(LessonDetails lessonDetails, String categoryTitle, int categoryId, String baseUrl, String language)
	{
		// constructLesson runs before the delegated constructor, and lessonDetails is stored only
		// after that constructor has set it to null.
		this(constructLesson(lessonDetails),categoryTitle,categoryId,baseUrl,language);
		this.lessonDetails=lessonDetails;
	}
	
	private static Lesson constructLesson(LessonDetails lessonDetails)
	{
		Lesson lesson=new Lesson();
		
		lesson.setLessonId(lessonDetails.getLessonId());
		lesson.setLessonNumber(lessonDetails.getLessonNumber());
		lesson.setTitle(lessonDetails.getTitle());
		
		return lesson;
	}

	public LessonDetails getLessonDetails()
	{
		return lessonDetails;
	}

	public void setLessonDetails(LessonDetails lessonDetails)
	{
		this.lessonDetails=lessonDetails;
	}

	public String getCategoryTitle()
	{
		return categoryTitle;
	}

	public void setCategoryTitle(String categoryTitle)
	{
		this.categoryTitle=categoryTitle;
	}

	public int getCategoryId()
	{
		return categoryId;
	}

	public void setCategoryId(int categoryId)
	{
		this.categoryId=categoryId;
	}
	
	public String getBaseUrl()
	{
		return baseUrl;
	}

	public String getLanguage()
	{
		return language;
	}

	public Lesson getLesson()
	{
		return lesson;
	}
	
	@Override
	public boolean equals(Object object)
	{
		if(object instanceof ExtendedLessonDetails)
		{
			ExtendedLessonDetails other=(ExtendedLessonDetails)object;
			// lesson, baseUrl and language must be non-null on this side, and the other object's
			// getLesson must be non-null too.
			return (categoryId==other.getCategoryId()&&lesson.getLessonNumber()==other.getLesson().getLessonNumber()&&baseUrl.equals(other.getBaseUrl())&&language.equals(other.getLanguage()));
		}
		else
			return false;
	}
	
	@Override
	public int hashCode()
	{
		// Hashes the same four values that equals compares, so equal objects give equal hash
		// codes.
		return Arrays.hashCode(new Object[]{categoryId,lesson.getLessonNumber(),baseUrl,language});
	}
	
	public String getStatus()
	{
		return status;
	}
	
	public void setStatus(String status)
	{
		this.status=status;
	}
	
	public int getCurrentLengthOfData()
	{
		return currentLengthOfData;
	}
	
	public void setCurrentLengthOfData(int currentLengthOfData)
	{
		this.currentLengthOfData=currentLengthOfData;
	}
	
	/**
	 * Adds to the running count instead of replacing it: adding 100 and then 250 gives 350.
	 */
	public void increaseCurrentLengthOfData(int currentLengthOfData)
	{
		this.currentLengthOfData+=currentLengthOfData;
	}
	
	public int getTotalLengthOfData()
	{
		return totalLengthOfData;
	}
	
	public void setTotalLengthOfData(int totalLengthOfData)
	{
		this.totalLengthOfData=totalLengthOfData;
	}
	
	public void increaseTotalLengthOfData(int totalLengthOfData)
	{
		this.totalLengthOfData+=totalLengthOfData;
	}

	public String getLevelName()
	{
		return levelName;
	}

	public void setLevelName(String levelName)
	{
		this.levelName=levelName;
	}

	public int getLevelSortNumber()
	{
		return levelSortNumber;
	}
	public void setLevelSortNumber(int levelSortNumber)
	{
		this.levelSortNumber=levelSortNumber;
	}

	public int getCategorySortNumber()
	{
		return categorySortNumber;
	}
	public void setCategorySortNumber(int categorySortNumber)
	{
		this.categorySortNumber=categorySortNumber;
	}
}
