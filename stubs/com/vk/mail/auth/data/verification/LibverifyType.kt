// Stand-in for the VK mail sign-in SDK's com.vk.mail.auth.data.verification.LibverifyType (the maker's own SDK): a kind of phone check the verification library offers; no caller in this tree names one, so none is listed.
package com.vk.mail.auth.data.verification

enum class LibverifyType {
    ;
}
