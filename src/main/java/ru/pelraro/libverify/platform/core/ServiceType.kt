/*
 * Enumerates the two supported service backends, Huawei and Firebase.
 */
package ru.pelraro.libverify.platform.core

enum class ServiceType {
    Huawei,
    Firebase
}
