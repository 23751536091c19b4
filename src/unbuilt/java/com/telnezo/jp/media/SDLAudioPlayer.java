/*
 * Plays audio through a native player on a background thread, supplying it with bytes from a local
 * file or an HTTP download and writing decoded PCM to one shared AudioTrack. createAndPlay resets
 * state and starts a thread that blocks in nativeFFaudioPlay, then maps its result code to
 * callback errors; stopAndDestroy asks the native side to quit and joins that thread.
 * readAudioBuffer and seekAudioBuffer serve byte reads and seeks tracked in mAudioCurrentPosition,
 * reopening the file or issuing a new ranged GET after each position change. The static members
 * own a single AudioTrack and writer thread: audioInit must run before audioStartThread and the
 * write methods, and audioQuit tears both down.
 */
package com.telnezo.jp.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.callbacks.SDLAudioPlayerCallback;
import com.telnezo.jp.utils.PoolingHttpClientConnectionManagerHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;

import org.apache.http.Header;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGetHC4;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.LaxRedirectStrategy;

import roboguice.util.Ln;

/**
 * The AudioTrack, writer thread and sample buffer are static, so every instance and every playback
 * shares them.
 */
@Singleton
public class SDLAudioPlayer {

	static {
		// A missing library throws UnsatisfiedLinkError when the class is first initialized.
		System.loadLibrary("SDL");
		System.loadLibrary("inn_ffplay");
	}

	/**
	 * Holds the array last returned by audioInit: short[] for 16-bit output, byte[] for 8-bit.
	 */
	private static Object buf;
	private static Thread mAudioThread = null;
	private static AudioTrack mAudioTrack = null;
	/**
	 * Overwritten with the device's native output rate in createAndPlay and with the rate the
	 * AudioTrack actually got in audioInit.
	 */
	private static int mSampleRate = 1;

	/**
	 * Starts the track before entering the native loop; if audioInit has not run it only logs and
	 * still runs the loop. An earlier thread in mAudioThread is replaced, not stopped.
	 */
	public static void audioStartThread() {
		mAudioThread = new Thread(new Runnable() {
			public void run() {
				Ln.v("SDL-P: at audioThread now");
				if (mAudioTrack != null)
					mAudioTrack.play();
				else
					Ln.e("SDL-P: audioStartThread: null AudioTrack!");
				nativeFFaudioRunAudioThread();
			}
		});

		Ln.v("SDL-P: starting audioThread...");
		// Both calls may throw SecurityException; catching it lets the thread start anyway with
		// default name and priority.
		try {
			mAudioThread.setPriority(Thread.MAX_PRIORITY);
			mAudioThread.setName("SDLAudio");
		} catch (SecurityException e) {
			Ln.e(e, "SDL-P: Can't change name of thread to \"SDLAudio\": ");
		}
		mAudioThread.start();
	}

	public static native void nativeFFaudioRunAudioThread();

	/**
	 * A stream-mode write may accept fewer samples than offered, so the loop advances by the count
	 * written until the whole array is queued. A return of 0 retries at once; a negative error
	 * code drops the rest. Thread.interrupted is checked first so audioQuit's interrupt ends a
	 * blocked writer.
	 */
	public static void audioWriteShortBuffer(short[] buffer) {
		if (buffer == null) {
			Ln.e("SDL-P: audioWriteShortBuffer: buffer is null");
			return;
		}
		if (mAudioTrack == null) {
			Ln.e("SDL-P: audioWriteShortBuffer: null AudioTrack!");
			return;
		}

		for (int i = 0; i < buffer.length; ) {
			if (Thread.interrupted()) {
				return;
			}
			int written = mAudioTrack.write(buffer, i, buffer.length - i);
			if (written > 0) {
				i += written;
			} else if (written == 0) {
				continue;
			} else {
				Ln.e("SDL-P: error return from write (short)");
				return;
			}
		}
	}

