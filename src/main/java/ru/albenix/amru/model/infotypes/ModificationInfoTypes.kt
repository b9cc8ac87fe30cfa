/*
 * Flattens a map of raw sections into one list of modifications, walking sections in the map's
 * sorted key order. Each non-empty section becomes a header item followed by its entries ordered
 * by sortId, and the "forget" key adds a forgotten-modification entry.
 */
package ru.albenix.amru.model.infotypes

import android.content.Context

import com.google.gson.Gson

import java.util.TreeMap

import ru.albenix.amru.model.Modification

/** Словарь типов информации о модификациях. */
class ModificationInfoTypes : TreeMap<String, Any>() {

    /** Получение списка модификаций, сгруппированных по секциям. */
    fun getWithSection(context: Context, gson: Gson): ArrayList<Modification>? {
        if(isEmpty()) return null
        val list = ArrayList<Modification>()
        keys.forEach { key ->
            if(key != "forget") {
                (this[key] as? Map<*, *>)?.let { modifications ->
                    modifications.keys.map {
                        // Each value is re-serialized and parsed with Gson to turn the untyped map
                        // into a Modification.
                        val jsonString = gson.toJson(modifications[it])
                        gson.fromJson(jsonString, Modification::class.java)
                    }.sortedBy { it.sortId }.let { sortedMod ->
                        if(sortedMod.isNotEmpty()) {
                            // The header takes its title from the first sorted entry's
                            // generationTitle.
                            val mod = Modification().apply {
                                title = sortedMod[0].generationTitle
                                isSection = true
                            }
                            list.add(mod)
                            list.addAll(sortedMod)
                        }
                    }
                }
            } else {
                list.add(Modification.createForgottenModification(context))
            }
        }
        // Returns null rather than an empty list when nothing was produced.
        return if(list.isNotEmpty()) list else null
    }
}
