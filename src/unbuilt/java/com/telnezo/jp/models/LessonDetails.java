/*
 * Holds one lesson's identity, descriptive text and six content sections (audio, PDF, video,
 * expansion, transcript, vocabulary). Each section is a list paired with its own lock flag. A
 * caller creates the object with one of the two constructors and then fills it through setters; no
 * method here derives one field from another, so every value comes straight from whoever sets it.
 * equals and hashCode treat category id, lesson number and lesson id together as the identity.
 * ExtendedLessonDetails copies the id, number and title into a Lesson and keeps this whole object
 * beside that copy.
 */
package com.telnezo.jp.models;

import com.telnezo.jp.models.wordbank.WordBankWord;

import java.util.ArrayList;

/**
 * The six content lists start empty and all six lock flags start true, so content is locked until
 * a setter unlocks it. Title, url, description and subscription start null; the int ids start at
 * 0.
 */
public class LessonDetails
{
	private int categoryId;
	private int lessonId;
	private int lessonNumber;
	private String title;
	/**
	 * Starts at 0, and no method here reads it other than its own getter.
	 */
	private int completionId;
	private boolean isLessonCompleted;
	private int transcriptionId;
	private String url;
	private String description;
	private Subscription subscription;

	private String json;

	/**
	 * Selection flag that starts false; neither equals nor hashCode looks at it, so toggling it
	 * never changes how an instance matches others.
	 */
	private boolean checked;

	private ArrayList<LessonDetailsAudio> arrayOfAudio;
	private ArrayList<LessonDetailsPDF> arrayOfPDF;
	private ArrayList<LessonDetailsVideo> arrayOfVideo;
	private ArrayList<LessonDetailsExpansion> arrayOfExpansion;
	private ArrayList<LessonDetailsTranscript> arrayOfTranscript;
	private ArrayList<WordBankWord> arrayOfVocabulary;


	/**
	 * Each flag is stored apart from its list. A locked section may still hold items, and the item
	 * and list getters return them whatever the flag says, so any gating on these flags has to
	 * happen in the caller.
	 */
	private boolean audioIsLocked;
	private boolean videoIsLocked;
	private boolean PDFIsLocked;
	private boolean expansionIsLocked;
	private boolean transcriptIsLocked;
	private boolean vocabularyIsLocked;

	/**
	 * Both constructors repeat the same defaults, so a change to a default must be made in both.
	 */
	public LessonDetails()
	{
		this.json="";
		this.checked=false;

		// Each instance gets its own fresh lists, so two objects built by a constructor start with
		// separate lists; they share one only if the same list is passed to a setter.
		this.arrayOfAudio=new ArrayList<LessonDetailsAudio>();
		this.arrayOfPDF=new ArrayList<LessonDetailsPDF>();
		this.arrayOfVideo=new ArrayList<LessonDetailsVideo>();
		this.arrayOfExpansion=new ArrayList<LessonDetailsExpansion>();
		this.arrayOfTranscript=new ArrayList<LessonDetailsTranscript>();
		this.arrayOfVocabulary=new ArrayList<WordBankWord>();

		this.audioIsLocked=true;
		this.videoIsLocked=true;
		this.PDFIsLocked=true;
		this.expansionIsLocked=true;
		this.transcriptIsLocked=true;
		this.vocabularyIsLocked=true;
	}

	/**
	 * Fills only category id and lesson number; lessonId stays 0 until set, and equals also
	 * compares it.
	 */
	public LessonDetails(int categoryId,int lessonNumber)
	{
		this.json="";
		this.checked=false;

		this.arrayOfAudio=new ArrayList<LessonDetailsAudio>();
		this.arrayOfPDF=new ArrayList<LessonDetailsPDF>();
		this.arrayOfVideo=new ArrayList<LessonDetailsVideo>();
		this.arrayOfExpansion=new ArrayList<LessonDetailsExpansion>();
		this.arrayOfTranscript=new ArrayList<LessonDetailsTranscript>();
		this.arrayOfVocabulary=new ArrayList<WordBankWord>();

		this.audioIsLocked=true;
		this.videoIsLocked=true;
		this.PDFIsLocked=true;
		this.expansionIsLocked=true;
		this.transcriptIsLocked=true;
		this.vocabularyIsLocked=true;

		this.categoryId=categoryId;
		this.lessonNumber=lessonNumber;
	}

	/**
	 * Two details match when category id, lesson number and lesson id all match; title, content
	 * and lock flags are not compared.
	 */
	@Override
	public boolean equals(Object object)
	{
		LessonDetails details=(LessonDetails)object;

		// Example: new LessonDetails(3,7) equals another new LessonDetails(3,7), since both lesson
		// ids are still 0; after setLessonId(12) on just one of them, the two no longer match.
		return(details.getCategoryId()==getCategoryId()&&details.getLessonNumber()==getLessonNumber()&&details.getLessonId()==getLessonId());
	}

	@Override
	public int hashCode()
	{
		// Combines the same three fields that equals uses, so equal objects hash alike. For
		// category 3, lesson 7 and id 12 it gives 3, then 31*3+7=100, then 31*100+12=3112, with
		// int overflow wrapping silently for large values. All three fields are settable, so
		// changing one while the object is held in a HashSet, or as a HashMap key, leaves it
		// stored under its old hash.
		int result=categoryId;
		result=31*result+lessonNumber;
		result=31*result+lessonId;
		return result;
	}

	public int getCategoryId()
	{
		return categoryId;
	}

	/**
	 * The item getters throw IndexOutOfBoundsException for positions outside 0 to size-1.
	 */
	public LessonDetailsAudio getLessonDetailsAudioItem(int position)
	{
		return arrayOfAudio.get(position);
	}

