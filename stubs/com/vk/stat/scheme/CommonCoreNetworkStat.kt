// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonCoreNetworkStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface CommonCoreNetworkStat {
    class NetworkEffectiveType {
        class Serializer : SchemeStatStandInSerializer<NetworkEffectiveType>({ NetworkEffectiveType() })
    }
}
