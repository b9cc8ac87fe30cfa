/*
 * Named global-state fields such as screen, level, document type and country, each with its text
 * form.
 */
package com.ixrevan.sns.core.analytics

enum class GlobalStatePayload(override val text: String) : SerializableAnalyticsItem {
    Screen("screen"),
    LevelName("levelName"),
    IdDocSetType("idDocSetType"),
    IdDocType("idDocType"),
    IdDocSubType("idDocSubType"),
    Сountry("country")
}
