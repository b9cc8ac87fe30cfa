/*
 * Loads card text asynchronously; shortText defaults to false.
 */
package com.selmetec.youla.providers

import io.reactivex.Single

interface TextRepositoryProvider {
    fun loadNewCardText(shortText: Boolean = false): Single<String>
}
