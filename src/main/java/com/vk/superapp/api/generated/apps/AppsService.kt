package com.vk.superapp.api.generated.apps

// Instance relying entirely on the interface's default method implementations.
fun AppsService(): AppsService = object : AppsService {
}
