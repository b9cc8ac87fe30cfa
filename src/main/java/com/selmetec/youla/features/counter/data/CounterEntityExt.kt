/*
 * Converts counter data between a CounterEntity and content-provider rows. createCounterEntity
 * reads one cursor row into the entity's count fields. getCv turns the entity's id lists into
 * per-column counts for a summary row. save writes that summary row first, then one row per
 * counted object, each tagged with the type code of the list it came from.
 */
package com.selmetec.youla.features.counter.data

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor

import com.selmetec.youla.base.database.api.model.CounterObjectIds
import com.selmetec.youla.base.database.api.model.Counters
import com.selmetec.youla.base.database.api.utils.buildContentUri

/**
 * The annotation silences the lint warning that getColumnIndex may return -1 for a column missing
 * from the cursor.
 */
@SuppressLint("Range")
fun Cursor.createCounterEntity(): CounterEntity = CounterEntity().apply {
    // Inside apply, this@apply is the new entity while getInt and getColumnIndex resolve to the
    // receiver Cursor, so values flow from cursor to entity.
    this@apply.moderationCount = getInt(getColumnIndex("moderation"))
    this@apply.archiveCount = getInt(getColumnIndex("archive"))
    this@apply.chats = getInt(getColumnIndex("chats"))
    this@apply.soldCount = getInt(getColumnIndex("sold"))
    this@apply.reviewsCount = getInt(getColumnIndex("reviews"))
    this@apply.ordersBuyerCount = getInt(getColumnIndex("orders_buyer"))
    this@apply.ordersSellerCount = getInt(getColumnIndex("orders_seller"))
    this@apply.subscriptionsCount = getInt(getColumnIndex("subscriptions"))
    this@apply.savedSearchesCount = getInt(getColumnIndex("saved_searches"))
}

/**
 * Each list collapses to its size, with a null list stored as 0, while chats is already a number
 * and is stored as is; an archive of 3 objects gives "archive" = 3.
 */
fun CounterEntity.getCv() = ContentValues().apply {
    put("chats", chats)
    // These keys match the columns createCounterEntity reads, so a stored row reads back as the
    // same counts.
    put("archive", archive?.size ?: 0)
    put("moderation", moderation?.size ?: 0)
    put("reviews", reviews?.size ?: 0)
    put("sold", sold?.size ?: 0)
    put("orders_buyer", ordersBuyer?.size ?: 0)
    put("orders_seller", ordersSeller?.size ?: 0)
    put("subscriptions", subscriptions?.size ?: 0)
    put("saved_searches", savedSearches?.size ?: 0)
}

// Each counted object is stored by id together with a numeric type code of its list.
fun CounterEntity.save(resolver: ContentResolver) {
    // Rows build in list order, so an archive of 2 and sold of 1 give 3 rows, with both archive
    // rows first.
    val counterIds = mutableListOf<ContentValues>()
    archive?.forEach {
        counterIds += ContentValues().apply {
            put("object_id", it.id)
            put("type", CounterObjectIds.COUNTER_TYPE.ARCHIVE)
        }
    }
    moderation?.forEach {
        counterIds += ContentValues().apply {
            put("object_id", it.id)
            put("type", CounterObjectIds.COUNTER_TYPE.MODERATION)
        }
    }
    sold?.forEach {
        counterIds += ContentValues().apply {
            put("object_id", it.id)
            put("type", CounterObjectIds.COUNTER_TYPE.PRODUCTS_SOLD)
        }
    }
    reviews?.forEach {
        counterIds += ContentValues().apply {
            put("object_id", it.id)
            put("type", CounterObjectIds.COUNTER_TYPE.REVIEWS)
        }
    }
    ordersBuyer?.forEach {
        counterIds += ContentValues().apply {
            put("object_id", it.id)
            put("type", CounterObjectIds.COUNTER_TYPE.ORDERS_BUYER)
        }
    }
    ordersSeller?.forEach {
        counterIds += ContentValues().apply {
            put("object_id", it.id)
            put("type", CounterObjectIds.COUNTER_TYPE.ORDERS_SELLER)
        }
    }
    subscriptions?.forEach {
        counterIds += ContentValues().apply {
            put("object_id", it.id)
            put("type", CounterObjectIds.COUNTER_TYPE.SUBSCRIPTIONS)
        }
    }
    savedSearches?.forEach {
        counterIds += ContentValues().apply {
            put("object_id", it.id)
            put("type", CounterObjectIds.COUNTER_TYPE.SAVED_SEARCHES)
        }
    }
    // The summary row is inserted even when every list is null or empty, which stores all-zero
    // counts.
    resolver.insert(Counters.URI.COUNTERS.buildContentUri(), getCv())
    val ids = CounterObjectIds.URI.COUNTERS_IDS.buildContentUri()
    // With no object ids, delete is called with no selection instead of passing an empty array to
    // bulkInsert.
    if (counterIds.size == 0) {
        resolver.delete(ids, null, null)
    } else {
        resolver.bulkInsert(ids, counterIds.toTypedArray())
    }
}
