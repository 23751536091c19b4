/*
 * Captures the app's logcat output into text files under a "logs" folder in app storage,
 * optionally alongside a heap dump, and tracks which of those files have been sent as a
 * semicolon-joined list of absolute paths in shared preferences. saveLog and saveAnr produce the
 * files. getNextLogAndAddItToSent and getPreviousLog pick files by comparing that list and the
 * logger's current file name. createCompressedFile and createTempFile zip or copy files, the
 * copies going into an external cache directory chosen once at construction. Turning recording on
 * and off is delegated to the injected logger.
 */
package com.norvazo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.InnovativeApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import roboguice.inject.SharedPreferencesProvider;

@Singleton
public class LogCollector {

	/**
	 * Preferences key for the sent list: absolute paths joined by ";", kept in case-insensitive
	 * order by addToSentLogs; an empty string means nothing has been sent.
	 */
	private static final String SENT_LOGS_KEY = "sent_logs";

	private static final String ZIP_FILE_EXTENSION = ".zip";

	private static final int ZIP_WRITE_BUFFER_SIZE = 1024;

	/**
	 * Outcome of choosing logs to send, as a result code plus files; files is null for
	 * RESULT_NO_FILES and RESULT_USING_FILE.
	 */
	public class LogFileAndResult {

		public static final int RESULT_NO_FILES = 0;

		/**
		 * The only candidate is the file whose name matches the logger's current log file name, so
		 * no file is handed out.
		 */
		public static final int RESULT_USING_FILE = 1;

		public static final int RESULT_NORMAL = 2;

		private ArrayList<File> files;

		private int result;

		public LogFileAndResult(int result, ArrayList<File> files) {
			this.result = result;
			this.files = files;
		}

		public int getResult() {
			return result;
		}

		public ArrayList<File> getFiles() {
			return files;
		}
	}

	@Inject
	private SharedPreferencesProvider preferencesProvider;

	@Inject
	private ILLLogger logger;

	private File externalFilesDir;

	private String packageName;

	/**
	 * Stays "can't get", and versionCode stays -1, when the package lookup fails; both go into the
	 * header of every saved log.
	 */
	private String version;

	private int versionCode;

	/**
	 * First usable external cache directory, or null; null makes createTempFile and the cache-dir
	 * branch of createCompressedFile return null and makes clearTempFiles do nothing.
	 */
	private File tempDir;

