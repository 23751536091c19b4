/*
 * Reads and writes downloaded lessons on the app's external files directory, where each lesson
 * lives in a folder "lessons/<categoryId>-<lessonId>" under the base path from getDataDirectory.
 * getLessonDetails loads lessonDetails.txt through requestJsonLessonDetails and turns its "data"
 * object into a LessonDetails using the injected parsers. saveLessonJSON goes the other way:
 * updateJSON rebuilds the section arrays from the model, and the result is written back to the
 * same file. getListOfCategories, getListOfSavedLessonsForCategory and
 * setLevelDataForCategoryIfEmpty scan the lesson folders, taking the category id from the folder
 * name before the first hyphen and reading or writing the plain-text categoryInfo.txt and
 * levelInfo.txt that sit beside the details file. Results come back as return values or through
 * DataCallback methods, which are called on the caller's thread before the method returns.
 */
package com.telnezo.jp.accessors;

import android.content.Context;
import android.os.Environment;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.callbacks.UpdateDownloadedCallback;
import com.telnezo.jp.models.DownloadedCategoryDesc;
import com.telnezo.jp.models.ErrorEnum;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.Lesson;
import com.telnezo.jp.models.LessonDetails;
import com.telnezo.jp.models.LessonDetailsAudio;
import com.telnezo.jp.models.LessonDetailsExpansion;
import com.telnezo.jp.models.LessonDetailsExpansionSample;
import com.telnezo.jp.models.LessonDetailsPDF;
import com.telnezo.jp.models.LessonDetailsTranscript;
import com.telnezo.jp.models.LessonDetailsTranscriptLine;
import com.telnezo.jp.models.LessonDetailsVideo;
import com.telnezo.jp.models.ListOfLesson;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.models.wordbank.WordBankWord;
import com.telnezo.jp.parsers.LessonDetailsAudioParser;
import com.telnezo.jp.parsers.LessonDetailsExpansionParser;
import com.telnezo.jp.parsers.LessonDetailsPDFParser;
import com.telnezo.jp.parsers.LessonDetailsParser;
import com.telnezo.jp.parsers.LessonDetailsTranscriptParser;
import com.telnezo.jp.parsers.LessonDetailsVideoParser;
import com.telnezo.jp.parsers.LessonDetailsVocabularyParser;
import com.telnezo.jp.parsers.SubscriptionParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

/**
 * Guice injects one shared instance. Its fields are injected collaborators and constant names
 * only, so calls keep no state between them.
 */
@Singleton
public class FileLessonAccessor {
	@Inject private MainLogic mainLogic;
	
	/**
	 * Used only by getDataDirectory to locate the app's external files directory.
	 */
	@Inject private Context context;

	private final String subscriptionField = "Subscription";
	/**
	 * Key of the object under the JSON root that holds every lesson section. Both loading and
	 * updateJSON look up sections inside it.
	 */
	private final String dataField = "data";
	/**
	 * Keys of the section arrays inside "data". updateJSON writes the same names as string
	 * literals, so renaming one here must be matched there, or saved files will no longer load.
	 */
	private final String audioFilesField = "AudioFiles";
	private final String videoFilesField = "VideoFiles";
	private final String pdfFilesField = "LessonPdfs";
	private final String transcriptionField = "Transcript";
	private final String vocabularyField = "Vocabulary";
	private final String expansionField = "Expansion";

	/**
	 * Each parser fills a model object that the caller creates, using one JSON object as input.
	 */
	@Inject private SubscriptionParser subscriptionParser;
	@Inject private LessonDetailsParser lessonDetailsParser;
	@Inject private LessonDetailsVideoParser lessonDetailsVideoParser;
	@Inject private LessonDetailsAudioParser lessonDetailsAudioParser;
	@Inject private LessonDetailsPDFParser lessonDetailsPDFParser;
	@Inject private LessonDetailsTranscriptParser lessonDetailsTranscriptParser;
	@Inject private LessonDetailsVocabularyParser lessonDetailsVocabularyParser;
	@Inject private LessonDetailsExpansionParser lessonDetailsExpansionParser;

