/*
 * Adapts one Kotlin function to an RxJava `Consumer`, an AndroidX activity-result callback and an
 * RxJava `Function`. The first two just call it and drop its result. `apply` delegates to
 * `SubmitViewModel.applyLambda`.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.telnezo.jp.assignments.screens.submit.SubmitViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class Function1Adapter(val function: Function1<Any?, Any?>) : Consumer<Any>, ActivityResultCallback<ActivityResult>, Function<Any, Any>
{
	override fun accept(p0:Any)
	{
		function.invoke(p0)
	}

	override fun onActivityResult(p0:ActivityResult)
	{
		function.invoke(p0)
	}

	override fun apply(p0:Any):Any
	{
		return SubmitViewModel.applyLambda(function, p0)
	}
}
