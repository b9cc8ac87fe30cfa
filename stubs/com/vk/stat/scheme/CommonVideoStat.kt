// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonVideoStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface CommonVideoStat {
    class TypeVideoNextVideoStartAction {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVideoNextVideoStartAction>({ TypeVideoNextVideoStartAction() })
    }
    class TypeVideoClickWithActivePlayer {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVideoClickWithActivePlayer>({ TypeVideoClickWithActivePlayer() })
    }
    class TypeVsidItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVsidItem>({ TypeVsidItem() })
    }
    class TypeVideoPlayerActionItem : SchemeStat.TypeAction.Payload
}
