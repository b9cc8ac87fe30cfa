/*
 * Seven action constants with no fields, usable as a bottom-sheet action type.
 */
package com.selmetec.youla.views.bottomsheet

enum class Action {
    SET_MAIN,
    ADD_FROM_GALLERY,
    TAKE_PHOTO,
    RELOAD,
    DELETE,
    PREVIEW,
    SET_DEFAULT
}
