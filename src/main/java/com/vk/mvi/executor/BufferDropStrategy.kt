/*
 * A two-way choice between Oldest and Latest; this enum defines no behaviour itself.
 */
package com.vk.mvi.executor

public enum class BufferDropStrategy {

    Oldest,

    Latest;

}
