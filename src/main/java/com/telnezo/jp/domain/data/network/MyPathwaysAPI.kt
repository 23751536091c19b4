/*
 * Declares Retrofit calls that fetch, replace, add and remove entries in the user's pathway list,
 * each returning a Response that the caller must check for success. getAll and edit both parse as
 * MyPathwaysResponse, while add and remove each have their own reply type.
 */
package com.telnezo.jp.domain.data.network

import com.telnezo.jp.domain.data.network.responses.pathways.MyPathwaysResponse
import com.telnezo.jp.domain.data.network.responses.pathways.PinToDashboardSuccessResponse
import com.telnezo.jp.domain.data.network.responses.pathways.UnpinFromDashboardResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface MyPathwaysAPI {

    @POST(GET_ALL)
    suspend fun getAll(
        @Query("key") key: String
    ): Response<MyPathwaysResponse>

    /**
     * The whole set of path ids travels in the single paths form field, in whatever string form
     * the caller builds.
     */
    @FormUrlEncoded
    @POST(EDIT)
    suspend fun edit(
        @Field("paths") ids: String,
        @Field("key") key: String,
    ): Response<MyPathwaysResponse>

    /**
     * add sends path_id and key as URL query parameters, whereas remove sends the same two values
     * as form fields, so the two calls encode them differently.
     */
    @POST(ADD)
    suspend fun add(
        @Query("path_id") path_id: Int,
        @Query("key") key: String,
    ): Response<PinToDashboardSuccessResponse>

    @FormUrlEncoded
    @POST(DELETE)
    suspend fun remove(
        @Field("path_id") path_id: Int,
        @Field("key") key: String,
    ): Response<UnpinFromDashboardResponse>

    companion object {

        const val GET_ALL = "/learningcenter/libraryjson/my_pathways"
        const val EDIT = "learningcenter/libraryjson/update_my_pathways"
        const val ADD = "/learningcenter/libraryjson/addpath"
        const val DELETE = "/learningcenter/libraryjson/deletepath"
    }
}
