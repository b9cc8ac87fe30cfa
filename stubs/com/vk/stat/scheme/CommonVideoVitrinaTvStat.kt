// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonVideoVitrinaTvStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface CommonVideoVitrinaTvStat {
    class VitrinaTvCommonAdInfo {
        class PersistenceSerializer : SchemeStatStandInSerializer<VitrinaTvCommonAdInfo>({ VitrinaTvCommonAdInfo() })
    }
    class VitrinaTvCommonCreativeInfo {
        class PersistenceSerializer : SchemeStatStandInSerializer<VitrinaTvCommonCreativeInfo>({ VitrinaTvCommonCreativeInfo() })
    }
    class TypeVitrinaTv {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVitrinaTv>({ TypeVitrinaTv() })
    }
    class VitrinaTvAdTrackingFailed {
        class PersistenceSerializer : SchemeStatStandInSerializer<VitrinaTvAdTrackingFailed>({ VitrinaTvAdTrackingFailed() })
    }
    class VitrinaTvPlayerInfo {
        class PersistenceSerializer : SchemeStatStandInSerializer<VitrinaTvPlayerInfo>({ VitrinaTvPlayerInfo() })
    }
    class VitrinaTvSocdemLoad {
        class PersistenceSerializer : SchemeStatStandInSerializer<VitrinaTvSocdemLoad>({ VitrinaTvSocdemLoad() })
    }
    class VitrinaTvAdError {
        class PersistenceSerializer : SchemeStatStandInSerializer<VitrinaTvAdError>({ VitrinaTvAdError() })
    }
}
