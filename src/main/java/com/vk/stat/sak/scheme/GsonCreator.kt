package com.vk.stat.sak.scheme

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonCreator {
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

        // Makes FilteredString fields appear as their plain string or null instead of a
        // reflectively serialized object holding the chain.
        builder.registerTypeAdapter(
            FilteredString::class.java,
            FilteredString.Serializer()
        )

        builder.disableHtmlEscaping()

        return builder.create()
    }
}
