// Stand-in for the maker's sign-in SDK Mobile ID screen kind (com.vk.auth.verification.libverify.mobile.id.MobileIdScreenType): carried, nullable, by the "confirm with Mobile ID" state; no caller reads a value, so it names none.
package com.vk.auth.verification.libverify.mobile.id

enum class MobileIdScreenType
