/*
 * Merges several feature sets into one, concatenating their keys once at construction and
 * forwarding clear and debug calls to each.
 */
package com.vk.toggle.garbage

internal class CombinedFeatureSet(private vararg val featureSets: FeatureSet) : FeatureSet {

    private val keyList: ArrayList<String> = arrayListOf<String>()

    init {
        featureSets.forEach { keyList.addAll(it.getKeys()) }
    }

    override fun getKeys(): List<String> {
        return keyList
    }

    override fun clear() {
        featureSets.forEach { it.clear() }
    }

    override fun debugNotify() {
        featureSets.forEach { it.debugNotify() }
    }
}
