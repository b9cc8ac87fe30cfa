// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsCoreDeviceStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsCoreDeviceStat {
    class DeviceInfoItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<DeviceInfoItem>({ DeviceInfoItem() })
    }
    class NetworkInfo {
        class NetworkEffectiveType {
            class Serializer : SchemeStatStandInSerializer<NetworkEffectiveType>({ NetworkEffectiveType() })
        }
    }
}
