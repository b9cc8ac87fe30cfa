/*
 * Holds one article's title, link and text content.
 */
package ru.albenix.amru.model

data class Article(
        val title: String,
        val link: String,
        val content: String
)
