/*
 * Names the two navigation stacks, home and search.
 */
package com.selmetec.youla.activities.main

enum class StackId {
    HOME, SEARCH
}
