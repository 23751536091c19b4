/*
 * Declares the app's Retrofit endpoints for login, sign-up, library and lesson content, completion
 * marks, subscription and purchase, word bank, levels, notification settings and assignments.
 * Retrofit turns each method into an HTTP request: @Query values go into the URL, @Path values
 * fill the braces in the path, and @Field values form a URL-encoded body, which needs
 * @FormUrlEncoded on the same method. Three call styles coexist: Single methods need an RxJava
 * call adapter, Deferred methods need a coroutine adapter, and suspend methods returning Response
 * hand back non-2xx replies without throwing, so callers must check isSuccessful. Most calls pass
 * a key parameter, as a query or as a form field.
 */
package com.telnezo.jp.domain.data.network

import com.telnezo.jp.data.response.GetMyAssignmentsResponse
import com.telnezo.jp.domain.data.network.responses.AllLessonsResponse
import com.telnezo.jp.domain.data.network.responses.AppCampaignResponse
import com.telnezo.jp.domain.data.network.responses.ChangePasswordResponse
import com.telnezo.jp.domain.data.network.responses.CheckEmailAvailableResponse
import com.telnezo.jp.domain.data.network.responses.EmptyResponse
import com.telnezo.jp.domain.data.network.responses.GetWordBankResponse
import com.telnezo.jp.domain.data.network.responses.LibraryResponse
import com.telnezo.jp.domain.data.network.responses.LoginResponse
import com.telnezo.jp.domain.data.network.responses.MarkCompleteResponse
import com.telnezo.jp.domain.data.network.responses.NewestLessonsResponse
import com.telnezo.jp.domain.data.network.responses.NotificationsSettingsResponse
import com.telnezo.jp.domain.data.network.responses.PathResponse
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLessonsResponse
import com.telnezo.jp.domain.data.network.responses.PlaylistResponse
import com.telnezo.jp.domain.data.network.responses.SubscriptionResponse
import com.telnezo.jp.domain.data.network.responses.WordOfTheDayResponse
import com.telnezo.jp.domain.data.network.responses.levels.ChangeLevelSuccessResponse
import com.telnezo.jp.domain.data.network.responses.levels.LevelDescriptionsResponse
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetailsResponse
import com.telnezo.jp.domain.services.EmailVerificationResponse
import com.telnezo.jp.domain.services.level.requestHandlers.GetLevelsResponse
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InnovativeAPI {

    /**
     * This is the non-suspending RxJava variant; suspend_login below posts the same fields to the
     * same URL and differs only in returning Response from a coroutine.
     */
    @FormUrlEncoded
    @POST(LOGIN_URL)
    fun login(
        @Field("user") user: String,
        @Field("pass") pass: String,
    ): Single<LoginResponse>

    /**
     * This overload reuses the login endpoint with GET and a key query instead of credentials;
     * Kotlin tells the overloads apart by their parameter lists.
     */
    @GET(LOGIN_URL)
    suspend fun login(
        @Query("key") key: String
    ): Response<LoginResponse>

    @FormUrlEncoded
    @POST(LOGIN_URL)
    suspend fun suspend_login(
        @Field("user") user: String,
        @Field("pass") pass: String
    ): Response<LoginResponse>

    /**
     * Uses the same login endpoint, with source and idToken form fields in place of user and pass.
     */
    @FormUrlEncoded
    @POST(LOGIN_URL)
    suspend fun loginSocialNetworks(
        @Field("source") source: String,
        @Field("idToken") idToken: String
    ): Response<LoginResponse>

    /**
     * Returns the raw ResponseBody, so parsing the sign-up reply is left to the caller; the static
     * src query built into REGISTER_URL stays in the URL while the three fields go in the POST
     * body.
     */
    @FormUrlEncoded
    @POST(REGISTER_URL)
    suspend fun register(
        @Field("email") email: String,
        @Field("signup_level_selected") signupLevelSelected: String,
        @Field("pass0") password: String
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST(REGISTER_URL)
    suspend fun registerSocialNetworks(
        @Field("source") source: String,
        @Field("signup_level_selected") signupLevelSelected: String,
        @Field("idToken") idToken: String
    ): Response<ResponseBody>

    /**
     * Deferred needs a call adapter for it registered on the Retrofit instance; suspend_getNewest
     * below hits the same path as a suspend call.
     */
    @GET("/learningcenter/libraryjson/newest")
    fun getNewest(@Query("key") key: String): Deferred<Response<NewestLessonsResponse>>

    @GET("/learningcenter/libraryjson/mycompleted")
    suspend fun getSuspendCompletedLessons(@Query("key") key: String): Response<PathwayCompletedLessonsResponse>

    @GET("/learningcenter/libraryjson/newest")
    suspend fun suspend_getNewest(@Query("key") key: String): Response<NewestLessonsResponse>

    /**
     * Sends both values as URL query parameters on a POST with no form body; every lesson to mark
     * travels inside the single lessons string.
     */
    @POST(MARK_COMPLETE)
    fun markComplete(
        @Query("key") key: String,
        @Query("lessons") lessons: String
    ): Deferred<Response<MarkCompleteResponse>>

    @POST(MARK_COMPLETE)
    suspend fun suspend_markComplete(
        @Query("key") key: String,
        @Query("lessons") lessons: String
    ): Response<MarkCompleteResponse>

    /**
     * Takes no parameters, so Retrofit posts an empty body and the request carries no key.
     */
    @POST(SUBSCRIPTION_URL)
    fun getSubscription(): Single<SubscriptionResponse>

    @POST(SUBSCRIPTION_URL)
    suspend fun suspend_getSubscription(): Response<SubscriptionResponse>

    @FormUrlEncoded
    @POST(WOTD_SET_URL)
    fun setWOTD(@Field("user") user: String): Single<EmptyResponse>

    /**
     * Kotlin fills in the defaults before the call reaches Retrofit, so date is sent as an empty
     * field and post as wordday_wordbankjson unless the caller overrides them; key still goes in
     * the query string.
     */
    @FormUrlEncoded
    @POST(WOTD_GET_URL)
    suspend fun getWordOfTheDay(
        @Field("date") date: String = "",
        @Field("post") post: String = "wordday_wordbankjson",
        @Query("key") key: String
    ): Response<WordOfTheDayResponse>

    /**
     * Shares SUBSCRIPTION_URL with getSubscription but posts the key plus the time-tracking
     * fields; the Int stamp is sent in its string form, and the reply parses as
     * SubscriptionResponse.
     */
    @FormUrlEncoded
    @POST(SUBSCRIPTION_URL)
    fun sendTimeTracking(
        @Field("key") key: String,
        @Field("hourly_passed_time") passedTime: String,
        @Field("time_tracking_stamp") timeTrackingStamp: Int
    ): Single<SubscriptionResponse>

    /**
     * This endpoint takes the key in a field named apikey rather than key, alongside the
     * subscription id and token, and its reply parses as LoginResponse.
     */
    @FormUrlEncoded
    @POST(PURCHASE_URL)
    fun purchase(
        @Field("apikey") apikey: String,
        @Field("subscriptionId") subscriptionId: String,
        @Field("token") token: String
    ): Single<LoginResponse>

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root; the path argument is substituted for {path}.
     */
    @GET("learningcenter/libraryjson/playlist/{path}")
    suspend fun getPlaylist(
        @Path("path") path: Int,
        @Query("key") key: String
    ): Response<PlaylistResponse>

    @GET("/learningcenter/libraryjson/path_2/{path_id}")
    suspend fun getPath(
        @Path("path_id") pathId: Int,
        @Query("key") key: String
    ): Response<PathResponse>

    @GET("/learningcenter/libraryjson/library_playlists")
    suspend fun getLibrary(@Query("key") key: String): Response<LibraryResponse>

    /**
     * page is sent as a query number, so callers get the full list one page per call.
     */
    @GET("/learningcenter/libraryjson/all_lessons")
    suspend fun getAllLessons(
        @Query("key") key: String,
        @Query("page") page: Int
    ): Response<AllLessonsResponse>

    /**
     * Mixes a key query parameter with form fields; post defaults to addlog_wordbankjson, while
     * fetch and logs are sent exactly as the caller passes them.
     */
    @POST(POST_WORDBANK_URL)
    @FormUrlEncoded
    suspend fun postAndGetWordBank(
        @Query("key") key: String,
        @Field("fetch_all") fetch: String,
        @Field("logs") logs: String,
        @Field("post") post: String = "addlog_wordbankjson"
    ): Response<GetWordBankResponse>

    @POST(GET_WORDBANK_URL)
    suspend fun getWordBank(): Response<GetWordBankResponse>

    /**
     * Both ids fill the URL path in order, path id first and then lesson id, and key goes in the
     * query string.
     */
    @GET("/learningcenter/libraryjson/lessons/{path_id}/{lesson_id}")
    suspend fun getLesson(
        @Path("path_id") path_id: Int,
        @Path("lesson_id") lesson_id: Int,
        @Query("key") key: String
    ): Response<LessonDetailsResponse>

    /**
     * Uses GET, so both the key and the new level travel as query parameters rather than in a
     * body.
     */
    @GET(CHANGE_LEVEL)
    suspend fun updateLevel(
        @Query("key") key: String,
        @Query("new_level") newLevel: String
    ): Response<ChangeLevelSuccessResponse>

    @GET(LEVELS_INFO)
    suspend fun levelsInfo(): Response<LevelDescriptionsResponse>

    @FormUrlEncoded
    @POST(CHANGE_PASSWORD_URL)
    fun changePassword(
        @Field("key") key: String,
        @Field("oldpass") oldPass: String,
        @Field("newpass") newPass: String
    ): Single<ChangePasswordResponse>

    @FormUrlEncoded
    @POST(IS_EMAIL_EXISTS_URL)
    suspend fun isEmailExists(@Field("email") email: String): Response<CheckEmailAvailableResponse>

    @GET(CAMPAIGN)
    suspend fun getAppCampaign(@Query("key") key: String): Response<AppCampaignResponse>

    @POST(EMAIL_VERIFICATION_URL)
    suspend fun verifyEmail(@Query("key") key: String): Response<EmailVerificationResponse>

    @GET(GET_ALL_LEVELS)
    suspend fun allLevels(@Query("key") key: String): Response<GetLevelsResponse>

    @GET("/learningcenter/json/firebase_get_setting")
    suspend fun getNotificationsSettings(@Query("key") key: String): Response<NotificationsSettingsResponse>

    /**
     * Each setting is sent as an Int query parameter on a POST; the reply parses as the same
     * NotificationsSettingsResponse that the GET above returns.
     */
    @POST("/learningcenter/json/firebase_set_setting")
    suspend fun setNotificationsSettings(
        @Query("key") key: String,
        @Query("isCampaign") isCampaign: Int,
        @Query("isMyteacher") isMyTeacher: Int,
        @Query("isAssessmentGraded") isAssessmentGraded: Int
    ): Response<NotificationsSettingsResponse>

    /**
     * memberId fills the path, while last_update_utc goes in the query string as a string the
     * caller formats.
     */
    @GET("/learningcenter/assignmentjson/accessible_assignments_updated/{member_id}")
    suspend fun getMyAssignments(
        @Path("member_id") memberId: String,
        @Query("key") key: String,
        @Query("last_update_utc") last_update_utc: String
    ): Response<GetMyAssignmentsResponse>

    companion object {
        const val LEVEL_AND_DATA_URL = "learningcenter/json/categories"
        const val LOGIN_URL = "learningcenter/json/login"
        const val REGISTER_URL = "member/signup_service_level.php?src=ill_android"
        const val NEWEST_LESSONS_URL = "learningcenter/json/newest2"
        const val COMPLETED_LESSONS_URL = "learningcenter/json/mycompleted2"
        const val MARK_COMPLETE = "/learningcenter/libraryjson/complete"
        const val SUBSCRIPTION_URL = "learningcenter/json/subscription"
        const val WOTD_SET_URL = "learningcenter/json/setwotd"
        const val WOTD_GET_URL = "learningcenter/wordbankjson/post_wordday"
        const val GET_WORDBANK_URL = "learningcenter/wordbankjson/getwordbank"
        const val POST_WORDBANK_URL = "learningcenter/wordbankjson/addlog_post"
        const val SET_COMPLETED_URL = "learningcenter/json/setcompleted"
        const val PURCHASE_URL = "member/plugins/payment/googleplay/androidpayment.php"
        const val CHANGE_LEVEL = "/learningcenter/json/update_level"
        const val LEVELS_INFO = "api/levels"
        const val CHANGE_PASSWORD_URL = "/learningcenter/json/change_password"
        const val IS_EMAIL_EXISTS_URL = "learningcenter/json/check_email_available"
        const val CAMPAIGN = "learningcenter/json/campaign"
        const val EMAIL_VERIFICATION_URL = "learningcenter/json/mail_verification_email"
        const val GET_ALL_LEVELS = "/learningcenter/json/levels"
        const val PLAYLIST_URL = "learningcenter/libraryjson/playlist"
    }
}
