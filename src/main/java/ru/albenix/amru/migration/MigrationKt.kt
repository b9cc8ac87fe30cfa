/*
 * Migration steps written as Runnables. Each step loads saved search options or the advert draft,
 * rewrites them into a newer shape and saves them back. A step does nothing when nothing is saved.
 */
@file:JvmName("MigrationKt")

package ru.albenix.amru.migration

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ru.albenix.amru.model.HardCodeDictionary
import ru.albenix.amru.model.SearchOptionsSource
import ru.albenix.amru.model.advertOptions.AdvertOptionsSource
import ru.albenix.amru.net.clear.Registry

val to290 = Runnable {
    if (AdvertOptionsSource.hasDraft()) {
        val options = AdvertOptionsSource.autoSaveRestored()
        if (options.colorVal != null)
            options.colorVal = HardCodeDictionary.mapColorItem(Registry.registry().context, options.colorVal!!)

        AdvertOptionsSource.save(options)
    }

    if (SearchOptionsSource.hasSaved()) {
        val options = SearchOptionsSource.load()
        if (options.carColors != null)
            // Mapping can give several old items the same id. distinctBy keeps the first of each,
            // so two entries that both map to id 5 end up as one.
            options.carColors = ArrayList(options.carColors!!.map { HardCodeDictionary.mapColorItem(Registry.registry().context, it) }
                    .distinctBy { it.id })

        if (options.bodyTypes != null)
            options.bodyTypes = ArrayList(options.bodyTypes!!.map { HardCodeDictionary.mapBodyTypeItem(Registry.registry().context, it) }
                    .distinctBy { it.id })

        SearchOptionsSource.save(options)
    }
}

val to291 = Runnable {
    if (SearchOptionsSource.hasSaved()) {
        val options = SearchOptionsSource.load()
        if (options.doorsNum != null)
            // Keeps only items whose id is not the string "0", in their original order.
            options.doorsNum = ArrayList(options.doorsNum!!.filter { it.id != "0" })

        if (options.seatsCount != null)
            options.seatsCount = ArrayList(options.seatsCount!!.filter { it.id != "0" })

        SearchOptionsSource.save(options)
    }
}

val to292 = Runnable {
    if (SearchOptionsSource.hasSaved()) {
        val prefs = Registry.registry().context.getSharedPreferences("SearchOptionsPrefs", Context.MODE_PRIVATE)
        // Edits the raw JSON stored under SEARCH_OPTIONS. A missing value parses as an empty
        // object, and a value that is not a JSON object makes the cast throw.
        val json = JsonParser().parse(prefs.getString("SEARCH_OPTIONS", "{}")) as JsonObject

        // For example, {"region":X} becomes {"regions":[X]}. JSON without a region key is written
        // back unchanged.
        if (json.has("region")) {
            val region = json.remove("region")

            val regions = JsonArray()
            regions.add(region)

            json.add("regions", regions)
        }

        prefs.edit().putString("SEARCH_OPTIONS", json.toString()).apply()
    }
}
