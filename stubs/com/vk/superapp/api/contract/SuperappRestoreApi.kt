// Stand-in for the maker's SuperApp SDK restore request group (superappApi.restore), from its callers: the sign-in waiting for the
// user's confirmation, read and answered through the tree's restore.getInstantAuthByNotifyInfo and restore.confirmInstantAuthByNotify requests.
package com.vk.superapp.api.contract

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.restore.RestoreConfirmInstantAuthByNotify
import com.vk.superapp.api.internal.requests.restore.RestoreGetInstantAuthByNotifyInfo
import io.reactivex.rxjava3.core.Single

open class SuperappRestoreApi {

    /** The waiting sign-in the notification's [code] stands for. */
    open fun getInstantAuthByNotifyInfo(code: Int): Single<VkRestoreInstantAuth> =
        RestoreGetInstantAuthByNotifyInfo(code).toUiObservable(SuperappApiCore.apiManager).singleOrError()

    /** Allows ([isConfirmed] true) or denies the waiting sign-in. */
    open fun confirmInstantAuthByNotify(code: Int, isConfirmed: Boolean): Single<VkRestoreConfirmInstantResult> =
        RestoreConfirmInstantAuthByNotify(code, isConfirmed).toUiObservable(SuperappApiCore.apiManager).singleOrError()
}
