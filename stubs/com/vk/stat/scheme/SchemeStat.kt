// Stand-in for the maker's generated stat scheme (com.vk.stat.scheme.SchemeStat): the event, payload and screen types the stat code names, without the generated fields.
package com.vk.stat.scheme

/**
 * Holds the event and payload types the stat code builds; the create methods of the three event
 * classes and of TypeAppLoadingApi pass their arguments straight to the constructor.
 * TypeAction.create keeps only the first non-null item in its parameter order, so passing payload
 * and audioListeningItem together drops the second, and typeAudioListeningItem returns the kept
 * item only when it is a listening item. TypeDevNullItem.key falls back from type to eventName,
 * event, then eventData: with only eventName "open" set it gives "open". Most other types have no
 * fields, and those with a nested serializer write an empty JSON object and read a fresh instance.
 */
object SchemeStat {

    enum class EventScreen { NOWHERE, GAME, MINI_APP, SUPER_APP, VK_PAY_CHECKOUT }

    /** A product event as sent: its id, time (microseconds), screen, the ids before it and its payload. */
    class EventProductMain(
        val id: Int,
        val timestamp: String,
        val screen: MobileOfficialAppsCoreNavStat.EventScreen,
        val prevEventId: Int,
        val prevNavId: Int,
        val payload: Payload,
    ) {
        interface Payload
        enum class Type { TYPE_NAVGO, TYPE_VIEW, TYPE_CLICK, TYPE_ACTION }

        companion object {
            fun create(
                id: Int,
                timestamp: String,
                screen: MobileOfficialAppsCoreNavStat.EventScreen,
                prevEventId: Int,
                prevNavId: Int,
                payload: Payload,
            ) = EventProductMain(id, timestamp, screen, prevEventId, prevNavId, payload)
        }
    }

    /** A benchmark event as sent. */
    class EventBenchmarkMain(
        val id: Int,
        val timestamp: String,
        val payload: Payload,
    ) {
        interface Payload

        companion object {
            fun create(id: Int, timestamp: String, payload: Payload) = EventBenchmarkMain(id, timestamp, payload)
        }
    }

    /** A free-form (dev-null) event as sent. */
    class EventCustomMain(
        val id: Int,
        val timestamp: String,
        val payload: TypeDevNullItem,
    ) {
        companion object {
            fun create(id: Int, timestamp: String, payload: TypeDevNullItem) = EventCustomMain(id, timestamp, payload)
        }
    }

    /** A screen change; it carries the time of the change before it. */
    data class TypeNavgo(val prevNavGoEventTimestamp: String? = null) : EventProductMain.Payload

    class TypeView(val payload: Payload? = null) : EventProductMain.Payload {
        interface Payload
    }

    class TypeClick(val payload: Payload? = null) : EventProductMain.Payload {
        interface Payload
    }

    class TypeAction(val payload: Payload? = null) : EventProductMain.Payload {
        interface Payload

        /** The listening item this action carries, if it carries one. */
        val typeAudioListeningItem: CommonAudioStat.TypeAudioListeningItem?
            get() = payload as? CommonAudioStat.TypeAudioListeningItem

        companion object {
            /** Wraps one action item; the builders name it payload, item or by its kind. */
            fun create(
                payload: Payload? = null,
                item: Payload? = null,
                audioDislikeItem: Payload? = null,
                audioListeningItem: Payload? = null,
                audioLongtapItem: Payload? = null,
                audioLyricsItem: Payload? = null,
                audioOnboardingItem: Payload? = null,
                audioSnippetItem: Payload? = null,
                audioTapCloseCoachmarkItem: Payload? = null,
                audioTapEventItem: Payload? = null,
                audioTapPlayEventItem: Payload? = null,
                audioTapShowEventItem: Payload? = null,
                audioTapStopEventItem: Payload? = null,
                audioTapTimerEventItem: Payload? = null,
                audiobookActItem: Payload? = null,
                feedBlockRecommendedPlaylistsItem: Payload? = null,
                offlineAudioItem: Payload? = null,
                pushEventItem: Payload? = null,
            ): TypeAction = TypeAction(
                payload ?: item ?: audioDislikeItem ?: audioListeningItem ?: audioLongtapItem ?: audioLyricsItem
                    ?: audioOnboardingItem ?: audioSnippetItem ?: audioTapCloseCoachmarkItem ?: audioTapEventItem
                    ?: audioTapPlayEventItem ?: audioTapShowEventItem ?: audioTapStopEventItem ?: audioTapTimerEventItem
                    ?: audiobookActItem ?: feedBlockRecommendedPlaylistsItem ?: offlineAudioItem ?: pushEventItem
            )
        }
    }

    class TypeClassifiedsView {
        interface Payload
    }

