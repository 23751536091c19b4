/*
 * Wraps one Kotlin function so that it can serve as an RxJava `Function`, `Predicate` or
 * `Consumer`. `apply` and `test` call the function and cast its result. `accept` hands both the
 * function and the value to one of thirty static handlers. The single `type` field is read by both
 * `apply` and `accept`, so it sets the result cast and the handler together.
 */
package unnamed

import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestSendersManager
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment
import com.telnezo.jp.presentation.screens.dashboard.wordbank.WBPanelFragment
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.PdfClickHandler
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * `type` means different things per interface. For example, type 0 makes `apply` cast to `Int` and
 * makes `accept` route to `SavedRequestSendersManager`.
 */
class ActionDispatcher(val function:Function1<Any?, Any?>, val type:Int):Function<Any, Any>, Predicate<Any>, Consumer<Any>
{
	override fun apply(p0:Any):Any
	{
		return when (type)
		{
			// Any other type expects an `ObservableSource`. A result of another type throws
			// `ClassCastException`.
			0 -> function.invoke(p0) as Int
			else -> function.invoke(p0) as ObservableSource<*>
		}
	}

	override fun test(p0:Any):Boolean
	{
		// `test` ignores `type`. A non-Boolean result throws `ClassCastException`.
		return function.invoke(p0) as Boolean
	}

	// type selects the screen handler that receives the value
	override fun accept(p0:Any)
	{
		// Types 0 to 28 are listed. Type 29, anything higher and any negative value all reach
		// `consumerLambda20`.
		when (type)
		{
			0 -> SavedRequestSendersManager.consumerLambda(function, p0)
			// Types 1 to 5 map to `DashboardFragment` lambdas 0 to 4, one below the type.
			1 -> DashboardFragment.consumerLambda0(function, p0)
			2 -> DashboardFragment.consumerLambda1(function, p0)
			3 -> DashboardFragment.consumerLambda2(function, p0)
			4 -> DashboardFragment.consumerLambda3(function, p0)
			5 -> DashboardFragment.consumerLambda4(function, p0)
			6 -> WBPanelFragment.consumerLambda(function, p0)
			7 -> PdfClickHandler.consumerLambda0(function, p0)
			8 -> PdfClickHandler.consumerLambda1(function, p0)
			// Types 9 to 28 map to `MyTeacherActivity` lambdas 0 to 19, so lambda N serves type N
			// + 9.
			9 -> MyTeacherActivity.consumerLambda0(function, p0)
			10 -> MyTeacherActivity.consumerLambda1(function, p0)
			11 -> MyTeacherActivity.consumerLambda2(function, p0)
			12 -> MyTeacherActivity.consumerLambda3(function, p0)
			13 -> MyTeacherActivity.consumerLambda4(function, p0)
			14 -> MyTeacherActivity.consumerLambda5(function, p0)
			15 -> MyTeacherActivity.consumerLambda6(function, p0)
			16 -> MyTeacherActivity.consumerLambda7(function, p0)
			17 -> MyTeacherActivity.consumerLambda8(function, p0)
			18 -> MyTeacherActivity.consumerLambda9(function, p0)
			19 -> MyTeacherActivity.consumerLambda10(function, p0)
			20 -> MyTeacherActivity.consumerLambda11(function, p0)
			21 -> MyTeacherActivity.consumerLambda12(function, p0)
			22 -> MyTeacherActivity.consumerLambda13(function, p0)
			23 -> MyTeacherActivity.consumerLambda14(function, p0)
			24 -> MyTeacherActivity.consumerLambda15(function, p0)
			25 -> MyTeacherActivity.consumerLambda16(function, p0)
			26 -> MyTeacherActivity.consumerLambda17(function, p0)
			27 -> MyTeacherActivity.consumerLambda18(function, p0)
			28 -> MyTeacherActivity.consumerLambda19(function, p0)
			else -> MyTeacherActivity.consumerLambda20(function, p0)
		}
	}
}