	/**
	 * Names of the files inside each lesson folder. Only the details file marks a folder as a
	 * downloaded lesson; the other two are optional text files.
	 */
	public static final String lessonDetailsFileName = "lessonDetails.txt";
	public static final String categoryInfoFileName = "categoryInfo.txt";
	public static final String levelInfoFileName = "levelInfo.txt";


	public FileLessonAccessor() {
	}
	
	
	/**
	 * Every section array and the Subscription object are required, because getJSONArray and
	 * getJSONObject throw when a key is absent. A file missing, for example, "Expansion" therefore
	 * yields onParseError rather than partial details. A missing file yields onError with
	 * JSONError.
	 */
	public void getLessonDetails(final DataCallback<LessonDetails> callback, final int categoryId, final int lessonId, String filePathPart) {
		requestJsonLessonDetails(new DataCallback<String>() {

			@Override
			public void onResult(String data) {
				try {
					LessonDetails lessonDetails = new LessonDetails();
					// Keeps the raw text so that updateJSON can later rebuild on top of it,
					// preserving keys it does not rewrite.
					lessonDetails.setJson(data);

					JSONObject root = new JSONObject(data);

					JSONObject oData = root.getJSONObject(dataField);

					// Fills the lesson's own fields before the section arrays are read.
					lessonDetailsParser.parse(oData, lessonDetails);

					// Each section follows the same pattern: a fresh model per array element,
					// filled by its parser and added in array order.
					JSONArray oArrayofvideo = oData.getJSONArray(videoFilesField);
					ArrayList<LessonDetailsVideo> listOfVideo = new ArrayList<LessonDetailsVideo>();
					for (int i = 0; i < oArrayofvideo.length(); i++) {
						LessonDetailsVideo video = new LessonDetailsVideo();
						JSONObject oVideo = oArrayofvideo.getJSONObject(i);
						lessonDetailsVideoParser.parse(oVideo,video);
						listOfVideo.add(video);
					}
					lessonDetails.setArrayOfVideo(listOfVideo);


					JSONArray oArrayofAudios = oData.getJSONArray(audioFilesField);
					ArrayList<LessonDetailsAudio> listOfAudios = new ArrayList<LessonDetailsAudio>();
					for(int i = 0; i < oArrayofAudios.length(); i++) {
						LessonDetailsAudio audio = new LessonDetailsAudio();
						JSONObject oAudio = oArrayofAudios.getJSONObject(i);

						lessonDetailsAudioParser.parse(oAudio,audio);
						listOfAudios.add(audio);
					}
					lessonDetails.setArrayofAudio(listOfAudios);

					JSONArray oArrayofPdfs = oData.getJSONArray(pdfFilesField);
					ArrayList<LessonDetailsPDF> listOfPDFs = new ArrayList<LessonDetailsPDF>();
					for(int i = 0; i < oArrayofPdfs.length(); i++) {
						LessonDetailsPDF pdf = new LessonDetailsPDF();
						JSONObject oPdf = oArrayofPdfs.getJSONObject(i);
						lessonDetailsPDFParser.parse(oPdf,pdf);
						listOfPDFs.add(pdf);
					}
					lessonDetails.setArrayOfPDF(listOfPDFs);

					JSONArray oArrayTranscris = oData.getJSONArray(transcriptionField);
					ArrayList<LessonDetailsTranscript> listOfTranscript = new ArrayList<LessonDetailsTranscript>();
					for(int i = 0; i < oArrayTranscris.length(); i++) {
						LessonDetailsTranscript oTranscript = new LessonDetailsTranscript();
						JSONObject oLine = oArrayTranscris.getJSONObject(i);
						lessonDetailsTranscriptParser.parse(oLine,oTranscript);
						listOfTranscript.add(oTranscript);
					}
					lessonDetails.setArrayOfTranscript(listOfTranscript);

					JSONArray oArrayVocabulary = oData.getJSONArray(vocabularyField);
					ArrayList<WordBankWord> listOfVocabulary = new ArrayList<WordBankWord>();
					for(int i = 0; i < oArrayVocabulary.length(); i++) {
						WordBankWord word = new WordBankWord();
						JSONObject oVocab = oArrayVocabulary.getJSONObject(i);
						lessonDetailsVocabularyParser.parse(oVocab, word);
						listOfVocabulary.add(word);
					}
					lessonDetails.setArrayOfVocabulary(listOfVocabulary);


					JSONArray oArrayExpansion = oData.getJSONArray(expansionField);
					ArrayList<LessonDetailsExpansion> listOfExpansion = new ArrayList<LessonDetailsExpansion>();
					for(int i = 0; i < oArrayExpansion.length(); i++) {
						LessonDetailsExpansion oExpansion = new LessonDetailsExpansion();
						JSONObject oVocab = oArrayExpansion.getJSONObject(i);
						lessonDetailsExpansionParser.parse(oVocab,oExpansion);
						listOfExpansion.add(oExpansion);
					}
					lessonDetails.setArrayOfExpansion(listOfExpansion);

					Subscription subscription = new Subscription();
					// Read with a literal key. If the key is absent, the JSONException sends the
					// caller to onParseError like any other missing section.
					subscriptionParser.parse(oData.getJSONObject("Subscription"),subscription);

					lessonDetails.setSubscription(subscription);
					callback.onResult(lessonDetails);

				} catch (JSONException e) {
					Ln.e(e);
					callback.onParseError();
				}
			}

			@Override public void onTimeout(Exception exception) {callback.onTimeout(exception);}

			@Override public void onError(InnovativeError error) {
				callback.onError(error);
			}

			@Override public void onServerSiteError(String error) {callback.onServerSiteError(error);}

			@Override public void onParseError() {
				callback.onParseError();
			}

			// Not forwarded; requestJsonLessonDetails only ever calls onResult or onError.
			@Override public void onSDCardError() {}

		}, categoryId, lessonId, filePathPart);
	}

