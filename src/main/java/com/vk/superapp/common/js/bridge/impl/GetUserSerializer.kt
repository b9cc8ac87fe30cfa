/*
 * Turns response data into a JSON tree using a private Gson that carries the Sex serializer, then
 * copies every field of the nested "user" and "users" objects to the top level and drops those
 * wrapper keys.
 */
package com.vk.superapp.common.js.bridge.impl

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.vk.superapp.common.js.bridge.api.events.GetUserInfo
import java.lang.reflect.Type

internal object GetUserSerializer : JsonSerializer<GetUserInfo.Response.Data> {
   private val gson: Gson = GsonBuilder()
      .registerTypeAdapter(GetUserInfo.Response.User.Sex::class.java, GetUserInfo.Response.User.Sex.Serializer())
      .create()

   override fun serialize(
      src: GetUserInfo.Response.Data,
      typeOfSrc: Type?,
      context: JsonSerializationContext?
   ): JsonElement {
      val result = gson.toJsonTree(src).asJsonObject

      // Flatten the nested "user" / "users" objects into the top level
      if (result.has("user")) {
         // JsonObject.add replaces a key that is already there, so a nested field overwrites a
         // top-level field with the same name.
         result.get("user").asJsonObject
            .entrySet()
            .forEach { result.add(it.key, it.value) }
         result.remove("user")
      }

      // Runs after the "user" merge, so when both are present, "users" fields win on name clashes.
      if (result.has("users")) {
         result.get("users").asJsonObject
            .entrySet()
            .forEach { result.add(it.key, it.value) }
         result.remove("users")
      }

      return result
   }
}
