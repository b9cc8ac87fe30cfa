/*
 * Wraps the single type string carried by a header info block item.
 */
package com.selmetec.youla.store.presentation.models

class StoreHeaderInfoBlockItemMeta(val type : String)
