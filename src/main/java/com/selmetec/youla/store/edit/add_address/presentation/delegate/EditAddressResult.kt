/*
 * Result of the address editor: Update carries the whole edited address, Remove only the id of the
 * deleted one.
 */
package com.selmetec.youla.store.edit.add_address.presentation.delegate

import com.selmetec.youla.store.edit.contact_info_block.domain.model.StoreEditContactInfoBlockAddress

sealed class EditAddressResult {
    class Update(val data: StoreEditContactInfoBlockAddress) : EditAddressResult()
    class Remove(val id: String) : EditAddressResult()
}
