/*
 * Registration environments, each paired with the string value it reports; RELEASE reports "prod".
 */
package com.vk.registration.funnels.env

enum class RegistrationEnvironmentType(val value: String) {
    DEV("dev"),
    RELEASE("prod"),
    TEST("test")
}
