// Stand-in for the VK SuperApp SDK's generated com.vk.superapp.api.generated.apps.AppsService (the maker's own SDK): the service of the "apps" API
// group, made by the AppsService() factory beside it; no caller in this tree makes one of its calls, so it declares none.
package com.vk.superapp.api.generated.apps

interface AppsService
