package com.telnezo.jp.data.database.dao.lessonDetails.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionDefinition

/** The definition is stored as its JSON object; no definition is stored as NULL. */
class ExpansionDefinitionConverter {

    @TypeConverter
    fun to(definition: ExpansionDefinition?): String? = definition?.let { Gson().toJson(it) }

    @TypeConverter
    fun from(json: String?): ExpansionDefinition? = json?.let { Gson().fromJson(it, ExpansionDefinition::class.java) }
}
