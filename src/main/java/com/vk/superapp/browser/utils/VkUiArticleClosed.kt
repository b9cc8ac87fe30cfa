/*
 * Method event carrying a JSON payload, with app id zero and no method type.
 */
package com.vk.superapp.browser.utils

import org.json.JSONObject

class VkUiArticleClosed(val payload: JSONObject) : VkUiRxMethodEvent(0, "", null)
