/*
 * Static one-line helpers that read a FrameMetrics value by a fixed index, prune raw collections
 * in place with the app's weak-reference predicates, or settle a CompletableFuture with a value or
 * an exception. None of them keeps state, and each boolean the library calls return is dropped.
 */
package app.util;

import android.view.FrameMetrics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.StringJoiner;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;
import app.webview.WeakRefNullPredicate;
import app.webview.WeakRefViewPredicate;
import app.webview.WeakRefWebViewPredicate;

public abstract class FrameAndFutureUtils {
	/**
	 * Each getFrameMetricN helper passes its fixed index N to getMetric unchanged; the platform's
	 * FrameMetrics decides which measurement an index selects.
	 */
	public static long getFrameMetric7(FrameMetrics frameMetric) {
		return frameMetric.getMetric(7);
	}


	public static long getFrameMetric6(FrameMetrics frameMetric) {
		return frameMetric.getMetric(6);
	}


	public static long getFrameMetric0(FrameMetrics frameMetric) {
		return frameMetric.getMetric(0);
	}


	public static long getFrameMetric2(FrameMetrics frameMetric) {
		return frameMetric.getMetric(2);
	}


	public static long getFrameMetric8(FrameMetrics frameMetric) {
		return frameMetric.getMetric(8);
	}


	public static StringJoiner newCategoryJoiner() {
		// Adding "int" and "long" gives " conversion category (one of: int, long)"; with nothing
		// added, toString returns only the prefix and suffix.
		return new StringJoiner(", ", " conversion category (one of: ", ")");
	}


	public static void removeFromList(ArrayList list, WeakRefWebViewPredicate refWebviewPredicate) {
		list.removeIf(refWebviewPredicate);
	}


	public static void removeFromSetBySetPredicate(LinkedHashSet webviews, WeakRefNullPredicate predicate) {
		webviews.removeIf(predicate);
	}


	public static void removeFromSetByConditionalPredicate(LinkedHashSet viewConditionalPredicate, WeakRefViewPredicate next) {
		viewConditionalPredicate.removeIf(next);
	}


	public static void removeFromSetByListPredicate(LinkedHashSet refExtMapper, WeakRefWebViewPredicate predicate) {
		refExtMapper.removeIf(predicate);
	}


	public static void completeFuture(CompletableFuture futureDirectVectorNames, Object directVectorNames) {
		// complete takes effect only if the future is not yet done; a second value or a later
		// exception leaves the first result in place.
		futureDirectVectorNames.complete(directVectorNames);
	}


	public static void completeFutureExceptionally(CompletableFuture futureDirectVectorNames, Throwable e) {
		futureDirectVectorNames.completeExceptionally(e);
	}


	public static void completeFutureWithHttpError(CompletableFuture futureDirectVectorNames, HttpException e) {
		// An HttpException reaches dependents the same way as any other Throwable, so get()
		// rethrows it wrapped in an ExecutionException.
		futureDirectVectorNames.completeExceptionally(e);
	}


	public static long getFrameMetric1(FrameMetrics frameMetric) {
		return frameMetric.getMetric(1);
	}


	public static long getFrameMetric3(FrameMetrics frameMetric) {
		return frameMetric.getMetric(3);
	}


	public static long getFrameMetric4(FrameMetrics frameMetric) {
		return frameMetric.getMetric(4);
	}


	public static long getFrameMetric5(FrameMetrics frameMetric) {
		return frameMetric.getMetric(5);
	}

}
