package com.vk.superapp.base.js.bridge

import android.app.Activity
import android.view.View
import com.vk.superapp.api.dto.article.WebArticle
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.bridges.dto.WebStoryBoxData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The screen side of a mini app browser, as its presenter and the JS bridges use it.
 */
interface VkUiView {

    /** Work tied to the screen's life; cleared when the screen goes. */
    val disposables: CompositeDisposable

    fun activity(): Activity?

    fun isMasksAppAndIsSupported(appId: Long): Boolean

    fun sendRecommendation(appId: Long, recommend: Boolean, sendFromServer: Boolean)

    fun showNotificationsPopup(isGame: Boolean)

    fun showPersonalDiscountPopup(text: String)

    /** True when the screen showed the story box itself. */
    fun tryHandleStoryBox(sheetData: WebStoryBoxData): Boolean

    fun showActionMenu(disabledActions: List<String>)

    fun addToCommunity()

    fun showPrivateGroupConfirmDialog(group: WebGroupShortInfo, onResult: (Boolean) -> Unit)

    fun requestNotifications()

    fun denyNotifications()

    fun getFlashlightInfo()

    fun enableFlashlight(enable: Boolean, checkPermission: Boolean, onNoPermission: () -> Unit)

    /** Null when the screen cannot open articles. */
    fun openArticle(articles: List<WebArticle>): Completable?

    /** The article editor mini app closed; [wasSaved] tells whether the article at [link] was saved. */
    fun articleEditorMiniappClosed(wasSaved: Boolean, link: String)

    /** The silent-mode mini app closed; [silentModeStatus] is the status it left. */
    fun silentModeMiniappClosed(silentModeStatus: Boolean)

    /**
     * The sticky banner ad of a mini app screen.
     */
    interface BannerAd {

        fun showBannerAdView(bannerAdView: View, bannerParams: UiData, onBannerAdSizeChanged: (Int, Int) -> Unit)

        /** With changeState false, the screen keeps counting the banner as shown. */
        fun hideBannerAdView(changeState: Boolean)

        fun isAlignAvailableForVerticalOrientation(align: UiData.BannerAlign): Boolean

        fun isCurrentBannerAdShowing(): Boolean

        /**
         * Where and how a banner is placed. In landscape the banner may use its own layout type
         * and a compact view.
         */
        data class UiData(
            val layoutType: LayoutType,
            val bannerLocation: BannerLocation,
            val bannerAlign: BannerAlign,
            val orientation: Orientation,
            private val landscapeLayoutType: LayoutType? = null,
            private val landscapeCompactView: Boolean = false
        ) {
            fun getLandscapeLayoutType(): LayoutType = landscapeLayoutType ?: layoutType

            fun canUseLandscapeCompactView(): Boolean = landscapeCompactView

            enum class LayoutType { RESIZE, OVERLAY }

            enum class BannerLocation { TOP, BOTTOM }

            enum class Orientation { HORIZONTAL, VERTICAL }

            enum class BannerAlign {
                LEFT,
                CENTER,
                RIGHT;

                companion object {
                    /** A vertical banner stands at a side, never in the middle. */
                    fun validValuesForVerticalOrientation(): List<BannerAlign> = listOf(LEFT, RIGHT)
                }
            }
        }
    }

    /**
     * Full-screen ads shown over a mini app screen.
     */
    interface FullscreenAd {

        fun onFullscreenAdShown()

        fun onFullscreenAdHidden()
    }
}