	public LessonDetailsVideo getLessonDetailsVideoItem(int position)
	{
		return arrayOfVideo.get(position);
	}

	public LessonDetailsExpansion getLessonDetailsExpansionItem(int position)
	{
		return arrayOfExpansion.get(position);
	}

	public LessonDetailsTranscript getLessonDetailsTranscriptItem(int position)
	{
		return arrayOfTranscript.get(position);
	}

	public WordBankWord getLessonDetailsVocabularyItem(int position)
	{
		return arrayOfVocabulary.get(position);
	}

	/**
	 * The getters return the stored lists themselves, so changes made through them change this
	 * object.
	 */
	public ArrayList<LessonDetailsAudio> getArrayOfAudio()
	{
		return arrayOfAudio;
	}

	/**
	 * The array setters replace the list reference; after a null is passed, the matching item
	 * getter throws NullPointerException.
	 */
	public void setArrayofAudio(ArrayList<LessonDetailsAudio> arrayOfAudio)
	{
		this.arrayOfAudio=arrayOfAudio;
	}
	/**
	 * Same bounds rule as the other item getters: valid positions run from 0 to the PDF list's
	 * size minus 1.
	 */
	public LessonDetailsPDF getLessonDetailsPDFItem(int position)
	{
		return arrayOfPDF.get(position);
	}

	public ArrayList<LessonDetailsPDF> getArrayOfPDF()
	{
		return arrayOfPDF;
	}

	public void setArrayOfPDF(ArrayList<LessonDetailsPDF> arrayOfPDF)
	{
		this.arrayOfPDF=arrayOfPDF;
	}

	public void setCategoryId(int categoryId)
	{
		this.categoryId=categoryId;
	}

	public int getLessonId()
	{
		return lessonId;
	}

	public void setLessonId(int lessonId)
	{
		this.lessonId=lessonId;
	}

	public int getLessonNumber()
	{
		return lessonNumber;
	}

	public void setLessonNumber(int lessonNumber)
	{
		this.lessonNumber=lessonNumber;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title=title;
	}

	public int getCompletionId()
	{
		return completionId;
	}

	public void setCompletionId(int completionId)
	{
		this.completionId=completionId;
	}

	public int getTranscriptionId()
	{
		return transcriptionId;
	}

	public void setTranscriptionId(int transcriptionId)
	{
		this.transcriptionId=transcriptionId;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url=url;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description=description;
	}

	public Subscription getSubscription()
	{
		return subscription;
	}

	/**
	 * Starts null, so getSubscription returns null until this is called.
	 */
	public void setSubscription(Subscription subscription)
	{
		this.subscription=subscription;
	}

	public ArrayList<LessonDetailsVideo> getArrayOfVideo()
	{
		return arrayOfVideo;
	}

	public void setArrayOfVideo(ArrayList<LessonDetailsVideo> arrayOfVideo)
	{
		this.arrayOfVideo=arrayOfVideo;
	}

	public ArrayList<LessonDetailsExpansion> getArrayOfExpansion()
	{
		return arrayOfExpansion;
	}

	public void setArrayOfExpansion(ArrayList<LessonDetailsExpansion> arrayOfExpansion)
	{
		this.arrayOfExpansion=arrayOfExpansion;
	}

	public ArrayList<LessonDetailsTranscript> getArrayOfTranscript()
	{
		return arrayOfTranscript;
	}

	public void setArrayOfTranscript(ArrayList<LessonDetailsTranscript> arrayOfTranscript)
	{
		this.arrayOfTranscript=arrayOfTranscript;
	}

	public ArrayList<WordBankWord> getArrayOfVocabulary()
	{
		return arrayOfVocabulary;
	}

	public void setArrayOfVocabulary(ArrayList<WordBankWord> arrayOfVocabulary)
	{
		this.arrayOfVocabulary=arrayOfVocabulary;
	}

	public boolean isAudioIsLocked()
	{
		return audioIsLocked;
	}

	public void setAudioIsLocked(boolean audioIsLocked)
	{
		this.audioIsLocked=audioIsLocked;
	}
	public boolean isVideoIsLocked()
	{
		return videoIsLocked;
	}

	public void setVideoIsLocked(boolean videoIsLocked)
	{
		this.videoIsLocked=videoIsLocked;
	}

	public boolean isPDFIsLocked()
	{
		return PDFIsLocked;
	}

	public void setPDFIsLocked(boolean locked)
	{
		this.PDFIsLocked=locked;
	}

	public boolean isExpansionIsLocked()
	{
		return expansionIsLocked;
	}

	public void setExpansionIsLocked(boolean expansionIsLocked)
	{
		this.expansionIsLocked=expansionIsLocked;
	}

	public boolean isTranscriptIsLocked()
	{
		return transcriptIsLocked;
	}

	public void setTranscriptIsLocked(boolean transcriptIsLocked) {
		this.transcriptIsLocked=transcriptIsLocked;
	}
	public boolean isVocabularyIsLocked()
	{
		return vocabularyIsLocked;
	}

	public void setVocabularyIsLocked(boolean vocabularyIsLocked)
	{
		this.vocabularyIsLocked=vocabularyIsLocked;
	}



	public String getJson()
	{
		return json;
	}

	/**
	 * Defaults to "" rather than null.
	 */
	public void setJson(String json)
	{
		this.json=json;
	}

	/**
	 * The completion flag is stored on its own and has no link to completionId; setting one leaves
	 * the other unchanged.
	 */
	public boolean isLessonCompleted() {
		return isLessonCompleted;
	}

	public void setLessonCompleted(boolean lessonCompleted) {
		isLessonCompleted = lessonCompleted;
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked=checked;
	}
}
