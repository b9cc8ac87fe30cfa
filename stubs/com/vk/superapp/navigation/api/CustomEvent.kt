// Stand-in for the maker's SDK mini-app custom analytics event (com.vk.superapp.navigation.api.CustomEvent); no caller reads its members.
package com.vk.superapp.navigation.api

class CustomEvent
