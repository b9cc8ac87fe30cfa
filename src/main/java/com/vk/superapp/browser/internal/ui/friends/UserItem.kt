/*
 * Wraps one user's short info as a list Item for the friends picker.
 */
package com.vk.superapp.browser.internal.ui.friends

import com.vk.superapp.api.dto.user.WebUserShortInfo

class UserItem(val user: WebUserShortInfo) : Item()
