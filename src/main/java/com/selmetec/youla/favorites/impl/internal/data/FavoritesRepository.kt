/*
 * Keeps an in-memory set of favorite product ids in step with the local favorites table and the
 * favorite flag on product list rows. The set is filled from the local favorites table at
 * construction and refilled by the content observer. The add and remove methods update the set and
 * the product list first, then write the local table. Server results go into a per-user favorites
 * table, after which the local table is emptied.
 */
package com.selmetec.youla.favorites.impl.internal.data

import android.content.ContentResolver
import android.content.ContentValues
import android.database.ContentObserver
import android.net.Uri
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.base.database.api.model.LocalFavorites
import com.selmetec.youla.base.database.api.utils.OPERATOR
import com.selmetec.youla.base.database.api.utils.Selection
import com.selmetec.youla.base.utils.ktx.getStringOrNull
import com.selmetec.youla.utils.ktx.getStringOrNull
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.favorites.impl.dependencies.FavoriteProductDaoProvider
import org.json.JSONArray
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavoritesRepository @Inject constructor(
    private val contentResolver: ContentResolver,
    private val yExecutors: YExecutors,
    private val favoriteProductDao: FavoriteProductDaoProvider,
) {

    private val productListUri: Uri = DBUri.PRODUCT_LIST
    private val localFavoritesUri: Uri = LocalFavorites.LOCAL_FAVORITES_FULL_URI
    /**
     * A set backed by ConcurrentHashMap, so adds, removes and contains checks from different
     * threads need no external locking.
     */
    val cache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    private val contentObserver: ContentObserver

    init {
        // The first load runs a ContentResolver query on whatever thread constructs this
        // singleton.
        loadCache()
        contentObserver = object : ContentObserver(yExecutors.mainHandler) {
            override fun onChange(selfChange: Boolean) {
                loadCache()
            }
        }
    }

    private fun loadCache() {
        // Clearing before the query means any id added only to memory, such as through addToCache,
        // is lost on every reload.
        cache.clear()
        contentResolver.query(
            localFavoritesUri,
            arrayOf("id"),
            null,
            null,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                cache.add(cursor.getStringOrNull("id"))
            }
        }
    }

    private fun updateCache(ids: Collection<String>, addToFavorite: Boolean) {
        if (addToFavorite) {
            cache.addAll(ids)
        } else {
            cache.removeAll(ids.toSet())
        }
    }

    /**
     * Touches only the in-memory set; neither the product list nor any table is changed.
     */
    fun addToCache(productIds: List<String>) = cache.addAll(productIds)

    fun addToFavoritesLocalTable(productIds: Collection<String>) {
        // Product flags and cache are updated before the rows are inserted, one insert call per
        // id.
        changeExistingProductState(productIds, true)
        productIds.forEach { productId ->
            val contentValues = ContentValues()
            contentValues.put("id", productId)
            contentResolver.insert(localFavoritesUri, contentValues)
        }
    }

    fun addToFavoritesTable(data: JSONArray, userId: String) {
        // An empty array skips the bulk insert, so no write reaches the user favorites URI.
        if (data.length() > 0) {
            val contentValues = favoriteProductDao.getProductContentValues(data)
            contentResolver.bulkInsert(
                DBUri.createUserFavorites(userId),
                contentValues
            )
        }
    }

    /**
     * Method for changing product favorite flag in the product list
     */
    fun changeExistingProductState(ids: Collection<String>, addToFavorite: Boolean) {
        // An empty collection returns early, leaving cache, product list and listeners untouched.
        if (ids.isEmpty()) return
        updateCache(ids, addToFavorite)
        // One id uses a plain equality condition; for ["7","9"] multiplyEquals builds a condition
        // that matches any of the ids.
        val selection = if (ids.size == 1) {
            Selection().addCondition("id", OPERATOR.EQUAL, ids.first())
        } else {
            Selection().multiplyEquals("id", ids)
        }
        val contentValues = ContentValues()
        contentValues.put("is_favorite", addToFavorite)
        contentResolver.update(
            productListUri,
            contentValues,
            selection.selection(),
            selection.selectionArgs()
        )
        // A null observer means every observer registered for the product list URI is told to
        // reload.
        contentResolver.notifyChange(productListUri, null)
    }

    fun clearCache() = cache.clear()

    @JvmName("getCacheCall")
    fun getCache(): Set<String> = cache

    fun getLocalFavoritesIds(): List<String> = LocalFavorites.getLocalFavoritesIds(contentResolver)

    fun isFavorite(productId: String): Boolean = cache.contains(productId)

    fun release() = contentResolver.unregisterContentObserver(contentObserver)

    fun removeFromFavoritesLocalTable(ids: Collection<String>) {
        if (ids.isEmpty()) return
        // Flags and cache are cleared first; the delete uses multiplyEquals even for a single id.
        changeExistingProductState(ids, false)
        val selection = Selection().multiplyEquals("id", ids)
        contentResolver.delete(
            localFavoritesUri,
            selection.selection(),
            selection.selectionArgs()
        )
    }

    /**
     * The in-memory set is not updated here directly.
     */
    fun syncFavoritesSuccess(data: JSONArray, userId: String) {
        addToFavoritesTable(data, userId)
        LocalFavorites.deleteLocalFavorites(contentResolver)
    }
}
