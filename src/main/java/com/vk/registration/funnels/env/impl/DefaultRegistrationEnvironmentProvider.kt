/*
 * Chooses the registration environment from build flags, which are read again on every access to
 * the property.
 */
package com.vk.registration.funnels.env.impl

import com.vk.core.apps.BuildInfo
import com.vk.registration.funnels.env.RegistrationEnvironmentProvider
import com.vk.registration.funnels.env.RegistrationEnvironmentType

class DefaultRegistrationEnvironmentProvider : RegistrationEnvironmentProvider {
    override val registrationEnvironment: RegistrationEnvironmentType
        get() = when {
            BuildInfo.isAutoTestApp() -> RegistrationEnvironmentType.TEST
            BuildInfo.isDebugApp() -> RegistrationEnvironmentType.DEV
            BuildInfo.isReleaseApp() -> RegistrationEnvironmentType.RELEASE
            else -> RegistrationEnvironmentType.DEV
        }
}
