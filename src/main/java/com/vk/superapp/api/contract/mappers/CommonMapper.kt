/*
 * Converts generated API DTOs for mini apps, user stacks, images, badges and animations into the
 * app's own model objects. Both mapToWebApiApplication overloads build the photo from fixed icon
 * sizes, parse the loader color through mapToColor and reuse the same splash, placeholder and ad
 * rules. mapToUserStack and the friendsUseApp branch turn user photos into images through
 * mapToWebImage. The class holds no fields, so its methods can be called in any order. Missing DTO
 * values become neutral defaults: false for flags, 0 or -1 for numbers and empty strings for
 * required text.
 */
package com.vk.superapp.api.contract.mappers

import android.graphics.Color
import com.vk.api.generated.apps.dto.AppsAppDto
import com.vk.api.generated.apps.dto.AppsAppMinDto
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.exploreWidgets.dto.ExploreWidgetsUserStackDto
import com.vk.api.generated.superApp.dto.SuperAppBadgeInfoDto
import com.vk.api.generated.superApp.dto.SuperAppGetAnimationsResponseDto
import com.vk.api.generated.superAppShowcase.dto.SuperAppShowcaseServicesMenuBadgeDto
import com.vk.core.extensions.getColorFromString
import com.vk.core.util.Screen
import com.vk.external.miniapp.net.app.ProfileItem
import com.vk.external.miniapp.net.app.WebAdConfig
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.external.miniapp.net.app.WebAppPlaceholderInfo
import com.vk.external.miniapp.net.app.WebAppSplashScreen
import com.vk.external.miniapp.net.app.WebCatalogBanner
import com.vk.external.miniapp.net.app.WebFriendsUseApp
import com.vk.external.miniapp.net.app.WebImage
import com.vk.external.miniapp.net.app.WebImageSize
import com.vk.external.miniapp.net.app.WebLegalInfo
import com.vk.external.miniapp.net.app.WebPhoto
import com.vk.external.miniapp.net.app.WebPolicies
import com.vk.external.miniapp.net.app.WebRights
import com.vk.superapp.api.dto.app.catalog.UserStack
import com.vk.superapp.api.dto.menu.Action
import com.vk.superapp.api.dto.menu.Animation
import com.vk.superapp.api.dto.menu.BadgeInfo
import com.vk.superapp.api.dto.menu.SuperAppAnimationConfig

/**
 * Stateless; every method depends only on its arguments, except the catalog banner branch, which
 * also reads the current screen density.
 */
internal class CommonMapper {

    /**
     * Returns null for a null input and also for any string Color.parseColor rejects, because
     * every Throwable is caught. For example, "#FF0000" gives the opaque red Int -65536, while
     * "red!" gives null instead of an exception.
     */
    fun mapToColor(hex: String?): Int? = try {
        hex?.let(Color::parseColor)
    } catch (e: Throwable) {
        null
    }

