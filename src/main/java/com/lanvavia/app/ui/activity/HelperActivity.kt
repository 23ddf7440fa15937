/*
 * Runs a help chat screen in which typed text, quick-view option 0 and "REQUEST_QUESTION" EventBus
 * events add messages to chatLayout and post requests whose responses go to chatLayout.requestMsg.
 * Quick-view option 1 opens the feedback screen instead. initData loads the evaluation settings
 * into robotEvaluate and then creates the robot session. The chatLayout load listener pages
 * through session history, and the shared page counter links that listener, createRobot and
 * getSessionHistory. Question, answer and search requests are skipped when toastFalse returns true
 * for the connectivity check, and each carries a fresh checksum from checkMsg.
 */
package com.lanvavia.app.ui.activity

import android.view.inputmethod.EditorInfo

import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ActivityHelperBinding
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.model.CategoryEntity
import com.lanvavia.app.model.ChatEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EvaluationEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.HistoryEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.AndroidBug5497Workaround
import com.lanvavia.app.u.HelperUtils
import com.lanvavia.app.u.helper.drawComColor
import com.lanvavia.app.u.helper.getF
import com.lanvavia.app.u.helper.softKeyBoard
import com.lanvavia.app.u.toastFalse
import com.lanvavia.app.ui.view.message.auxiliary.MsgDirection
import com.telnotec.utils.cmhlibrary.checkNetworkConnected
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.cmhlibrary.hideKeyboard

