/*
 * Lets the user write a feedback report, pick a type and a tag from two bottom sheets, attach up
 * to three images, and submit it. On submit, checkRequest fills requestMap. With no images the
 * form is posted at once. Otherwise AliYunOss obtains a key, and upload walks imgList one image at
 * a time: each success message on handler starts the next upload, and the final step posts the
 * form. The submit flag is shared by all these paths and blocks repeat taps until a failure clears
 * it or the activity finishes.
 */
package com.lanvavia.app.ui.activity

import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.adapter.FeedbackImgAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityFeedbackContentBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.FeedbackEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.AliYunOss
import com.lanvavia.app.u.ImagePicker
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickSubmit
import com.lanvavia.app.ui.view.SheetSingleView
import com.lanvavia.app.ui.view.coordview.BaseCoordView
import com.lanvavia.app.ui.view.coordview.CoordDirection
import com.telnotec.utils.cmhlibrary.getVersionName
import com.telnotec.utils.vhlibrary.VDismiss
import org.greenrobot.eventbus.EventBus

class FeedbackEditActivity : BindBaseActivity<ActivityFeedbackContentBinding>() {
    /**
     * Position in imgList of the image being uploaded; handler reads it to choose the next one.
     */
    private var mIndex = 0
    private var submit = false
    /**
     * Slot 0 always holds an empty Uri that serves as the add-image cell, so picked images start
     * at index 1 and a size of 1 means nothing is attached.
     */
    private val imgList = arrayListOf<Uri>()
    private val requestMap = HashMap<String, String>()
    /**
     * Collects uploaded object names, each followed by a comma; it is cleared before each upload
     * run and on each new selection.
     */
    private var sb: StringBuffer = StringBuffer()
    private var imgName: String = ""
    private var mTag = ""
    private val mTagList = arrayListOf<FeedbackEntity>()

    /**
     * Receives the AliYunOss result for the current image. Success records its name and moves to
     * the next index, so uploads run strictly in order. Failure ends the chain and re-enables
     * submit.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                AliYunOss.HANDLER_UPLOAD_FAILURE -> {
                    submit = false
                    centerToast("图片上传失败,请重试")
                }
                AliYunOss.HANDLER_UPLOAD_SUCCESS -> {
                    sb.append("${imgName},")
                    upload(mIndex + 1)
                }
            }
        }
    }

    private val maxImg = 3
    private val imagePicker = ImagePicker(this, maxImg)

    override fun initView() {
        val coordFeedBack = binding.coordFeedBack.location(CoordDirection.BOTTOM)
        coordFeedBack.VDismiss()
        val typeView = SheetSingleView(this)
        typeView.onItemClick { _, text ->
            binding.tvType.text = text
        }
        typeView.setData(arrayListOf("闪退、卡顿或界面错位", "功能建议", "我有疑问", "其他"))
        coordFeedBack.baseView = typeView as BaseCoordView<*, Any>
        typeView.bindView = coordFeedBack
        coordFeedBack.addView(typeView)
        // move the sheet layout into the activity's content view
        if (coordFeedBack.parent != null) {
            (coordFeedBack.parent as ViewGroup).removeView(coordFeedBack)
        }
        // -1 by -1 is MATCH_PARENT in both directions, so the sheet container spans the whole
        // content view.
        coordFeedBack.activity.contentView.addView(coordFeedBack, ViewGroup.LayoutParams(-1, -1))

        val coordModule = binding.coordModule.location(CoordDirection.BOTTOM)
        coordModule.VDismiss()
        val tagView = SheetSingleView(this)
        tagView.onItemClick { position, text ->
            binding.tvTag.text = text
            // Stores the id of the tag at the chosen position; it stays empty if no tag is chosen
            // and is sent as feedback_tag_id.
            mTag = mTagList[position].feedback_tag_id.toString()
        }
        coordModule.baseView = tagView as BaseCoordView<*, Any>
        tagView.bindView = coordModule
        coordModule.addView(tagView)
        if (coordModule.parent != null) {
            (coordModule.parent as ViewGroup).removeView(coordModule)
        }
        coordModule.activity.contentView.addView(coordModule, ViewGroup.LayoutParams(-1, -1))

        initImg()
        click()
        getTag()
    }

    override fun initData() {
    }

    private fun getTag() {
    }

    //提交反馈
    private fun setFeedback() {
        postRequest(Constant.SET_FEEDBACK, requestMap, object : RequestCallBackImp<DataListModel<UserEntity>>(
                binding.tvSubmit
        ) {
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                mTag = ""
                centerToast(data.msg)
                EventBus.getDefault().post(EventData("REFRESHFEEDBACKLIST"))
                finish()
            }
            override fun onStateError(statusCode: Int, errorMsg: String) {
                submit = false
                centerToast(errorMsg)
            }
        })
    }

    //上传
    fun upload(index: Int) {
        mIndex = index
        // Example: two images give size 3, so upload(1) and upload(2) send files and upload(3)
        // falls through to posting the form.
        if (mIndex < imgList.size) {
            // The name combines the index and the current time in milliseconds, which keeps names
            // from the same run distinct.
            imgName =
                    "release/feed_back/$mIndex" + "_" + System.currentTimeMillis() + ".jpg"

            AliYunOss.upload(
                imgName,
                imgList[mIndex],
                handler
            )

        } else {
            // Drops the trailing comma, so a,b, becomes a,b. This branch is only reached after at
            // least one image has been uploaded, because click starts at index 1 only when an
            // image is attached.
            requestMap["feedback_image"] = sb.deleteCharAt(sb.length - 1)
                .toString()
            setFeedback()
        }
    }

    /**
     * Validates content, type and contact in that order, showing a toast and clearing submit on
     * the first missing value. feedback_content is written before the contact check, so a failed
     * call can leave it in requestMap.
     */
    private fun checkRequest(): Boolean {
        val content = binding.etContent.text.toString()
        if (content.isEmpty()) {
            centerToast("请输入反馈内容")
            submit = false
            return false
        }

        val type = binding.tvType.text
        if (type.isNullOrEmpty()) {
            centerToast("请选择反馈类型")
            submit = false
            return false
        }

        requestMap["feedback_content"] = content
        val contact = binding.etContact.text.toString()
        if (contact.isEmpty()) {
            centerToast("请输入联系方式")
            submit = false
            return false
        }

        requestMap["feedback_mobile"] = contact
        requestMap["feedback_type"] =
            binding.tvType.text.toString()
        // Device and app details are added to every request that passes validation.
        requestMap["device_name"] = Build.BRAND + "-" + Build.MODEL
        requestMap["device_os_version"] = Build.VERSION.RELEASE
        requestMap["feedback_tag_id"] = mTag
        requestMap["app_version"] = getVersionName()

        return true
    }

