/*
 * Display model for one promotion row in the list adapter, holding the values the row shows and
 * its optional action, promo and help link.
 */
package com.selmetec.youla.promociones.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY
import org.json.JSONObject

class PromocionesItem(
        val isActive: Boolean,
        val date: String,
        val title: String,
        val action: JSONObject?,
        val description: String?,
        val promo: String?,
        val helpUrl: String?
) : AdapterItem {

    override val meta: AdapterItemMeta = ITEM_META_EMPTY
    /**
     * Every item shares stable id -1, so ids cannot tell rows apart.
     */
    override val stableId: Long = -1L

    /**
     * Any two PromocionesItem instances count as the same item, whatever their content.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is PromocionesItem
    /**
     * With no equals override this is reference equality, and content comparison is also switched
     * off below.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    override fun shouldCompareContents(): Boolean = false
}
