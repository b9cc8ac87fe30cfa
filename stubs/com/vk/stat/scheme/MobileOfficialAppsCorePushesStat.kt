// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsCorePushesStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsCorePushesStat {
    class TypePushEventItem : SchemeStat.TypeAction.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypePushEventItem>({ TypePushEventItem() })
    }
    class TypePushNotificationDeliveryRateItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypePushNotificationDeliveryRateItem>({ TypePushNotificationDeliveryRateItem() })
    }
}
