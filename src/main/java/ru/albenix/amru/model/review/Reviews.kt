/*
 * A list of review qualities that counts as valid only when non-empty.
 */
package ru.albenix.amru.model.review

import ru.albenix.amru.service.Justifiable

class Reviews: ArrayList<ReviewQuality>(), Justifiable {
    override fun isValid(): Boolean = isNotEmpty()
}