	/**
	 * Returns false when external storage is not mounted. Otherwise the lesson counts as
	 * downloaded exactly when its lessonDetails.txt exists.
	 */
	public boolean isLessonDownloaded(int categoryId,int lessonId, String filePathPart){
		boolean flag = false;
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			String dataPath = getDataDirectory(filePathPart) + "/lessons/" + categoryId + "-" + lessonId ;
			File currentFile = new File(dataPath+"/"+lessonDetailsFileName);
			return currentFile.exists();
		}
		return flag;
	}


	/**
	 * Returns one entry per category found in the lesson folders. A folder is skipped if it lacks
	 * lessonDetails.txt or categoryInfo.txt, or if its name has a non-numeric prefix.
	 */
	public ArrayList<DownloadedCategoryDesc> getListOfCategories(String filePathPart) {
		ArrayList<DownloadedCategoryDesc> listOfCategoryDesc = new ArrayList<DownloadedCategoryDesc>();
		String dataPath = getDataDirectory(filePathPart) + "/lessons" ;
		File file = new File(dataPath);
		if(file.exists()){
			File[] list = file.listFiles();
			ArrayList<Integer> listOfCategories = new ArrayList<Integer>();
			for(File currentFolder : list){

				if(!(new File(currentFolder.getAbsolutePath(),lessonDetailsFileName)).exists())  continue;
				Integer categoryId = null;
				try{
					// Takes the text before the first hyphen: a folder named "12-345" gives
					// category 12.
					categoryId = Integer.parseInt(currentFolder.getName().substring(0,currentFolder.getName().indexOf("-")));
				} catch (NumberFormatException e){
					continue;
				}
				// An id goes into this list only once its level info has been read, so later
				// folders of that category are skipped. A category seen without level info can
				// still be improved by a later folder.
				if(listOfCategories.contains(categoryId)) continue;
				File categoryFile = new File(currentFolder.getAbsolutePath(),categoryInfoFileName);
				if(categoryFile.exists()){
					boolean availableInTheList = false;
					// Read with newlines kept, so the category name is the first line of the file.
					String line = getDataFromFile(categoryFile,true);
					int newLineIndex = line.indexOf('\n');
					DownloadedCategoryDesc category = new DownloadedCategoryDesc();
					category.setName(line.substring(0,newLineIndex));
					category.setCategoryId(categoryId);
					File levelFile = new File(currentFolder.getAbsolutePath(),levelInfoFileName);
					if(levelFile.exists()) {
						availableInTheList = true;
						line = getDataFromFile(levelFile,true);
						// Expects three lines, in the order setLevelDataForCategoryIfEmpty writes
						// them: level name, level sort number, category sort number. The last two
						// are parsed with -1 given as the default.
						String[] rows = line.split("\n");
						category.setLevelName(rows[0]);
						category.setLevelSortNumber(StringUtils.strToIntDef(rows[1],-1));
						category.setCategorySortNumber(StringUtils.strToIntDef(rows[2],-1));
						listOfCategories.add(categoryId);
					}
					else{
						// Placeholders used when a folder has no level info.
						category.setLevelName("");
						category.setLevelSortNumber(-1);
						category.setCategorySortNumber(-1);
					}
					//check whether the category is already in the listOfCategoryDesc
					boolean categoryAvailableInList = false;
					for(DownloadedCategoryDesc downloadedCategoryDesc : listOfCategoryDesc){
						// Merges duplicates. For folders "3-10" without levelInfo.txt and then
						// "3-11" with it, the first adds an entry with level -1. The second finds
						// id 3 here and copies its level data over that entry.
						if(downloadedCategoryDesc.getCategoryId()==categoryId){
							categoryAvailableInList = true;
							if(availableInTheList){
								downloadedCategoryDesc.assign(category);
							}
							break;
						}
					}
					if(!categoryAvailableInList){
						listOfCategoryDesc.add(category);
					}
				}
			}

		}
		return listOfCategoryDesc;
	}

	//Write the updated lesson JSON into the lesson's details file.
	public boolean saveLessonJSON(int categoryId, int lessonId, LessonDetails lessonDetails, String filePathPart) throws NullPointerException {

		// The mkdirs result is not used. mkdirs returns false when the folder already exists, so
		// the exists check below decides for both new and existing folders.
		String path = getDataDirectory(filePathPart) + "/lessons/" + categoryId + "-" + lessonId;
		boolean mkdirs = new File(path).mkdirs();

		File makedFile = new File(path);

		if (makedFile.exists()) {
			try{
				File newlessonDetailsFile = new File(path+"/"+ FileLessonAccessor.lessonDetailsFileName);

				// FileWriter truncates any existing file, so the details file is fully replaced,
				// not appended to.
				newlessonDetailsFile.createNewFile();
				BufferedWriter output = new BufferedWriter(new FileWriter(newlessonDetailsFile));

				// If the stored JSON text cannot be parsed, updateJSON returns an empty string,
				// and that empty string is what gets written.
				String JSON = updateJSON(lessonDetails);

				try {
					output.write(JSON);
				} finally {
					output.close();
				}
				// Returns true only after the write and close complete. An IOException is logged,
				// and the method falls through to false.
				return true;
			} catch(IOException e) {
				Ln.e(e,"saveLessonJSON");
			}
		}
		return false;
	}

	/**
	 * Starts from the JSON kept at load time and replaces the six section arrays in "data" with
	 * arrays built from the model lists. Other keys, such as Subscription and the lesson's own
	 * fields, stay as loaded. The new text is also stored back via setJson, so the next save
	 * builds on it.
	 */
	private String updateJSON(LessonDetails lessonDetails){
		JSONObject root = null;
		try {
			root = new JSONObject(lessonDetails.getJson());

			JSONObject oData = root.getJSONObject(dataField);
			JSONArray oAudioArray = new JSONArray();

			for(int i=0;i < lessonDetails.getArrayOfAudio().size();i++)
			{
				LessonDetailsAudio oAudio = lessonDetails.getArrayOfAudio().get(i);
				JSONObject oChild = new JSONObject();
				oChild.put("Type",oAudio.getType());
				oChild.put("Url",oAudio.getUrl());
				oChild.put("Level",oAudio.getLevel());
				oChild.put("Locked", oAudio.isLocked());
				oAudioArray.put(oChild);
			}


			JSONArray oVideoArray = new JSONArray();
			for(int i=0;i < lessonDetails.getArrayOfVideo().size();i++)
			{
				LessonDetailsVideo oVideo = lessonDetails.getArrayOfVideo().get(i);
				JSONObject oChild = new JSONObject();
				oChild.put("Type",oVideo.getType());
				oChild.put("Url",oVideo.getUrl());
				oChild.put("Level", oVideo.getLevel());
				oChild.put("ImageUrl",oVideo.getImageUrl());
				oChild.put("Locked", oVideo.isLocked());
				oVideoArray.put(oChild);
			}

			JSONArray oPdfArray = new JSONArray();
			for(int i = 0;i < lessonDetails.getArrayOfPDF().size();i++)
			{
				LessonDetailsPDF oPDF = lessonDetails.getArrayOfPDF().get(i);
				JSONObject oChild = new JSONObject();
				oChild.put("Type",oPDF.getType());
				oChild.put("Url",oPDF.getUrl());
				oChild.put("Level",oPDF.getLevel());
				oPdfArray.put(oChild);
			}

			JSONArray oVocabulary = new JSONArray();

			for (int i = 0; i < lessonDetails.getArrayOfVocabulary().size(); i++) {
				WordBankWord vocab = lessonDetails.getArrayOfVocabulary().get(i);
				JSONObject oChild = new JSONObject();
				oChild.put("VocabularyId",vocab.getVocabularyId());
				oChild.put("Term",vocab.getVocab());
				oChild.put("Definition",vocab.getEnglish());
				oChild.put("Pronunciation",vocab.getPronunciation());
				oChild.put("Traditional",vocab.getTraditional());
				oChild.put("Transcription",vocab.getRomanization());
				oChild.put("Url",vocab.getAudioUrl());
				oChild.put("AlternateUrl", vocab.getAlternativeUrl());
				// Written as the string form of the int, so id 42 becomes "42".
				oChild.put("DictionaryId", Integer.valueOf(vocab.getDictionaryId()).toString());

				oVocabulary.put(oChild);
			}

			JSONArray oExpansion = new JSONArray();

			for(int i = 0; i < lessonDetails.getArrayOfExpansion().size(); i ++) {
				LessonDetailsExpansion expansionObject = lessonDetails.getArrayOfExpansion().get(i);
				JSONObject oChild = new JSONObject();
				// Each expansion becomes an object with Id, Term and Definition (each an object
				// holding Text and Url), and a Samples array of Text/Url objects.
				oChild.put("Id",expansionObject.getId());

				JSONObject oTerm = new JSONObject();
				oTerm.put("Text",expansionObject.getTerm().getText());
				oTerm.put("Url",expansionObject.getTerm().getUrl());
				oChild.put("Term",oTerm);

				JSONObject oDefinition = new JSONObject();
				oDefinition.put("Text",expansionObject.getDefinition().getText());
				oDefinition.put("Url",expansionObject.getDefinition().getUrl());
				oChild.put("Definition",oDefinition);

				JSONArray oArrayofSamples = new JSONArray();
				for(int j = 0; j < expansionObject.getArrayOfSamples().size();j++) {
					LessonDetailsExpansionSample expansionSample = expansionObject.getSample(j);
					JSONObject oSample = new JSONObject();
					oSample.put("Text", expansionSample.getText());
					oSample.put("Url", expansionSample.getUrl());
					oArrayofSamples.put(oSample);
				}
				oChild.put("Samples", oArrayofSamples);

				oExpansion.put(oChild);
			}

			JSONArray oTranscript = new JSONArray();
			for(int i=0;i < lessonDetails.getArrayOfTranscript().size(); i++) {
				LessonDetailsTranscript transcriptObject = lessonDetails.getArrayOfTranscript().get(i);
				JSONObject oHeading = new JSONObject();
				oHeading.put("Heading",transcriptObject.getHeading());
				JSONArray jLines = new JSONArray();
				// Each transcript needs at least one line: get(0) on an empty list throws, and
				// only JSONException is caught here. The shape written depends on whether that
				// first line has a URL.
				if(StringUtils.isNotEmpty(lessonDetails.getArrayOfTranscript().get(i).getArrayOfLines().get(0).getUrl())){

					// With a URL, every line becomes {"0": [word], "Url": url}.
					for(int j = 0; j < lessonDetails.getArrayOfTranscript().get(i).getArrayOfLines().size(); j++){
						LessonDetailsTranscriptLine transcriptLineObject = lessonDetails.getArrayOfTranscript().get(i).getArrayOfLines().get(j);
						JSONObject oChild = new JSONObject();
						JSONArray oTmp = new JSONArray();
						oTmp.put(transcriptLineObject.getWord());
						oChild.put("0", oTmp);
						oChild.put("Url",transcriptLineObject.getUrl());
						jLines.put(oChild);
					}
				}
				else{
					// Without a URL, the first line's word is written as a doubly nested array,
					// followed by one Url/Name/Text object per remaining line. For lines A, B and
					// C, Lines becomes [[["A"]], {B}, {C}].
					JSONArray oLinesArray = new JSONArray();
					JSONArray tmp = new JSONArray();
					tmp.put(lessonDetails.getArrayOfTranscript().get(i).getArrayOfLines().get(0).getWord());
					oLinesArray.put(tmp);
					jLines.put(oLinesArray);
					for(int j = 1; j < lessonDetails.getArrayOfTranscript().get(i).getArrayOfLines().size(); j ++){
						LessonDetailsTranscriptLine transcriptLineObject = lessonDetails.getArrayOfTranscript().get(i).getArrayOfLines().get(j);
						JSONObject oLines = new JSONObject();
						LessonDetailsTranscriptLine line = lessonDetails.getArrayOfTranscript().get(i).getArrayOfLines().get(j);
						oLines.put("Url",line.getUrl());
						oLines.put("Name",line.getDictor());
						oLines.put("Text",line.getWord());
						jLines.put(oLines);
					}
				}
				oHeading.put("Lines",jLines);
				oTranscript.put(oHeading);
			}

			// These literals must match the field constants used when loading.
			oData.put("AudioFiles",oAudioArray);
			oData.put("VideoFiles",oVideoArray);

			oData.put("LessonPdfs",oPdfArray);

			oData.put("Vocabulary",oVocabulary);
			oData.put("Expansion",oExpansion);

			oData.put("Transcript",oTranscript);

			root.put("data",oData);
			lessonDetails.setJson(root.toString());
		}

		catch(JSONException e) {
			Ln.e(e, "updateJSON");
		}

		// If the stored text does not parse, root stays null and an empty string is returned. A
		// failure after parsing returns root with whatever had been put into it before the
		// exception.
		return  root==null?"":root.toString();

	}
	/**
	 * Reads the file with line breaks dropped. This is harmless for JSON, since a raw newline may
	 * only appear between tokens. Unlike isLessonDownloaded and deleteLesson, it does not check
	 * the storage state first.
	 */
	private void requestJsonLessonDetails(final DataCallback<String> callback,int cacategoryId, int lessonId, String filePathPart) {
		String dataPath = getDataDirectory(filePathPart) + "/lessons/" + cacategoryId + "-" + lessonId;
		File emailFile = new File(dataPath+ "/" + lessonDetailsFileName);
		if(emailFile.exists()) {
			callback.onResult(getDataFromFile(emailFile,false));
		} else {
			callback.onError(new InnovativeError(ErrorEnum.JSONError));
		}
	}

	//Delete lesson
	public void deleteLesson(int categoryId, int lessonId, String filePathPart) {
		// Does nothing unless external storage is mounted. Deleting the folder also removes its
		// category and level info files.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			String dataPath = getDataDirectory(filePathPart) + "/lessons/" + categoryId + "-" + lessonId;
			File makedFile = new File(dataPath);
			if (makedFile.exists()) {
				deleteDirectory(makedFile);
			}
		}

	}

	//Get all lessons' data for given category
	public void getListOfSavedLessonsForCategory(DataCallback<ListOfLesson> callback,int categoryId, String filePathPart) {
		// Always calls onResult exactly once, with the category id set even when no folder
		// matches.
		ListOfLesson list = new ListOfLesson();
		String dataPath = getDataDirectory(filePathPart) + "/lessons/";
		File categoryFile = new File(dataPath);
		if(categoryFile.exists()){
			File[] subFiles = categoryFile.listFiles();
			for(File currentFolder : subFiles) {
				int currentCategoryId = 0;
				try {
					// Folders of other categories, and folders whose prefix is not numeric, are
					// skipped.
					currentCategoryId = Integer.parseInt(currentFolder.getName().substring(0,currentFolder.getName().indexOf("-")));
				}
				catch (NumberFormatException e) {
					continue;
				}
				if(currentCategoryId != categoryId) continue;

				Lesson lesson = new Lesson();

				File currentFile = new File(currentFolder.getAbsolutePath()+'/'+ lessonDetailsFileName);
				if(currentFile.exists()) {
					String dataFromFile = getDataFromFile(currentFile,false);
					JSONObject root = null;
					LessonDetails lessonDetails = new LessonDetails();
					try{
						root = new JSONObject(dataFromFile);
						JSONObject oData = root.getJSONObject(dataField);
						// If parsing fails, the error is logged and the lesson is still added
						// below, with whatever fields the default LessonDetails holds.
						lessonDetailsParser.parse(oData,lessonDetails);
					} catch (JSONException e) {
						Ln.e(e,"getListOfSavedLessonsForCategory: ");
					}

					lesson.setLessonId(lessonDetails.getLessonId());
					lesson.setLessonNumber(lessonDetails.getLessonNumber());
					// Every saved lesson is listed as locked.
					lesson.setLocked(true);
					lesson.setTitle(lessonDetails.getTitle());
					lesson.setUrl(lessonDetails.getUrl());

					list.addLesson(lesson);

					//get category Information from file
					currentFile = new File(currentFolder.getAbsolutePath()+'/'+categoryInfoFileName);
					if(currentFile.exists()) {
							String line = getDataFromFile(currentFile,true);
							// Every matching folder that has categoryInfo.txt sets the name, so
							// the last one scanned wins.
							list.setName(line.substring(0,line.indexOf('\n')));
					}
				}
			}
		}

		list.setCategoryId(categoryId);

		callback.onResult(list);

	}


	/**
	 * With withNewLine true, a '\n' follows every line, including the last. A one-line file "Name"
	 * therefore gives "Name\n", and indexOf('\n') still finds the end of the first line. On a read
	 * error, the error is logged and whatever was read so far is returned (empty if the file was
	 * not found).
	 */
	private String getDataFromFile(File currentFile, boolean withNewLine) {
		StringBuilder content = new StringBuilder();

		try {
			BufferedReader input =  new BufferedReader(new FileReader(currentFile));
			try {
				String line;

				while (( line = input.readLine()) != null){
				    content.append(line);
					if(withNewLine) content.append('\n');
				}
			} finally {
				input.close();
			}
		}
		catch (FileNotFoundException e) {
			Ln.e(e, "getDataFromFile: ");
		}
		catch (IOException e){
			Ln.e(e, "getDataFromFile: ");
		}

		return content.toString();
	}

	/**
	 * Deletes depth first. A directory is removed only if it is empty after its children are
	 * processed, so one child that fails to delete leaves all of its parent directories in place.
	 */
	public static void deleteDirectory(File fileOrDirectory) {
	    if (fileOrDirectory.isDirectory()) {
			if(fileOrDirectory.list().length==0){
				fileOrDirectory.delete();
			}
			else{
				for (String child : fileOrDirectory.list()) {
					deleteDirectory(new File(fileOrDirectory, child));
				}
				if(fileOrDirectory.list().length==0){
					fileOrDirectory.delete();
				}
			}
		} else {
			fileOrDirectory.delete();
		}
	}

	/**
	 * filePathPart is appended with no separator added, so any needed slash must be part of it. If
	 * getExternalFilesDir returns null, the NullPointerException is swallowed and an empty string
	 * is returned, so callers build paths starting at "/lessons".
	 */
	private String getDataDirectory(String filePathPart) {
		String directory = "";
		try {
			directory = context.getExternalFilesDir(null).getAbsolutePath() + filePathPart;
		} catch (NullPointerException ignored) {
		}
		return directory;
	}

	/**
	 * Writes levelInfo.txt into every lesson folder whose category the callback returns data for,
	 * overwriting any existing file. Returns true when the lessons folder is missing or empty, or
	 * when at least one category was found. Returns false when folders exist but none were
	 * handled.
	 */
	public boolean setLevelDataForCategoryIfEmpty(String filePathPart, UpdateDownloadedCallback callback){
		String dataPath = getDataDirectory(filePathPart) + "/lessons" ;
		File file = new File(dataPath);
		if(file.exists()) {
			File[] subFiles = file.listFiles();


			if (subFiles.length == 0) return true;
			boolean result = false;
			for (File files : subFiles) {
				if (!(new File(files.getAbsolutePath(), lessonDetailsFileName)).exists())
					continue;

				DownloadedCategoryDesc categoryDesc;

				Integer categorytId = null;
				try {
					categorytId = Integer.parseInt(files.getName().substring(0, files.getName().indexOf("-")));
				} catch (NumberFormatException ignore) {
					continue;
				}

				// Called once per lesson folder, so a category with several downloaded lessons is
				// asked several times. Each of its folders then gets the same level file, and
				// getListOfCategories can find level info in any of them.
				categoryDesc = callback.onGetCategoryData(categorytId);

				if (categoryDesc == null) continue;
				try {
					File newlessonDetailsFile = new File(files.getAbsolutePath() + "/" + FileLessonAccessor.levelInfoFileName);

					newlessonDetailsFile.createNewFile();
					BufferedWriter output = new BufferedWriter(new FileWriter(newlessonDetailsFile));
					try {
						// Three lines in the order getListOfCategories reads them back: for
						// example, "Beginner\n2\n5".
						output.write(categoryDesc.getLevelName() + "\n" + categoryDesc.getLevelSortNumber()+"\n" + categoryDesc.getCategorySortNumber());
					} finally {
						output.close();
					}
				} catch (IOException e) {
					Ln.e(e,"");
				}
				// Set even when the write above failed, since the IOException is only logged.
				result = true;
			}
			return result;
		}
		return true;
	}

}
