/*
 * Lets a ComponentActivity pick images through AndroidX Activity Result launchers: the photo
 * picker on Android 13 and later, GetMultipleContents with the result cut to maxImages below that,
 * and GetContent for a single image. All launchers are registered during construction, so the
 * object must be created before the activity reaches STARTED. Every result goes through
 * handleSelectedImages, which passes a non-empty list to onImagesSelected or calls
 * onSelectionCancelled for an empty one, so callbacks should be set before launching.
 */
package com.lanvavia.app.u

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import com.orhanobut.logger.Logger
import com.lanvavia.app.constant.AndroidConstants

/**
 * 多图片选择工具（支持最多 3 张图片）
 */
class ImagePicker(private val activity: ComponentActivity, count: Int = 3) {

    /**
     * Declared above the launchers because property initializers run top to bottom and the photo
     * picker launcher reads it while registering.
     */
    private var maxImages: Int = count

    // 回调监听器
    private var onImagesSelected: ((List<Uri>) -> Unit)? = null
    private var onSelectionCancelled: (() -> Unit)? = null

    private val pickMultipleImagesModern = if (AndroidConstants.isAtLeastAndroid13) activity.registerForActivityResult(
        PickMultipleVisualMedia(maxImages)) { uris: List<Uri> ->
        handleSelectedImages(uris)
    } else null

    // Android 13 以下使用传统方式；使用传统 API 注册启动器
    @Suppress("DEPRECATION")
    private val pickMultipleImagesLegacy = activity.registerForActivityResult(GetMultipleContents()) { uris: List<Uri> ->
        handleSelectedImages(uris.take(maxImages)) // 限制数量
    }

    /**
     * 启动多图选择
     */
    fun pickImages() {
        // 兼容性判断：SDK 33+ 使用新 API
        if (AndroidConstants.isAtLeastAndroid13) {
            pickMultipleImagesModern?.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        } else {
            @Suppress("DEPRECATION")
            pickMultipleImagesLegacy.launch("image/*")
        }
    }

    // 单图选择（可选）
    private val pickSingleImage = activity.registerForActivityResult(GetContent()) { uri: Uri? ->
        uri?.let { handleSelectedImages(listOf(it)) }
    }

    // 设置结果回调
    fun setOnImagesSelected(onImagesSelected: (List<Uri>) -> Unit) {
        this.onImagesSelected = onImagesSelected
    }

    fun setOnSelectionCancelled(onSelectionCancelled: (() -> Unit)?) {
        this.onSelectionCancelled = onSelectionCancelled
    }

    /**
     * 选择单张图片示例（可用于头像等场景）
     * @param onImageSelected 回调，返回选中的单个 URI
     */
    fun pickSingleImage(onImageSelected: (Uri) -> Unit) {
        // This replaces the multi-image callback, so later pickImages results also go only to this
        // wrapper until setOnImagesSelected is called again.
        this.onImagesSelected = { uris ->
            uris.firstOrNull()?.let { onImageSelected(it) }
        }
        // A cancelled pick gives a null Uri, which the launcher lambda drops, so
        // onSelectionCancelled is not called on this path.
        pickSingleImage.launch("image/*")
    }

    /**
     * 处理选单结果（内部调用）
     */
    private fun handleSelectedImages(uris: List<Uri>) {
        if (uris.isEmpty()) {
            onSelectionCancelled?.invoke()
            Logger.e("已取消选择")
            return
        }

        val message = when {
            uris.size > maxImages -> {
                "最多只能选择${maxImages} 张图片，已自动选择前${maxImages} 张"
            }

            // Checked before the limit case, so with maxImages 1 a single image gets this message;
            // with maxImages 3, two images fall to the generic count.
            uris.size == 1 -> "已选择1张图片"
            uris.size == maxImages -> "已选择${maxImages} 张图片（已达上限）"
            else -> "已选择${uris.size} 张图片"
        }

        Logger.e("$message $uris")

        onImagesSelected?.invoke(uris)
    }
}
