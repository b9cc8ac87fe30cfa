/*
 * Holds a groups search parameter set together with a reload flag, with no behavior.
 */
package com.vk.search

import com.vk.search.models.VkGroupsSearchParams

class VkEventGroupsParamsUpdated(val groupsSearchParams: VkGroupsSearchParams, val reload: Boolean)
