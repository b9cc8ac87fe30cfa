// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsClipsStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsClipsStat {
    class TypeClipUploadItem {
        class DuetType {
            class Serializer : SchemeStatStandInSerializer<DuetType>({ DuetType() })
        }
    }
    class TypeClipPublishItem : SchemeStat.TypeAction.Payload
}
