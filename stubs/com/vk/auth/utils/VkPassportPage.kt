// Stand-in for the maker's sign-in SDK account-settings pages (com.vk.auth.utils.VkPassportPage): the page named after "#/" in a passport link.
package com.vk.auth.utils

enum class VkPassportPage(val page: String) {
    PAGE_SECURITY("security"),
}
