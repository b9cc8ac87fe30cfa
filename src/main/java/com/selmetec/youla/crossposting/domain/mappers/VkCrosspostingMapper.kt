/*
 * Turns crossposting server responses into the domain results and adapter item lists the
 * crossposting screen shows. The groups overload chooses between an enabled layout (header, user
 * page, user groups, recommended groups) and a disabled layout with only recommended groups, then
 * packs the ids and flags that go with it. Each mutation overload reads its nullable outcome
 * fields in a fixed order and maps the first non-null one to a result code. All group rows come
 * from createGroupItems, which pre-checks as many leading rows as the post count allows.
 */
package com.selmetec.youla.crossposting.domain.mappers

import androidx.annotation.StringRes
import com.selmetec.youla.JoinVkGroupMutation
import com.selmetec.youla.PostProductToVkGroupsMutation
import com.selmetec.youla.crossposting.domain.model.PostedGroupsData
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingGroupsData
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingResult
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingResultCode
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingGroupItem
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingGroupsHeaderItem
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingHeaderItem
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingHeaderWithGroupsItem
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingUserItem
import com.selmetec.youla.crossposting.presentation.adapter.item.VkGroupItemType
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.fragment.VkCrosspostingGroup
import com.selmetec.youla.fragment.VkCrosspostingGroups
import com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenError
import com.selmetec.youla.fragment.VkCrosspostingServiceIsNotAvailableError
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject

/**
 * Fixed header ids handed to createGroupsHeaderItem so the user-groups header and the
 * recommended-groups header carry distinct ids.
 */
private const val USER_GROUPS_HEADER_ID = 1001
private const val RECOMMENDED_GROUPS_HEADER_ID = 1002

/**
 * The injected resourceProvider is used only to resolve string and plural resources for header
 * texts.
 */
class VkCrosspostingMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Builds the whole screen state from one groups response; only the item list and the reported
     * post count depend on vkConnectEnabled, while the id lists and flags are computed the same
     * way in both branches.
     */
    fun map(vkCrossposting: VkCrosspostingGroups): VkCrosspostingGroupsData {
        val availablePostCount = vkCrossposting.availablePostCount

        val userGroupsIds = vkCrossposting.userGroups
            .map { it.vkCrosspostingGroup.id }
        val recommendedIds = vkCrossposting.recommendedGroups
            .map { it.vkCrosspostingGroup.id }
        // Kotlin's take throws on a negative count; with user ids [a, b, c] and a count of 2 this
        // gives [a, b], and a count above the list size returns every id.
        val processedGroupsIds = userGroupsIds.take(availablePostCount)

        val isPostedGroupsEmpty = vkCrossposting.postedGroups.isEmpty()
        val vkConnectEnabled = vkCrossposting.vkConnectEnabled
        // The connect button is offered only when connect is off and there are no recommended
        // groups, which is also the case where the disabled branch builds an empty list.
        val canShowVkConnectButton = !vkConnectEnabled && recommendedIds.isEmpty()

        return if (vkConnectEnabled) {
            val items = buildEnabledItems(vkCrossposting, availablePostCount)

            VkCrosspostingGroupsData(
                items,
                vkConnectEnabled,
                canShowVkConnectButton,
                availablePostCount,
                userGroupsIds,
                recommendedIds,
                null,
                processedGroupsIds,
                isPostedGroupsEmpty
            )
        } else {
            // The disabled branch reports a post count of 0, yet processedGroupsIds above was
            // still cut using the response's own count.
            VkCrosspostingGroupsData(
                buildRecommendedItems(vkCrossposting),
                vkConnectEnabled,
                canShowVkConnectButton,
                0,
                userGroupsIds,
                recommendedIds,
                null,
                processedGroupsIds,
                isPostedGroupsEmpty
            )
        }
    }

    /**
     * Posted groups become display-only rows; passing 0 leaves every row unchecked and flags each
     * one as limited.
     */
    fun map(groups: List<VkCrosspostingGroups.PostedGroup>): PostedGroupsData {
        val items = createGroupItems(
            vkGroups = groups.map { it.vkCrosspostingGroup },
            vkGroupItemType = VkGroupItemType.FOR_DISPLAY_ONLY,
            availablePostCount = 0
        )
        return PostedGroupsData(items = items)
    }

    /**
     * When several outcome fields are set, the first match in this order wins: success, invalid
     * token, service unavailable; with none set the result is UNKNOWN_ERROR without a message.
     */
    fun map(joinVkGroup: JoinVkGroupMutation.JoinVkGroup): VkCrosspostingResult {
        val invalidVkTokenError: VkCrosspostingInvalidVkTokenError? =
            joinVkGroup.vkCrosspostingInvalidVkTokenError
        val serviceIsNotAvailableError: VkCrosspostingServiceIsNotAvailableError? =
            joinVkGroup.vkCrosspostingServiceIsNotAvailableError

        return when {
            joinVkGroup.vkCrosspostingActionSuccess != null -> {
                VkCrosspostingResult(code = VkCrosspostingResultCode.SUCCESS, errorMessage = null)
            }
            invalidVkTokenError != null -> {
                VkCrosspostingResult(
                    code = VkCrosspostingResultCode.VK_TOKEN_INVALID,
                    errorMessage = invalidVkTokenError.message
                )
            }
            serviceIsNotAvailableError != null -> {
                VkCrosspostingResult(
                    code = VkCrosspostingResultCode.SERVICE_IS_NOT_AVAILABLE_ERROR,
                    errorMessage = serviceIsNotAvailableError.message
                )
            }
            else -> {
                VkCrosspostingResult(code = VkCrosspostingResultCode.UNKNOWN_ERROR, errorMessage = null)
            }
        }
    }

    /**
     * Same priority idea as the join overload, extended with product-not-found, limit-exceeded and
     * being-processed checks after the two shared errors; success is checked first, so it hides
     * any error field set beside it.
     */
    fun map(postProductToVkGroups: PostProductToVkGroupsMutation.PostProductToVkGroups): VkCrosspostingResult {
        val invalidVkTokenError: VkCrosspostingInvalidVkTokenError? =
            postProductToVkGroups.vkCrosspostingInvalidVkTokenError
        val serviceIsNotAvailableError: VkCrosspostingServiceIsNotAvailableError? =
            postProductToVkGroups.vkCrosspostingServiceIsNotAvailableError
        val productNotFoundError: PostProductToVkGroupsMutation.OnVkCrosspostingProductNotFoundError? =
            postProductToVkGroups.onVkCrosspostingProductNotFoundError
        val actionLimitExceededError: PostProductToVkGroupsMutation.OnVkCrosspostingActionLimitExceededError? =
            postProductToVkGroups.onVkCrosspostingActionLimitExceededError
        val actionIsBeingProcessedError: PostProductToVkGroupsMutation.OnVkCrosspostingActionIsBeingProcessedError? =
            postProductToVkGroups.onVkCrosspostingActionIsBeingProcessedError

        return when {
            postProductToVkGroups.vkCrosspostingActionSuccess != null -> {
                VkCrosspostingResult(code = VkCrosspostingResultCode.SUCCESS, errorMessage = null)
            }
            invalidVkTokenError != null -> {
                VkCrosspostingResult(
                    code = VkCrosspostingResultCode.VK_TOKEN_INVALID,
                    errorMessage = invalidVkTokenError.message
                )
            }
            serviceIsNotAvailableError != null -> {
                VkCrosspostingResult(
                    code = VkCrosspostingResultCode.SERVICE_IS_NOT_AVAILABLE_ERROR,
                    errorMessage = serviceIsNotAvailableError.message
                )
            }
            productNotFoundError != null -> {
                VkCrosspostingResult(
                    code = VkCrosspostingResultCode.PRODUCT_NOT_FOUND_ERROR,
                    errorMessage = productNotFoundError.message
                )
            }
            actionLimitExceededError != null -> {
                VkCrosspostingResult(
                    code = VkCrosspostingResultCode.LIMIT_EXCEEDED_ERROR,
                    errorMessage = actionLimitExceededError.message
                )
            }
            actionIsBeingProcessedError != null -> {
                VkCrosspostingResult(
                    code = VkCrosspostingResultCode.IS_BEING_PROCESSED_ERROR,
                    errorMessage = actionIsBeingProcessedError.message
                )
            }
            else -> {
                VkCrosspostingResult(code = VkCrosspostingResultCode.UNKNOWN_ERROR, errorMessage = null)
            }
        }
    }

    /**
     * Yields an empty list when there are no recommended groups; otherwise the disabled header,
     * then the recommended block with its own title.
     */
    private fun buildRecommendedItems(vkCrossposting: VkCrosspostingGroups): List<AdapterItem> =
        arrayListOf<AdapterItem>().apply {
            if (vkCrossposting.recommendedGroups.isNotEmpty()) {
                add(createDisabledVkHeaderItem())
                addAll(createDisabledRecommendedGroupItems(vkCrossposting.recommendedGroups))
            }
        }

    /**
     * Rows are display-only with a count of 0, so none start checked and all are marked as
     * limited.
     */
    private fun createDisabledRecommendedGroupItems(
        groups: List<VkCrosspostingGroups.RecommendedGroup>
    ): List<AdapterItem> {
        val items = createGroupItems(
            vkGroups = groups.map { it.vkCrosspostingGroup },
            vkGroupItemType = VkGroupItemType.FOR_DISPLAY_ONLY,
            availablePostCount = 0
        )
        return arrayListOf<AdapterItem>().apply {
            add(
                createGroupsHeaderItem(
                    groupsId = RECOMMENDED_GROUPS_HEADER_ID,
                    title = R.string.vk_crossposting_vk_connect_disabled_group_list_title
                )
            )
            addAll(items)
        }
    }

    private fun createDisabledVkHeaderItem(): AdapterItem {
        val headerDescription = resourceProvider.getString(R.string.vk_crossposting_vk_connect_disabled_header_description)
        return VkCrosspostingHeaderItem(
            description = headerDescription,
            icon = R.drawable.ic_vk_32
        )
    }

    /**
     * Order of items: one top header, the optional user page row, the user groups block, then the
     * recommended groups block.
     */
    private fun buildEnabledItems(
        vkCrossposting: VkCrosspostingGroups,
        availablePostCount: Int
    ): List<AdapterItem> = arrayListOf<AdapterItem>().apply {
        // A non-empty posted list replaces the plain enabled header with a summary header listing
        // where the product was posted.
        if (vkCrossposting.postedGroups.isNotEmpty()) {
            add(createPostedGroupsHeaderItem(vkCrossposting.postedGroups))
        } else {
            add(createEnabledVkHeaderItem())
        }
        vkCrossposting.userPage?.let { add(createUserPageItem(it)) }

        if (vkCrossposting.userGroups.isNotEmpty()) {
            // The user groups block, header included, is left out entirely when no posts remain.
            if (availablePostCount > 0) {
                addAll(createUserGroupItems(vkCrossposting.userGroups, availablePostCount))
            }
        }

        // Recommended rows get the same post count as user rows but start their own counter, so
        // with a count of 2 the first two rows of each list start checked.
        if (vkCrossposting.recommendedGroups.isNotEmpty()) {
            addAll(
                createRecommendedGroupItems(
                    groups = vkCrossposting.recommendedGroups,
                    availablePostCount = availablePostCount
                )
            )
        }
    }

    private fun createEnabledVkHeaderItem(): AdapterItem {
        return VkCrosspostingHeaderItem(
            description = resourceProvider.getString(R.string.vk_crossposting_vk_connect_enabled_header_description),
            icon = R.drawable.ic_vk_plus_youla
        )
    }

    /**
     * Icon URLs keep the posted groups' order, and groups without an image are dropped, so there
     * can be fewer icons than groups.
     */
    private fun createPostedGroupsHeaderItem(groups: List<VkCrosspostingGroups.PostedGroup>): AdapterItem {
        val postedGroups = groups.map { it.vkCrosspostingGroup }
        val text = buildPostedGroupsText(postedGroups)
        val urls = collectGroupImages(postedGroups)
        return VkCrosspostingHeaderWithGroupsItem(
            description = text,
            iconUrls = urls.filterNotNull()
        )
    }

    private fun buildPostedGroupsText(postedGroups: List<VkCrosspostingGroup>): String {
        // True when any posted group is the user's page; firstOrNull stops at the first match,
        // while the count below reads isUserPage on every group and the !! throws if one is null.
        val toUserPage = postedGroups.firstOrNull { it.isUserPage!! }?.isUserPage ?: false
        val postedGroupsCount = postedGroups.count { !it.isUserPage!! }
        // Only the first three posted groups are considered for names, and the user page among
        // them is skipped, so [page, A, B, C] lists just «A», «B».
        var postedGroupsString = postedGroups.asSequence()
            .take(3)
            .filter(::isNotUserPage)
            .map(::formatGroupTitle)
            .joinToString(separator = ", ")
        // The remainder count is taken over all posted groups, user page included; for five groups
        // the "more" text gets 2 and is appended with no separator of its own.
        if (postedGroups.size > 3) {
            val additionalString = resourceProvider.getString(
                R.string.vk_crossposting_vk_connect_enabled_header_description_with_posted_groups_more,
                postedGroups.size - 3
            )
            postedGroupsString += additionalString
        }

        // Parts are joined with single spaces: root text, then "posted on your page" when
        // toUserPage, then, if real groups exist, the conjunction (only after the page part), the
        // preposition, the pluralised group count and the title list.
        return buildString {
            // append root text
            resourceProvider
                .getString(R.string.vk_crossposting_vk_connect_enabled_header_description_with_posted_groups)
                .let(::append)

            // append user group state
            if (toUserPage) {
                append(" ")
                resourceProvider
                    .getString(R.string.vk_crossposting_vk_connect_enabled_posted_on_your_page)
                    .let(::append)
            }

            // append group statement
            if (postedGroupsCount > 0) {
                // append union
                if (toUserPage) {
                    append(" ")
                    resourceProvider
                        .getString(R.string.vk_crossposting_and)
                        .let(::append)
                }

                append(" ")
                resourceProvider
                    .getString(R.string.vk_crossposting_in)
                    .let(::append)

                append(" ")
                // The count serves both to pick the plural form and as the format argument, e.g. 4
                // selects the form for 4 and fills in 4.
                resourceProvider
                    .getQuantityString(
                        R.plurals.vk_crossposting_groups,
                        quantity = postedGroupsCount,
                        args = *arrayOf<Any>(postedGroupsCount)
                    )
                    .let(::append)

                append(" ")
                append(postedGroupsString)
            }
        }
    }

    /**
     * Comparing with false means a group whose isUserPage is null is also excluded from the title
     * list.
     */
    private fun isNotUserPage(group: VkCrosspostingGroup) = group.isUserPage == false

    private fun formatGroupTitle(group: VkCrosspostingGroup): String {
        return "«" +group.title + "»"
    }

    /**
     * Presizes the target list to the group count; entries stay nullable for the caller to filter.
     */
    private fun collectGroupImages(postedGroups: List<VkCrosspostingGroup>): List<String?> {
        return postedGroups.mapTo(ArrayList(postedGroups.size)) { it.image }
    }

    /**
     * Recommended rows use the not-subscribed type and the real post count, unlike the
     * display-only rows of the disabled layout.
     */
    private fun createRecommendedGroupItems(
        groups: List<VkCrosspostingGroups.RecommendedGroup>,
        availablePostCount: Int
    ): List<AdapterItem> {
        val items = createGroupItems(
            vkGroups = groups.map { it.vkCrosspostingGroup },
            vkGroupItemType = VkGroupItemType.RECOMMENDED_GROUP_NOT_SUBSCRIBED,
            availablePostCount = availablePostCount
        )
        return arrayListOf<AdapterItem>().apply {
            add(
                createGroupsHeaderItem(
                    groupsId = RECOMMENDED_GROUPS_HEADER_ID,
                    title = R.string.vk_crossposting_vk_connect_enabled_recommended_group_list_title
                )
            )
            addAll(items)
        }
    }

    private fun createUserGroupItems(
        groups: List<VkCrosspostingGroups.UserGroup>,
        availablePostCount: Int
    ): List<AdapterItem> {
        val items = createGroupItems(
            vkGroups = groups.map { it.vkCrosspostingGroup },
            vkGroupItemType = VkGroupItemType.USER_GROUP,
            availablePostCount = availablePostCount
        )
        return arrayListOf<AdapterItem>().apply {
            add(
                createGroupsHeaderItem(
                    groupsId = USER_GROUPS_HEADER_ID,
                    title = R.string.vk_crossposting_vk_connect_enabled_group_list_title
                )
            )
            addAll(items)
        }
    }

    /**
     * The user page is shown as a user row built from its group's id, image and title; the last
     * argument is fixed to false.
     */
    private fun createUserPageItem(page: VkCrosspostingGroups.UserPage): AdapterItem {
        val group = page.vkCrosspostingGroup
        return VkCrosspostingUserItem(
            userId = group.id,
            iconUrl = group.image,
            title = group.title,
            false
        )
    }

    /**
     * Shared row builder for every group list; each call starts its own countdown from
     * availablePostCount.
     */
    private fun createGroupItems(
        vkGroups: List<VkCrosspostingGroup>,
        vkGroupItemType: VkGroupItemType,
        availablePostCount: Int,
    ): List<AdapterItem> {
        // the first availablePostCount groups start out checked
        var tempPostCount = availablePostCount
        // The first availablePostCount rows start checked: with three groups and a count of 2 the
        // rows are checked, checked, unchecked. isLimit compares the original count, not the
        // countdown, so it is true for every row only when the count was 0 from the start. isLast
        // marks the final index, and a null isClosed becomes false.
        return vkGroups.mapIndexedTo(ArrayList(vkGroups.size)) { index, group ->
            val isChecked = tempPostCount > 0
            if (isChecked) tempPostCount--
            VkCrosspostingGroupItem(
                groupId = group.id,
                title = group.title,
                subtitle = group.description,
                iconUrl = group.image,
                type = vkGroupItemType,
                isChecked = isChecked,
                isLimit = availablePostCount == 0,
                isClosed = group.isClosed ?: false,
                isLast = index == vkGroups.size - 1
            )
        }
    }

    /**
     * Resolves the title resource at build time so the header item holds a plain string next to
     * its fixed id.
     */
    private fun createGroupsHeaderItem(groupsId: Int, @StringRes title: Int): AdapterItem {
        return VkCrosspostingGroupsHeaderItem(groupsId, resourceProvider.getString(title))
    }

}
