// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsSharingStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsSharingStat {
    class TypeSharingExternalInfoItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeSharingExternalInfoItem>({ TypeSharingExternalInfoItem() })
    }
    class TypeSharingLinkOpen {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeSharingLinkOpen>({ TypeSharingLinkOpen() })
        class UrlSharedMethod {
            class Serializer : SchemeStatStandInSerializer<UrlSharedMethod>({ UrlSharedMethod() })
        }
    }
}
