/*
 * Item subtype that carries a single Char and nothing else.
 */
package com.vk.superapp.browser.internal.ui.friends

internal class LetterItem(val letter: Char): Item()
