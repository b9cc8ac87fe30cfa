// Stand-in for the maker's SuperApp SDK note of a one-time code already sent (com.vk.superapp.core.api.models.SendOtpInfo); its callers only pass it on.
package com.vk.superapp.core.api.models

class SendOtpInfo
