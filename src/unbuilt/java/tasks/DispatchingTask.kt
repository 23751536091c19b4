/*
 * Bundles several unrelated callbacks in one class, with three untyped slots that each entry point
 * casts to the types it needs. A slot holding the wrong type throws `ClassCastException` at call
 * time. `execute` stores an event and then schedules work for its context. The `Completable`
 * `subscribe` sends a file. The `Single` `subscribe` picks one of four helpers by `type`. `c`
 * collects the visited elements that an evaluator matches.
 */
package tasks

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.telnezo.jp.core.data.networking.HttpManagerImpl
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.data.network.VideoHelperImpl
import com.telnezo.jp.services.myTeacher.uploading.MyTeacherMessageFileSender
import com.telnezo.jp.utils.extensions.sendFile
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import kotlin.jvm.internal.Ref
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeVisitor

class DispatchingTask(val type:Int, val actual0:Any?, val actual1:Any?, val actual2:Any?):SynchronizationGuard.CriticalSection<Any?>, SingleOnSubscribe<Any>, CompletableOnSubscribe, NodeVisitor
{
	override fun execute():Any?
	{
		// If `eventStore` is null, the `!!` below throws before anything is persisted or
		// scheduled.
		val defaultScheduler = actual0 as DefaultScheduler
		val transportContext = actual1 as TransportContext
		val eventInternal = actual2 as EventInternal
		// The event is persisted first and only then scheduled, so a failing `persist` leaves
		// nothing scheduled.
		defaultScheduler.eventStore!!.persist(transportContext, eventInternal)
		defaultScheduler.workScheduler.schedule(transportContext, 1)
		// The guarded section has no result, so whoever runs it through the guard receives null.
		return null
	}

	override fun subscribe(p0:CompletableEmitter)
	{
		// This entry point ignores `type` and always sends the file through `sendFile`.
		sendFile(actual0 as InternetConnectionService, actual1 as String, actual2 as File, p0)
	}

	override fun subscribe(p0:SingleEmitter<Any>)
	{
		// Types 1 to 3 pick their helper explicitly. Any other value, including 0, falls to the
		// `else` branch and compresses a video.
		when (type)
		{
			1 -> HttpManagerImpl.postFormAsync(actual0 as Map<String, String>, actual1 as String, actual2 as HttpManagerImpl, p0)
			2 -> VideoHelperImpl.lambdaLoadFirstVideoFrame(actual0 as VideoHelperImpl, actual1 as String, actual2 as MediaMetadataRetriever, p0)
			3 ->
				{
					VideoHelperImpl.lambdaLoadFirstVideoFrameFromFile(actual0 as MediaMetadataRetriever, actual1 as Context, actual2 as Uri, p0)
				}
			else ->
				{
					MyTeacherMessageFileSender.compressAndEmitVideo(actual0 as MyTeacherMessageFileSender, actual1 as Ref.ObjectRef<Any>, actual2 as File, p0)
				}
		}
	}

	// Does nothing, so only `c` collects nodes.
	override fun d(p0:Node, p1:Int)
	{
	}

	override fun c(p0:Node, p1:Int)
	{
		val evaluator = actual0 as Evaluator
		val element = actual1 as Element
		val elements = actual2 as Elements
		// Non-element nodes, such as text, are skipped.
		if (p0 is Element)
		{
			val element2 = p0 as Element
			// The evaluator compares the element in `actual1` with the visited one. Matches are
			// appended to `actual2` in the order they are visited.
			if (evaluator!!.matches(element, element2))
			{
				elements!!.add(element2)
			}
		}
	}
}
