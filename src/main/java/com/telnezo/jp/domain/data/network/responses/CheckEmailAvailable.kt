/*
 * Holds the exist and valid flags of an email check. Both start as true, so an absent key reads as
 * true.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName

class CheckEmailAvailable {

    @SerializedName("exist")
    var exist = true
    @SerializedName("valid")
    var valid = true

}
