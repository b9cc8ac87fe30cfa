/*
 * Which verifications an action requires: none, phone, face, or phone and face.
 */
package com.selmetec.youla.suspectAction

enum class RequiredVerifyType {
    NONE, PHONE, FACE, PHONE_AND_FACE
}
