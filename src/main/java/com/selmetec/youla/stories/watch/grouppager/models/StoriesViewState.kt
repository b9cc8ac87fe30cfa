package com.selmetec.youla.stories.watch.grouppager.models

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
        get() = getCurrentGroup().getId().hashCode() * position

    init {
        this.position = position
        this.scrollDirection = scrollDirection
    }
}

const val POSITION_NOT_SET = -1
const val POSITION_NOT_EXIST = -2