	/**
	 * Same loop as the short version, counting bytes; for 8-bit output one byte is one sample.
	 */
	public static void audioWriteByteBuffer(byte[] buffer) {
		if (buffer == null) {
			Ln.e("SDL-P: audioWriteByteBuffer: buffer is null");
			return;
		}
		if (mAudioTrack == null) {
			Ln.e("SDL-P: audioWriteByteBuffer: null AudioTrack!");
			return;
		}

		for (int i = 0; i < buffer.length; ) {
			if (Thread.interrupted()) {
				return;
			}
			int written = mAudioTrack.write(buffer, i, buffer.length - i);
			if (written > 0) {
				i += written;
			} else if (written == 0) {
				continue;
			} else {
				Ln.e("SDL-P: error return from write (byte)");
				return;
			}
		}
	}

	/**
	 * The requested frame count is raised to cover the platform's minimum buffer, rounded up to
	 * whole frames. Example: stereo 16-bit gives frameSize 4; a minimum of 7001 bytes becomes
	 * (7001+3)/4 = 1751 frames, so a request of 1024 frames grows to 1751 and the track gets 7004
	 * bytes.
	 */
	public static Object audioInit(int desiredRate, boolean is16Bit, boolean isStereo, int desiredFrames) {
		Ln.v("SDL-P: at audioInit() now");

		int channelConfig = isStereo ? AudioFormat.CHANNEL_CONFIGURATION_STEREO : AudioFormat.CHANNEL_CONFIGURATION_MONO;
		int audioFormat = is16Bit ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
		int frameSize = (isStereo ? 2 : 1) * (is16Bit ? 2 : 1);

		Ln.v("SDL-P: wanted " + (isStereo ? "stereo" : "mono") + " " + (is16Bit ? "16-bit" : "8-bit") + " " + desiredRate / 1000.0f
				+ "kHz, " + desiredFrames + " frames buffer");

		desiredFrames = Math.max(desiredFrames,
				(AudioTrack.getMinBufferSize(desiredRate, channelConfig, audioFormat) + frameSize - 1) / frameSize);

		mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, desiredRate, channelConfig, audioFormat, desiredFrames * frameSize, AudioTrack.MODE_STREAM);
		// The granted rate can differ from desiredRate, so the track's own value is kept.
		mSampleRate = mAudioTrack.getSampleRate();

		Ln.v("SDL-P: got " + ((mAudioTrack.getChannelCount() >= 2) ? "stereo" : "mono") + " "
				+ ((mAudioTrack.getAudioFormat() == AudioFormat.ENCODING_PCM_16BIT) ? "16-bit" : "8-bit") + " "
				+ (mSampleRate / 1000f) + "kHz, " + desiredFrames + " frames buffer");

