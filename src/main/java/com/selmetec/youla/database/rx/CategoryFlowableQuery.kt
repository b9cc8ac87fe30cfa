/*
 * Emits category rows for a content URI as lists, once on subscribe and again on each content
 * change until cancelled. uri and the query fields must be set before subscribing, and change
 * callbacks re-query on the handler's thread.
 */
package com.selmetec.youla.database.rx

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import com.selmetec.youla.models.entity.CategoryEntity
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class CategoryFlowableQuery(private val cr: ContentResolver,
														private val handler: Handler)
	: FlowableOnSubscribe<List<CategoryEntity>> {
	lateinit var uri: Uri
	private var projection: Array<String>? = null
	var selection: String? = null
	var args: Array<String>? = null
	var sortOrder: String? = null
	private var observeChanges = true

	override fun subscribe(e: FlowableEmitter<List<CategoryEntity>>) {
		val observer = object : ContentObserver(handler) {
			override fun onChange(selfChange: Boolean) {
				if (!e.isCancelled) {
					e.onNext(query())
				}
			}
		}

		if (observeChanges) {
			cr.registerContentObserver(uri, true, observer)
			e.setCancellable { cr.unregisterContentObserver(observer) }
		}

		if (!e.isCancelled) {
			e.onNext(query())
		}
	}

	fun query(): List<CategoryEntity> {
		val list = ArrayList<CategoryEntity>()
		// A null cursor gives an empty list, and use closes the cursor even if reading a row
		// throws.
		cr.query(uri, projection, selection, args, sortOrder)?.use {
			while (it.moveToNext()) {
				list.add(CategoryEntity(it))
			}
		}
		return list
	}
}
