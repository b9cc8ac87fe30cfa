// Stand-in for the VK SuperApp SDK's generated com.vk.superapp.api.generated.ads.AdsService (the maker's own SDK): the service of the "ads" API
// group, made by the AdsService() factory beside it; no caller in this tree makes one of its calls, so it declares none.
package com.vk.superapp.api.generated.ads

interface AdsService
