/*
 * Drains the service's download queue on the thread that runs it, blocking on each lesson's
 * download coroutine until it finishes. Once the queue is empty, it cancels the download
 * notification and interrupts the current interrupter. If that interrupter holds an error, it
 * disposes subscriptions, cancels the loading job, logs the error and tells the error listener if
 * one is still reachable. An exception anywhere in the draining restarts the whole pass.
 */
package unnamed

import android.app.NotificationManager
import com.telnezo.jp.core.data.networking.downloading.DownloadInterrupter
import kotlinx.coroutines.runBlocking

class DownloadRunnable(val service:DownloadLessonServiceImpl):Runnable
{
	public override fun run()
	{
		val logger = service.logger
		while (true)
		{
			try
			{
				//Download items in the queue
				while (true)
				{
					val currentLesson = service.queue.currentActiveItem
					// Assigned even when null, so `currentLesson` is cleared once the queue runs
					// out.
					service.currentLesson = currentLesson
					if (currentLesson == null)
					{
						break
					}
					service.showDownloadNotification()
					// A fresh interrupter per lesson means the error check below sees only the
					// last lesson's interrupter.
					service.interrupter = DownloadInterrupter()
					runBlocking { service.downloadLesson(currentLesson) }
					// If the lesson was removed while downloading, the queue is read again without
					// being advanced.
					if (!service.queue.items.contains(currentLesson))
					{
						continue
					}
					if (currentLesson.isSuspended)
					{
						// A suspended lesson stays queued, and the queue moves on by reading
						// `nextActiveItem`.
						service.queue.nextActiveItem
					}
					else
					{
						service.queue.deleteCurrentAndGetNext()
					}
				}

				// Cancel the download notification once the queue is empty
				val notificationManager = service.context.getSystemService("notification") as NotificationManager
				notificationManager.cancel(4324519)
				if (service.interrupter != null)
				{
					service.interrupter!!.interrupt()
				}
			}
			catch (e:Exception)
			{
				logger.log("Error while downloading lesson: " + e.message)
				e.printStackTrace()
				// Restarts the outer loop, so draining resumes from whatever item is then active.
				continue
			}

			// Report the interrupter's error, if any
			if (service.interrupter != null && service.interrupter!!.isThereError)
			{
				service.disposables.dispose()

				if (service.loadingJob != null)
				{
					service.loadingJob!!.cancel(null)
				}
				val t = service.interrupter!!.error
				logger.error("Error while downloading lesson " + java.lang.String.valueOf(t!!.message))
				t.printStackTrace()
				if (service.errorListener != null)
				{
					val listener = service.errorListener!!.get()
					if (listener != null)
					{
						listener.onDownloadingError(t)
					}
				}
			}
			// Without an exception, one full pass ends the run.
			break
		}
	}
}
