// Stand-in for the phone-check SDK's phone info source (ru.pelraro.libverify.phone.PhoneInfoProvider); this build collects no phone details, so its stand-ins answer nothing.
package ru.pelraro.libverify.phone

interface PhoneInfoProvider {
    fun getInfo(): Any?

    fun getPhoneStateInfo(): Any?
}
