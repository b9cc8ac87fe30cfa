// Stand-in for the sign-in SDK's silent-auth user of a client app (com.vk.auth.main.ClientSilentAuthUser, the maker's own SDK).
// Its one caller only counts a list of them, so it declares no members.
package com.vk.auth.main

class ClientSilentAuthUser
