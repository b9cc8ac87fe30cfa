/*
 * Gathers the repositories, metadata provider, performance and stat trackers, and picture URL
 * helper that the OK authorization flow needs into one immutable holder. Every field except
 * addNarniaDebugCountry must be supplied, and that flag defaults to false.
 */
package com.vk.auth.oauth

import com.vk.odnoklassniki.contract.BottomBlockRepository
import com.vk.odnoklassniki.contract.OkAuthLoginRepository
import com.vk.odnoklassniki.contract.OkAuthMetaInfoProvider
import com.vk.odnoklassniki.contract.OkAuthPerformance
import com.vk.odnoklassniki.contract.OkAuthUserListRepository
import com.vk.odnoklassniki.contract.OkMimicryStat
import com.vk.odnoklassniki.contract.PermissionsRepository
import com.vk.odnoklassniki.contract.SavedLoginsRepository
import com.vk.odnoklassniki.contract.ui.PicUrlCreator

class OkFlowAuthConfig(
    val okAuthUserListRepository: OkAuthUserListRepository,
    val okAuthMetaInfoProvider: OkAuthMetaInfoProvider,
    val okAuthLoginRepository: OkAuthLoginRepository,
    val okAuthPerformance: OkAuthPerformance,
    val picUrlCreator: PicUrlCreator,
    val bottomBlockRepository: BottomBlockRepository,
    val okMimicryStat: OkMimicryStat,
    val savedLoginsRepository: SavedLoginsRepository,
    val permissionsRepository: PermissionsRepository,
    val addNarniaDebugCountry: Boolean = false
)