    /**
     * Maps the short app DTO. Banners, counts, genre, catalog banner, legal info, rights and
     * screenshots are not passed, so the WebApiApplication defaults apply to them. vkPayDisabled
     * is true only when isPaymentsAllowed is explicitly false; a null value leaves payments
     * enabled.
     */
    fun mapToWebApiApplication(generated: AppsAppMinDto): WebApiApplication =
        WebApiApplication(
            id = generated.id.toLong(),
            title = generated.title,
            photo = generated.run {
                // Each icon URL becomes a square size whose side matches the field's number. Null
                // URLs yield null here and are dropped below.
                val icon75: WebImageSize? = icon75?.run {
                    WebImageSize(url = this, width = 75, height = 75)
                }
                val icon139: WebImageSize? = icon139?.run {
                    WebImageSize(url = this, width = 139, height = 139)
                }
                val icon150: WebImageSize? = icon150?.run {
                    WebImageSize(url = this, width = 150, height = 150)
                }
                val icon278: WebImageSize? = icon278?.run {
                    WebImageSize(url = this, width = 278, height = 278)
                }
                val icon576: WebImageSize? = icon576?.run {
                    WebImageSize(url = this, width = 576, height = 576)
                }
                // The list keeps ascending order, 75 through 576, and can be empty when the DTO
                // has no icons. For example, only icon139 and icon576 present gives two sizes:
                // 139x139, then 576x576.
                listOfNotNull(
                    icon75,
                    icon139,
                    icon150,
                    icon278,
                    icon576
                )
            }.let(::WebImage).let(::WebPhoto),
            shortDescription = generated.shortDescription,
            description = generated.shortDescription,
            authorOwnerId = generated.authorOwnerId?.toLong() ?: 0,
            isInstalled = generated.isInstalled == true,
            areNotificationsEnabled = generated.areNotificationsEnabled == true,
            installScreen = generated.isInstallScreen == true,
            isFavorite = generated.isFavorite == true,
            trackCode = generated.trackCode,
            type = generated.type.value,
            showsControllers = generated.mobileControlsType ?: 1,
            hideTabbar = generated.hideTabbar?.value == 1,
            isInternal = generated.isVkuiInternal == true,
            shareUrl = generated.shareUrl,
            webviewUrl = generated.webviewUrl,
            loaderUrl = generated.loaderIcon,
            loaderBackground = generated.backgroundLoaderColor?.let(::mapToColor),
            needPolicyConfirmation = generated.needPolicyConfirmation == true,
            needShowBottomMenuTooltipOnClose = generated.needShowBottomMenuTooltipOnClose == true,
            canCache = generated.canCache == true,
            hasVkConnect = generated.hasVkConnect == true,
            splashScreen = generated.splashScreen?.let {
                // A splash screen exists only when the DTO has one. A missing URL or color becomes
                // an empty string, and animation is on only for an explicit true.
                WebAppSplashScreen(
                    url = it.url ?: "",
                    backgroundColor = it.backgroundColor ?: "",
                    isAnimated = it.isAnimated == true
                )
            },
            vkPayDisabled = generated.isPaymentsAllowed == false,
            isDebug = generated.isDebug == true,
            isProfileButtonAvailable = generated.profileButtonAvailable == true,
            isProfileButtonAdded = generated.isButtonAddedToProfile == true,
            isBadgeAllowed = generated.isBadgeAllowed,
            isRecommended = generated.isRecommended,
            webAppPlaceholderInfo = generated.placeholderInfo?.let {
                // A missing title becomes an empty string. The reason code is resolved by
                // WebAppPlaceholderInfo.Reason.findByCode, including when it is null.
                WebAppPlaceholderInfo(
                    title = it.title ?: "",
                    subtitle = it.subtitle,
                    reason = WebAppPlaceholderInfo.Reason.findByCode(it.reason)
                )
            },
            isImActionsSupported = generated.isImActionsSupported == true,
            adConfig = generated.adConfig?.let {
                // The whole ad config is dropped when its id is null, even if other fields are
                // set. A missing external id becomes -1.
                it.id?.let { id ->
                    WebAdConfig(
                        id = id,
                        externalId = it.adsExternalId ?: -1,
                        isTestMode = it.testMode == true,
                        isMobWebEnabled = it.mobWebEnabled == true
                    )
                }
            },
            status = generated.appStatus ?: 0,
            isUniversal = generated.needShowUnverifiedScreen == true,
            slogan = generated.slogan,
            isCallsAvailable = generated.isCallsAvailable == true,
            isTrusted = generated.isTrusted ?: false
        )

