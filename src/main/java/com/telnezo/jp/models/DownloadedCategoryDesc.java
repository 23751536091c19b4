/*
 * Mutable description of a downloaded category or of a level, holding names, an id and two sort
 * numbers. isLevel treats any negative category id as marking a level entry rather than a
 * category. assign copies every field from another instance, so an existing holder can be
 * overwritten in place instead of being replaced.
 */
package com.telnezo.jp.models;

public class DownloadedCategoryDesc
{
	private String name;
	private int categoryId;
	private String levelName;
	private int categorySortNumber;
	private int levelSortNumber;
	
	/**
	 * The defaults are empty names and -1 for the id and both sort numbers, so a fresh instance
	 * reports isLevel as true.
	 */
	public DownloadedCategoryDesc()
	{
		this.name="";
		this.categoryId=-1;
		this.levelName="";
		this.categorySortNumber=-1;
		this.levelSortNumber=-1;
	}
	
	public void assign(DownloadedCategoryDesc other)
	{
		name=other.name;
		categoryId=other.categoryId;
		levelName=other.levelName;
		categorySortNumber=other.categorySortNumber;
		levelSortNumber=other.levelSortNumber;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name=name;
	}

	public int getCategoryId()
	{
		return categoryId;
	}

	public void setCategoryId(int categoryId)
	{
		this.categoryId=categoryId;
	}
	
	public boolean isLevel()
	{
		return categoryId<0;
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
