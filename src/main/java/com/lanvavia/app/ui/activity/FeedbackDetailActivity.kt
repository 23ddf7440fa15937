/*
 * Shows one feedback record with its type, text, attached images and contact number, plus its
 * reply list, and lets the user post a new reply. initView first sets up both lists, then
 * getDetail loads the record, and setBaseData fills the views and starts the reply-list request.
 * Tapping submit checks the input and calls reply, which reloads the reply list on success.
 * mFeedbackId is set in getDetail and read by reply, so it stays empty until the detail request
 * has been sent.
 */
package com.lanvavia.app.ui.activity

import android.widget.LinearLayout
import com.lanvavia.app.Constant
import com.lanvavia.app.adapter.FeedbackDetailImgAdapter
import com.lanvavia.app.adapter.FeedbackReplyAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityFeedbackDetailBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.FeedbackEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.AliYunOss
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickScale
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.vhlibrary.VShow

/*
*
* 反馈详情
* */
class FeedbackDetailActivity : BindBaseActivity<ActivityFeedbackDetailBinding>() {
    private var mFeedbackId = ""
    /**
     * The two lists are built before any request goes out, so later setData calls reach a
     * configured RecyclerView.
     */
    override fun initView() {
        initReplyList()
        initGridList()
        getDetail()
        click()
    }


    private fun getFeedbackReplyList(feedbackId: String) {
        getRequest(
            Constant.GET_FEEDBACK_REPLY_LIST,
            hashMapOf(
                "feedback_id" to feedbackId
            ),
            object : RequestCallBackImp<DataListModel<FeedbackEntity>>() {
                override fun onHttpSuccess(data: DataListModel<FeedbackEntity>) {
                    // The reply list is made visible only when at least one reply comes back; a
                    // null or empty list changes nothing.
                    if (!(data.data.isNullOrEmpty())){
                        binding.rvReply.VShow()
                        binding.rvReply.builder.setData(data.data)
                    }
                }
            }
        )
    }

    private fun reply() {
        postRequest(
            Constant.FEED_BACK_REPLY,
            hashMapOf(
                "feedback_id" to mFeedbackId,
                "feedback_reply_content" to binding.etMyReply.text.toString(),
            ),
            object : RequestCallBackImp<DataListModel<FeedbackEntity>>() {
                override fun onHttpSuccess(data: DataListModel<FeedbackEntity>?) {
                    "回复成功".centerToast()
                    // The input is cleared and the whole list is fetched again, so the new reply
                    // shows up from the server's data.
                    binding.etMyReply.text.clear()
                    getFeedbackReplyList(mFeedbackId)
                }

                override fun onStateError(statusCode: Int, errorMsg: String?) {
                    "回复失败".centerToast()

                }
            })
    }

    /*
    * 反馈详情
    * */
    private fun getDetail() {
        // If the "id" extra is missing, getIntExtra returns 0, so the request is sent with
        // feedback_id "0".
        mFeedbackId = intent.getIntExtra("id",0).toString()
        getRequest(
            Constant.FEEDBACK_DETAIL,
            hashMapOf(
                "feedback_id" to mFeedbackId
            ),
            object : RequestCallBackImp<DataListModel<FeedbackEntity>>() {
                override fun onHttpSuccess(data: DataListModel<FeedbackEntity>) {
                    // Only the first record of the returned list is displayed.
                    setBaseData(data.data[0])
                }
            })
    }

    /*
    * 设置基础数据
    * */
    private fun setBaseData(info: FeedbackEntity) {
        info.apply {
            binding.tvType.text = feedback_type
            binding.tvContent.text = feedback_content
            if (feedback_image.length > 0) {
                binding.relAnnex.VShow()
                val imgList = mutableListOf<String>()
                // The image URLs are built inside the requestKey callback, and the grid is filled
                // only there; for example "a.jpg,b.jpg" becomes two SIZE_1024 URLs.
                AliYunOss.requestKey {
                    feedback_image.split(",").forEach {
                        imgList.add(AliYunOss.getUrl(it, AliYunOss.ImgType.SIZE_1024))
                    }
                    binding.rvImg.builder.setData(imgList)
                }
                // When there are images but no contact number, the contact block stays hidden, so
                // a 120dp bottom margin is put under the attachment block instead.
                if (feedback_mobile.length == 0) {
                    val relAnnexParams = binding.relAnnex.layoutParams as LinearLayout.LayoutParams
                    relAnnexParams.bottomMargin = 120f.getDp().toInt()
                    binding.relAnnex.layoutParams = relAnnexParams
                }
            }
            if (feedback_mobile.length > 0) {
                binding.relContact.VShow()
                binding.tvContact.text = feedback_mobile
            }
            // The reply list is fetched with the id from the returned record, not with
            // mFeedbackId.
            getFeedbackReplyList(feedback_id.toString())
        }
    }

    /**
     * 图片
     */
    private fun initGridList() {
        val adapter = FeedbackDetailImgAdapter(this)
        // The image grid has three columns.
        binding.rvImg.buildGridLayout(adapter,3).recyclerOperation
    }

    /*
    * 回复列表
    * */
    private fun initReplyList(){
        val adapter = FeedbackReplyAdapter(this)
        binding.rvReply.buildVerticalLayout(adapter)
    }

    private fun click(){
        binding.tvSubmit.onClickScale{
            // Only an empty input is rejected, so text made only of spaces still gets sent.
            if (binding.etMyReply.text.toString().length > 0){
                reply()
            }else{
                "请输入回复内容".centerToast()
            }
        }
    }

    override fun initData() {}

}
