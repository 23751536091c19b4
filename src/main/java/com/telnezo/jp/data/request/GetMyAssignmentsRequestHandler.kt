/*
 * Sends one assignments fetch through makeRequest, for the request's memberId or else the
 * account's memberId, with a since-time formatted from the stored assessments timestamp. The
 * stored timestamp advances only when the fetch returns, and ApiRequestExceptions with codes other
 * than 400 go back to the caller.
 */
package com.telnezo.jp.data.request

import android.util.Log
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.data.response.MyAssignmentsUpdate
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.models.library.pathway.MyPathway
import java.util.Date

/**
 * Fetches assignments changed since the stored last-update time; a 400 response or an empty
 * response body yields MyAssignmentsUpdate.Empty instead of an error.
 */
class GetMyAssignmentsRequestHandler(
    private val api: InnovativeAPI,
    private val internetConnectionService: InternetConnectionService,
    private val preferences: Preferences,
    private val account: Account
) : RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>, CloudRepository {

    override suspend fun handle(request: GetMyAssignmentsRequest): MyAssignmentsUpdate {
        Log.d("Handler", "handle api.getMyAssignments memberId=${request.memberId ?: account.memberId}")

        return try {
            // Taken before the request, not after it, so the next since-time does not skip changes
            // made while this request was in flight.
            val overrideTimestamp = Date().time
            makeRequest(internetConnectionService) {
                api.getMyAssignments(
                    request.memberId ?: account.memberId,
                    account.key,
                    MyPathway.format.format(Date(preferences.getAssessmentsLastUpdateUTC()))
                )
            }.also {
                // Runs only when makeRequest returns normally, so after a 400 or an empty body the
                // next call asks for the same window again.
                preferences.setAssessmentsUpdatedAt(overrideTimestamp)
            }
        }catch (e: CloudRepository.ApiRequestException) {
            if(e.errorCode == 400){
                MyAssignmentsUpdate.Empty
            }else{
                throw e
            }
        }catch (e: CloudRepository.NoDataInResponseException) {
            MyAssignmentsUpdate.Empty
        }
    }
}
