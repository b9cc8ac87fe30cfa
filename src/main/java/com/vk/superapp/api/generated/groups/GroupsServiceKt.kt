package com.vk.superapp.api.generated.groups

/**
 * Methods for working with communities
 */
fun GroupsService(): GroupsService {
    // Empty body works only because every interface member has a default; each call returns a new
    // instance.
    return object : GroupsService {}
}
