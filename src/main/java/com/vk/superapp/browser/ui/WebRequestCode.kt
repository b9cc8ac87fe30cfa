/*
 * Defines integer request codes named after browser actions such as auth, file choosing, sharing,
 * payments and the code reader. Each constant has its own value: the codes run in order from 100
 * to 130, and the code reader uses 1001, apart from that block.
 */
package com.vk.superapp.browser.ui

object WebRequestCode {
    const val WEB_AUTH_REQUEST_CODE = 100
    const val WEB_FILE_CHOOSE_CODE = 101
    const val WEB_SHARE_CODE = 102
    const val WEB_OPEN_STORY_BOX = 103
    const val WEB_VK_PAY_REQUEST_CODE = 104
    const val WEB_SHARE_REQUEST_CODE = 105
    const val WEB_PICK_GROUP_REQUEST_CODE = 106
    const val WEB_VK_APP_OPEN_REQUEST_CODE = 107
    const val WEB_SELECT_FRIENDS_REQUEST_CODE = 108
    const val WEB_RESULT_IDENTITY_CONTEXT = 109
    const val WEB_RESULT_IDENTITY_CARD = 110
    const val WEB_RESULT_IDENTITY_EVENT = 111
    const val WEB_POST_PREVIEW_REQUEST_CODE = 112
    const val WEB_WIDGET_PREVIEW_REQUEST_CODE = 113
    const val WEB_POST_REQUEST_CODE = 114
    const val WEB_INVITE_FRIENDS_REQUEST_CODE = 115
    const val WEB_NEW_POST_REQUEST_CODE = 116
    const val WEB_RESTORE_USERS_SEARCH = 117
    const val WEB_OPEN_CLIP_BOX = 118
    const val WEB_OPEN_VMOJI_CAPTURE_CAMERA = 119
    const val WEB_OPEN_VMOJI_CAPTURE_GALLERY = 120
    const val WEB_OPEN_VMOJI_UPLOAD = 121
    const val WEB_CAMERA_REQUEST_CODE = 122
    const val WEB_SHARE_MINI_APP_CODE = 123
    const val WEB_VERIFICATION_ACCOUNT = 124
    const val WEB_GOODS_ORDER = 125
    const val WEB_LINK_CARD = 126
    const val WEB_NFT_GOODS_ORDER = 127
    const val WEB_NFT_PAYMENT = 128
    const val WEB_NFT_OTP_PAYMENT = 129
    const val WEB_CONFIRM_USER_BY_SERVICE = 130
    /**
     * Sits outside the consecutive block, so 131 and up stay free before it and do not clash with
     * any listed code.
     */
    const val WEB_OPEN_CODE_READER = 1001

}
