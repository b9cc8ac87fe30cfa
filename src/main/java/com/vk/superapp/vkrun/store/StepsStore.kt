/*
 * Caches per-day step counter entries as a JSON array string in Preference, using the same
 * constant as both namespace and key. processSteps writes that cache according to a
 * StepsStoreSyncReason, and findDifferences compares incoming entries against it. Both match
 * entries by the start of day of their timestamps. Each call reads or writes Preference directly,
 * with no in-memory copy.
 */
package com.vk.superapp.vkrun.store

import com.vk.core.preference.Preference
import com.vk.superapp.api.dto.vkrun.StepCounterInfo
import com.vk.superapp.core.utils.TimeUtils
import org.json.JSONArray

object StepsStore {

    private const val KEY_NAMESPACE = "monthly_steps"

    /**
     * Returns an empty list when the stored string is empty; otherwise a string that is not a
     * valid JSON array makes the JSONArray constructor throw JSONException to the caller.
     */
    private fun loadCachedSteps(): List<StepCounterInfo> {
        val value = Preference.getString(KEY_NAMESPACE, KEY_NAMESPACE, "")
        if (value.isNotEmpty()) {
            val json = JSONArray(value)
            val list = ArrayList<StepCounterInfo>(json.length())
            for (index in 0 until json.length()) {
                // entries that are not JSON objects are skipped
                val item = json.optJSONObject(index)
                if (item != null) {
                    list.add(StepCounterInfo.parse(item))
                }
            }
            return list
        }
        return emptyList()
    }

    private fun saveSteps(list: List<StepCounterInfo>) {
        val json = StepCounterInfo.stepsToJson(list, true, false).toString()
        Preference.set(KEY_NAMESPACE, KEY_NAMESPACE, json)
    }

    fun processSteps(
        syncReason: StepsStoreSyncReason,
        newListOfSteps: List<StepCounterInfo>
    ) {
        when (syncReason) {
            // Replaces the whole cache with the given list, so days not in it are dropped.
            StepsStoreSyncReason.SAVE -> {
                saveSteps(newListOfSteps)
            }
            // Patches only days already cached, replacing the first cached entry for that day with
            // a copy carrying the new steps and distance; uncached days are not added. For
            // example, cached 1000 steps and incoming 1200 yields 1200 with the other cached
            // fields kept. Preference is written only if some entry changed.
            StepsStoreSyncReason.UPDATE -> {
                var isCacheNeedsUpdate = false
                val cachedItems = loadCachedSteps().toMutableList()

                for (newItem in newListOfSteps) {
                    val cachedItem = cachedItems.find {
                        TimeUtils.getStartOfDay(it.timestamp) == TimeUtils.getStartOfDay(newItem.timestamp)
                    }
                    val doPatch = cachedItem != null
                            && (cachedItem.distanceKm != newItem.distanceKm || cachedItem.steps != newItem.steps)

                    if (doPatch && cachedItem != null) {
                        val index = cachedItems.indexOf(cachedItem)
                        cachedItems[index] = cachedItem.copy(
                            steps = newItem.steps,
                            distanceKm = newItem.distanceKm
                        )
                        isCacheNeedsUpdate = true
                    }
                }

                if (isCacheNeedsUpdate) {
                    saveSteps(cachedItems)
                }
            }
            StepsStoreSyncReason.SKIP -> {
                // no-op
            }
        }
    }

    fun findDifferences(newListOfSteps: List<StepCounterInfo>): List<StepCounterInfo> {
        val listOfChangedSteps = mutableListOf<StepCounterInfo>()
        val cachedItems = loadCachedSteps()
        for (newItem in newListOfSteps) {
            val cachedItem = cachedItems.find {
                TimeUtils.getStartOfDay(it.timestamp) == TimeUtils.getStartOfDay(newItem.timestamp)
            }

            // Reports a day that is not cached or whose steps grew by more than 3: against a
            // cached 100, an incoming 103 is skipped and 104 is reported. Distance changes alone
            // and drops in steps are not reported.
            val doPatch = cachedItem == null || cachedItem.steps < (newItem.steps - 3)

            if (doPatch) {
                listOfChangedSteps.add(newItem)
                val difference = "difference -> cachedItem.distanceKm = ${cachedItem?.distanceKm}, " +
                        "item.distanceKm -> ${newItem.distanceKm}, " +
                        "cachedItem.steps -> ${cachedItem?.steps}, " +
                        "item.steps -> ${newItem.steps}, " +
                        "cachedItem.manualSteps -> ${cachedItem?.manualSteps}, " +
                        "item.manualSteps -> ${newItem.manualSteps}"
            }
        }
        return listOfChangedSteps
    }

    /**
     * Uses the same empty-string default as loadCachedSteps, so a stored empty JSON array still
     * counts as non-empty here.
     */
    fun isCacheEmpty(): Boolean {
        return Preference.getString(KEY_NAMESPACE, KEY_NAMESPACE, "").isEmpty()
    }
}
