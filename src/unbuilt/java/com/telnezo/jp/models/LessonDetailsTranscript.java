/*
 * Transcript of a lesson: a heading, a lock flag and an ordered list of lines that starts empty.
 * setArrayOfLines swaps in the caller's list, and addLine and getLine then work on that list.
 */
package com.telnezo.jp.models;

import java.util.ArrayList;

public class LessonDetailsTranscript
{
	private boolean currentlyLocked;
	private String heading;
	private ArrayList<LessonDetailsTranscriptLine> arrayOfLines;

	public LessonDetailsTranscript()
	{
		this.arrayOfLines=new ArrayList<LessonDetailsTranscriptLine>();
	}

	public boolean isCurrentlyLocked()
	{
		return currentlyLocked;
	}

	public void setCurrentlyLocked(boolean currentlyLocked)
	{
		this.currentlyLocked=currentlyLocked;
	}

	public ArrayList<LessonDetailsTranscriptLine> getArrayOfLines()
	{
		return arrayOfLines;
	}

	public void setArrayOfLines(ArrayList<LessonDetailsTranscriptLine> lines)
	{
		this.arrayOfLines=lines;
	}
	
	public String getHeading()
	{
		return heading;
	}
	
	/**
	 * Position is zero-based, and an index outside the list throws IndexOutOfBoundsException.
	 */
	public LessonDetailsTranscriptLine getLine(int position)
	{
		return arrayOfLines.get(position);
	}

	public void addLine(LessonDetailsTranscriptLine line)
	{
		this.arrayOfLines.add(line);
	}

	public void setHeading(String heading)
	{
		this.heading=heading;
	}
}
