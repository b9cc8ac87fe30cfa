/*
 * Loads the text model whose type is given as a class.
 */
package com.selmetec.youla.repository.text

import io.reactivex.Single

interface TextRepository {
    fun <DataT> getTexts(clazz: Class<DataT>): Single<DataT>
}
