// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsProfileStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsProfileStat {
    class EditProfileEvent {
        class PersistenceSerializer : SchemeStatStandInSerializer<EditProfileEvent>({ EditProfileEvent() })
    }
    class AvatarEvent {
        class PersistenceSerializer : SchemeStatStandInSerializer<AvatarEvent>({ AvatarEvent() })
    }
}
