// Stand-in for the maker's avatar library border settings (com.vk.avatar.api.border.config.VKAvatarBorderConfig), from its callers:
// so far only the path builders, which read the corner rounding of the NFT (hexagon) shape.
package com.vk.avatar.api.border.config

class VKAvatarBorderConfig {
    /** The NFT (hexagon) avatar shape: how much its corners are rounded. */
    class NftConfig(val cornerRadius: Float)
}