    /** A step of the VK Pay checkout flow, sent as an action payload. */
    class TypeVkPayCheckoutItem(val eventType: EventType) : TypeAction.Payload {
        enum class EventType { CHOOSE_PS, ADD_NEW_PS, DELETE_PS, CREATE_VK_PAY_WALLET, SMS_SEND, NEW_PIN }
    }

    /**
     * Free-form ("dev null") event: a key and loosely typed values. Builders pass the first slots by
     * position (key, a value, a second string, then numbers and strings in turn), the rest by name.
     */
    data class TypeDevNullItem(
        val type: String? = null,
        val value: String? = null,
        val eventData: String? = null,
        val param1: Any? = null,
        val param2: Any? = null,
        val param3: Any? = null,
        val param4: Any? = null,
        val param5: Any? = null,
        val param6: Any? = null,
        val param7: Any? = null,
        val param8: Any? = null,
        val param9: Any? = null,
        val param10: Any? = null,
        val param11: Any? = null,
        val param12: Any? = null,
        val param13: Any? = null,
        val param14: Any? = null,
        val param15: Any? = null,
        val param16: Any? = null,
        val param17: Any? = null,
        val param18: Any? = null,
        val param19: Any? = null,
        val param20: Any? = null,
        val param21: Any? = null,
        val param22: Any? = null,
        val param23: Any? = null,
        val param24: Any? = null,
        val param25: Any? = null,
        val param26: Any? = null,
        val param27: Any? = null,
        val param28: Any? = null,
        val param29: Any? = null,
        val param30: Any? = null,
        val param31: Any? = null,
        val eventName: String? = null,
        val event: String? = null,
        val itemId: String? = null,
        val payload: String? = null,
        val mode: Int? = null,
        val url: String? = null,
        val source: String? = null,
        val screen: String? = null,
        val result: String? = null,
        val error: String? = null,
        val sessionId: String? = null,
        val networkType: String? = null,
        val clientType: String? = null,
        val abi: String? = null,
        val apiMethod: String? = null,
        val lbl: String? = null,
        val contentLength: Int? = null,
        val encodedContentLength: Int? = null,
        val gzipEnabled: String? = null,
        val timeSpentInGzipMicroSec: Int? = null,
        val timeSpentInHttpCallMicroSec: Int? = null,
        val syncTime: Int? = null,
        val syncTimeout: Int? = null,
        val flacState: Int? = null,
        val freeSpaceMb: Int? = null,
        val p1: Int? = null,
        val p2: Int? = null,
        val p3: Int? = null,
        val p4: Int? = null,
        val p5: Int? = null,
        val p6: Int? = null,
        val p7: Int? = null,
        val p8: Int? = null,
    ) : EventBenchmarkMain.Payload {
        val key: String? get() = type ?: eventName ?: event ?: eventData

        class PersistenceSerializer : SchemeStatStandInSerializer<TypeDevNullItem>({ TypeDevNullItem() })
    }