import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class HelperActivity : BindBaseActivity<ActivityHelperBinding>() {

    /**
     * The load listener increments this right after posting a history request, so a history
     * callback that runs later sees the next page number. After the first load it reads 2.
     */
    private var page = 1

    /**
     * Replaced in full by each successful evaluation-settings response. It stays empty until one
     * arrives.
     */
    val robotEvaluate = ArrayList<EvaluationEntity>()
    /**
     * Holds only the most recently loaded history page, not every page. The load listener reads
     * its first entry's checksum for the next request.
     */
    val historyData = ArrayList<HistoryEntity>()

    /**
     * Lets only the first successful robot response be flagged with loadHint. Any robot success
     * clears it.
     */
    private var historyHint = true

    override fun initView() {

        // Returning true consumes every editor action, not just send. A send with empty text does
        // nothing.
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val inputMsg = binding.etInput.text.toString()
                if (inputMsg.isNotEmpty()) {
                    // inputMsg reads the field again, shows the text, posts the search and clears
                    // the field.
                    inputMsg()
                    hideKeyboard(binding.etInput)
                }
            }
            return@setOnEditorActionListener true
        }


        // Option 0 echoes the first quick text as a left message and creates the robot with
        // create_type "1". Option 1 opens feedback and closes this screen.
        binding.quickView.quickListener {
            when (it) {
                0 -> {
                    binding.chatLayout.builderMsg(ChatEntity(ConstantsResources.QUICK_TEXT.first(), MsgDirection.LEFT))
                    createRobot("1")
                }
                1 -> {
                    startActivity<FeedbackEditActivity>()
                    finish()
                }
            }
        }

        binding.chatLayout.loadListener {
            // The first request sends no checksum; later ones send the checksum of the first entry
            // of the previous page, if there is one.
            val checkSum = if (page != 1) historyData.firstOrNull()?.checksum ?: "" else ""
            getSessionHistory(checkSum)
            // Incremented after the request is posted, so the first load sends page 1 and its
            // response handler sees page 2.
            page += 1
        }


        enableEventBus()

        AndroidBug5497Workaround.assistActivity(this)

        binding.quickView.staffBtShow()

        // The skin index selects matching entries from both shadow image arrays, so it must be
        // within both arrays' bounds.
        val index = SkinManager.userIndex()
        binding.ivTop.setImageResource(ConstantsResources.HELPER_SHADOW_TOP[index])
        binding.ivBottom.setImageResource(ConstantsResources.HELPER_SHADOW_BOTTOM[index])

        val colorInt = SkinManager.inputColor()
        binding.etInput.background = drawComColor(R.drawable.bg_3a43_cir_19, colorInt)

        // For example, an 800 px keyboard moves the bottom area up by 800 over 200 ms, and hiding
        // it moves the area back to 0. The chat is scrolled to the bottom either way.
        softKeyBoard { isKeyboardShown, keyboardHeightInPx ->
            val translationHeight = if (isKeyboardShown) -keyboardHeightInPx else 0
            binding.rlBottomContent.animate().translationY(translationHeight.getF()).duration = 200
            binding.chatLayout.scrollToBottom()
        }

        Logger.e("长连接地址 ${ConstantsResources.CHAT_LINK}")
    }

    override fun initData() {
        // 评价设置
        getEvaluationSetting()

        // Called without an argument, so create_type is sent as an empty string.
        createRobot()
    }

    /**
     * 创建机器人
     */
    private fun createRobot(createType: String = "") {
        // 开始对话
        binding.chatLayout.builderMsg(ChatEntity(ChatEntity.LOADING))

        val maps = HashMap<String, String>()
        maps["create_type"] = createType

        postRequest(Constant.CREATE_ROBOT, maps, object :
                RequestCallBackImp<DataListModel<ChatEntity>>() {
            override fun onHttpSuccess(data: DataListModel<ChatEntity>) {

                // The flag is set only while no history load has run (page is still 1) and no
                // robot response has been handled yet.
                if (page == 1 && historyHint) {
                    data.first.loadHint = true
                }

                binding.chatLayout.requestMsg(data)
                // Cleared after the first success, so a later createRobot("1") response never gets
                // the hint.
                historyHint = false

            }
        })
    }

    private fun getQuestion(category: CategoryEntity) {
        if (toastFalse("网络异常，请检查网络设置", checkNetworkConnected())) return

        //获取问题列表
        val checkMsg = checkMsg(category.category_name)

        val maps = hashMapOf(
            "category_id" to category.category_id.toString(),
            "category_name" to category.category_name,
            "category_isend" to category.category_isend.toString(),
            "checksum" to checkMsg
        )

        postRequest(Constant.GET_CATEGORY_KNOWLEDGE, maps, object :
                RequestCallBackImp<DataListModel<ChatEntity>>() {
            override fun onHttpSuccess(data: DataListModel<ChatEntity>) {
                binding.chatLayout.requestMsg(data)
            }
        })
    }

    /**
     * 获取答案
     */
    private fun getAnswer(category: CategoryEntity) {
        if (toastFalse("网络异常，请检查网络设置", checkNetworkConnected())) return

        // The knowledge fields take the category's id and name.
        val maps = hashMapOf(
            "knowledge_id" to category.category_id.toString(),
            "knowledge_name" to category.category_name.toString(),
            "checksum" to checkMsg(category.category_name)
        )

        postRequest(Constant.GET_ZIZHU_KNOWLEDGE_ANSWER, maps, object :
                RequestCallBackImp<DataListModel<ChatEntity>>() {
            override fun onHttpSuccess(data: DataListModel<ChatEntity>) {
                binding.chatLayout.requestMsg(data)
            }
        })
    }

    /**
     * 获取 输入框 搜索答案
     */
    private fun getSearchAnswer(knowledge_name: String) {
        if (toastFalse("网络异常，请检查网络设置", checkNetworkConnected())) return

        // The second argument does not change the checksum that checkMsg returns.
        val checksum = checkMsg(knowledge_name, false)
        val maps = hashMapOf(
            "knowledge_name" to knowledge_name,
            "checksum" to checksum
        )

        postRequest(Constant.GET_SHURU_KNOWLEDGE_ANSWER, maps, object :
                RequestCallBackImp<DataListModel<ChatEntity>>() {
            override fun onHttpSuccess(data: DataListModel<ChatEntity>) {
                binding.chatLayout.requestMsg(data)
            }
        })
    }

    /**
     * 获取评价设置
     */
    private fun getEvaluationSetting() {
        postRequest(Constant.GET_MSG_EVALUATION_SETTING, HashMap(), object :
                RequestCallBackImp<DataListModel<EvaluationEntity>>() {
            override fun onHttpSuccess(data: DataListModel<EvaluationEntity>) {
                robotEvaluate.clear()
                robotEvaluate.addAll(data.data)
            }
        })
    }


    /**
     * 获取消息历史
     */

    private fun getSessionHistory(msg: String) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["pageSize"] = "10"
        // The first page request omits the checksum, because the load listener passes an empty
        // string when page is 1.
        if (msg.isNotEmpty()) map["checksum"] = msg

        postRequest(Constant.GET_SESSION_HISTORY, map, object :
                RequestCallBackImp<DataListModel<HistoryEntity>>() {
            override fun onHttpSuccess(data: DataListModel<HistoryEntity>) {

                // Overwritten rather than appended, so only this page is kept.
                historyData.clear()
                historyData.addAll(data.data)

                binding.chatLayout.removeLoadText()

                // page is 2 only for the response to the first load. The first page is handed to
                // chatLayout after a 100 ms delay, and later pages are handed over at once.
                if (page == 2) {
                    globalDelayPerform(100) {
                        binding.chatLayout.disposeHistory(historyData)
                    }
                } else {
                    binding.chatLayout.disposeHistory(historyData)
                }

                // An empty page after the first marks the end of the history, so chatLayout stops
                // offering more loads.
                if (page != 1 && historyData.isEmpty()) {
                    binding.chatLayout.setNoMoreData()
                }

                binding.chatLayout.loadOrPullComplete()
            }
        })
    }

    /**
     * 输入的问题
     */
    private fun inputMsg() {
        val msg = binding.etInput.text.toString()

        //头像，对话
        binding.chatLayout.builderMsg(ChatEntity(msg, MsgDirection.LEFT))
        // A loading entry is added before the search request starts.
        binding.chatLayout.builderMsg(ChatEntity(ChatEntity.LOADING))

        getSearchAnswer(msg)

        //清空输入
        binding.etInput.setText(null)
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {

            "REQUEST_QUESTION" -> {
                // The cast throws if a "REQUEST_QUESTION" event carries anything other than a
                // CategoryEntity.
                val entity = data.data as CategoryEntity
                binding.chatLayout.builderMsg(ChatEntity(entity.category_name, MsgDirection.LEFT))
                binding.chatLayout.builderMsg(ChatEntity(ChatEntity.LOADING))
                // Type 3 searches by name when knowledge_hasgl is "1" and otherwise asks for the
                // answer by id. Type 6 always searches by name. Every other type loads the
                // question list.
                when (entity.interface_type) {
                    3 -> {
                        if (entity.knowledge_hasgl == "1") getSearchAnswer(entity.category_name)
                        else getAnswer(entity)
                    }
                    6 -> getSearchAnswer(entity.category_name)
                    else -> getQuestion(entity)
                }
            }
        }
    }


    private fun checkMsg(msg: String, replace: Boolean = true): String {
        // The hash input includes the current time in milliseconds, so the same text gives a
        // different checksum on each call.
        val msgMD5 = HelperUtils.MD5(UserManager.getUserData().user_id + System.currentTimeMillis() + msg)
        Logger.e("MD5tag $msgMD5 $msg")
        return msgMD5
    }
}
