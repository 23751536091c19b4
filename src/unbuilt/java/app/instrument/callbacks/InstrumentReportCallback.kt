/*
 * Handles the reply to an upload of instrument reports. When the request had no error and the
 * reply's JSON has success set to true, the a value of each sent report is passed to
 * InstrumentUtility.a. Kind 0 carries one InstrumentData; every other kind carries a list of
 * ErrorReportData.
 */
package app.instrument.callbacks

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

class InstrumentReportCallback : GraphRequest.Callback {
    constructor(report: Any?, kind: Int) {
        this.kind = kind
        this.payload = report
    }

    val kind: Int

    val payload: Any?

    // TYPE 0 Payload is InstrumentData
    override fun a(response: GraphResponse) {
        val jo = response.d
        val error = response.c

        when(kind) {
            0 -> {
                val instrumentData: InstrumentData = payload as InstrumentData
                if (error == null) {
                    try {
                        // A null body skips the call. A missing or non-boolean success field
                        // throws JSONException, which is ignored, so nothing is passed on.
                        if (jo?.getBoolean("success") == true) {
                            InstrumentUtility.a(instrumentData.a)
                        }
                    } catch (e: JSONException) {
                    }
                }
            }
            else -> {
                // This unchecked cast relies on the caller passing an ArrayList of ErrorReportData
                // for every kind other than 0. An empty list does nothing.
                val reportDataArrayList: ArrayList<ErrorReportData> = payload as ArrayList<ErrorReportData>
                if (error == null) {
                    try {
                        if (jo?.getBoolean("success") == true) {
                            for (reportData in reportDataArrayList) {
                                InstrumentUtility.a(reportData.a)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
            }
        }

    }
}
