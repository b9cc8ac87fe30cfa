/*
 * Pairs a loaded advert with the statistics category of its id.
 */
package ru.albenix.amru.ui.adapter.priceStat

import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.StatCategory

class PriceStatAdvertItem(val advertItem: Advert, val advertCategory: StatCategory)
