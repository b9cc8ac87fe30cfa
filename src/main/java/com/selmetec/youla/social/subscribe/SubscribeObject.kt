package com.selmetec.youla.social.subscribe

/**
 * Network identifiers are compared as exact strings, so case and spelling matter.
 */
const val OK = "ok"

const val VKONTAKTE = "vk"

const val YOUTUBE = "youtube"

const val TWITTER = "twitter"
