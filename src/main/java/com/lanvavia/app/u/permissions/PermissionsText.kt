/*
 * Holds user-facing permission explanation strings: STORAGE_IMAGE pairs a title with a reason
 * text, and the other constants stay private to this object.
 */
package com.lanvavia.app.u.permissions

object PermissionsText {
    val STORAGE_IMAGE = Pair("存储", "将思维导图图片下载到本地")
    private const val CAMERA_ALBUM_TITLE_TEXT = "相册和相机"
    private const val CAMERA_ALBUM_TEXT = "相册:读写设备上的图片上传到思维导图\n相机:拍摄并上传图片到思维导图"
    private const val CAMERA_ALBUM_FEEDBACK_TEXT = "相册:读写设备上的图片用于意见反馈"
    private const val STORAGE_TITLE = "存储"
    private const val STORAGE_IMAGE_TEXT = "将思维导图图片下载到本地"
    private const val ALBUM_TITLE_TEXT = "相册"
}
