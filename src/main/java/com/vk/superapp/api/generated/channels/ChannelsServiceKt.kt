/*
 * Creates an anonymous ChannelsService that uses the interface's default channelsSearchMembers
 * body.
 */
package com.vk.superapp.api.generated.channels

public fun ChannelsService(): ChannelsService = object : ChannelsService {
}
