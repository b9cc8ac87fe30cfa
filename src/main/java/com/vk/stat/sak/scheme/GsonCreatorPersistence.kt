/*
 * Builds the persistence Gson with the same adapters and escaping setting as GsonCreator, except
 * the FilteredString serializer. FilteredString fields are therefore left to Gson's reflective
 * handling here.
 */
package com.vk.stat.sak.scheme

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonCreatorPersistence {
    fun create(): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(
            SchemeStatSak.BaseOkResponse::class.java,
            SchemeStatSak.BaseOkResponse.Serializer()
        )
        builder.registerTypeAdapter(
            SchemeStatSak.EventScreen::class.java,
            SchemeStatSak.EventScreen.Serializer()
        )
        builder.registerTypeAdapter(
            SchemeStatSak.TypeVkConnectNavigationItem.EventType::class.java,
            SchemeStatSak.TypeVkConnectNavigationItem.EventType.Serializer()
        )

        builder.disableHtmlEscaping()

        return builder.create()
    }
}
