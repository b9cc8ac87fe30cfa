// Stand-in for the maker's avatar library border overrides (com.vk.avatar.api.border.config.VKAvatarBorderConfigParamsOverride), from
// its caller VKAvatarViewDelegate, which only hands it in and out: the type carries no members.
package com.vk.avatar.api.border.config

class VKAvatarBorderConfigParamsOverride
