/*
 * RxJava Function from String to String, usable directly in map operators.
 */
package com.selmetec.youla.domain.feed

import io.reactivex.functions.Function

interface EmojiRemover : Function<String, String>
