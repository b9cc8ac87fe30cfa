/*
 * Keeps a product's favorite state consistent across an in-memory id set, a local favorites table
 * and the is_favorite flag in the product list, all through the ContentResolver. The set is filled
 * from the local table at construction and rebuilt whenever the ContentObserver fires on the main
 * handler. Add and remove calls first flag the products on screen and update the set through
 * changeExistingProductState, then write the local table. syncFavoritesSuccess stores a user's
 * server favorites and then clears the local ones. isFavorite reads only the set, which is backed
 * by a ConcurrentHashMap.
 */
package com.selmetec.youla.repository

import android.content.ContentResolver
import android.content.ContentValues
import android.database.ContentObserver
import android.net.Uri
import com.selmetec.youla.database.OPERATOR
import com.selmetec.youla.database.Selection
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.LocalFavorites
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.parser.Parser
import com.selmetec.youla.utils.YExecutors
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray

@Singleton
class FavoritesRepository @Inject constructor(
        private val contentResolver: ContentResolver,
        private val executors: YExecutors
) {
    private val productListUri: Uri = YContentProvider.buildUri(Product.URI.PRODUCT_LIST)
    private val localFavoritesUri : Uri = LocalFavorites.LOCAL_FAVORITES_FULL_URI
    /**
     * The set must be declared above the init block. Kotlin runs initializers in declaration
     * order, so reloadCache would otherwise find cache still null.
     */
    private val cache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    /**
     * Runs before contentObserver is assigned. This is fine only because reloadCache never touches
     * the observer.
     */
    init {
        reloadCache()
    }

    private val contentObserver: ContentObserver =
            object : ContentObserver(executors.getMainHandler()) {
                override fun onChange(selfChange: Boolean) {
                    reloadCache()
                }
            }

    /**
     * Rebuilds the set from the id column of the local favorites table. If the query returns a
     * null cursor, the set is left empty.
     */
    private fun reloadCache() {
        cache.clear()
        val cursor = contentResolver.query(localFavoritesUri, arrayOf("id"), null, null, null)
        cursor?.use {
            while (it.moveToNext()) {
                val productId = it.getString(it.getColumnIndex("id"))
                cache.add(productId)
            }
        }
    }

    /**
     * removeAll gets a Set, so each membership check during removal is a hash lookup.
     */
    private fun updateCache(productsId: Collection<String>, isFavorite: Boolean) {
        if(isFavorite) cache.addAll(productsId)
        else cache.removeAll(productsId.toSet())
    }

    /**
     * The product list and the cache are updated before any row is inserted, and each id is
     * inserted as its own row. An empty collection makes changeExistingProductState return at once
     * and inserts nothing.
     */
    fun addToFavoritesLocalTable(productIds : Collection<String>) {
        // сперва обновляем отображаемые элементы
        changeExistingProductState(productIds, true)

        // затем локальное избранное
        productIds.forEach {
            val cv = ContentValues()
            cv.put("id", it)
            contentResolver.insert(localFavoritesUri, cv)
        }
    }

    fun addToFavoritesTable(data : JSONArray, userId : String) {
        val favoriteUri = Product.URI.FAVORITE(userId)
        // An empty array writes nothing. Otherwise the rows are parsed with Product.KEY_SET and
        // bulk-inserted under this user's favorite URI.
        if(data.length() > 0) {
            val valuess = Parser.parseArray(data, Product.KEY_SET)

            contentResolver.bulkInsert(YContentProvider.buildUri(favoriteUri), valuess)
        }
    }

    // метод для обновление состояния избранности, только если такие продукты на экране
    fun changeExistingProductState(ids : Collection<String>, addToFavorite: Boolean) {
        // Empty input returns before the cache, the product list or any notification is touched.
        if(ids.isEmpty()) {
            return
        }
        updateCache(ids, addToFavorite)

        // One id builds a single EQUAL condition, for example ["7"], while two or more, for
        // example ["7","9"], go through multiplyEquals.
        val selection = if(ids.size == 1)
            // для одного товара достаточно одного условия
            Selection().addCondition("id", OPERATOR.EQUAL, ids.first())
        else
            Selection().multiplyEquals("id", ids)

        val cv = ContentValues()
        cv.put("is_favorite", addToFavorite)
        // Only product-list rows with matching ids change. The cache was already updated above,
        // even for ids that are not in the list.
        contentResolver.update(
                productListUri, cv,
                selection.selection(),
                selection.selectionArgs()
        )
        // уведомляем об изменении
        contentResolver.notifyChange(productListUri, null)
    }

    fun removeFromFavoritesLocalTable(ids : Collection<String>) {
        // Empty input does nothing at all; neither the product list nor the local table is
        // touched.
        if (ids.isEmpty()) return
        // сперва обновляем состояние в списке объявлений на экране
        changeExistingProductState(ids, false)
        // затем удаляем продукт из локального избранного
        val selection = Selection().multiplyEquals("id", ids)
        contentResolver.delete(localFavoritesUri,
                selection.selection(),
                selection.selectionArgs())
    }

    /**
     * The server favorites are inserted before the local favorites are deleted.
     */
    fun syncFavoritesSuccess(data : JSONArray, userId : String) {
        addToFavoritesTable(data, userId)
        LocalFavorites.deleteLocalFavorites(contentResolver)
    }

    /**
     * Returns true if at least one id was not already in the set.
     */
    fun addToCache(productIds : List<String>): Boolean {
        return cache.addAll(productIds)
    }

    fun clearCache() {
        cache.clear()
    }

    public fun getLocalFavoritesIds() : List<String> {
        return LocalFavorites.getLocalFavoritesIds(contentResolver)
    }

    fun isFavorite(productId: String) : Boolean {
        return cache.contains(productId)
    }

    /**
     * Returns the live backing set rather than a copy, so changes made by the caller directly
     * change what isFavorite reports.
     */
    fun getCache() : MutableSet<String> = cache

    /**
     * Call this when the repository is discarded so the observer no longer triggers cache reloads.
     */
    fun release() {
        contentResolver.unregisterContentObserver(contentObserver)
    }
}