		// Length counts samples, frames times channels, not bytes: 1751 stereo frames give 3502
		// shorts.
		if (is16Bit) {
			buf = new short[desiredFrames * (isStereo ? 2 : 1)];
		} else {
			buf = new byte[desiredFrames * (isStereo ? 2 : 1)];
		}
		return buf;
	}

	/**
	 * Interrupts before joining so the write loops see Thread.interrupted and return; join then
	 * waits for the native loop to leave run. pause throws IllegalStateException on an
	 * uninitialized track, which is logged so flush and release still run.
	 */
	public static void audioQuit() {
		if (mAudioThread != null) {
			Ln.v("SDL-P: Start waiting for SDLAudioThread to finish");
			try {
				mAudioThread.interrupt();
			} catch (Exception e) {
				Ln.e(e, "SDL-P: Problem interrupting SDLAudioThread: ");
			}
			try {
				mAudioThread.join();
			} catch (Exception e) {
				Ln.e(e, "SDL-P: Problem stopping SDLAudioThread: ");
			}
			mAudioThread = null;
			Ln.v("SDL-P: Finished waiting for SDLAudioThread");
		}
		if (mAudioTrack != null) {
			try {
				mAudioTrack.pause();
			} catch (IllegalStateException e) {
				Ln.e(e, "SDL-P: mAudioTrack.pause exception: ");
			}
			mAudioTrack.flush();
			mAudioTrack.release();
			mAudioTrack = null;
		}
	}

	public static void setActivityTitle(String title) {
	}

	public static boolean createGLContext(int majorVersion, int minorVersion) {
		return true;
	}

	public static void flipBuffers() {
	}

	/**
	 * Starting capacity of mAudioBuffer; reads needing more replace it with a larger array, and it
	 * never shrinks.
	 */
	private final int AUDIO_BUFFER_START_SIZE = 32768;
	/**
	 * Caps each network read so the abort flag is checked between small chunks.
	 */
	private final int DOWNLOAD_STEP_SIZE = 1024;

	private int mLastResultCode = 0;
	private Thread mSDLThread = null;
	private boolean mErrorOccurred = false;

	private boolean mIsPlaying = false;
	private String mAudioUrl = "";
	private double mLastTime = 0.0;
	private long mTotalTime = 0;
	private boolean mPaused = false;
	private boolean mEnded = false;
	private boolean mLooping = false;
	private float mPlayRate = 1.0F;
	private boolean mIsLocalAudio = false;
	private RandomAccessFile mRAF = null;
	/**
	 * Byte offset of the next read; reopening a file or reconnecting starts from here.
	 */
	private long mAudioCurrentPosition = 0;
	/**
	 * Total source length in bytes, or -1 while unknown.
	 */
	private long mAudioLength = -1;
	private byte[] mAudioBuffer = new byte[AUDIO_BUFFER_START_SIZE];
	private int mBytesRead = 0;
	/**
	 * Cleared at the start of every readAudioBuffer and checked between chunks; when set, the read
	 * stops and the source is closed.
	 */
	private boolean mAbortRead = false;

	private InputStream mDownloadInputStream = null;
	private CloseableHttpResponse mHttpResponse = null;
	@Inject
	private PoolingHttpClientConnectionManagerHolder connectionManagerHolder;

	private SDLAudioPlayerCallback mCallback = null;

	/**
	 * Connection attempts made by the current readAudioBuffer call; downloads give up once it
	 * reaches TOTAL_RETRIES.
	 */
	private int mCountOfRepeat = 0;
	private final int TOTAL_RETRIES = 3;

	/**
	 * Values of the whence argument to seekAudioBuffer; AVSEEK_SIZE asks for the length without
	 * moving.
	 */
	private final int SEEK_SET = 0;
	private final int SEEK_CUR = 1;
	private final int SEEK_END = 2;
	private final int AVSEEK_SIZE = 65536;

	/**
	 * Body of the playback thread started by createAndPlay.
	 */
	private class SDLMain implements Runnable {
		// Exit codes returned by nativeFFaudioPlay
		public static final int EXIT_OK = 0;
		public static final int EXIT_ERROR_NO_INPUT_FILE = -103;
		public static final int EXIT_ERROR_SDL_INIT = -104;
		public static final int EXIT_ERROR_LOCK_MANAGER = -105;
		public static final int EXIT_ERROR_STREAM_OPEN = -106;
		public static final int EXIT_ERROR_NO_FORMAT = -107;
		public static final int EXIT_ERROR_NO_MEMORY = -108;
		public static final int EXIT_ERROR_SEEK = -109;
		public static final int EXIT_ERROR_OPTION_NOT_FOUND = -110;
		public static final int EXIT_ERROR_NO_STREAM = -111;

		/**
		 * nativeFFaudioPlay blocks for the whole playback. The playing flag is cleared before
		 * callbacks run, so they already see isPlaying false. Every code goes to onResult first;
		 * EXIT_OK and unlisted codes get nothing more.
		 */
		public void run() {
			mLastResultCode = nativeFFaudioPlay(mAudioUrl);
			setPlaying(false);
			Ln.v("SDL-P: SDL thread ended with code: " + mLastResultCode);
			if (mCallback != null) {
				mCallback.onResult(mLastResultCode);
				switch (mLastResultCode) {
				case EXIT_ERROR_NO_INPUT_FILE:
				case EXIT_ERROR_SDL_INIT:
				case EXIT_ERROR_LOCK_MANAGER:
				case EXIT_ERROR_STREAM_OPEN:
				case EXIT_ERROR_NO_MEMORY:
				case EXIT_ERROR_OPTION_NOT_FOUND:
				case EXIT_ERROR_NO_STREAM:
					mCallback.onError_NoInput();
					break;
				case EXIT_ERROR_NO_FORMAT:
					mCallback.onError_NoFormat();
					break;
				case EXIT_ERROR_SEEK:
					mCallback.onError_BadRead();
					break;
				default:
					break;
				}
			}
		}
	}

	// Called to communicate with C code
	public void updateAudioProgress(double lastTime, long totalTime) {
		// Negative times become 0 and totals below 1 become 1, so the callback always gets a total
		// of at least 1.
		mLastTime = lastTime;
		if (mLastTime < 0)
			mLastTime = 0;
		mTotalTime = totalTime;
		if (mTotalTime < 1)
			mTotalTime = 1;

		if (mCallback != null)
			mCallback.onProgress(mLastTime, mTotalTime);
	}

	public void notifyAudioEnded() {
		Ln.v("SDL-P: audio ended.");
		// Read back by hasEnded; createAndPlay clears it.
		mEnded = true;
		if (mCallback != null)
			mCallback.onEnded();
	}

	/**
	 * The callback receives the raw totalTime, not the value clamped to at least 1.
	 */
	public void notifyAudioStart(long totalTime) {
		Ln.v("SDL-P: audio started.");
		mLastTime = 0;
		mTotalTime = totalTime;
		if (mTotalTime < 1)
			mTotalTime = 1;

		if (mCallback != null)
			mCallback.onStarted(totalTime);
	}

	/**
	 * Returns the shared mAudioBuffer, which may be longer than the data; getReadBytesCount gives
	 * the valid length. Returns null after a failed open, read or download, or at end of data,
	 * when mBytesRead is -1.
	 */
	public byte[] readAudioBuffer(int size) {
		if (mErrorOccurred)
			return null;

		setAbortRead(false);
		boolean result = true;

		// Resetting here gives each read its own TOTAL_RETRIES connection attempts.
		mCountOfRepeat = 0;
		if (mIsLocalAudio)
			result = readAudioData(false, size);
		else
			result = downloadAudioData(false, size);

		if (result == false)
			return null;
		if (mBytesRead < 0)
			return null;

		return mAudioBuffer;
	}

	public int getReadBytesCount() {
		return mBytesRead;
	}

	/**
	 * SET, CUR and END close the current source so the next read reopens at the new position, by
	 * file seek or Range header. Example: length 5000 with SEEK_END and offset -100 gives 4900;
	 * while the length is unknown (-1) SEEK_END yields offset minus one. AVSEEK_SIZE returns the
	 * length or -1.
	 */
	public long seekAudioBuffer(long offset, int whence) {
		if (mErrorOccurred)
			return -1;

		long result = -1;
		try {
			switch (whence) {
			case SEEK_SET:
				Ln.v("SDL-P: Seek, SET: " + mAudioCurrentPosition + " -> " + offset);
				stopDataReading();
				mAudioCurrentPosition = offset;
				result = mAudioCurrentPosition;
				break;
			case SEEK_CUR:
				if (mIsLocalAudio && mRAF != null) {
					// getFilePointer is read before stopDataReading, which closes mRAF and sets it
					// to null.
					result = mRAF.getFilePointer() + offset;
					Ln.v("SDL-P: Seek, CUR: " + mRAF.getFilePointer() + " + " + offset + " -> " + result);
				} else {
					result = mAudioCurrentPosition + offset;
					Ln.v("SDL-P: Seek, CUR: " + mAudioCurrentPosition + " + " + offset + " -> " + result);
				}
				stopDataReading();
				mAudioCurrentPosition = result;
				break;
			case SEEK_END:
				result = mAudioLength + offset;
				Ln.v("SDL-P: Seek, END: " + mAudioLength + " - " + offset + " -> " + result);
				stopDataReading();
				mAudioCurrentPosition = result;
				break;
			case AVSEEK_SIZE:
				result = mAudioLength;
				Ln.v("SDL-P: Seek, SIZE: size = " + result);
				break;
			default:
				Ln.e("SDL-P: Seek: wrong 'whence' parameter: " + whence);
				result = -1;
				break;
			}
		} catch (IOException e) {
			Ln.e("SDL-P: seekAudioBuffer(" + offset + ", " + whence + ") error: ", e);
			return -1;
		}

		return result;
	}

	/**
	 * Stops any current playback first. stopDataReading runs once before mIsLocalAudio is updated,
	 * closing a source of the previous kind, and again after it; the static track and thread
	 * fields are reset so audioInit and audioStartThread start fresh. A null uri throws
	 * NullPointerException at trim.
	 */
	public void createAndPlay(String uri, boolean isLocalAudio, SDLAudioPlayerCallback callback) {
		if (isPlaying()) {
			Ln.e("SDL-P: Already playing!");
			stopAndDestroy();
		}

		Ln.v("SDL-P: createAndPlay");
		setPlaying(true);
		mEnded = false;
		mCallback = callback;
		mAudioUrl = uri.trim();
		stopDataReading();
		mIsLocalAudio = isLocalAudio;

		mLastResultCode = 0;
		mAudioThread = null;
		mAudioTrack = null;
		mLastTime = 0.0;
		mTotalTime = 1;
		mSampleRate = AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_MUSIC);
		mAudioCurrentPosition = 0;
		mAudioLength = -1;
		stopDataReading();

		Ln.v("Audio address = " + mAudioUrl);
		Ln.v("Local audio? - " + mIsLocalAudio);

		mSDLThread = new Thread(new SDLMain(), "SDLThread");
		mSDLThread.start();
	}

	/**
	 * Returns 1 when nothing is playing, including when the playback thread already ended by
	 * itself. Otherwise the join waits for nativeFFaudioPlay to return, so the returned
	 * mLastResultCode is that run's code.
	 */
	public int stopAndDestroy() {
		if (!isPlaying()) {
			Ln.e("SDL-P: Nothing to stop!");
			return 1;
		}

		setPlaying(false);
		Ln.v("SDL-P: destroy");

		nativeFFaudioQuit();

		if (mSDLThread != null) {
			Ln.v("SDL-P: Start waiting for SDL thread to finish");
			try {
				mSDLThread.join();
			} catch (Exception e) {
				Ln.e("SDL-P: Problem stopping thread: ", e);
			}
			mSDLThread = null;
			Ln.v("SDL-P: Finished waiting for SDL thread");
		}
		return mLastResultCode;
	}

	/**
	 * Synchronized because the playback thread clears the flag while other threads read it.
	 */
	synchronized private void setPlaying(boolean isPlaying) {
		mIsPlaying = isPlaying;
	}

	synchronized public boolean isPlaying() {
		return mIsPlaying;
	}

	public double getLastTime() {
		return mLastTime;
	}

	public long getTotalTime() {
		return mTotalTime;
	}

	/**
	 * position is a fraction of the whole: 0.25 is logged as 25.000%.
	 */
	public void setPosition(double position) {
		if (!isPlaying()) {
			Ln.e("SDL-P: setPosition: Not playing!");
			return;
		}
		Ln.v(String.format("SDL-P: Seeking to %.3f%%", position * 100));
		nativeFFaudioSetPosition(position);
	}

	public boolean isPaused() {
		return mPaused;
	}

	/**
	 * Acts only on a change because the native side has just a toggle; the AudioTrack is paused or
	 * resumed to match, and the native toggle and mPaused update even when the track is null.
	 */
	public void setPaused(boolean isPaused) {
		if (!isPlaying()) {
			Ln.e("SDL-P: setPaused: Not playing!");
			return;
		}
		if (isPaused() != isPaused) {
			if (mAudioTrack != null) {
				try {
					if (isPaused)
						mAudioTrack.pause();
					else
						mAudioTrack.play();
				} catch (IllegalStateException e) {
					Ln.e(e, "SDL-P: setPaused (" + isPaused + "): ");
				}
			} else {
				Ln.e("SDL-P: setPaused: null AudioTrack!");
			}
			nativeFFaudioTogglePause();
			mPaused = isPaused;
		}
	}

	public void setVolume(float vol) {
		if (!isPlaying()) {
			Ln.e("SDL-P: setVolume: Not playing!");
			return;
		}
		if (mAudioTrack != null) {
			mAudioTrack.setStereoVolume(vol, vol);
		} else {
			Ln.e("SDL-P: setVolume: null AudioTrack!");
		}
	}

	public boolean hasEnded() {
		return mEnded;
	}

	public float getPlaybackRate() {
		return mPlayRate;
	}

	/**
	 * The rate is clamped to 0.5..2.0: 3.0 becomes 2.0 and 0.1 becomes 0.5.
	 */
	public void setPlaybackRate(float rate) {
		if (!isPlaying()) {
			Ln.e("SDL-P: setPlaybackRate: Not playing!");
			return;
		}
		if (rate < 0.5F)
			rate = 0.5F;
		if (rate > 2.0F)
			rate = 2.0F;
		mPlayRate = rate;
		Ln.v("SDL-P: Setting rate to " + mPlayRate);
		nativeFFaudioSetRate(mPlayRate);
	}

	public boolean isLooping() {
		return mLooping;
	}

	/**
	 * Unlike the other setters this does not require playback; the stored flag is re-applied by
	 * setPreviousSettings.
	 */
	public void setLooping(boolean isLooping) {
		if (isLooping != mLooping) {
			nativeFFaudioSetLooping(isLooping);
			mLooping = isLooping;
		}
	}

	public native int nativeFFaudioPlay(String URL);

	public native boolean nativeFFaudioIsPaused();

	public native void nativeFFaudioTogglePause();

	public native void nativeFFaudioQuit();

	public native void nativeFFaudioSetPosition(double position);

	public native void nativeFFaudioSetLooping(boolean isLooping);

	public native void nativeFFaudioSetRate(float playbackRate);

	/**
	 * Re-applies stored looping and pause to the native player. Pause is a toggle, so when mPaused
	 * is true this flips the native pause state once.
	 */
	public void setPreviousSettings() {
		if (mLooping)
			nativeFFaudioSetLooping(true);

		if (mPaused)
			nativeFFaudioTogglePause();
	}

	synchronized private boolean isAbortRead() {
		return mAbortRead;
	}

	synchronized private void setAbortRead(boolean isAbort) {
		mAbortRead = isAbort;
	}

	/**
	 * Picks the source to close from mIsLocalAudio. The HTTP response is closed on its own thread
	 * so the caller does not wait; both fields are cleared at once, so the next download
	 * reconnects.
	 */
	private void stopDataReading() {
		if (mIsLocalAudio) {
			if (mRAF != null) {
				try {
					mRAF.close();
				} catch (IOException e) {
					Ln.e(e, "Audio: RAF file closing error: ");
				}
				mRAF = null;
			}
		} else {
			if (mDownloadInputStream != null) {
				mDownloadInputStream = null;
			}
			if (mHttpResponse != null) {
				final CloseableHttpResponse responseToClose = mHttpResponse;
				new Thread() {
					@Override
					public void run() {
						if (responseToClose != null) {
							try {
								Ln.v("Audio: closing httpResponse...");
								responseToClose.close();
								Ln.v("Audio: httpResponse closed.");
							} catch (IOException e) {
								Ln.e(e, "Audio: HttpResponse closing error: ");
							}
						}
					}
				}.start();
				mHttpResponse = null;
			}
		}
	}

	/**
	 * Opens the file when asked or when none is open, records its length, and seeks to
	 * mAudioCurrentPosition; then reads up to the requested count. End of file still returns true.
	 * Example: 1000 bytes requested with 600 left gives mBytesRead 600 and advances the position
	 * by 600; the next call reads -1, sets mBytesRead to -1 and closes the file.
	 */
	private boolean readAudioData(boolean isReopen, int numberOfBytesToLoad) {
		if (isReopen == true || mRAF == null) {
			stopDataReading();
			if (mCallback != null) {
				mCallback.onWaitStart();
			}
			File file = new File(mAudioUrl);
			try {
				mRAF = new RandomAccessFile(file, "r");
			} catch (FileNotFoundException e) {
				mRAF = null;
				Ln.e("SDL-P: readAudioData - file not found");
				if (mCallback != null) {
					mCallback.onError_NoFile();
				}
				return false;
			}
			try {
				mAudioLength = (int) mRAF.length();
			} catch (IOException e) {
				Ln.e("SDL-P: readAudioData - can't get size: ", e);
				if (mCallback != null) {
					mCallback.onError_FileRead();
				}
				return false;
			}
			if (mAudioCurrentPosition > 0) {
				try {
					mRAF.seek(mAudioCurrentPosition);
				} catch (IOException e) {
					stopDataReading();
					Ln.e(e, "SDL-P: readAudioData - can't seek the file: ");
					if (mCallback != null) {
						mCallback.onError_FileRead();
					}
					return false;
				}
			}
		}
		if (numberOfBytesToLoad > mAudioBuffer.length) {
			mAudioBuffer = new byte[numberOfBytesToLoad];
		}
		mBytesRead = 0;
		try {
			while (numberOfBytesToLoad > 0 && isAbortRead() == false) {
				// Appends at mBytesRead and asks for the remaining count, so short reads fill the
				// buffer in order.
				int readed = mRAF.read(mAudioBuffer, mBytesRead, numberOfBytesToLoad);
				if (readed >= 0) {
					mBytesRead += readed;
					numberOfBytesToLoad -= readed;
				} else {
					numberOfBytesToLoad = 0;
					if (mBytesRead == 0) {
						mBytesRead = -1;
					}
					break;
				}
			}
		} catch (IOException e) {
			stopDataReading();
			Ln.e(e, "SDL-P: readAudioData - read file error: ");
			if (mCallback != null) {
				mCallback.onError_FileRead();
			}
			return false;
		}
		// Only counted bytes move the position; at end of data the file is closed instead.
		if (mBytesRead >= 0) {
			mAudioCurrentPosition += mBytesRead;
		} else {
			stopDataReading();
		}
		if (isAbortRead() == true) {
			stopDataReading();
		}
		return true;
	}

	/**
	 * Builds a new client per call over the shared pooled connection manager, with
	 * LaxRedirectStrategy so redirects are followed.
	 */
	public CloseableHttpClient getHttpClient() {
		return HttpClientBuilder.create().setConnectionManager(connectionManagerHolder.getConnectionManager()).setDefaultRequestConfig(getRequestConfig()).setRedirectStrategy(new LaxRedirectStrategy()).build();
	}

	public RequestConfig getRequestConfig() {
		// Socket and connect timeouts are 60000 ms, 60 seconds.
		return RequestConfig.custom().setSocketTimeout(60000).setConnectTimeout(60000).setRedirectsEnabled(true).build();
	}

	/**
	 * Retries by recursing with isReconnect true, which closes the old response first. Example:
	 * attempt 1 fails with count 1 below 3, so it retries; attempt 3 fails with count 3, so
	 * onError_Timeout or onError_Download runs and false is returned: at most three attempts per
	 * readAudioBuffer.
	 */
	private boolean downloadAudioData(boolean isReconnect, int numberOfBytesToLoad) {
		try {
			if (isReconnect == true || mDownloadInputStream == null) {
				stopDataReading();
				if (mCallback != null) {
					mCallback.onWaitStart();
				}
				Ln.v("Audio download: URL = " + mAudioUrl);
				Ln.v("Audio download: Started, position = " + mAudioCurrentPosition);

				++mCountOfRepeat;
				Ln.v("Audio download: Connection try " + mCountOfRepeat + " of " + TOTAL_RETRIES);

				CloseableHttpClient httpClient = getHttpClient();
				HttpGetHC4 httpGet = new HttpGetHC4(mAudioUrl);
				httpGet.setConfig(getRequestConfig());
				httpGet.addHeader("Cache-Control", "no-cache");
				// Resumes from the current byte, for example position 4096 sends "bytes=4096-".
				if (mAudioCurrentPosition > 0) {
					httpGet.addHeader("Range", "bytes=" + mAudioCurrentPosition + "-");
				}

				mHttpResponse = httpClient.execute(httpGet);
				int responseStatusCode = mHttpResponse.getStatusLine().getStatusCode();
				Ln.v("Audio download: GET (audio): response: " + mHttpResponse.getStatusLine());

				if (responseStatusCode < 400) {
					int contentLength = -1;
					Header contentHeader = mHttpResponse.getFirstHeader("Content-Length");
					if (contentHeader != null) {
						String contentStr = contentHeader.getValue();
						contentLength = StringUtils.strToIntDef(contentStr, -1);
					}
					// A missing or non-positive Content-Length resets the length to unknown; a
					// known length is kept, so a later 206 reply carrying only the remaining bytes
					// does not replace the total.
					if (contentLength <= 0) {
						mAudioLength = -1;
					} else if (mAudioLength < 0) {
						mAudioLength = contentLength;
					}
					mDownloadInputStream = mHttpResponse.getEntity().getContent();
					if (mAudioCurrentPosition > 0 && responseStatusCode != 206) {
						// The server ignored the range and sent the whole file, so the bytes before
						// the current position are discarded.
						long toSkip = mAudioCurrentPosition;
						// skip may return 0 without reaching the end, so a one-byte read either
						// advances or detects the end.
						while (toSkip > 0) {
							long skipped = mDownloadInputStream.skip(toSkip);
							if (skipped <= 0) {
								if (mDownloadInputStream.read() < 0)
									throw new IOException("Stream ended before the requested position");
								skipped = 1;
							}
							toSkip -= skipped;
						}
					}
				} else {
					if (mCountOfRepeat < TOTAL_RETRIES) {
						Ln.e("Audio download: Bad response code = " + responseStatusCode);
						return downloadAudioData(true, numberOfBytesToLoad);
					} else {
						Ln.e("Audio download: Bad response code = " + responseStatusCode + " and no retries");
						if (mCallback != null) {
							mCallback.onError_Timeout();
						}
						return false;
					}
				}
			}

			if (numberOfBytesToLoad > mAudioBuffer.length) {
				mAudioBuffer = new byte[numberOfBytesToLoad];
			}
			mBytesRead = 0;

			while (numberOfBytesToLoad > 0 && isAbortRead() == false) {
				// At most DOWNLOAD_STEP_SIZE bytes per call, so an abort is noticed within 1024
				// bytes.
				int readed = Math.min(numberOfBytesToLoad, DOWNLOAD_STEP_SIZE);
				readed = mDownloadInputStream.read(mAudioBuffer, mBytesRead, readed);
				if (readed >= 0) {
					mBytesRead += readed;
					numberOfBytesToLoad -= readed;
				} else {
					numberOfBytesToLoad = 0;
					if (mBytesRead == 0)
						mBytesRead = -1;
					break;
				}
			}

			if (mBytesRead >= 0) {
				mAudioCurrentPosition += mBytesRead;
			} else {
				stopDataReading();
			}

			if (isAbortRead() == true) {
				stopDataReading();
			}
			return true;
		} catch (SocketTimeoutException e) {
			stopDataReading();
			if (mCountOfRepeat < TOTAL_RETRIES) {
				Ln.e(e, "Audio download: Socket timeout. Retry... ");
				return downloadAudioData(true, numberOfBytesToLoad);
			} else {
				Ln.e(e, "Audio download: exit (SocketTimeoutException & no retry): ");
				if (mCallback != null) {
					mCallback.onError_Timeout();
				}
				return false;
			}
		} catch (Exception e) {
			Ln.e("Audio download: Exception: ", e);
			stopDataReading();
			if (mCountOfRepeat < TOTAL_RETRIES) {
				Ln.e(e, "Audio download: Exception. Retry... ");
				return downloadAudioData(true, numberOfBytesToLoad);
			} else {
				Ln.e(e, "Audio download: exit (Exception & no retries): ");
				if (mCallback != null) {
					mCallback.onError_Download();
				}
				return false;
			}
		}
	}

}
