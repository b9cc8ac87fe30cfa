// Stand-in for the maker's sign-in SDK helper that tags the phone-verification session's statistics with the verification service the
// account's flows name (com.vk.auth.smartflow.validateaccount.LibverifySessionAnalyticsHelper): analytics, not sent in this build.
package com.vk.auth.smartflow.validateaccount

import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse

class LibverifySessionAnalyticsHelper {

    fun setLibverifyVerificationService(flows: List<VkAuthValidateAccountResponse.ValidateAccountFlow>) = Unit
}
