/*
 * A list of adverts that counts as valid only when it holds at least one advert.
 */
package ru.albenix.amru.model

import java.util.ArrayList

import ru.albenix.amru.service.Justifiable

class SimilarAdverts : Justifiable, ArrayList<Advert>() {
    override fun isValid(): Boolean {
        return !isEmpty()
    }
}
