package com.vk.superapp.api.generated.articles

/**
 * articles service
 */
public fun ArticlesService(): ArticlesService = object : ArticlesService {}
