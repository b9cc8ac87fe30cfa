/*
 * Keeps ExtendedLocation values by string key in a memory map and, for keys registered as
 * persistent, mirrors them into a SharedPreferences file named after the key. Reads fill the map
 * lazily from that file on first access and drop results that fail isValid, saves update the map
 * and the file together, and removal clears both. A read-write lock guards the map.
 * setPersistenceKeys must run before get or save, because keys absent from that set are never
 * loaded or written.
 */
package com.selmetec.youla.location

import android.content.Context

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.isValid

import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.concurrent.read
import kotlin.concurrent.write

class SpLocationCache(
    private val app: Context
) : LocationCache {
    /**
     * Holds every saved value, but only loaded values that passed isValid.
     */
    private val locations = LinkedHashMap<String, ExtendedLocation>()
    private val lock = ReentrantReadWriteLock()
    private val latKey = "mylocationlatkey"
    private val lngKey = "mylocationlngkey"
    private val descriptionKey = "locationdescriptionkey"
    private val shortDescriptionKey = "locationshortdescriptionkey"
    private val isMyLocationKey = "locationismykey"
    private val inMemoryKeys = LinkedHashSet<String>()
    private val persistenceKeys = LinkedHashSet<String>()


    /**
     * Missing fields fall back to the DEFAULT_INSTANCE coordinates, empty descriptions and
     * isMyLocation true, so a file that was never written still yields an object rather than null.
     */
    private fun loadLocation(key: String): ExtendedLocation? {
        if(!persistenceKeys.contains(key)) {
            return null
        }
        val prefs = app.getSharedPreferences(key, Context.MODE_PRIVATE)
        return ExtendedLocation().apply {
            lat = prefs.getFloat(latKey, ExtendedLocation.DEFAULT_INSTANCE.lat.toFloat()).toDouble()
            lng = prefs.getFloat(lngKey, ExtendedLocation.DEFAULT_INSTANCE.lng.toFloat()).toDouble()

            description = prefs.getString(descriptionKey, "")
            shortDescription = prefs.getString(shortDescriptionKey, "")

            isMyLocation = prefs.getBoolean(isMyLocationKey, true)
        }
    }

    private fun writeLocation(key: String, location: ExtendedLocation) {
        if(!persistenceKeys.contains(key)) {
            return
        }
        val editor =
            app.getSharedPreferences(key, Context.MODE_PRIVATE)
                .edit()

        editor.putFloat(latKey, location.lat.toFloat())
        editor.putFloat(lngKey, location.lng.toFloat())
        editor.putString(descriptionKey, location.description)
        editor.putString(shortDescriptionKey, location.shortDescription)
        editor.putBoolean(isMyLocationKey, location.isMyLocation)

        // apply writes asynchronously, so save and remove return before the file reaches disk.
        editor.apply()

    }

    override fun get(key: String): ExtendedLocation? =
        lock.read {
            if (!locations.containsKey(key))
                // Kotlin's write releases this thread's read lock before taking the write lock and
                // retakes it afterwards, so this upgrade does not deadlock; an invalid or
                // unpersisted location leaves the map unchanged and get returns null.
                lock.write {
                    loadLocation(key)
                        .takeIf {
                            it.isValid()
                        }
                        ?.let {
                            locations[key] = it
                        }
                }
            locations[key]
        }

    override fun isEmpty(): Boolean =
        lock.read {
            locations.isEmpty()
        }

    override fun remove(key: String) =
        lock.write {
            // The stored file is cleared if the key is persistent or currently in memory.
            if (locations.containsKey(key) || persistenceKeys.contains(key)) {
                locations.remove(key)
                app.getSharedPreferences(key, Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()
            }
        }

    override fun save(key: String, value: ExtendedLocation) =
        lock.write {
            locations[key] = value
            if (persistenceKeys.contains(key)) {
                writeLocation(key, value)
            }
        }

    override fun setInMemoryKeys(keys: Set<String>) {
        inMemoryKeys.addAll(keys)
    }

    override fun setPersistenceKeys(keys: Set<String>) {
        // Adds to the set instead of replacing it, so keys are never unregistered.
        persistenceKeys.addAll(keys)
    }
}

/**
 * For the location model of the older screens: null, the 0,0 point and NaN coordinates all count
 * as invalid.
 */
fun com.selmetec.youla.models.entity.ExtendedLocation?.isValid(): Boolean =
    this != null && !isDefault() && !isEmpty()
