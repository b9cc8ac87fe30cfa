/*
 * Models every row of the app catalog list as one sealed hierarchy, where the integer viewType
 * picks the row kind. Rows are compared in two steps: isSameElement checks the viewType plus a
 * subclass identity test (checkTheSame), and equals adds the mutable blockType and hasFooter flags
 * plus a subclass content test (checkEquals). The flags are set after construction.
 * copyBaseProperties carries them from an old row to its rebuilt replacement. Headers and
 * LoadingStub start as TOP, Footer and Category.Stub as BOTTOM, and every other row starts as
 * MIDDLE.
 */
package com.vk.superapp.catalog.api.v2.adapter

import com.vk.superapp.api.dto.app.SearchTag
import com.vk.superapp.api.dto.app.catalog.CustomItem
import com.vk.superapp.api.dto.app.catalog.SectionAppItem
import com.vk.superapp.api.dto.app.catalog.SectionHeader
import com.vk.superapp.api.dto.app.catalog.footer.UserStackFooter
import com.vk.superapp.api.dto.app.catalog.section.AppCard
import com.vk.superapp.api.dto.app.catalog.section.AppsCategory

sealed class CatalogItem(
    val viewType: Int,
) {

    /**
     * Defaults to MIDDLE. The init blocks of Header, Footer, Category.Stub and LoadingStub run
     * after this initializer, so their value replaces this default.
     */
    var blockType = BlockType.MIDDLE
    var hasFooter: Boolean = false

    /**
     * Copies only the two mutable base flags onto this row and returns this for chaining, so a
     * freshly built row keeps the position flags of oldItem.
     */
    fun copyBaseProperties(oldItem: CatalogItem): CatalogItem {
        blockType = oldItem.blockType
        hasFooter = oldItem.hasFooter
        return this
    }

    /**
     * This is an overload taking CatalogItem, not an override of Any.equals, so the == operator
     * does not call it. It checks the base fields first and only then the subclass content.
     */
    fun equals(item: CatalogItem): Boolean {
        return viewType == item.viewType && blockType == item.blockType
                && hasFooter == item.hasFooter && checkEquals(item)
    }

    /**
     * Identity check only: blockType and hasFooter are ignored, so a row that moved within its
     * block still counts as the same element.
     */
    fun isSameElement(item: CatalogItem): Boolean {
        return item.viewType == this.viewType && checkTheSame(item)
    }

    /**
     * Should return true when item is the same logical row, even if its content differs.
     */
    protected abstract fun checkTheSame(item: CatalogItem): Boolean
    /**
     * Should return true when item shows the same content. It is only reached after the viewType
     * and both flags already match.
     */
    protected abstract fun checkEquals(item: CatalogItem): Boolean

    /**
     * Header rows are identified by sectionId and compared by header content. Each subclass adds
     * its own type check on top of these.
     */
    sealed class Header(
        val sectionId: Int,
        val sectionTrackCode: String,
        val sectionIdRaw: String?,
        val header: SectionHeader,
        viewType: Int
    ) : CatalogItem(viewType) {

        class Regular(
            sectionId: Int,
            sectionTrackCode: String,
            sectionIdRaw: String?,
            header: SectionHeader
        ) : Header(sectionId, sectionTrackCode, sectionIdRaw, header, ITEM_HEADER_REGULAR) {

            override fun checkTheSame(item: CatalogItem): Boolean {
                // super resolves to Header.checkTheSame, which compares sectionId.
                return item is Regular && super.checkTheSame(item)
            }

            override fun checkEquals(item: CatalogItem): Boolean {
                return item is Regular && super.checkEquals(item)
            }
        }

        class Recent(
            sectionId: Int,
            sectionTrackCode: String,
            sectionIdRaw: String?,
            header: SectionHeader
        ) : Header(sectionId, sectionTrackCode, sectionIdRaw, header, ITEM_HEADER_RECENT) {

            override fun checkTheSame(item: CatalogItem): Boolean {
                return item is Recent && super.checkTheSame(item)
            }

            override fun checkEquals(item: CatalogItem): Boolean {
                return item is Recent && super.checkEquals(item)
            }
        }

        class Paginated(
            sectionId: Int,
            sectionTrackCode: String,
            sectionIdRaw: String?,
            header: SectionHeader
        ) : Header(sectionId, sectionTrackCode, sectionIdRaw, header, ITEM_HEADER_PAGINATED) {

            override fun checkTheSame(item: CatalogItem): Boolean {
                return item is Paginated && super.checkTheSame(item)
            }

            override fun checkEquals(item: CatalogItem): Boolean {
                return item is Paginated && super.checkEquals(item)
            }
        }

        override fun checkTheSame(item: CatalogItem): Boolean {
            return item is Header && item.sectionId == this.sectionId
        }

        override fun checkEquals(item: CatalogItem): Boolean {
            return item is Header && item.header == this.header
        }

        /**
         * Runs after CatalogItem's property initializers, so every header begins as TOP.
         */
        init {
            blockType = BlockType.TOP
        }
    }

    /**
     * Holds the trackCode shared by all section rows. Tag and TagGroup pass an empty string for
     * it.
     */
    sealed class Section(
        val trackCode: String,
        viewType: Int
    ) : CatalogItem(viewType) {

        class Card(
            val card: AppCard,
            trackCode: String
        ) : Section(trackCode, ITEM_APP_CARD) {

            /**
             * Identity and content both rest on card equality, so any change to the card makes it
             * a different element rather than an updated one.
             */
            override fun checkTheSame(item: CatalogItem): Boolean {
                return item is Card && card == item.card
            }

            override fun checkEquals(item: CatalogItem): Boolean {
                return item is Card && card == item.card
            }
        }

        class Paginated(
            val id: Int,
            val rowsCount: Int,
            val items: List<CustomItem>,
            trackCode: String
        ) : Section(trackCode, ITEM_PAGINATED) {

            /**
             * Identity is by id alone. The content check below also compares items and rowsCount,
             * so a reloaded page with the same id counts as changed content.
             */
            override fun checkTheSame(item: CatalogItem): Boolean {
                return item is Paginated && id == item.id
            }

            override fun checkEquals(item: CatalogItem): Boolean {
                return item is Paginated && id == item.id && items == item.items && rowsCount == item.rowsCount
            }
        }

        /**
         * Groups the horizontal list rows, each keyed by an id and compared by its apps list.
         */
        sealed class ListItem(trackCode: String, viewType: Int) : Section(trackCode, viewType) {

            class HorizontalAppCards(
                val id: Int,
                val apps: List<AppCard>,
                trackCode: String
            ) : ListItem(trackCode, ITEM_HORIZONTAL_APP_CARDS) {

                /**
                 * The id is checked for identity only. checkEquals compares apps and does not
                 * recheck id.
                 */
                override fun checkTheSame(item: CatalogItem): Boolean {
                    return item is HorizontalAppCards && item.id == id
                }

                override fun checkEquals(item: CatalogItem): Boolean {
                    return item is HorizontalAppCards && item.apps == apps
                }
            }

            class HorizontalCellList(
                val id: Int,
                val apps: List<SectionAppItem>,
                trackCode: String
            ) : ListItem(trackCode, ITEM_HORIZONTAL_CELL_LIST) {

                override fun checkTheSame(item: CatalogItem): Boolean {
                    return item is HorizontalCellList && item.id == id
                }

                override fun checkEquals(item: CatalogItem): Boolean {
                    return item is HorizontalCellList && item.apps == apps
                }
            }

            /**
             * Keyed by sectionId rather than a separate id.
             */
            class HorizontalList(
                val sectionId: Int,
                val apps: List<SectionAppItem>,
                trackCode: String
            ) : ListItem(trackCode, ITEM_HORIZONTAL_LIST) {

                override fun checkTheSame(item: CatalogItem): Boolean {
                    return item is HorizontalList && item.sectionId == sectionId
                }

                override fun checkEquals(item: CatalogItem): Boolean {
                    return item is HorizontalList && item.apps == apps
                }
            }
        }

        class SingleApp(
            val app: SectionAppItem,
            trackCode: String
        ) : Section(trackCode, ITEM_SINGLE_APP) {

            override fun checkTheSame(item: CatalogItem): Boolean {
                return item is SingleApp && item.app == app
            }

            override fun checkEquals(item: CatalogItem): Boolean {
                return item is SingleApp && item.app == app
            }
        }

        class Category(
            val category: AppsCategory,
            val index: Int,
            trackCode: String
        ) : Section(trackCode, ITEM_CATEGORY) {

            /**
             * A single object nested in Category that extends CatalogItem directly, not Section,
             * so it has no trackCode. Any two references to it match.
             */
            object Stub : CatalogItem(ITEM_CATEGORY_STUB) {
                override fun checkTheSame(item: CatalogItem): Boolean {
                    return item is Stub
                }

                override fun checkEquals(item: CatalogItem): Boolean {
                    return item is Stub
                }

                init {
                    // Stub is an object, so this runs once on first access and the flag is shared
                    // by every place that uses it.
                    blockType = BlockType.BOTTOM
                }
            }

            override fun checkTheSame(item: CatalogItem): Boolean {
                return item is Category && item.category == category
            }

            override fun checkEquals(item: CatalogItem): Boolean {
                return item is Category && item.category == category
            }
        }


        class Tag(
            val tag: SearchTag
        ) : Section(trackCode = "", viewType = ITEM_TAG) {
            /**
             * Identity equals content here: a changed tag is treated as a new element.
             */
            override fun checkTheSame(item: CatalogItem): Boolean = item is Tag && item.tag == tag

            override fun checkEquals(item: CatalogItem): Boolean = item is Tag && item.tag == tag
        }

        class TagGroup(
            val tags: Set<SearchTag>
        ) : Section(trackCode = "", viewType = ITEM_TAG_GROUP) {
            /**
             * Set equality ignores order, so the same tags in a different order compare equal.
             */
            override fun checkTheSame(item: CatalogItem): Boolean = item is TagGroup && item.tags == tags

            override fun checkEquals(item: CatalogItem): Boolean = item is TagGroup && item.tags == tags
        }
    }

    /**
     * Every footer begins as BOTTOM, set by the init block below.
     */
    sealed class Footer(viewType: Int) : CatalogItem(viewType) {

        class UserStack(
            val footer: UserStackFooter,
            val cardAbove: AppCard?
        ) : Footer(ITEM_FOOTER) {

            /**
             * Identity follows the footer alone. Content also compares cardAbove, so a change in
             * the card above updates the same element, and null equals null.
             */
            override fun checkTheSame(item: CatalogItem): Boolean {
                return item is UserStack && item.footer == footer
            }

            override fun checkEquals(item: CatalogItem): Boolean {
                return item is UserStack && item.footer == footer && item.cardAbove == cardAbove
            }
        }

        init {
            blockType = BlockType.BOTTOM
        }
    }

    /**
     * Singleton row. Any two references to it are the same element with equal content.
     */
    object TagsEmptyStub : CatalogItem(ITEM_TAGS_EMPTY_STUB) {
        override fun checkTheSame(item: CatalogItem): Boolean {
            return item is TagsEmptyStub
        }

        override fun checkEquals(item: CatalogItem): Boolean {
            return item is TagsEmptyStub
        }
    }

    /**
     * As a data class, its generated equals(Any?) compares only the four constructor properties.
     * blockType and hasFooter are not part of it.
     */
    data class LoadingStub(
        val rowsCount: Int,
        val withHeader: Boolean = true,
        val withIndicator: Boolean = true,
        val animated: Boolean = false
    ) : CatalogItem(ITEM_LOADING_STUB) {
        init {
            blockType = BlockType.TOP
        }

        /**
         * Every loading stub counts as the same element, whatever its settings.
         */
        override fun checkTheSame(item: CatalogItem): Boolean {
            return item is LoadingStub
        }

        override fun checkEquals(item: CatalogItem): Boolean {
            // The == here uses the generated data-class equals. For example, rowsCount 3 against 4
            // gives the same element with changed content.
            return item is LoadingStub && item == this
        }
    }

    /**
     * viewType codes, one per concrete row kind. The two stub codes sit outside the 0 to 13 run.
     */
    companion object {
        const val ITEM_HEADER_PAGINATED = 0
        const val ITEM_HEADER_REGULAR = 1
        const val ITEM_HEADER_RECENT = 2
        const val ITEM_PAGINATED = 3
        const val ITEM_CATEGORY = 4
        const val ITEM_HORIZONTAL_APP_CARDS = 5
        const val ITEM_APP_CARD = 6
        const val ITEM_HORIZONTAL_CELL_LIST = 7
        const val ITEM_HORIZONTAL_LIST = 8
        const val ITEM_SINGLE_APP = 9
        const val ITEM_FOOTER = 10
        const val ITEM_TAG = 11
        const val ITEM_TAG_GROUP = 12
        const val ITEM_TAGS_EMPTY_STUB = 13
        const val ITEM_CATEGORY_STUB = 999
        const val ITEM_LOADING_STUB = 1000
    }
}
