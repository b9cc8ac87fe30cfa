/*
 * Fetches optional version info through a Single, seeds a cache with a VersionInfoDto, and records
 * that an alert was shown.
 */
package com.selmetec.youla.domain.provider

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.data.model.VersionInfoDto
import io.reactivex.Single

interface VersionServiceProvider {
    fun getVersionInfo(): Single<Optional<VersionInfoDto>>
    fun initCache(versionInfo: VersionInfoDto)
    fun alertShown()
}
