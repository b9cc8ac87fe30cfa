package com.vk.superapp.api.generated.notifications

/**
 * Returns an anonymous object that keeps every default method of the interface unchanged.
 */
fun NotificationsService(): NotificationsService = object : NotificationsService {}
