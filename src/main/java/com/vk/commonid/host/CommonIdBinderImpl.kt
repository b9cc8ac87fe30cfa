/*
 * Serves the common id to other apps over binder: while this process runs its own common id query
 * it returns the dirty "none" marker, and otherwise it returns the locally stored id as a Bundle.
 */
package com.vk.commonid.host

import android.os.Bundle
import com.vk.commonid.CommonId
import com.vk.commonid.CommonIdPrefs
import com.vk.commonid.ICommonIdProvider
import com.vk.commonid.client.CommonIdIPCProvider

/**
 * Common id host service impl
 */
class CommonIdBinderImpl(val service: CommonIdService) : ICommonIdProvider.Stub() {

    override fun getCommonId(): Bundle {
        return if (CommonIdIPCProvider.isIPCInProgress) {
            CommonId(CommonIdIPCProvider.COMMON_ID_HOST_DID_NOT_RESPOND_OR_IN_PROGRESS, true).toBundle()
        } else {
            CommonIdPrefs(service).getLocalCommonId().toBundle()
        }
    }
}
