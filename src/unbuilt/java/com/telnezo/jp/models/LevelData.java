/*
 * Ordered list of levels with an optional subscription that stays null until set. getArrayOfLevels
 * returns the live list, so edits made through it are seen by getLevel.
 */
package com.telnezo.jp.models;

import java.util.ArrayList;

public class LevelData
{
	private ArrayList<Level> arrayOfLevels;
	private Subscription subscription;

	public LevelData()
	{
		this.arrayOfLevels=new ArrayList<Level>();
	}

	public void addLevel(Level level)
	{
		this.arrayOfLevels.add(level);
	}

	public Level getLevel(int position)
	{
		return arrayOfLevels.get(position);
	}

	public ArrayList<Level> getArrayOfLevels()
	{
		return arrayOfLevels;
	}

	public Subscription getSubscription()
	{
		return subscription;
	}

	public void setSubscription(Subscription subscription)
	{
		this.subscription=subscription;
	}
}
