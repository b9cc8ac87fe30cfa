// Stand-in for the VK SuperApp SDK's com.vk.superapp.bridges.dto.NoAdError (the maker's own SDK): why no ad could be had, as the
// advertisement callbacks may receive it. No caller in this tree builds or reads one (ads are not shown), so it carries no fields.
package com.vk.superapp.bridges.dto

class NoAdError
