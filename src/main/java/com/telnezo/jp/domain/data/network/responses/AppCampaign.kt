/*
 * Holds one sale campaign that Gson maps from capitalized JSON keys. Every field is a nullable var
 * that defaults to null, so a key missing from the reply stays null.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName

data class AppCampaign(
        @SerializedName("Campaign")
        var campaignId: String? = null,
        @SerializedName("Percent")
        var percent: String? = null,
        @SerializedName("Title")
        var title: String? = null,
        @SerializedName("Description")
        var withStyles: List<TextWithStyles>? = null,
        @SerializedName("EndOfSale")
        var endOfSale: String? = null,
        @SerializedName("NotificationHeader")
        var notificationHeader: String? = null,
        @SerializedName("NotificationBody")
        var notificationBody: String? = null,
        @SerializedName("ColorBG")
        var colorBG: String? = null,
        @SerializedName("ColorButton")
        var colorButton: String? = null,
        @SerializedName("ColorEmphasisText")
        var colorEmphasisText: String? = null
)
