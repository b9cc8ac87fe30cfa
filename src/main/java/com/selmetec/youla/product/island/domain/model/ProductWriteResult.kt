/*
 * Lists the sealed outcomes of a product write check. Two of the cases carry an intent, and the
 * other two carry a verification type or a message.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.presentation.intent.YIntent

sealed interface ProductWriteResult {
    class UserSuspect(val type: RequiredVerifyType) : ProductWriteResult
    class BlackListed(val message: String) : ProductWriteResult
    class NeedAuth(val intent: YIntent) : ProductWriteResult
    class CanWrite(val intent: YIntent) : ProductWriteResult
}
