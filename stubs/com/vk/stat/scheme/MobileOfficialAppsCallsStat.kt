// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsCallsStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsCallsStat {
    class TypeVoipCallItem : SchemeStat.TypeAction.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVoipCallItem>({ TypeVoipCallItem() })
    }
    class TypeVoipErrorItem : SchemeStat.TypeAction.Payload
}
