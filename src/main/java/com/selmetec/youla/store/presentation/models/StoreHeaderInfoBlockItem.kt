/*
 * Data for one header info block; titleIcon falls back to -1 when no icon is passed.
 */
package com.selmetec.youla.store.presentation.models

class StoreHeaderInfoBlockItem (
        val title: String,
        val subtitle : String,
        val isClickable: Boolean,
        val titleIcon : Int = -1,
        val meta: StoreHeaderInfoBlockItemMeta
)
