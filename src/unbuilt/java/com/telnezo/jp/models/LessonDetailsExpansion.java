/*
 * Holds one expanded entry of lesson details: an id, a lock flag, a term, a definition and an
 * ordered list of samples. The sample list starts empty. setArrayOfSamples replaces it with the
 * caller's list, and addSample then appends to that list.
 */
package com.telnezo.jp.models;

import java.util.ArrayList;

public class LessonDetailsExpansion
{
	private boolean currentlyLocked;
	private String id;
	private LessonDetailsExpansionTerm term;
	private LessonDetailsExpansionDefinition definition;

	private ArrayList<LessonDetailsExpansionSample> arrayOfSamples;

	public LessonDetailsExpansion()
	{
		this.arrayOfSamples=new ArrayList<LessonDetailsExpansionSample>();
	}

	public boolean isCurrentlyLocked()
	{
		return currentlyLocked;
	}

	public void setCurrentlyLocked(boolean currentlyLocked)
	{
		this.currentlyLocked=currentlyLocked;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id=id;
	}

	public LessonDetailsExpansionTerm getTerm()
	{
		return term;
	}

	public void setTerm(LessonDetailsExpansionTerm term)
	{
		this.term=term;
	}

	public LessonDetailsExpansionDefinition getDefinition()
	{
		return definition;
	}

	public void setDefinition(LessonDetailsExpansionDefinition definition)
	{
		this.definition=definition;
	}

	/**
	 * getSample and addSample act on whatever list was last passed to setArrayOfSamples, and a
	 * position outside the list throws IndexOutOfBoundsException.
	 */
	public LessonDetailsExpansionSample getSample(int position)
	{
		return arrayOfSamples.get(position);
	}

	public void setArrayOfSamples(ArrayList<LessonDetailsExpansionSample> samples)
	{
		this.arrayOfSamples=samples;
	}

	public void addSample(LessonDetailsExpansionSample sample)
	{
		this.arrayOfSamples.add(sample);
	}

	public ArrayList<LessonDetailsExpansionSample> getArrayOfSamples()
	{
		return arrayOfSamples;
	}
}
