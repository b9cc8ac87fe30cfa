// Stand-in for the VK lists library's com.vk.lists.ApiErrorConfig (the maker's own SDK): how a list's error view shows one failure; no caller in this tree builds or reads one, so it carries no fields.
package com.vk.lists

class ApiErrorConfig
