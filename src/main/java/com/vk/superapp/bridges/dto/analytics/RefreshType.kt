/*
 * Two constants telling a preview apart from a refresh; nothing more.
 */
package com.vk.superapp.bridges.dto.analytics

enum class RefreshType {
    PREVIEW,
    REFRESH;
}
