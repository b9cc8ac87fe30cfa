package ru.albenix.amru.model.infotypes

import java.util.TreeMap

import ru.albenix.amru.model.Item

/** Словарь типов информации (ключ → значение). */
class ItemInfoTypes : TreeMap<String, String>() {
    /** Получение списка ключей */
    val keyList: ArrayList<String>
        get() {
            // Keys come back in ascending string order, because this map is a TreeMap.
            val set = keys
            val list = ArrayList<String>()
            set.toCollection(list)
            return list
        }

    /** Значения в порядке ключей. */
    val itemStringList: ArrayList<String>
        get() = ArrayList(values)

    /** Преобразование к [ArrayList]<[Item]>.*/
    fun toItemList(): ArrayList<Item> {
        val list = ArrayList<Item>()
        // Items keep the map's sorted key order.
        entries.forEach {
            list.add(Item(it.key, it.value))
        }
        return list
    }
}
