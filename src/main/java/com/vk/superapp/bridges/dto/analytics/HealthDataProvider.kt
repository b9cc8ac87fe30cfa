/*
 * Lists three health data sources as plain constants, with no extra behavior.
 */
package com.vk.superapp.bridges.dto.analytics

enum class HealthDataProvider {
    GOOGLE_FIT,
    HUAWEI_HEALTH,
    HEALTH_CONNECT;
}
