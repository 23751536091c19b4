/*
 * Groups one required ExpansionTerm with an optional ExpansionDefinition and a list of
 * ExpansionSample items, the list defaulting to empty.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpansionItem(

    @SerializedName("Term")
    val term: ExpansionTerm,

    @SerializedName("Definition")
    val definition: ExpansionDefinition? = null,

    @SerializedName("Samples")
    val samples: List<ExpansionSample> = emptyList()

) : Serializable
