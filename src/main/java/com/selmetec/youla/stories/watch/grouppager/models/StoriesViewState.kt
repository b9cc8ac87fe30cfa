package com.selmetec.youla.stories.watch.grouppager.models

import com.selmetec.youla.stories.models.StoryGroup

class StoriesViewState(
    val groups: List<StoryGroup>,
    position: Int,
    scrollDirection: ScrollDirection
) {
    /**
     * The constructor's position argument overwrites this in init.
     */
    private var position = POSITION_NOT_SET
    /**
     * The setter ignores DEFAULT, so once a direction is set it cannot go back to DEFAULT. init
     * also goes through this setter.
     */
    var scrollDirection: ScrollDirection =
        ScrollDirection.DEFAULT
        set(value) {
            if (value != ScrollDirection.DEFAULT) {
                field = value
            }
        }

    var fragmentPosition = -1
    fun positionSet() = position != POSITION_NOT_SET
    fun positionNotExist() = position == POSITION_NOT_EXIST
    fun getPosition() = position
    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Throws for POSITION_NOT_SET, POSITION_NOT_EXIST or any index past groups.
     */
    fun getCurrentGroup() = groups[position]

    fun getNextGroup() = if (position + 1 < groups.size) groups[position + 1] else null
    fun getPreviousGroup() = if (position - 1 >= 0) groups[position - 1] else null
    /**
     * At position 0 this is always 0, whatever the group id.
     */
    val fragmentId: Int
        get() = getCurrentGroup().id.hashCode() * position

    init {
        this.position = position
        this.scrollDirection = scrollDirection
    }

    /**
     * The groups pager's state, as its view model copies it and its activity reads it: data holds
     * the group ids in pager order, selectedPosition the shown group, appearWithTransitionPos the
     * page that appears with the opening transition (-2 once it appears without one).
     */
    var isLoading: Boolean = false
        private set
    var errorMessage: String? = null
        private set
    var data: List<String>? = null
        private set
    var selectedPosition: Int = 0
        private set
    var appearWithTransitionPos: Int = POSITION_NOT_SET
        private set
    val error: String?
        get() = errorMessage

    constructor(
        isLoading: Boolean = false,
        errorMessage: String? = null,
        data: List<String>? = null,
        selectedPosition: Int = 0,
        appearWithTransitionPos: Int = POSITION_NOT_SET
    ) : this(emptyList(), POSITION_NOT_SET, ScrollDirection.DEFAULT) {
        this.isLoading = isLoading
        this.errorMessage = errorMessage
        this.data = data
        this.selectedPosition = selectedPosition
        this.appearWithTransitionPos = appearWithTransitionPos
    }

    fun copy(
        isLoading: Boolean = this.isLoading,
        errorMessage: String? = this.errorMessage,
        data: List<String>? = this.data,
        selectedPosition: Int = this.selectedPosition,
        appearWithTransitionPos: Int = this.appearWithTransitionPos
    ) = StoriesViewState(isLoading, errorMessage, data, selectedPosition, appearWithTransitionPos)

    /**
     * Pager states compare by their five pager fields, so the view model can drop a state equal to
     * the last one.
     */
    override fun equals(other: Any?): Boolean =
        other is StoriesViewState && isLoading == other.isLoading && errorMessage == other.errorMessage &&
            data == other.data && selectedPosition == other.selectedPosition &&
            appearWithTransitionPos == other.appearWithTransitionPos

    override fun hashCode(): Int =
        listOf(isLoading, errorMessage, data, selectedPosition, appearWithTransitionPos).hashCode()
}

const val POSITION_NOT_SET = -1
const val POSITION_NOT_EXIST = -2
