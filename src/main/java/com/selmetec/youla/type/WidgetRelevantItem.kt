/*
 * Publishes the "WidgetRelevantItem" schema object type; the class itself has no members.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class WidgetRelevantItem {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(name = "WidgetRelevantItem").build()
    }
}
