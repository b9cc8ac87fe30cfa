/*
 * Holds fixed option lists for equipment groups and maps color and body-type items onto a fixed
 * set of accepted ids. Each equipment list pairs a key with a string resource and is turned into
 * Item objects through StringProvider on first read. mapColorItem and mapBodyTypeItem fold extra
 * ids into an accepted id. mapColorIdsBack and mapBodyTypeIdsBack reverse that step: they return
 * the accepted id plus the ids folded into it, so a selection can be widened back to every
 * matching id.
 */
package ru.albenix.amru.model

import android.content.Context
import ru.am.kutils.getColorCompat
import ru.albenix.amru.R
import ru.albenix.amru.service.StringProvider

class HardCodeDictionary(private val provider:StringProvider) {
    /**
     * Each lazy list is built once, on first read, and then reused. Entries keep the insertion
     * order of their linkedMapOf, so climate yields airCondition, 5 and 6 in that order.
     */
    val climate by lazy { climate().toItemList() }
    val assistants by lazy { assistants().toItemList() }
    val sensors  by lazy { sensors().toItemList() }
    val exterior by lazy { exterior().toItemList() }
    val heating by lazy { heating().toItemList()  }
    val securitySystems by lazy { securitySystems().toItemList()   }
    val others by lazy { others().toItemList()   }
    val activeSafety by lazy { activeSafety().toItemList()    }

    private fun climate() = linkedMapOf(
            "airCondition" to R.string.climate_conditioner,
            "5" to R.string.climate_control,
            "6" to R.string.climate_control_multi
    )

    private fun assistants() = linkedMapOf(
            "parkSensor" to R.string.parkSensor,
            "cruiseControl" to R.string.cruiseControl,
            "stndrtOptAdaptRoadConditionSystem" to R.string.roadConditionSystem
    )

    private fun sensors() = linkedMapOf(
            "rainSensor" to R.string.rainSensor,
            "lightSensor" to R.string.lightSensor
    )

    private fun exterior() = linkedMapOf(
            "lowmeltDisk" to R.string.lowMeltDisk,
            "tintedglass" to R.string.tintedGlass,
            "bodykit" to R.string.bodyKit,
            "towhitch" to R.string.towHitch
    )

    private fun heating() = linkedMapOf(
            "heatMirror" to R.string.heatMirror, "stndrtOptWheelHeater" to R.string.wheelHeater
    )

    private fun securitySystems() = linkedMapOf(
            "centralLock" to R.string.centralLock,
            "immobiliser" to R.string.immobiliser,
            "alarm" to R.string.alarm
    )

    private fun others() = linkedMapOf(
            "isgas" to R.string.isGas, "advertWinterTires" to R.string.advertWinterTires
    )

    private fun activeSafety() = linkedMapOf(
            "abs" to R.string.abs,
            "eba" to R.string.eba,
            "ebd" to R.string.ebd,
            "eds" to R.string.eds,
            "esp" to R.string.esp,
            "tcs" to R.string.tcs
    )

    /**
     * Builds one Item per pair, with the key as id and the text from provider.getString as its
     * name; an empty map yields an empty list.
     */
    private fun Map<String, Int>.toItemList() = this.map { Item(it.key, provider.getString(it.value)) }


