/*
 * Builds an explicit Intent that opens StoreEditActivity. The store id, optional page and block
 * ids, and the edit destination are stored under the EXTRA_EDIT_STORE keys, which the receiving
 * screen must read with the same names. A null page or block id is still put as an extra, with a
 * null value.
 */
package com.selmetec.youla.store.intent

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.store.common.presentation.activity.StoreEditActivity
import com.selmetec.youla.store.data.models.EditStoreDestination

internal const val EXTRA_EDIT_STORE_ID = "extra_edit_store_id_key"
internal const val EXTRA_EDIT_STORE_PAGE_ID = "extra_edit_store_page_id_key"
internal const val EXTRA_EDIT_STORE_BLOCK_ID = "extra_edit_store_block_id_key"
internal const val EXTRA_EDIT_STORE_DESTINATION = "extra_edit_store_destination_key"

internal class EditStoreIntent(
	private val storeId: String,
	private val pageId: String? = null,
	private val blockId: String? = null,
	private val destination: EditStoreDestination
) : YIntent() {
	override fun getTargetIntent(context: Context): Intent {
		return Intent(context, StoreEditActivity::class.java).apply {
			putExtra(EXTRA_EDIT_STORE_ID, storeId)
			putExtra(EXTRA_EDIT_STORE_PAGE_ID, pageId)
			putExtra(EXTRA_EDIT_STORE_BLOCK_ID, blockId)
			// The cast selects the Parcelable overload of putExtra. If the destination is not
			// Parcelable, the cast throws ClassCastException when the intent is built.
			putExtra(EXTRA_EDIT_STORE_DESTINATION, destination as Parcelable)
		}
	}

	override fun fillUpAndValidateParameters() {

	}
}