    /**
     * Maps the full app DTO. It fills everything the short overload does, plus banners, counts,
     * genre, catalog banner, friends, legal info, rights and screenshots. friendsCount is the size
     * of the friends list, 0 when the list is absent. vkPayDisabled is read directly from
     * isVkPayDisabled here.
     */
    fun mapToWebApiApplication(generated: AppsAppDto): WebApiApplication =
        WebApiApplication(
            id = generated.id.toLong(),
            title = generated.title,
            photo = generated.run {
                val icon75: WebImageSize? = icon75?.run {
                    WebImageSize(url = this, width = 75, height = 75)
                }
                val icon139: WebImageSize? = icon139?.run {
                    WebImageSize(url = this, width = 139, height = 139)
                }
                val icon150: WebImageSize? = icon150?.run {
                    WebImageSize(url = this, width = 150, height = 150)
                }
                val icon278: WebImageSize? = icon278?.run {
                    WebImageSize(url = this, width = 278, height = 278)
                }
                val icon576: WebImageSize? = icon576?.run {
                    WebImageSize(url = this, width = 576, height = 576)
                }
                listOfNotNull(
                    icon75,
                    icon139,
                    icon150,
                    icon278,
                    icon576
                )
            }.let(::WebImage).let(::WebPhoto),
            banner560 = generated.banner560,
            banner1120 = generated.banner1120,
            description = generated.description,
            shortDescription = generated.shortDescription,
            membersCount = generated.membersCount ?: 0,
            friendsCount = generated.friends?.size ?: 0,
            genre = generated.genre,
            genreId = generated.genreId ?: 0,
            badge = generated.badge,
            notificationsBadgeType = generated.notificationBadgeType?.value,
            newApp = generated.isNew?.value == 1,
            authorOwnerId = generated.authorOwnerId?.toLong() ?: 0,
            isInstalled = generated.isInstalled == true,
            areNotificationsEnabled = generated.areNotificationsEnabled == true,
            installScreen = generated.isInstallScreen == true,
            isFavorite = generated.isFavorite == true,
            screenOrientation = generated.screenOrientation ?: 0,
            trackCode = generated.trackCode,
            type = generated.type.value,
            showsControllers = generated.mobileControlsType ?: 1,
            hideTabbar = generated.hideTabbar?.value == 1,
            isInternal = generated.isVkuiInternal == true,
            shareUrl = generated.shareUrl,
            webviewUrl = generated.webviewUrl,
            loaderUrl = generated.loaderIcon,
            loaderBackground = generated.backgroundLoaderColor?.let(::mapToColor),
            catalogBanner = generated.catalogBanner?.let { dto ->
                WebCatalogBanner(
                    backgroundColor = dto.backgroundColor?.let { "#$it" }?.let(::getColorFromString)
                        ?: 0,
                    titleColor = dto.titleColor?.let { "#$it" }?.let(::getColorFromString) ?: 0,
                    descriptionColor = dto.descriptionColor?.let { "#$it" }
                        ?.let(::getColorFromString) ?: 0,
                    description = dto.description ?: "",
                    backgroundImageUrl = dto.images?.run {
                        // Banner resolution is picked by screen density
                        val density = Screen.density()
                        // The first matching branch wins. Density 1.0 gives banner240; 1.5 and
                        // exactly 2.0 give banner480; 3.0 gives banner960. The else branch is
                        // reached only for NaN, which fails every comparison and yields null.
                        when {
                            density <= 1f -> banner240
                            density in 1f..2f -> banner480
                            density > 2f -> banner960
                            else -> null
                        }
                    }
                )
            },
            needPolicyConfirmation = generated.needPolicyConfirmation == true,
            leaderboardType = generated.leaderboardType?.value ?: 0,
            needShowBottomMenuTooltipOnClose = generated.needShowBottomMenuTooltipOnClose == true,
            friendsUseApp = generated.friendsUseApp?.let { dto ->
                WebFriendsUseApp(
                    description = dto.description,
                    profiles = dto.items.map { userStackItem ->
                        ProfileItem(
                            userId = userStackItem.objectId?.toLong() ?: -1L,
                            photo = userStackItem.items?.let(::mapToWebImage) ?: WebImage(emptyList())
                        )
                    }
                )
            },
            canCache = generated.canCache == true,
            hasVkConnect = generated.hasVkConnect == true,
            splashScreen = generated.splashScreen?.let {
                // The same defaults as in the short overload apply: empty strings for a missing
                // URL or color, and animation only for an explicit true.
                WebAppSplashScreen(
                    url = it.url ?: "",
                    backgroundColor = it.backgroundColor ?: "",
                    isAnimated = it.isAnimated == true
                )
            },
            vkPayDisabled = generated.isVkPayDisabled == true,
            isDebug = generated.isDebug == true,
            isProfileButtonAvailable = generated.profileButtonAvailable == true,
            isProfileButtonAdded = generated.isButtonAddedToProfile == true,
            isBadgeAllowed = generated.isBadgeAllowed,
            isRecommended = generated.isRecommended,
            webAppPlaceholderInfo = generated.placeholderInfo?.let {
                WebAppPlaceholderInfo(
                    title = it.title ?: "",
                    subtitle = it.subtitle,
                    reason = WebAppPlaceholderInfo.Reason.findByCode(it.reason)
                )
            },
            isImActionsSupported = generated.isImActionsSupported == true,
            adConfig = generated.adConfig?.let {
                // As in the short overload, a null ad id removes the config, and the external id
                // falls back to -1.
                it.id?.let { id ->
                    WebAdConfig(
                        id = id,
                        externalId = it.adsExternalId ?: -1,
                        isTestMode = it.testMode == true,
                        isMobWebEnabled = it.mobWebEnabled == true
                    )
                }
            },
            status = generated.appStatus ?: 0,
            isUniversal = generated.needShowUnverifiedScreen == true,
            slogan = generated.slogan,
            isCallsAvailable = generated.isCallsAvailable == true,
            isTrusted = generated.isTrusted ?: false,
            privacyURL = generated.supportUrl,
            legalInfo = generated.legalInfo?.let {
                // Legal info is built only when the DTO has it. Company name, address, INN and
                // support text are copied as they are, nulls included.
                WebLegalInfo(
                    companyName = it.companyName,
                    legalAddress = it.legalAddress,
                    policies = it.policies.run {
                        // A WebPolicies object is always created, even when the DTO policies are
                        // null. In that case both of its fields are null.
                        WebPolicies(
                            privacyPolicy = this?.privacyPolicy,
                            terms = this?.terms
                        )
                    },
                    inn = it.inn,
                    supportText = it.supportText
                )
            },
            rightsList = generated.rights?.map { rights ->
                WebRights(
                    name = rights.name,
                    header = rights.header,
                    description = rights.description,
                    mask = rights.mask
                )
            },
            screenshots = generated.screenshots?.mapNotNull { photo ->
                photo.sizes?.let { sizes ->
                    sizes.map { size ->
                        WebImageSize(
                            url = size.url ?: "",
                            height = size.height,
                            width = size.width
                        )
                    }
                }?.run(::WebImage)?.run(::WebPhoto)
            }
        )