    class TypeAudioMessageTranscriptLoadingItem : EventBenchmarkMain.Payload
    class TypeInstallReferrer : EventBenchmarkMain.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeInstallReferrer>({ TypeInstallReferrer() })
    }
    class TypeAppStarts : EventBenchmarkMain.Payload
    class TypeMiniAppStart : EventBenchmarkMain.Payload
    class TypeNetworkImagesItem : EventBenchmarkMain.Payload {
        class Protocol {
            class Serializer : SchemeStatStandInSerializer<Protocol>({ Protocol() })
        }
    }
    class TypeNetworkAudioItem : EventBenchmarkMain.Payload
    class TypeNetworkCommon : EventBenchmarkMain.Payload
    class TypePerfPowerConsumption : EventBenchmarkMain.Payload
    class TypeOpenWithUrl : EventBenchmarkMain.Payload
    class TypeSuperAppWidgetLoading : EventBenchmarkMain.Payload

    // Action items of mini apps and the super app that the event builders wrap in a TypeAction.
    class TypeVkRunItem : TypeAction.Payload
    class TypeVkWorkoutItem : TypeAction.Payload
    class TypeMiniAppCustomEventItem : TypeAction.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeMiniAppCustomEventItem>({ TypeMiniAppCustomEventItem() })
    }
    class TypeSuperappSnowItem : TypeAction.Payload
    class TypeSnowballEvents : TypeAction.Payload
    class TypeSuperappBirthdayPresentItem : TypeAction.Payload
    class TypeOnboardingUsecasesItem : TypeAction.Payload
    class TypeRegistrationItem : TypeAction.Payload {
        enum class EventType { EXTERNAL_LINK_MINIAPP_OPEN, EXTERNAL_LINK_MINIAPP_SUCCESS_RETURN }
    }

    /** A step of an SDK session, with the SDK, app and user it ran in. */
    class TypeSakSessionsEventItem(
        val step: Step,
        val sakVersion: String? = null,
        val packageName: String? = null,
        val apiApplication: Int? = null,
        val firstSession: Boolean? = null,
        val userId: Int? = null,
        val deviceId: String? = null,
    ) : TypeAction.Payload {
        enum class Step { START_SESSION, COMPLETE_SESSION }
    }

    /** A failed API load: where, when, how often it was retried and why it failed. */
    class TypeAppLoadingApi(
        val networkInfo: MobileOfficialAppsCoreDeviceStat.NetworkInfo? = null,
        val requestUrl: String? = null,
        val errorType: ErrorType? = null,
        val startTimestamp: String? = null,
        val endTimestamp: String? = null,
        val retryCount: Int? = null,
        val whereFrom: EventScreen? = null,
        val errorText: String? = null,
        val payload: Payload? = null,
    ) : EventBenchmarkMain.Payload {
        /** The screen-specific part of the event. */
        interface Payload

        enum class ErrorType { PARSE, TIMEOUT }

        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAppLoadingApi>({ TypeAppLoadingApi() })

        companion object {
            fun create(
                networkInfo: MobileOfficialAppsCoreDeviceStat.NetworkInfo,
                requestUrl: String,
                errorType: ErrorType,
                startTimestamp: String,
                endTimestamp: String,
                retryCount: Int,
                whereFrom: EventScreen,
                errorText: String?,
                payload: Payload?,
            ) = TypeAppLoadingApi(networkInfo, requestUrl, errorType, startTimestamp, endTimestamp, retryCount, whereFrom, errorText, payload)
        }
    }
    class PrivacyItem {
        class PrivacyType {
            class Serializer : SchemeStatStandInSerializer<PrivacyType>({ PrivacyType() })
        }
    }
    class EventItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<EventItem>({ EventItem() })
    }
    class TypeFeedScreenInfo {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedScreenInfo>({ TypeFeedScreenInfo() })
    }
    class TypeMarketMarketplaceItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeMarketMarketplaceItem>({ TypeMarketMarketplaceItem() })
    }
    class SuperappGreeting {
        class PersistenceSerializer : SchemeStatStandInSerializer<SuperappGreeting>({ SuperappGreeting() })
    }
    class TypeShareItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeShareItem>({ TypeShareItem() })
    }
    class NetworkSignalInfo {
        class SignalStrength {
            class Serializer : SchemeStatStandInSerializer<SignalStrength>({ SignalStrength() })
        }
    }
    class TypeSuperappRecsItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeSuperappRecsItem>({ TypeSuperappRecsItem() })
    }
    class TypeWishlistItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeWishlistItem>({ TypeWishlistItem() })
    }
    class TypeNetworkProtocol {
        class Serializer : SchemeStatStandInSerializer<TypeNetworkProtocol>({ TypeNetworkProtocol() })
    }
    class TypeSuperappSectionItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeSuperappSectionItem>({ TypeSuperappSectionItem() })
    }
    class TypeUniversalWidget : TypeAction.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeUniversalWidget>({ TypeUniversalWidget() })
    }
    class TypeMarketItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeMarketItem>({ TypeMarketItem() })
    }
    class SuperappItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<SuperappItem>({ SuperappItem() })
    }
    class TypeVkConnectNavigationItem {
        class EventType {
            class Serializer : SchemeStatStandInSerializer<EventType>({ EventType() })
        }
    }
    class TypeVkBridge {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVkBridge>({ TypeVkBridge() })
    }
    class BaseOkResponse {
        class Serializer : SchemeStatStandInSerializer<BaseOkResponse>({ BaseOkResponse() })
    }
    class TypeClickPreferenceValueItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeClickPreferenceValueItem>({ TypeClickPreferenceValueItem() })
    }
    class TypeFeedItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedItem>({ TypeFeedItem() })
    }
    class TypeVkBridgeShowNativeAdsItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeVkBridgeShowNativeAdsItem>({ TypeVkBridgeShowNativeAdsItem() })
    }
    class TypeSuperappScreenItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeSuperappScreenItem>({ TypeSuperappScreenItem() })
    }

    class TypeAudioOfflineItem : TypeAction.Payload

    /** A shown or hidden contact suggestion of the messenger. */
    class TypeMessagingContactRecommendationsItem(
        val index: Int,
        val trackCode: String,
        val eventType: EventType,
    ) : TypeAction.Payload {
        enum class EventType { SHOW, HIDE }
    }

    class TypeClipViewerItem : TypeAction.Payload
}
