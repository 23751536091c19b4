package com.telnezo.jp.data.database.dao.wotd.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.telnezo.jp.domain.models.WOTDWord

/** Stores the word as its JSON (the same Gson names the server sends). */
class WOTDWordConverter {

    @TypeConverter
    fun from(word: WOTDWord): String = Gson().toJson(word)

    @TypeConverter
    fun to(json: String?): WOTDWord = Gson().fromJson(json, WOTDWord::class.java)
}