    private fun initImg() {
        // A new selection replaces the previous one entirely: the placeholder is re-added first,
        // and names from an earlier run are dropped.
        imagePicker.setOnImagesSelected {
            imgList.clear()
            imgList.add(Uri.parse(""))
            sb.setLength(0)
            imgList.addAll(it)
            binding.rvImg.builder.setData(imgList)
        }

        val imgAdapter = FeedbackImgAdapter(this)
        binding.rvImg.buildGridLayout(imgAdapter, 4)

        imgList.add(Uri.parse(""))
        binding.rvImg.builder.setData(imgList)

        imgAdapter.setOnItemClick { view, position ->
            if (maxImg - imgList.lastIndex <= 0) {
                Logger.e("达到最大限制张数 $maxImg")
                return@setOnItemClick
            }
            // Only the placeholder cell opens the picker; taps on picked images do nothing here.
            if (position == 0) {
                imagePicker.pickImages()
            }
        }

    }

    private fun click() {
        binding.tvSubmit.onClickSubmit {
            if (!submit) {
                submit = true

                // Without images the form is posted directly. With images the key request runs
                // first, and a key failure is routed through handler so that submit is reset the
                // same way as an upload failure.
                if (imgList.size == 1) {
                    if (checkRequest()) {
                        setFeedback()
                    }
                } else {
                    if (checkRequest()) {
                        AliYunOss.requestKey({ handler.sendEmptyMessage(AliYunOss.HANDLER_UPLOAD_FAILURE) }) {
                            sb.setLength(0)
                            upload(1)
                        }
                    }
                }

            } else {
                centerToast("请勿重复提交")
            }
        }

        binding.tvType.onClickPro {
            binding.coordFeedBack.show(binding.tvType)
        }
        binding.tvTag.onClickPro {
            binding.coordModule.show(binding.tvTag)
        }

    }

}
