/*
 * Declares the Retrofit endpoints of the assignments feature as suspend functions: fetching upload
 * media data, loading an assignment, taking or retaking it, and submitting its answers. Every call
 * sends the key, and every result is wrapped in Response, so HTTP error statuses reach the caller
 * as values to check rather than as thrown exceptions.
 */
package com.telnezo.jp.assignments.data

import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse
import com.telnezo.jp.assignments.data.responses.CompleteAssignmentResponse
import com.telnezo.jp.assignments.data.responses.GetAssignmentResponse
import com.telnezo.jp.assignments.data.responses.GradeAssignmentResponse
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The upload media path starts with a slash, so Retrofit resolves it from the host root and drops
 * any path in the base URL, while the other paths are resolved relative to the base URL.
 */
interface Api {

    // ================= Media data api ===============
    @GET("/learningcenter/assignmentjson/upload_audio")
    suspend fun getUploadMediaData(@Query("key") key: String,
                                   @Query("mimeType") mimeType: String): Response<GetUploadMediaDataResponse>

    // ================= Assignments api ============
    @GET("learningcenter/assignmentjson/assignment/{assignment_id}")
    suspend fun getAssignment(
        @Path("assignment_id") assignmentId: Int,
        @Query("key") key: String): Response<GetAssignmentResponse>

    /**
     * take and retake send the same id, key and hash and parse the same response type; only the
     * path segment differs.
     */
    @GET("learningcenter/assignmentjson/assignment_take/{assignment_id}")
    suspend fun take(
        @Path("assignment_id") assignmentId: Int,
        @Query("key") key: String,
        @Query("hash") hash: String): Response<TakeAssignmentResponse>

    @GET("learningcenter/assignmentjson/assignment_retake/{assignment_id}")
    suspend fun retake(
        @Path("assignment_id") assignmentId: Int,
        @Query("key") key: String,
        @Query("hash") hash: String): Response<TakeAssignmentResponse>

    /**
     * Each entry of questions becomes its own form field next to timeSpent, studentAssignmentId
     * and key, named by the map key.
     */
    @FormUrlEncoded
    @POST("learningcenter/assignmentjson/complete_assignment")
    suspend fun complete(
        @Field("timeSpent") timeSpent: Int,
        @Field("studentAssignmentId") studentAssignmentId: Int,
        @Field("key") key: String,
        @FieldMap
        questions: Map<String, String>): Response<CompleteAssignmentResponse>

    /**
     * Posts to the same endpoint as complete with the same fields; only the type the response body
     * is parsed into differs.
     */
    @FormUrlEncoded
    @POST("learningcenter/assignmentjson/complete_assignment")
    suspend fun grade(
        @Field("timeSpent") timeSpent: Int,
        @Field("studentAssignmentId") studentAssignmentId: Int,
        @Field("key") key: String,
        @FieldMap
        questions: Map<String, String>): Response<GradeAssignmentResponse>

}
