// Stand-in for the VK SuperApp SDK's generated com.vk.superapp.api.generated.groups.GroupsService (the maker's own SDK): the service of the "groups" API
// group, made by the GroupsService() factory beside it; no caller in this tree makes one of its calls, so it declares none.
package com.vk.superapp.api.generated.groups

interface GroupsService
