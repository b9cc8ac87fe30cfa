/*
 * Combines Identifiable and Nameable, so implementers must supply both id and name.
 */
package ru.am.components.models

interface Selectable : Identifiable, Nameable