    companion object {

        /**
         * @return may be empty
         * **/
        @JvmStatic
        fun mapColorItems(context: Context, items:List<Item>):List<Item> {
             // Filtering happens before mapping, so only ids accepted by isYoulaColor reach
             // mapColorItem. Ids such as 18 or 19 are dropped here rather than remapped through
             // its fallback.
             return items
                    .filter { isYoulaColor(it) }
                    .map { mapColorItem(context, it) }
        }

        /**
         * For an accepted id, the color is set on the result of copy() rather than on colorItem.
         * Each id listed below is replaced by a new item with the target id, name and color; for
         * example, 21 becomes id 8 with the red name and color. Any other id returns the input
         * unchanged.
         */
        @JvmStatic
        fun mapColorItem(context: Context, colorItem:Item): Item = colorItem
                .takeIf { isYoulaColor(it) }
                ?.let {
                    it.copy().apply {
                        // Every id accepted by isYoulaColor, 1 through 16, has a mapColor entry,
                        // so the non-null assertion holds on this path.
                        color = context.getColorCompat(mapColor(this)!!)
                    }
                }
                ?: when (colorItem.id) {
                    "18" -> item(context, "3", R.string.selector_car_color_light_blue, R.color.selector_car_color_light_blue)
                    "19" -> item(context, "8", R.string.selector_car_color_red, R.color.selector_car_color_red)
                    "20" -> item(context, "7", R.string.selector_car_color_brown, R.color.selector_car_color_brown)
                    "21" -> item(context, "8", R.string.selector_car_color_red, R.color.selector_car_color_red)
                    "22" -> item(context, "13", R.string.selector_car_color_grey, R.color.selector_car_color_grey)
                    "23" -> item(context, "5", R.string.selector_car_color_green, R.color.selector_car_color_green)
                    "24" -> item(context, "1", R.string.selector_car_color_beige, R.color.selector_car_color_beige)
                    "25" -> item(context, "15", R.string.selector_car_color_violet, R.color.selector_car_color_violet)
                    "26" -> item(context, "5", R.string.selector_car_color_green, R.color.selector_car_color_green)
                    else -> colorItem
                }

        /**
         * Returns null for any id outside 1 through 16; mapColorItem calls it only after
         * isYoulaColor has passed.
         */
        private fun mapColor(colorItem: Item):Int? = when(colorItem.id) {
                "1" -> R.color.selector_car_color_beige
                "2" -> R.color.selector_car_color_white
                "3" -> R.color.selector_car_color_light_blue
                "4" -> R.color.selector_car_color_yellow
                "5" -> R.color.selector_car_color_green
                "6" -> R.color.selector_car_color_gold
                "7" -> R.color.selector_car_color_brown
                "8" -> R.color.selector_car_color_red
                "9" -> R.color.selector_car_color_orange
                "10" -> R.color.selector_car_color_purple
                "11" -> R.color.selector_car_color_pink
                "12" -> R.color.selector_car_color_silver
                "13" -> R.color.selector_car_color_grey
                "14" -> R.color.selector_car_color_blue
                "15" -> R.color.selector_car_color_violet
                "16" -> R.color.selector_car_color_black
                else -> null
            }

        /**
         * Resolves both the name and the color through the given context, then builds the result
         * with Item.item.
         */
        private fun item(context: Context, id: String, nameRes: Int, colorRes: Int): Item =
                Item.item(id, context.getString(nameRes), context.getColorCompat(colorRes))

        /**
         * Accepts exactly the sixteen ids 1 through 16; the list is rebuilt on every call.
         */
        private fun isYoulaColor(colorItem: Item) = listOf("16", "13", "12", "2", "1", "4", "6", "9", "7", "8", "11", "15", "10", "14", "3", "5").contains(colorItem.id)

        /**
         * Lists the accepted id followed by each id that mapColorItem folds into it. For example,
         * 8 gives 8, 19 and 21, because both 19 and 21 map to 8; ids with nothing folded into them
         * return a one-element list.
         */
        @JvmStatic
        fun mapColorIdsBack(colorItemId:String):List<String> = when(colorItemId) {
            "1" -> listOf("1", "24")
            "3" -> listOf("3", "18")
            "5" -> listOf("5", "26", "23")
            "7" -> listOf("7", "20")
            "8" -> listOf("8", "19", "21")
            "13" -> listOf("13", "22")
            "15" -> listOf("15", "25")
            else -> listOf(colorItemId)
        }

        /**
         * @return may be empty
         * **/
        @JvmStatic
        fun mapBodyTypeItems(items:List<Item>):List<Item> {
            // Drops items that isYoulaBodyType rejects but never renames them, so 28 is removed
            // here instead of becoming 21.
            return items
                    .filter { isYoulaBodyType(it) }
        }

        /**
         * Accepted ids pass through unchanged, and listed ids become a new Item with the target
         * id. For example, 28, 22 and 32 all become 21 with the hatchback name; unknown ids return
         * the input.
         */
        @JvmStatic
        fun mapBodyTypeItem(context: Context, bodyTypeItem:Item): Item =
                if (isYoulaBodyType(bodyTypeItem)) bodyTypeItem
                else when (bodyTypeItem.id) {
                    "28" -> Item("21", context.getString(R.string.selector_body_type_hatchback))
                    "29" -> Item("13", context.getString(R.string.selector_body_type_sedan))
                    "22" -> Item("21", context.getString( R.string.selector_body_type_hatchback))
                    "26" -> Item("4", context.getString(R.string.selector_body_type_crossover) )
                    "13" -> Item("5", context.getString( R.string.selector_body_type_cabriolet) )
                    "33" -> Item("5", context.getString( R.string.selector_body_type_cabriolet) )
                    "32" -> Item("21", context.getString(R.string.selector_body_type_hatchback))
                    else -> bodyTypeItem
                }

        /**
         * Accepts ten ids; any other id reaches the when in mapBodyTypeItem.
         */
        private fun isYoulaBodyType(bodyTypeItem: Item): Boolean = listOf("4", "15", "13", "21", "10", "11", "6", "5", "12", "8").contains(bodyTypeItem.id)

        /**
         * Widens a selected id into the ids folded into it. For example, 4 gives 4 and 26, because
         * mapBodyTypeItem maps 26 to 4; unlisted ids return only themselves.
         */
        @JvmStatic
        fun mapBodyTypeIdsBack(bodyTypeId:String):List<String> =
                when(bodyTypeId) {
                    "21" -> listOf("21", "22", "28", "32")
                    "5" -> listOf("5", "13", "33")
                    "4" -> listOf("4", "26")
                    "13" -> listOf("13", "29")
                    else -> listOf(bodyTypeId)
                }
    }
}
