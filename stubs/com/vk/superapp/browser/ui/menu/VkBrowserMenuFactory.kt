// Stand-in for the maker's SuperApp SDK browser menu factory type (com.vk.superapp.browser.ui.menu.VkBrowserMenuFactory); OnWebCallback only names it (none is given).
package com.vk.superapp.browser.ui.menu

interface VkBrowserMenuFactory
