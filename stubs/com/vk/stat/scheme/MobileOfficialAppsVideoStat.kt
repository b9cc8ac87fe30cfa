// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsVideoStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsVideoStat {
    class TypeTopshelfAction {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeTopshelfAction>({ TypeTopshelfAction() })
    }
    class TypeVideoProfileClickLink {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVideoProfileClickLink>({ TypeVideoProfileClickLink() })
    }
    class TypeVideoInstallTrapClick {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVideoInstallTrapClick>({ TypeVideoInstallTrapClick() })
    }
    class TypeVideoAppleTopShelfClick {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVideoAppleTopShelfClick>({ TypeVideoAppleTopShelfClick() })
    }
    class TypeVideoPlayerButtonClick {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVideoPlayerButtonClick>({ TypeVideoPlayerButtonClick() })
    }
}
