// Stand-in for the sign-in library's adapter of the phone-verification SDK controller (com.vk.auth.verification.libverify.LibverifyControllerWrapper):
// with no verification server, it answers as the library's DUMMY controller does (no session, no valid code).
package com.vk.auth.verification.libverify

import com.vk.auth.main.LibverifyController

class LibverifyControllerWrapper(
    val controller: VerificationControllerImpl
) : LibverifyController by LibverifyController.DUMMY
