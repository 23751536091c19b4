/*
 * Handles the server's reply to an upload of instrument reports. When the request has no error and
 * the reply JSON carries "success" set to true, each report's `a` value is passed to
 * `InstrumentUtility.a`. Otherwise nothing happens. With `sessionStoreType` 0, the same handling
 * runs only while `CrashShieldHandler` does not flag `ANRHandler`, and any throwable goes to that
 * handler. Every other store type runs the handling without that guard.
 */
package instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

class InstrumentReportCallback(
    val instrumentReports: List<InstrumentData>,
    val sessionStoreType: Int
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        // `jsonObject` may be null. The safe call then yields null, which is not equal to true, so
        // no report is passed on.
        val jsonObject = response.jsonObject
        val error = response.error

        when (sessionStoreType) {
            0 -> { // ANR reports
                // While `ANRHandler` is flagged, the reply is ignored entirely for type 0.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        if (error == null) {
                            try {
                                // Only when the server reports success
                                if (jsonObject?.getBoolean("success") == true) {
                                    for (instrumentReport in instrumentReports) {
                                        InstrumentUtility.a(instrumentReport.a)
                                    }
                                }
                            } catch (e: JSONException) {
                                // A malformed response leaves the reports as they are
                            }
                        }
                    } catch (th: Throwable) {
                        // Any throwable other than `JSONException` from the type 0 branch ends
                        // here, tagged with `ANRHandler`, instead of leaving `onCompleted`.
                        CrashShieldHandler.a(ANRHandler::class.java, th)
                    }
                }
            }
            else -> {
                // This branch has no `Throwable` catch, so only a `JSONException` from
                // `getBoolean` (missing or non-boolean "success") is absorbed.
                if (error == null) {
                    try {
                        // Only when the server reports success
                        if (jsonObject?.getBoolean("success") == true) {
                            for (instrumentReport in instrumentReports) {
                                InstrumentUtility.a(instrumentReport.a)
                            }
                        }
                    } catch (e: JSONException) {
                        // A malformed response leaves the reports as they are
                    }
                }
            }
        }
    }
}
