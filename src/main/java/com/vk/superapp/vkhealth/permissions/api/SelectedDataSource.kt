/*
 * Enumerates the health data sources, with UNKNOWN among them.
 */
package com.vk.superapp.vkhealth.permissions.api

enum class SelectedDataSource {
    GOOGLE_FIT,
    HEALTH_CONNECT,
    UNKNOWN,
    HUAWEI_HEALTH;
}
