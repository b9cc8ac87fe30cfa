/*
 * Supplies the registration environment that the current app build reports.
 */
package com.vk.registration.funnels.env

interface RegistrationEnvironmentProvider {
    val registrationEnvironment: RegistrationEnvironmentType
}
