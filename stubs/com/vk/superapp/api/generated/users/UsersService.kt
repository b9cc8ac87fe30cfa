// Stand-in for the VK SuperApp SDK's generated com.vk.superapp.api.generated.users.UsersService (the maker's own SDK): the service of the "users" API
// group, made by the UsersService() factory beside it; no caller in this tree makes one of its calls, so it declares none.
package com.vk.superapp.api.generated.users

interface UsersService
