// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsImStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

/**
 * Two types only mark benchmark payloads; field-less rest serialize as empty objects, reading back
 * fresh instances.
 */
interface MobileOfficialAppsImStat {
    class TypeImMessagingPerformanceMetric : SchemeStat.EventBenchmarkMain.Payload
    class TypeImMessagingRecognition : SchemeStat.EventBenchmarkMain.Payload

    class ImPerformanceMetricCustomFieldStr {
        class PersistenceSerializer : SchemeStatStandInSerializer<ImPerformanceMetricCustomFieldStr>({ ImPerformanceMetricCustomFieldStr() })
    }
    class TypeImRemoteEventProcessingItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeImRemoteEventProcessingItem>({ TypeImRemoteEventProcessingItem() })
    }
    class ImRemoteEventStepItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<ImRemoteEventStepItem>({ ImRemoteEventStepItem() })
    }
    class TypeImConversationsBannerItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeImConversationsBannerItem>({ TypeImConversationsBannerItem() })
    }
    class TypeImConversationBannerView {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeImConversationBannerView>({ TypeImConversationBannerView() })
    }
}