	@Inject
	public LogCollector(Context context) {
		this.packageName = context.getPackageName();
		if (InnovativeApplication.LOGS_ON_EXTERNAL)
			this.externalFilesDir = context.getExternalFilesDir(null);
		else
			this.externalFilesDir = context.getFilesDir();
		// Sets tempDir; it is never looked up again, so storage mounted later is not picked up.
		getTempDir(context);
		this.version = "can't get";
		this.versionCode = -1;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			version = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("LogCollector", "can't get version", e);
		}
	}

	/**
	 * Searches only while primary external storage is mounted, taking the first non-null entry
	 * that is a directory in the order the array lists them.
	 */
	private boolean getTempDir(Context context) {
		tempDir = null;
		String state = Environment.getExternalStorageState();

		if (!Environment.MEDIA_MOUNTED.equals(state))
			return false;

		File[] externalDirs = ContextCompat.getExternalCacheDirs(context);

		for (int i = 0; i < externalDirs.length; i++) {
			// entries are null for storage that is currently unavailable
			if (externalDirs[i] != null && externalDirs[i].isDirectory()) {
				tempDir = externalDirs[i];
				return true;
			}
		}
		return false;
	}

	public synchronized boolean removeLog(File file) {
		return file.delete();
	}

	/**
	 * If /data/anr/traces.txt exists, writes its lines into logcat as one error entry with CRLF
	 * line ends and deletes it, then captures logcat without a heap dump so the trace lands in the
	 * saved file; with no trace file nothing is saved and null is returned.
	 */
	public synchronized File saveAnr() {
		File file = new File("/data");
		File anr = new File(file, "anr");
		File traces = new File(anr, "traces.txt");
		if (traces.exists()) {
			try {
				Scanner scanner = new Scanner(traces);
				try {
					StringBuilder sb = new StringBuilder();
					while (scanner.hasNextLine()) {
						String line = scanner.nextLine();
						sb.append(line);
						sb.append("\r\n");
					}
					Log.e(packageName, sb.toString());
				} finally {
					scanner.close();
				}
				traces.delete();
			} catch (FileNotFoundException e) {
				Log.e(packageName, "can't open anr trace file", e);
			}
			return saveLog(false);
		}
		return null;
	}

	public synchronized void changeRecordState() {
		if (isCapturing())
			logger.setWritingLogToFile(false);
		else
			logger.setWritingLogToFile(true);
	}

	/**
	 * Calls the logger only when the requested state differs from the current one.
	 */
	public synchronized void changeRecordState(boolean state) {
		if (isCapturing() != state) {
			logger.setWritingLogToFile(state);
		}
	}

	public synchronized boolean isCapturing() {
		return logger.getWritingLogToFile();
	}

	/**
	 * The .txt and .hprof share one base name from logger.generateLogFileName(); if either file
	 * exists, suffixes -1, -2 and so on are tried until neither does. Example: with name.txt and
	 * name-1.hprof present, name-1 is rejected and name-2 is used. Returns null if logcat capture
	 * fails; a failed heap dump is only logged.
	 */
	@SuppressLint("SimpleDateFormat")
	public synchronized File saveLog(boolean heap) {

		String logFileName = logger.generateLogFileName();

		String fileName = logFileName;
		String hprofFileName = new String(fileName);

		File file = new File(getOutputFolder(), fileName + ".txt");
		File hprof = new File(getOutputFolder(), hprofFileName + ".hprof");

		if (file.exists() || hprof.exists()) {
			int suffixNum = 1;
			do {
				file = new File(getOutputFolder(), fileName + "-" + suffixNum + ".txt");
				hprof = new File(getOutputFolder(), hprofFileName + "-" + suffixNum + ".hprof");
				suffixNum++;
			} while (file.exists() || hprof.exists());
		}
		if (heap) {
			saveHProfToFile(hprof);
		}

		if (!saveLogToFile(file))
			file = null;

		return file;

	}

	private void saveHProfToFile(File file) {
		String path = file.getAbsolutePath();
		// Requests collection twice before dumping, so less unreachable memory is likely to appear
		// in the heap dump.
		System.gc();
		System.gc();
		try {
			Debug.dumpHprofData(path);
		} catch (IOException e) {
			Log.e(packageName, "Can't save HProf", e);
		} catch (UnsupportedOperationException e) {
			Log.e(packageName, "Can't save HProf (unsupported)", e);
		}
	}

	/**
	 * Only regular files ending in .txt, so .hprof and .zip files in the folder are never offered;
	 * an empty array replaces null when listing fails.
	 */
	public synchronized File[] getAvailableLogs() {

		File[] files = getOutputFolder().listFiles(new FileFilter() {
			public boolean accept(File file) {
				return (file.isFile() && file.getAbsolutePath().endsWith(".txt"));
			}
		});
		if (files == null)
			return new File[0];
		return files;
	}

	/**
	 * Walks the sent list from its end, i.e. the case-insensitively greatest path first, and stops
	 * at the first path that still exists; if that one is the current log file it reports
	 * RESULT_USING_FILE rather than looking further.
	 */
	public synchronized LogFileAndResult getPreviousLog() {
		String[] sentFiles = getSentLogs();

		for (int i = sentFiles.length - 1; i >= 0; i--) {

			if (StringUtils.isNotEmpty(sentFiles[i])) {
				File file = new File(sentFiles[i]);
				if (file != null && file.exists()) {
					if (StringUtils.equals(file.getName(), logger.getLogFileName())) {
						return new LogFileAndResult(LogFileAndResult.RESULT_USING_FILE, null);
					} else {
						ArrayList<File> files = new ArrayList<File>();
						files.add(file);
						return new LogFileAndResult(LogFileAndResult.RESULT_NORMAL, files);
					}
				}
			}
		}

		return new LogFileAndResult(LogFileAndResult.RESULT_NO_FILES, null);

	}

	public synchronized LogFileAndResult getNextLogAndAddItToSent() {
		// Copied into an ArrayList because sent entries are removed from it below.
		ArrayList<File> files = new ArrayList<>(Arrays.asList(getAvailableLogs()));
		String[] sentFiles = getSentLogs();

		// checking for already sent files
		for (int i = 0; i < sentFiles.length; i++)
			for (int j = 0; j < files.size(); j++)
				if (StringUtils.equals(sentFiles[i], files.get(j).getAbsolutePath())) {
					files.remove(j);
					// Steps back so the element that shifted into index j is compared too.
					j--;
				}

		// checking for current used file
		File firstFile = null;
		// Counts unsent files still on disk; every existing one except the first is marked sent
		// right away, the first only once it is known not to be the file in use.
		int existed = 0;

		for (int i = 0; i < files.size(); i++) {
			File file = files.get(i);
			if (file == null || !file.exists())
				continue;
			if (firstFile == null)
				firstFile = file;
			else
				addToSentLogs(file);
			existed++;
		}

		if (existed > 0) {

			// A lone remaining file that is the current log stays unmarked so it can be sent
			// later; with two or more, it is marked and returned along with the rest.
			if (existed == 1 && firstFile != null && StringUtils.equals(firstFile.getName(), logger.getLogFileName())) {

				return new LogFileAndResult(LogFileAndResult.RESULT_USING_FILE, null);

			} else {

				if (firstFile != null)
					addToSentLogs(firstFile);
				// The list returned still holds any entry that was skipped for not existing.
				return new LogFileAndResult(LogFileAndResult.RESULT_NORMAL, files);

			}

		} else
			return new LogFileAndResult(LogFileAndResult.RESULT_NO_FILES, null);

	}

	private String[] getSentLogs() {
		// Splitting an empty value yields one empty string, which is why callers skip empty
		// entries.
		return preferencesProvider.get().getString(SENT_LOGS_KEY, "").split(";");
	}

	/**
	 * Appends the path, sorts the whole list ignoring case and rejoins it; a path already listed
	 * is stored a second time. Example: "/x/b.txt;/x/c.txt" plus /x/a.txt becomes
	 * "/x/a.txt;/x/b.txt;/x/c.txt". commit writes the change before returning.
	 */
	public void addToSentLogs(File file) {

		String preferencesValue = preferencesProvider.get().getString(SENT_LOGS_KEY, "");

		if (StringUtils.isEmpty(preferencesValue)) {

			preferencesValue = file.getAbsolutePath();

		} else {

			String[] fileSet = preferencesValue.split(";");

			// A value made only of ";" splits into an empty array, since split drops trailing
			// empty strings.
			if (fileSet.length > 0) {

				ArrayList<String> fileList = new ArrayList<String>(Arrays.asList(fileSet));
				fileList.add(file.getAbsolutePath());
				Collections.sort(fileList, new Comparator<String>() {
					public int compare(String lhs, String rhs) {
						return lhs.compareToIgnoreCase(rhs);
					}
				});

				preferencesValue = fileList.get(0);

				for (int i = 1; i < fileList.size(); i++)
					preferencesValue += ";" + fileList.get(i);

			} else {
				preferencesValue = file.getAbsolutePath();
			}

		}

		preferencesProvider.get().edit().putString(SENT_LOGS_KEY, preferencesValue).commit();

	}

	/**
	 * Deletes each listed file and the same-named .zip beside it, e.g. /x/logs/a.txt and
	 * /x/logs/a.zip, ignoring failed deletes, then empties the list regardless.
	 */
	public synchronized void removeSentLogs() {
		String[] sentFiles = getSentLogs();

		for (int i = sentFiles.length - 1; i >= 0; i--) {

			if (StringUtils.isNotEmpty(sentFiles[i])) {
				File file = new File(sentFiles[i]);
				File zipFile = new File(file.getParentFile(), stripFileExtension(file.getName()) + ZIP_FILE_EXTENSION);
				zipFile.delete();
				file.delete();
			}
		}

		clearSentLogs();
	}

	public synchronized void clearSentLogs() {
		preferencesProvider.get().edit().putString(SENT_LOGS_KEY, "").commit();
	}

	/**
	 * Creates the folder on every call; if something that is not a directory sits at that path, it
	 * is deleted and creation retried.
	 */
	private File getOutputFolder() {
		File dir = new File(externalFilesDir, "logs");
		dir.mkdirs();
		if (!dir.isDirectory()) {
			dir.delete();
			dir = new File(externalFilesDir, "logs");
			dir.mkdirs();
		}
		return dir;
	}

	public String getOutputFolderPath() {
		File outputFolder = getOutputFolder();
		if (outputFolder == null)
			return "";
		else
			return outputFolder.getAbsolutePath();
	}

	/**
	 * -d makes logcat dump its buffer and exit, -v time adds timestamps and *:V includes every tag
	 * at every level. A device and app header comes first; true is returned only after all lines
	 * were copied, and a partly written file may remain on failure.
	 */
	public synchronized boolean saveLogToFile(File file) {
		boolean result = false;

		String cmd = "logcat -d -v time *:V";

		try {

			Process process = Runtime.getRuntime().exec(cmd.split(" "));
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

			try {

				PrintWriter writer = new PrintWriter(file);

				try {

					writer.println("model: " + Build.MODEL);
					writer.println("app version: " + version);
					writer.println("app version code: " + versionCode);
					writer.println("android version: " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")");
					writer.println("android codename: " + Build.VERSION.CODENAME);
					writer.println();

					String line;
					while ((line = reader.readLine()) != null) {
						writer.println(line);
					}

					result = true;

				} finally {
					writer.close();
				}

			} catch (IOException e) {
				Log.e(packageName, "Can't write log to file " + file.toString(), e);
			} finally {
				reader.close();
			}

		} catch (IOException e) {
			Log.e(packageName, "Can't start logcat process", e);
		}

		return result;
	}

	/**
	 * Cuts at the last dot, so "a.b.txt" gives "a.b"; a name without a dot is returned unchanged.
	 */
	public static String stripFileExtension(String path) {

		if (path == null) {
			return null;
		}

		int pos = path.lastIndexOf(".");
		if (pos == -1) {
			return path;
		}

		return path.substring(0, pos);
	}

	/**
	 * Keeps the dot: "log.txt" gives ".txt", a name without a dot gives "".
	 */
	public static String getFileExtension(String path) {

		if (path == null) {
			return null;
		}

		int pos = path.lastIndexOf(".");
		if (pos == -1) {
			return "";
		}

		return path.substring(pos, path.length());
	}

	/**
	 * The zip takes the first file's base name, either as a uniquely named temp file in tempDir or
	 * as name.zip beside that file, replacing any existing one. Null comes back for an empty list,
	 * a null first element, no tempDir, or when no entry was written; missing or unreadable files
	 * are skipped.
	 */
	public synchronized File createCompressedFile(ArrayList<File> files, boolean saveToExternalCacheDir) {
		// not compressed
		if (files == null || files.size() <= 0 || files.get(0) == null) {
			return null;
		}

		File compressedFile;
		String fileName = stripFileExtension(files.get(0).getName());

		if (saveToExternalCacheDir) {
			if (tempDir == null)
				return null;
			try {
				compressedFile = File.createTempFile(fileName + "-", ZIP_FILE_EXTENSION, tempDir);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			compressedFile = new File(files.get(0).getParentFile(), fileName + ZIP_FILE_EXTENSION);
		}

		FileOutputStream dest;
		try {
			dest = new FileOutputStream(compressedFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		ZipOutputStream out = new ZipOutputStream(dest);

		byte data[] = new byte[ZIP_WRITE_BUFFER_SIZE];

		boolean entryCreated = false;
		try {
			for (int i = 0; i < files.size(); i++) {
				File file = files.get(i);
				if (file == null || !file.exists())
					continue;

				FileInputStream fi;
				try {
					fi = new FileInputStream(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					continue;
				}

				try {
					try {
						out.putNextEntry(new ZipEntry(file.getName()));
						int count;
						while ((count = fi.read(data, 0, ZIP_WRITE_BUFFER_SIZE)) > -1) {
							out.write(data, 0, count);
						}
						// Set only after a file's bytes are fully written, so if every file fails
						// the method returns null while the empty zip stays on disk.
						entryCreated = true;
					} finally {
						out.closeEntry();
						fi.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} finally {
			try {
				out.close();
				dest.close();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}

		// no added files
		if (!entryCreated) {
			return null;
		}

		return compressedFile;
	}

	/**
	 * Copies the file into tempDir under its own base name and extension with digits between, e.g.
	 * log.txt becomes log-<digits>.txt; null if tempDir is unset, the source is missing, or any
	 * step fails.
	 */
	public File createTempFile(File file) {

		if (tempDir == null || file == null || !file.exists())
			return null;

		String name = file.getName();
		String fileName = stripFileExtension(name);
		String fileExtension = getFileExtension(name);

		File tempFile;
		try {
			tempFile = File.createTempFile(fileName + "-", fileExtension, tempDir);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		FileInputStream fi;
		FileOutputStream fo;

		try {
			fi = new FileInputStream(file);
			fo = new FileOutputStream(tempFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		byte[] data = new byte[1024];
		int len;

		try {
			try {
				while ((len = fi.read(data)) > 0) {
					fo.write(data, 0, len);
				}
			} finally {
				fi.close();
				fo.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return tempFile;
	}

	/**
	 * Runs only when DEBUG_LOG is set, and deletes every entry directly inside tempDir, not only
	 * files this class made; subdirectories that are not empty remain.
	 */
	public void clearTempFiles() {
		if (!InnovativeApplication.DEBUG_LOG)
			return;
		if (tempDir == null)
			return;

		String[] fileList = tempDir.list();

		if (fileList == null)
			return;

		for (String name : fileList) {
			new File(tempDir, name).delete();
		}
	}

}
