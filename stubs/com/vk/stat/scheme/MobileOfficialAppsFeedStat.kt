// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsFeedStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

interface MobileOfficialAppsFeedStat {
    class TypeFeedLoadingTimeline : SchemeStat.EventBenchmarkMain.Payload
    class TypePostingTimeline : SchemeStat.EventBenchmarkMain.Payload

    class TypeFeedOpenCommentsModal {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedOpenCommentsModal>({ TypeFeedOpenCommentsModal() })
    }
    class TypeDzenStoryView {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeDzenStoryView>({ TypeDzenStoryView() })
    }
    class TypeFeedFeedScrollToTop {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedFeedScrollToTop>({ TypeFeedFeedScrollToTop() })
    }
    class FeedTimelineEventResponseParsingError {
        class PersistenceSerializer : SchemeStatStandInSerializer<FeedTimelineEventResponseParsingError>({ FeedTimelineEventResponseParsingError() })
    }
    class TypeFeedCommentThreadButtonShowMore {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedCommentThreadButtonShowMore>({ TypeFeedCommentThreadButtonShowMore() })
    }
    class PostingContext {
        class PersistenceSerializer : SchemeStatStandInSerializer<PostingContext>({ PostingContext() })
    }
    class TypeDzenStoryClick {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeDzenStoryClick>({ TypeDzenStoryClick() })
    }
    class FeedResponseContext {
        class PersistenceSerializer : SchemeStatStandInSerializer<FeedResponseContext>({ FeedResponseContext() })
    }
    class FeedRequestContext {
        class PersistenceSerializer : SchemeStatStandInSerializer<FeedRequestContext>({ FeedRequestContext() })
    }
    class TypeFeedAdsInsert {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedAdsInsert>({ TypeFeedAdsInsert() })
    }
    class TypeDzenStoryItemClick {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeDzenStoryItemClick>({ TypeDzenStoryItemClick() })
    }
    class TypeFeedItemTrackCode {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedItemTrackCode>({ TypeFeedItemTrackCode() })
    }
    class FeedTimelineEventNewsItemParsingError {
        class PersistenceSerializer : SchemeStatStandInSerializer<FeedTimelineEventNewsItemParsingError>({ FeedTimelineEventNewsItemParsingError() })
    }
    class FeedTimelineEventNewsItemParsingTime {
        class PersistenceSerializer : SchemeStatStandInSerializer<FeedTimelineEventNewsItemParsingTime>({ FeedTimelineEventNewsItemParsingTime() })
    }
    class TypeDzenStoryItemView {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeDzenStoryItemView>({ TypeDzenStoryItemView() })
    }
    class FeedTimelineEventNewsItemRenderingTime {
        class PersistenceSerializer : SchemeStatStandInSerializer<FeedTimelineEventNewsItemRenderingTime>({ FeedTimelineEventNewsItemRenderingTime() })
    }
    class FeedTimelineEventResponseValidationError {
        class PersistenceSerializer : SchemeStatStandInSerializer<FeedTimelineEventResponseValidationError>({ FeedTimelineEventResponseValidationError() })
    }
    class TypeFeedStopPagination {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedStopPagination>({ TypeFeedStopPagination() })
    }
    class TypeFeedInteractionItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedInteractionItem>({ TypeFeedInteractionItem() })
    }
    class TypeFeedFeedRefresh {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedFeedRefresh>({ TypeFeedFeedRefresh() })
    }
    class TypeFeedCarouselLongtap {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedCarouselLongtap>({ TypeFeedCarouselLongtap() })
    }
    class TypePhotoSaveToAlbumMenuItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypePhotoSaveToAlbumMenuItem>({ TypePhotoSaveToAlbumMenuItem() })
    }
    class TypeObsceneWord {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeObsceneWord>({ TypeObsceneWord() })
    }
    class TypeFeedCarouselOnboardingView {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedCarouselOnboardingView>({ TypeFeedCarouselOnboardingView() })
    }
    class TypeFeedAsyncBlockError {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedAsyncBlockError>({ TypeFeedAsyncBlockError() })
    }
    class FeedTimelineEventRenderingError {
        class PersistenceSerializer : SchemeStatStandInSerializer<FeedTimelineEventRenderingError>({ FeedTimelineEventRenderingError() })
    }
    class TypeRevealObsceneWords {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeRevealObsceneWords>({ TypeRevealObsceneWords() })
    }
    class TypeFeedCarouselLongtapScroll {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedCarouselLongtapScroll>({ TypeFeedCarouselLongtapScroll() })
    }
    class TypeFeedPostStartPlaylist {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedPostStartPlaylist>({ TypeFeedPostStartPlaylist() })
    }
    class FeedTimelineEventNewsItemRenderingError {
        class PersistenceSerializer : SchemeStatStandInSerializer<FeedTimelineEventNewsItemRenderingError>({ FeedTimelineEventNewsItemRenderingError() })
    }
    class TypeFeedPostStartAudio {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedPostStartAudio>({ TypeFeedPostStartAudio() })
    }
    class TypeFeedCommentsSortTabClick {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedCommentsSortTabClick>({ TypeFeedCommentsSortTabClick() })
    }
    class TypeFeedOpenSimilarPosts {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedOpenSimilarPosts>({ TypeFeedOpenSimilarPosts() })
    }
    class TypeDonutWallBlockView {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeDonutWallBlockView>({ TypeDonutWallBlockView() })
    }
    class TypeDzenShowMoreClick {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeDzenShowMoreClick>({ TypeDzenShowMoreClick() })
    }
    class TypeFeedMediaDiscoverBlock {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedMediaDiscoverBlock>({ TypeFeedMediaDiscoverBlock() })
    }
    class TypeFeedShowFreshNewsButton {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedShowFreshNewsButton>({ TypeFeedShowFreshNewsButton() })
    }
    class TypeFeedMediaDiscoverItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedMediaDiscoverItem>({ TypeFeedMediaDiscoverItem() })
    }
    class TypePhotoShareToMessageItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypePhotoShareToMessageItem>({ TypePhotoShareToMessageItem() })
    }
    class TypeFeedCarouselOnboardingScroll {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedCarouselOnboardingScroll>({ TypeFeedCarouselOnboardingScroll() })
    }
    class TypeMrcViewPost {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeMrcViewPost>({ TypeMrcViewPost() })
    }
    class TypeFeedPostPlayedUnitOfAudio {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedPostPlayedUnitOfAudio>({ TypeFeedPostPlayedUnitOfAudio() })
    }
}
