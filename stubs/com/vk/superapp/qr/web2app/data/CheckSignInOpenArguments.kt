// Stand-in for the VK SuperApp SDK's com.vk.superapp.qr.web2app.data.CheckSignInOpenArguments (the maker's own SDK), from its callers: what
// opens the "check sign-in" screen after a QR code's status is set; no caller reads its parts, and the repository stub answers STUB.
package com.vk.superapp.qr.web2app.data

class CheckSignInOpenArguments {
    companion object {
        val STUB = CheckSignInOpenArguments()
    }
}
