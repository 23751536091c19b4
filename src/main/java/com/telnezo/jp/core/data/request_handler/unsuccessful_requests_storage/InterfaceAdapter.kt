/*
 * Gson adapter that writes a value as an object holding its runtime class name and its serialized
 * fields. On reading, it loads that class by name and deserializes the inner data as that class,
 * so the concrete type survives a round trip.
 */
package com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes a value declared by its interface together with its class name, so it can be read back
 * as that class.
 */
class InterfaceAdapter<T : Any> : JsonSerializer<T>, JsonDeserializer<T> {

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty(CLASSNAME, src.javaClass.name)
            add(DATA, context.serialize(src))
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val jsonObject = json.asJsonObject
        // If the CLASSNAME key is absent, get returns null and the read fails here.
        val className = jsonObject.get(CLASSNAME).asString
        // The requested type is ignored. Class.forName throws if the stored name no longer names a
        // class, for example after a rename.
        return context.deserialize(jsonObject.get(DATA), Class.forName(className))
    }

    private companion object {
        const val CLASSNAME = "CLASSNAME"
        const val DATA = "DATA"
    }
}
