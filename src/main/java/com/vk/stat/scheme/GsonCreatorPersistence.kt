/*
 * Builds a Gson set up for the scheme's stat classes. create() starts a new GsonBuilder and binds
 * each listed class to a new adapter taken from that class's own nested PersistenceSerializer or
 * Serializer type. It then turns off HTML escaping and returns the built instance. Data flows one
 * way: the class-to-adapter pairs go into the builder, and the builder produces an immutable Gson.
 * Every registration and setting has to be applied before builder.create(), because a Gson that is
 * already built never sees later changes to its builder. A plain Gson() lacks all of these
 * adapters, so callers that need this output format must take their instance from here.
 */
package com.vk.stat.scheme

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * A Kotlin object with no fields; it holds only the factory function, so there is no shared
 * mutable state and concurrent callers of create never touch each other's builders.
 */
object GsonCreatorPersistence {
    /**
     * Returns a newly built Gson on every call and caches nothing, so each call runs the whole
     * registration list again. A built Gson is immutable and safe to use from several threads, so
     * a caller can keep the returned instance and share it instead of calling this again for every
     * read or write.
     */
    fun create(): Gson {
        // The builder is local to this call, so two calls produce two Gson instances whose
        // adapters are separate objects, each built by its own constructor call below.
        val builder = GsonBuilder()
        // registerTypeAdapter matches this exact class only, not its subclasses;
        // registerTypeHierarchyAdapter is the Gson call that covers subtypes. Gson checks the
        // second argument when it is registered: it must be a JsonSerializer, JsonDeserializer,
        // InstanceCreator or TypeAdapter, or IllegalArgumentException is thrown. A wrong adapter
        // kind therefore fails as soon as this method runs, not later during serialization.
        builder.registerTypeAdapter(CommonVideoVitrinaTvStat.VitrinaTvCommonAdInfo::class.java, CommonVideoVitrinaTvStat.VitrinaTvCommonAdInfo.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVideoVitrinaTvStat.VitrinaTvCommonCreativeInfo::class.java, CommonVideoVitrinaTvStat.VitrinaTvCommonCreativeInfo.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVideoVitrinaTvStat.TypeVitrinaTv::class.java, CommonVideoVitrinaTvStat.TypeVitrinaTv.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVideoVitrinaTvStat.VitrinaTvAdTrackingFailed::class.java, CommonVideoVitrinaTvStat.VitrinaTvAdTrackingFailed.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVideoVitrinaTvStat.VitrinaTvPlayerInfo::class.java, CommonVideoVitrinaTvStat.VitrinaTvPlayerInfo.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVideoVitrinaTvStat.VitrinaTvSocdemLoad::class.java, CommonVideoVitrinaTvStat.VitrinaTvSocdemLoad.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVideoVitrinaTvStat.VitrinaTvAdError::class.java, CommonVideoVitrinaTvStat.VitrinaTvAdError.PersistenceSerializer())
        // The second parameter of registerTypeAdapter is typed Object, so the compiler does not
        // check that an adapter belongs to the class it is paired with. A line that pairs one
        // class with another class's adapter compiles, and it fails only when a value of that
        // class is actually written or read.
        builder.registerTypeAdapter(CommonOnboardingStat.TypeOnboardingEvent::class.java, CommonOnboardingStat.TypeOnboardingEvent.PersistenceSerializer())
        builder.registerTypeAdapter(CommonOnboardingStat.TypeUiHintItem::class.java, CommonOnboardingStat.TypeUiHintItem.PersistenceSerializer())
        // If an adapter here is a JsonSerializer or JsonDeserializer, Gson wraps it so that a null
        // value is written as JSON null, and a JSON null is read back as null, without the adapter
        // being called. The adapter's own code then only sees non-null input.
        builder.registerTypeAdapter(MobileOfficialAppsCorePhotoEditorStat.PhotoParams::class.java, MobileOfficialAppsCorePhotoEditorStat.PhotoParams.PersistenceSerializer())
        // Each class appears only once in this list. If the same class were registered twice, only
        // one of the two adapters would take effect, so adding a line for a class that is already
        // listed replaces its handling instead of combining the two.
        builder.registerTypeAdapter(CommonStat.TypeCommonEventItem::class.java, CommonStat.TypeCommonEventItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonStat.TypeTrackCodeItem::class.java, CommonStat.TypeTrackCodeItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsHealthStat.TypeHealthSyncStateItem::class.java, MobileOfficialAppsHealthStat.TypeHealthSyncStateItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVasStat.TypeIvasItemViews::class.java, CommonVasStat.TypeIvasItemViews.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVasStat.TypeBadgesScreenItem::class.java, CommonVasStat.TypeBadgesScreenItem.PersistenceSerializer())
        // Order among distinct classes does not change the output, so new entries can go anywhere
        // before create. Grouping them by outer class makes it easy to find an existing
        // registration before adding a duplicate.
        builder.registerTypeAdapter(MobileOfficialAppsImStat.ImPerformanceMetricCustomFieldStr::class.java, MobileOfficialAppsImStat.ImPerformanceMetricCustomFieldStr.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsImStat.TypeImRemoteEventProcessingItem::class.java, MobileOfficialAppsImStat.TypeImRemoteEventProcessingItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsImStat.ImRemoteEventStepItem::class.java, MobileOfficialAppsImStat.ImRemoteEventStepItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsImStat.TypeImConversationsBannerItem::class.java, MobileOfficialAppsImStat.TypeImConversationsBannerItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsImStat.TypeImConversationBannerView::class.java, MobileOfficialAppsImStat.TypeImConversationBannerView.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVideoStat.TypeVideoNextVideoStartAction::class.java, CommonVideoStat.TypeVideoNextVideoStartAction.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVideoStat.TypeVideoClickWithActivePlayer::class.java, CommonVideoStat.TypeVideoClickWithActivePlayer.PersistenceSerializer())
        builder.registerTypeAdapter(CommonVideoStat.TypeVsidItem::class.java, CommonVideoStat.TypeVsidItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonCommunitiesStat.TypeCommunityReviewSendReviewItem::class.java, CommonCommunitiesStat.TypeCommunityReviewSendReviewItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonCommunitiesStat.TypeCommunityReviewShowWindowReviewItem::class.java, CommonCommunitiesStat.TypeCommunityReviewShowWindowReviewItem.PersistenceSerializer())
        // This entry uses the type's Serializer class, not PersistenceSerializer. Of the 152
        // registrations in this method, 18 use Serializer and the other 134 use
        // PersistenceSerializer, so a new line has to name whichever adapter class its own type
        // declares.
        builder.registerTypeAdapter(CommonCoreNetworkStat.NetworkEffectiveType::class.java, CommonCoreNetworkStat.NetworkEffectiveType.Serializer())
        builder.registerTypeAdapter(MobileOfficialAppsSharingStat.TypeSharingExternalInfoItem::class.java, MobileOfficialAppsSharingStat.TypeSharingExternalInfoItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsSharingStat.TypeSharingLinkOpen::class.java, MobileOfficialAppsSharingStat.TypeSharingLinkOpen.PersistenceSerializer())
        // UrlSharedMethod is nested inside TypeSharingLinkOpen but registered on its own line,
        // because Gson picks adapters per class. Whenever this Gson handles a value of the nested
        // class itself, whether by reflection or through a context call inside another adapter, it
        // uses this entry and not the outer class's adapter.
        builder.registerTypeAdapter(MobileOfficialAppsSharingStat.TypeSharingLinkOpen.UrlSharedMethod::class.java, MobileOfficialAppsSharingStat.TypeSharingLinkOpen.UrlSharedMethod.Serializer())
        builder.registerTypeAdapter(MobileOfficialAppsVideoStat.TypeTopshelfAction::class.java, MobileOfficialAppsVideoStat.TypeTopshelfAction.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsVideoStat.TypeVideoProfileClickLink::class.java, MobileOfficialAppsVideoStat.TypeVideoProfileClickLink.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsVideoStat.TypeVideoInstallTrapClick::class.java, MobileOfficialAppsVideoStat.TypeVideoInstallTrapClick.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsVideoStat.TypeVideoAppleTopShelfClick::class.java, MobileOfficialAppsVideoStat.TypeVideoAppleTopShelfClick.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsVideoStat.TypeVideoPlayerButtonClick::class.java, MobileOfficialAppsVideoStat.TypeVideoPlayerButtonClick.PersistenceSerializer())
        builder.registerTypeAdapter(CommonSearchStat.TypeSearchMusicActionObject::class.java, CommonSearchStat.TypeSearchMusicActionObject.PersistenceSerializer())
        builder.registerTypeAdapter(CommonSearchStat.TypeSearchContextItem::class.java, CommonSearchStat.TypeSearchContextItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonMarketStat.MarketOrderColorTag::class.java, CommonMarketStat.MarketOrderColorTag.PersistenceSerializer())
        builder.registerTypeAdapter(CommonMarketStat.TypeRatingSendReviewItem::class.java, CommonMarketStat.TypeRatingSendReviewItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonMarketStat.TypeItemReviewSendReviewItem::class.java, CommonMarketStat.TypeItemReviewSendReviewItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsSystemWidgetStat.TypeSystemWidgetRefreshEventItem::class.java, MobileOfficialAppsSystemWidgetStat.TypeSystemWidgetRefreshEventItem.PersistenceSerializer())
        // CommonAudioStat has the second-longest run in the list, 18 entries from here through
        // TypeRadioStationItem. Five of them are nested types that use Serializer, and AppState is
        // nested under two different item classes.
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioInputLagItem::class.java, CommonAudioStat.TypeAudioInputLagItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioDislikeItem::class.java, CommonAudioStat.TypeAudioDislikeItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudiobookActItem::class.java, CommonAudioStat.TypeAudiobookActItem.PersistenceSerializer())
        // This AppState and the one at TypeAudioListeningItem are different nested classes that
        // share a simple name. Each is matched by its full class, so each needs its own line, and
        // removing one registration leaves the other unaffected.
        builder.registerTypeAdapter(CommonAudioStat.TypeAudiobookActItem.AppState::class.java, CommonAudioStat.TypeAudiobookActItem.AppState.Serializer())
        builder.registerTypeAdapter(CommonAudioStat.AudioListeningNavInfo::class.java, CommonAudioStat.AudioListeningNavInfo.PersistenceSerializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeNetworkAudioStallItem::class.java, CommonAudioStat.TypeNetworkAudioStallItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioBookListeningItem::class.java, CommonAudioStat.TypeAudioBookListeningItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioDomainEventItem::class.java, CommonAudioStat.TypeAudioDomainEventItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonAudioStat.AudioDomainEventEntity::class.java, CommonAudioStat.AudioDomainEventEntity.PersistenceSerializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioAdvListeningItem::class.java, CommonAudioStat.TypeAudioAdvListeningItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioLongtapItem::class.java, CommonAudioStat.TypeAudioLongtapItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioSnippetItem::class.java, CommonAudioStat.TypeAudioSnippetItem.PersistenceSerializer())
        // The outer TypeMusicSubscriptionItem has no entry in this list, so Gson gives that class
        // its default handling, while its nested Element still uses the adapter registered here.
        // The same split applies to the nested types listed under TypeAudioOnboardingItem and
        // TypeClipUploadItem.
        builder.registerTypeAdapter(CommonAudioStat.TypeMusicSubscriptionItem.Element::class.java, CommonAudioStat.TypeMusicSubscriptionItem.Element.Serializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioListeningItem::class.java, CommonAudioStat.TypeAudioListeningItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioListeningItem.AppState::class.java, CommonAudioStat.TypeAudioListeningItem.AppState.Serializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioListeningItem.StreamingType::class.java, CommonAudioStat.TypeAudioListeningItem.StreamingType.Serializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeAudioOnboardingItem.Scenario::class.java, CommonAudioStat.TypeAudioOnboardingItem.Scenario.Serializer())
        builder.registerTypeAdapter(CommonAudioStat.TypeRadioStationItem::class.java, CommonAudioStat.TypeRadioStationItem.PersistenceSerializer())
        builder.registerTypeAdapter(CommonCatalogStat.TypeCatalogItemView::class.java, CommonCatalogStat.TypeCatalogItemView.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsAdsStat.TypeAdsBanner::class.java, MobileOfficialAppsAdsStat.TypeAdsBanner.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsAdsStat.TypeFeedSdkAdInfo::class.java, MobileOfficialAppsAdsStat.TypeFeedSdkAdInfo.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsAdsStat.TypeMiniAppsAdsError::class.java, MobileOfficialAppsAdsStat.TypeMiniAppsAdsError.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsConPostingStat.TypePostingItem::class.java, MobileOfficialAppsConPostingStat.TypePostingItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsEcommStat.TypeBannerClick::class.java, MobileOfficialAppsEcommStat.TypeBannerClick.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsEcommStat.TypeBannerView::class.java, MobileOfficialAppsEcommStat.TypeBannerView.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsCoreDeviceStat.DeviceInfoItem::class.java, MobileOfficialAppsCoreDeviceStat.DeviceInfoItem.PersistenceSerializer())
        // This class has the same simple name as CommonCoreNetworkStat.NetworkEffectiveType but is
        // a different nested class. Gson keys adapters on the full class, so this registration and
        // that one are independent.
        builder.registerTypeAdapter(MobileOfficialAppsCoreDeviceStat.NetworkInfo.NetworkEffectiveType::class.java, MobileOfficialAppsCoreDeviceStat.NetworkInfo.NetworkEffectiveType.Serializer())
        // MobileOfficialAppsFeedStat supplies the longest run in this list, 42 registrations in a
        // row through TypeFeedPostPlayedUnitOfAudio, and every one of them uses
        // PersistenceSerializer.
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedOpenCommentsModal::class.java, MobileOfficialAppsFeedStat.TypeFeedOpenCommentsModal.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeDzenStoryView::class.java, MobileOfficialAppsFeedStat.TypeDzenStoryView.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedFeedScrollToTop::class.java, MobileOfficialAppsFeedStat.TypeFeedFeedScrollToTop.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.FeedTimelineEventResponseParsingError::class.java, MobileOfficialAppsFeedStat.FeedTimelineEventResponseParsingError.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedCommentThreadButtonShowMore::class.java, MobileOfficialAppsFeedStat.TypeFeedCommentThreadButtonShowMore.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.PostingContext::class.java, MobileOfficialAppsFeedStat.PostingContext.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeDzenStoryClick::class.java, MobileOfficialAppsFeedStat.TypeDzenStoryClick.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.FeedResponseContext::class.java, MobileOfficialAppsFeedStat.FeedResponseContext.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.FeedRequestContext::class.java, MobileOfficialAppsFeedStat.FeedRequestContext.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedAdsInsert::class.java, MobileOfficialAppsFeedStat.TypeFeedAdsInsert.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeDzenStoryItemClick::class.java, MobileOfficialAppsFeedStat.TypeDzenStoryItemClick.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedItemTrackCode::class.java, MobileOfficialAppsFeedStat.TypeFeedItemTrackCode.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.FeedTimelineEventNewsItemParsingError::class.java, MobileOfficialAppsFeedStat.FeedTimelineEventNewsItemParsingError.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.FeedTimelineEventNewsItemParsingTime::class.java, MobileOfficialAppsFeedStat.FeedTimelineEventNewsItemParsingTime.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeDzenStoryItemView::class.java, MobileOfficialAppsFeedStat.TypeDzenStoryItemView.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.FeedTimelineEventNewsItemRenderingTime::class.java, MobileOfficialAppsFeedStat.FeedTimelineEventNewsItemRenderingTime.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.FeedTimelineEventResponseValidationError::class.java, MobileOfficialAppsFeedStat.FeedTimelineEventResponseValidationError.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedStopPagination::class.java, MobileOfficialAppsFeedStat.TypeFeedStopPagination.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedInteractionItem::class.java, MobileOfficialAppsFeedStat.TypeFeedInteractionItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedFeedRefresh::class.java, MobileOfficialAppsFeedStat.TypeFeedFeedRefresh.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedCarouselLongtap::class.java, MobileOfficialAppsFeedStat.TypeFeedCarouselLongtap.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypePhotoSaveToAlbumMenuItem::class.java, MobileOfficialAppsFeedStat.TypePhotoSaveToAlbumMenuItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeObsceneWord::class.java, MobileOfficialAppsFeedStat.TypeObsceneWord.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedCarouselOnboardingView::class.java, MobileOfficialAppsFeedStat.TypeFeedCarouselOnboardingView.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedAsyncBlockError::class.java, MobileOfficialAppsFeedStat.TypeFeedAsyncBlockError.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.FeedTimelineEventRenderingError::class.java, MobileOfficialAppsFeedStat.FeedTimelineEventRenderingError.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeRevealObsceneWords::class.java, MobileOfficialAppsFeedStat.TypeRevealObsceneWords.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedCarouselLongtapScroll::class.java, MobileOfficialAppsFeedStat.TypeFeedCarouselLongtapScroll.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedPostStartPlaylist::class.java, MobileOfficialAppsFeedStat.TypeFeedPostStartPlaylist.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.FeedTimelineEventNewsItemRenderingError::class.java, MobileOfficialAppsFeedStat.FeedTimelineEventNewsItemRenderingError.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedPostStartAudio::class.java, MobileOfficialAppsFeedStat.TypeFeedPostStartAudio.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedCommentsSortTabClick::class.java, MobileOfficialAppsFeedStat.TypeFeedCommentsSortTabClick.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedOpenSimilarPosts::class.java, MobileOfficialAppsFeedStat.TypeFeedOpenSimilarPosts.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeDonutWallBlockView::class.java, MobileOfficialAppsFeedStat.TypeDonutWallBlockView.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeDzenShowMoreClick::class.java, MobileOfficialAppsFeedStat.TypeDzenShowMoreClick.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedMediaDiscoverBlock::class.java, MobileOfficialAppsFeedStat.TypeFeedMediaDiscoverBlock.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedShowFreshNewsButton::class.java, MobileOfficialAppsFeedStat.TypeFeedShowFreshNewsButton.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedMediaDiscoverItem::class.java, MobileOfficialAppsFeedStat.TypeFeedMediaDiscoverItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypePhotoShareToMessageItem::class.java, MobileOfficialAppsFeedStat.TypePhotoShareToMessageItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedCarouselOnboardingScroll::class.java, MobileOfficialAppsFeedStat.TypeFeedCarouselOnboardingScroll.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeMrcViewPost::class.java, MobileOfficialAppsFeedStat.TypeMrcViewPost.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedPostPlayedUnitOfAudio::class.java, MobileOfficialAppsFeedStat.TypeFeedPostPlayedUnitOfAudio.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsMarketStat.ReferrerItemType::class.java, MobileOfficialAppsMarketStat.ReferrerItemType.Serializer())
        builder.registerTypeAdapter(CommonEcommStat.TypeAliexpressProductHideItem::class.java, CommonEcommStat.TypeAliexpressProductHideItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsCorePushesStat.TypePushEventItem::class.java, MobileOfficialAppsCorePushesStat.TypePushEventItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsCorePushesStat.TypePushNotificationDeliveryRateItem::class.java, MobileOfficialAppsCorePushesStat.TypePushNotificationDeliveryRateItem.PersistenceSerializer())
        // The story entries mix both adapter kinds. StoryStickerItem.Style and
        // StoryGraffitiItem.Brush use Serializer, while StoryGraffitiItem itself and the other
        // story classes use PersistenceSerializer, so an outer class and its nested Brush are
        // handled by different adapters.
        builder.registerTypeAdapter(MobileOfficialAppsStoriesStat.StoryTextItem::class.java, MobileOfficialAppsStoriesStat.StoryTextItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsStoriesStat.ClickableStickerInfo::class.java, MobileOfficialAppsStoriesStat.ClickableStickerInfo.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsStoriesStat.StoryStickerItem.Style::class.java, MobileOfficialAppsStoriesStat.StoryStickerItem.Style.Serializer())
        builder.registerTypeAdapter(MobileOfficialAppsStoriesStat.StoryClickableStickerItem::class.java, MobileOfficialAppsStoriesStat.StoryClickableStickerItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsStoriesStat.StoryGraffitiItem::class.java, MobileOfficialAppsStoriesStat.StoryGraffitiItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsStoriesStat.StoryGraffitiItem.Brush::class.java, MobileOfficialAppsStoriesStat.StoryGraffitiItem.Brush.Serializer())
        builder.registerTypeAdapter(MobileOfficialAppsCallsStat.TypeVoipCallItem::class.java, MobileOfficialAppsCallsStat.TypeVoipCallItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsClipsStat.TypeClipUploadItem.DuetType::class.java, MobileOfficialAppsClipsStat.TypeClipUploadItem.DuetType.Serializer())
        builder.registerTypeAdapter(MobileOfficialAppsCoreEncodingStat.TypeStoryVideoItem::class.java, MobileOfficialAppsCoreEncodingStat.TypeStoryVideoItem.PersistenceSerializer())
        // SchemeStat contributes 26 entries, from here through TypeSuperappScreenItem. Among them,
        // PrivacyType, Protocol, SignalStrength, TypeNetworkProtocol, EventType and BaseOkResponse
        // use Serializer, and the other twenty use PersistenceSerializer.
        builder.registerTypeAdapter(SchemeStat.TypeAppLoadingApi::class.java, SchemeStat.TypeAppLoadingApi.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.PrivacyItem.PrivacyType::class.java, SchemeStat.PrivacyItem.PrivacyType.Serializer())
        builder.registerTypeAdapter(SchemeStat.TypeNetworkImagesItem.Protocol::class.java, SchemeStat.TypeNetworkImagesItem.Protocol.Serializer())
        builder.registerTypeAdapter(SchemeStat.EventItem::class.java, SchemeStat.EventItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeFeedScreenInfo::class.java, SchemeStat.TypeFeedScreenInfo.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeMarketMarketplaceItem::class.java, SchemeStat.TypeMarketMarketplaceItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.SuperappGreeting::class.java, SchemeStat.SuperappGreeting.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeShareItem::class.java, SchemeStat.TypeShareItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.NetworkSignalInfo.SignalStrength::class.java, SchemeStat.NetworkSignalInfo.SignalStrength.Serializer())
        builder.registerTypeAdapter(SchemeStat.TypeSuperappRecsItem::class.java, SchemeStat.TypeSuperappRecsItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeWishlistItem::class.java, SchemeStat.TypeWishlistItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeNetworkProtocol::class.java, SchemeStat.TypeNetworkProtocol.Serializer())
        builder.registerTypeAdapter(SchemeStat.TypeSuperappSectionItem::class.java, SchemeStat.TypeSuperappSectionItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeInstallReferrer::class.java, SchemeStat.TypeInstallReferrer.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeUniversalWidget::class.java, SchemeStat.TypeUniversalWidget.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeMiniAppCustomEventItem::class.java, SchemeStat.TypeMiniAppCustomEventItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeMarketItem::class.java, SchemeStat.TypeMarketItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.SuperappItem::class.java, SchemeStat.SuperappItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeVkConnectNavigationItem.EventType::class.java, SchemeStat.TypeVkConnectNavigationItem.EventType.Serializer())
        builder.registerTypeAdapter(SchemeStat.TypeVkBridge::class.java, SchemeStat.TypeVkBridge.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.BaseOkResponse::class.java, SchemeStat.BaseOkResponse.Serializer())
        builder.registerTypeAdapter(SchemeStat.TypeClickPreferenceValueItem::class.java, SchemeStat.TypeClickPreferenceValueItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeFeedItem::class.java, SchemeStat.TypeFeedItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeDevNullItem::class.java, SchemeStat.TypeDevNullItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeVkBridgeShowNativeAdsItem::class.java, SchemeStat.TypeVkBridgeShowNativeAdsItem.PersistenceSerializer())
        builder.registerTypeAdapter(SchemeStat.TypeSuperappScreenItem::class.java, SchemeStat.TypeSuperappScreenItem.PersistenceSerializer())
        // The profile and mini-app classes close the list the same way. Any entry added after them
        // still has to come before builder.create(); builder settings such as the escaping switch
        // below can sit before or after the registrations.
        builder.registerTypeAdapter(MobileOfficialAppsProfileStat.EditProfileEvent::class.java, MobileOfficialAppsProfileStat.EditProfileEvent.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsProfileStat.AvatarEvent::class.java, MobileOfficialAppsProfileStat.AvatarEvent.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsMiniappsStat.SessionUuidItem::class.java, MobileOfficialAppsMiniappsStat.SessionUuidItem.PersistenceSerializer())
        builder.registerTypeAdapter(MobileOfficialAppsMiniappsStat.TypeMiniAppsPerformance::class.java, MobileOfficialAppsMiniappsStat.TypeMiniAppsPerformance.PersistenceSerializer())
        builder.disableHtmlEscaping()
        // Turns the collected registrations into the Gson. Every setting not changed above keeps
        // Gson's default: for example, null fields of reflectively handled objects are left out of
        // the output, and the JSON is compact rather than pretty-printed.
        return builder.create()
    }
}
