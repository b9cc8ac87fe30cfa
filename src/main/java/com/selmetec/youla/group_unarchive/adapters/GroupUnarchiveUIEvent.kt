/*
 * Closed set of UI events for the group-unarchive screen; only ClickProduct carries data, the
 * product id.
 */
package com.selmetec.youla.group_unarchive.adapters

import com.selmetec.youla.adapters.UIEvent

sealed class GroupUnarchiveUIEvent: UIEvent {

    class UnarchiveProducts : GroupUnarchiveUIEvent()

    class ClickProduct(val productId: String) : GroupUnarchiveUIEvent()

    class Archive : GroupUnarchiveUIEvent()

    class Finish : GroupUnarchiveUIEvent()

}