    /**
     * Each stack item becomes a ProfileItem. A missing objectId becomes userId -1, and missing
     * images become a WebImage with no sizes. The friendsUseApp profiles in the full app mapping
     * use the same rule.
     */
    fun mapToUserStack(generated: ExploreWidgetsUserStackDto): UserStack =
        UserStack(
            description = generated.description,
            items = generated.items.map {
                ProfileItem(
                    userId = it.objectId?.toLong() ?: -1,
                    photo = it.items?.let(::mapToWebImage) ?: WebImage(emptyList())
                )
            }
        )

    /**
     * Keeps the input order and carries each size's isBase flag. An empty list gives a WebImage
     * with no sizes.
     */
    fun mapToWebImage(baseImages: List<BaseImageDto>): WebImage = baseImages.map {
        WebImageSize(
            url = it.url,
            width = it.width,
            height = it.height,
            isBase = it.isBase
        )
    }.let(::WebImage)

    /**
     * The badge type is chosen by subtype. A counter badge sets only counter (for example, a count
     * of 3 gives BadgeInfo(counter = 3)). A dot badge sets hasDot, and a new badge sets isNew.
     * Null input or any other subtype returns null, so callers must handle a missing badge.
     */
    fun mapBadgeInfo(badgeInfo: SuperAppShowcaseServicesMenuBadgeDto?): BadgeInfo? = if (badgeInfo is SuperAppShowcaseServicesMenuBadgeDto.SuperAppShowcaseServicesMenuBadgeCounterDto) {
        BadgeInfo(counter = badgeInfo.count)
    } else if (badgeInfo is SuperAppShowcaseServicesMenuBadgeDto.SuperAppShowcaseServicesMenuBadgeDotDto) {
        BadgeInfo(hasDot = true)
    } else if (badgeInfo is SuperAppShowcaseServicesMenuBadgeDto.SuperAppShowcaseServicesMenuBadgeNewDto) {
        BadgeInfo(isNew = true)
    } else {
        null
    }

    /**
     * Every field gets a neutral default when null: an empty promo, false flags and a counter of
     * 0. The DTO's isFavourite feeds isFavorite, and hasMessengerIntegration feeds
     * isAvailableInMessenger.
     */
    fun mapToBadgeInfo(value: SuperAppBadgeInfoDto): BadgeInfo = BadgeInfo(
        promo = value.promo ?: "",
        isNew = value.isNew ?: false,
        hasDot = value.hasDot ?: false,
        counter = value.counter ?: 0,
        isFavorite = value.isFavourite ?: false,
        isAvailableInMessenger = value.hasMessengerIntegration ?: false
    )

    /**
     * The TTL is copied into ttlSec unchanged. Null items are dropped before mapping. Each action
     * is matched by its value against Action.values(), and an unknown value falls back to
     * Action.OPEN rather than failing. Repeat count and the dark URL pass through as they are.
     */
    fun mapToAnimationConfig(response: SuperAppGetAnimationsResponseDto) = SuperAppAnimationConfig(
        ttlSec = response.ttl,
        animations = response.items.filterNotNull().map { item ->
            Animation(
                id = item.id,
                serverUrl = item.url,
                action = Action.values().firstOrNull { it.value == item.action.value } ?: Action.OPEN,
                repeatCount = item.repeat,
                serverUrlDark = item.urlDark
            )
        }
    )
}
