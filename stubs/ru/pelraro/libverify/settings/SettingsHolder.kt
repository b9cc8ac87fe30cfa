// Stand-in for the phone-check SDK's settings holder (ru.pelraro.libverify.settings.SettingsHolder): its phone info source.
package ru.pelraro.libverify.settings

import ru.pelraro.libverify.phone.PhoneInfoProvider

interface SettingsHolder {
    fun getPhoneInfo(): PhoneInfoProvider
}
