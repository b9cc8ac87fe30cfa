/*
 * Declares a source that delivers bottom block information once, through an RxJava Single.
 */
package com.vk.odnoklassniki.contract

import com.vk.odnoklassniki.contract.model.BottomBlockInfo
import io.reactivex.rxjava3.core.Single

interface BottomBlockRepository {
    fun getBottomBlockInfo(): Single<BottomBlockInfo>
}
