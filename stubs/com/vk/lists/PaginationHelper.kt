// Stand-in for the maker's lists library paging helper (com.vk.lists.PaginationHelper), from its caller VkFriendsPickerContract,
// which only names it and its builder (the friends picker closes at once here, so no page is ever loaded).
package com.vk.lists

class PaginationHelper {
    class Builder
}
