/*
 * Keeps the ids of viewed products in the ViewedProduct table, with the time each was viewed,
 * using the injected database. Products are written one row at a time. They can be checked one by
 * one or filtered in a batch, and rows can be deleted by id, by age or all at once.
 */
package com.selmetec.youla.viewedproduct.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.selmetec.youla.base.database.api.AppDatabase
import javax.inject.Inject

/**
 * Работает с базой держит в себе id просмотренных продуктов
 */
class ViewedProductDao @Inject constructor(
    private val database: AppDatabase
) {
    class ViewedProductEntity(
            val productId: String,
            val viewedAt: Long // время просмотра в миллисекундах с начала эпохи
    )

    fun insert(entity: ViewedProductEntity) {
        val values = ContentValues()
        values.put("product_id", entity.productId)
        values.put("viewed_at", entity.viewedAt)
        /**
         * If the insert hits a constraint conflict, the existing row is replaced instead of the
         * insert failing.
         */
        database.insertWithOnConflict("ViewedProduct", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteAll() {
        database.delete("ViewedProduct", null, null)
    }

    fun delete(productId: String) {
        database.delete("ViewedProduct", "product_id = ?", arrayOf(productId))
    }

    fun deleteOld(minViewedAt: Long) {
        // Only rows strictly older than minViewedAt are deleted, so a row viewed at exactly that
        // moment is kept.
        database.delete("ViewedProduct", "viewed_at < ?", arrayOf(minViewedAt.toString()))
    }

    fun exists(productId: String): Boolean {
        database.rawQuery("SELECT EXISTS(SELECT * FROM ViewedProduct WHERE product_id = ?)",
                arrayOf(productId)).use {
            // EXISTS yields one row holding 1 or 0. The moveToFirst check guards against an empty
            // cursor.
            return it.moveToFirst() && it.getInt(0) == 1
        }
    }

    fun filterViewed(productIds: Collection<String>): Set<String> {
        // Adds one placeholder per id, so three ids give "IN (?, ?, ?)".
        val query = "SELECT product_id FROM ViewedProduct WHERE product_id IN (${productIds.indices.joinToString { "?" }})"
        // A LinkedHashSet keeps the ids in row order and drops duplicates.
        val resultSet = LinkedHashSet<String>()
        database.rawQuery(query, productIds.toTypedArray()).use {
            while (it.moveToNext()) {
                resultSet.add(it.getString(0))
            }
        }
        return resultSet
    }
}
