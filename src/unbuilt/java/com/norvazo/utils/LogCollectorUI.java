package com.norvazo.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;

import com.google.inject.Inject;
import com.telnezo.jp.InnovativeApplication;
import com.obvefen.obvefen101.R;

import java.io.File;
import java.util.ArrayList;

import roboguice.RoboGuice;

/**
 * Menu handlers for the debug log collector. setContext must run before any other method, because
 * dialogs, resources and the injected fields all depend on it.
 */
public class LogCollectorUI {

	@Inject
	private LogCollector logCollector;
	@Inject
	private Config config;

	@Inject public LogCollectorUI(){}
	private Context context = null;
	
	public void setContext(Context context){
		this.context = context;
		// Members are injected here, not in the constructor, so logCollector and config stay null
		// until setContext is called.
		RoboGuice.getInjector(context).injectMembers(this);
	}
	
	/**
	 * Static, so all instances share it: the warning appears at most once per process until
	 * clearCaptureWarning resets it.
	 */
	private static boolean captureWarningWasShown = false;
	public void clearCaptureWarning(){
		captureWarningWasShown = false;
	}
	
	
	/**
	 * Returns true only when the dialog was shown. The flag is set even when not capturing, so
	 * later calls never show it.
	 */
	public boolean showCaptureWarning(){
		boolean result =false;
		if (!captureWarningWasShown){
			if (logCollector.isCapturing()){
				DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_capture_warning));
				result = true;
			}
			captureWarningWasShown = true;
		}
		return result;
	}
	
	/**
	 * Returns false for a null item or an unknown id. Note that save_log toggles capturing; it
	 * does not call saveLog.
	 */
	public boolean onOptionsItemSelected(MenuItem item){
		Boolean result = false;
		if (item!=null){
			switch (item.getItemId()) {
			case R.id.clear_sent_log:
				result = this.clearSentLogs();
				break;
			case R.id.remove_sent_log:
				result = this.removeSentLogs();
				break;
			case R.id.resend_log:
				result = this.resendPreviousLog();
				break;
			case R.id.save_anr:
				result = this.saveAnr();
				break;
			case R.id.save_log:
				result = this.changeLogRecordState(item);
				break;
			case R.id.send_log:
				result = this.sendLog();
				break;
			default:
				break;
			}
		}
		return result;
	}
	
	/**
	 * Without a context the title falls back to fixed English text. Call this after the capture
	 * state changes so the title matches it.
	 */
	public void setupMenuText(MenuItem item){
		if (item!=null){
			if (logCollector.isCapturing()){
				if (context==null){
					item.setTitle("Stop capturing logs");
				} else {
					item.setTitle(context.getString(R.string.debug_log_capture_disable_title));
				}
			} else {
				if (context==null){
					item.setTitle("Start capturing logs");
				} else {
					item.setTitle(context.getString(R.string.debug_log_capture_enable_title));
				}

			}
		}
	}
	
	public Boolean changeLogRecordState(MenuItem item){
		// Toggle first, then retitle, so the menu shows the new state.
		logCollector.changeRecordState();
		setupMenuText(item);
		return true;
	}

	public Boolean removeSentLogs(){
		// Deletion runs only on Yes; the null cancel action makes No do nothing. The method
		// returns true at once, before the user answers.
		DialogUtils.showCancelableYesNoDialog(context, null, context.getResources().getString(R.string.debug_log_delete_question), new Runnable(){
			@Override
			public void run() {
				logCollector.removeSentLogs();
				DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_deleted));
			}
		}, null);
		return true;
	}
	
	public Boolean clearSentLogs(){
		DialogUtils.showCancelableYesNoDialog(context, null, context.getResources().getString(R.string.debug_log_reset_question), new Runnable(){
			@Override
			public void run() {
				logCollector.clearSentLogs();
				DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_reset));
			}
		}, null);
		return true;
	}
	
	public Boolean sendLogFile(String[] emails, String subject, String body, File file){
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		// Null emails give no recipient; several addresses are passed together as recipients.
		emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, body);
		emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		try {
			context.startActivity(Intent.createChooser(emailIntent, context.getResources().getString(R.string.debug_log_send_email)));
		} catch (ActivityNotFoundException e) {
			String message = context.getResources().getString(R.string.debug_log_no_email);
			DialogUtils.showMessageBox(context, message);
		}
		return true;
	}
	
	public Boolean sendLog(){
		return this.sendLog(new String[]{this.getReportAddress()}, this.getReportSubject(), context.getResources().getString(R.string.debug_log_email_text));
	}
	
	/**
	 * Выбрать последний не отосланный отчет и отправить его на email, заданный в настройках этого класса,
	 * отметив этот отчет как отосланный. Если все отчеты уже отосланы, будет выдано соответствующее сообщение.
	 * Если текущий отчет еще не закрыт, он не будет отправлен, об этом будет выдано предупреждение.
	 * Кроме того, будет выдана ошибка, если что-нибудь пошло не так и предыдущий отчет все-таки не был отослан.
	 */
	public Boolean sendLog(String[] emails, String subject, String body){
		// Result 0 shows the no-unsent message, 1 the cannot-send-current message, and only 2
		// carries files to send; any other value does nothing.
		LogCollector.LogFileAndResult lfr = logCollector.getNextLogAndAddItToSent();
		switch (lfr.getResult()) {
		case 0:
			DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_no_unsent));
			break;
		case 1:
			DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_cant_send_current));
			break;
		case 2:
			ArrayList<File> files = lfr.getFiles(); 
			File outputFile = logCollector.createCompressedFile(files, true);
			// A null result means compression failed; the message includes the output folder path.
			if (outputFile==null){
				DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_cant_compress, logCollector.getOutputFolderPath()));
			} else {
				sendLogFile(emails, subject, body, outputFile);
			}
			break;
		default:
			break;
		}
		return true;
	}
	
	private String getReportSubject(){
		// No separator is added: reportSubject "Log" on model "Nexus 5" gives "Log(Nexus 5)".
		return config.getProperty("reportSubject")+"("+ Build.MODEL+")";
	}
	
	/**
	 * Выбрать предпоследний отчет и отправить его на email, заданный в настройках этого класса,
	 * отметив этот отчет как отосланный. Если все отчеты уже отосланы, будет выдано соответствующее сообщение.
	 * Если был отослан только текущий отчет, будет выдана ошибка.
	 * Кроме того, будет выдана ошибка, если что-нибудь пошло не так и предыдущий отчет все-таки не был отослан.
	 */
	public Boolean resendPreviousLog(){
		// Same result handling as sendLog, but recipient, subject and body always come from config
		// and resources.
		LogCollector.LogFileAndResult lfr = logCollector.getPreviousLog();
		switch (lfr.getResult()) {
		case 0:
			DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_no_previous_report));
			break;
		case 1:
			DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_cant_send_current));
			break;
		case 2:
			ArrayList<File> files = lfr.getFiles(); 
			File outputFile = logCollector.createCompressedFile(files, true);
			if (outputFile==null){
				DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_cant_compress, logCollector.getOutputFolderPath()));
			} else {
				sendLogFile(new String[]{this.getReportAddress()}, this.getReportSubject(), context.getResources().getString(R.string.debug_log_email_text), outputFile);
			}
			break;
		default:
			break;
		}
		return true;
	}
	
	private String getReportAddress(){
		return config.getProperty("reportAddress");
	}
	
	/**
	 * Сохранить текущий лог (еще не закрытый), чтобы посмотреть его без отыскивания по файлам.
	 */
	public Boolean saveLog(){
		logCollector.saveLog(InnovativeApplication.WRITE_HPROF);
		DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_saved));
		return true;
	}
	
	/**
	 * Сохранить текущий ANR, чтобы посмотреть его без отыскивания по файлам.
	 */	
	public Boolean saveAnr(){
		File anr = logCollector.saveAnr();
		// Null means there was no ANR to save.
		if (anr==null){
			DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_no_anr));
		} else {
			DialogUtils.showMessageBox(context, context.getResources().getString(R.string.debug_log_anr_saved));
		}
		return true;
	}
	
	public void clearTempFiles(){
		logCollector.clearTempFiles();
	}
}
