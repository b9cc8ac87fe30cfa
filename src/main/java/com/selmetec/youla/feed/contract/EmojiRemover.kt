/*
 * A String-to-String RxJava Function, passable straight to map.
 */
package com.selmetec.youla.feed.contract

import io.reactivex.functions.Function

interface EmojiRemover : Function<String, String>
