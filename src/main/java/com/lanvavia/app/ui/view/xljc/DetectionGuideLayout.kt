/*
 * Shows a tip panel for one of three kinds of test, with its text and label. showView compares the
 * given type with the DetectionType UNIT and IDENTITY values and treats any other value as the
 * third kind. It then fills the text and label and calls VShow. submitListener wires the enter
 * button so that it calls VDismiss and then the caller's action, and perClick drives that same
 * button from code.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.util.AttributeSet
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.DetectionType
import com.lanvavia.app.constant.PreferenceKey
import com.lanvavia.app.databinding.DetGuideLayoutBinding
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.getString
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.saveLongPreference
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

/**
 *  心理检测引导
 */
class DetectionGuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<DetGuideLayoutBinding>(
    context,
    attrs,
    defStyleAttr
){


    //显示内容类型
    private var showType = ""

    /**
     *  绑定触发事件
     */
    fun submitListener(action: () -> Unit) {
        // The handler calls VDismiss before the action, so the panel is already dismissed when the
        // caller's code runs.
        binding.tvEnter.onClickScale {
            VDismiss()
            action()
        }
    }

    /**
     *  这里显示文字提示
     */
    fun showView(type: String){
        VShow()
        // showType is only read by the log line at the end.
        showType = type
        var text: String = ""
        var text2: String = ""
        if(type == DetectionType.UNIT.v){
            text = getString(R.string.str_unit_test_tip)
            text2 = "定期测"
        }else if(type == DetectionType.IDENTITY.v){
            text = getString(R.string.str_shenfence_start)
            text2 = "身份测"
        }else{
            // The key joins the preference constant with the current user's identity, so each
            // identity gets its own stored entry.
            val key = PreferenceKey.QIDONGCE_GUIDE_LONG+ UserManager.userData.user_identity
            // Only when findLongPreference returns true is the key saved and SHOW_DET_STUDY_GUIDE
            // posted. This check runs on every showView call that reaches this branch.
            if(findLongPreference(key)){
                saveLongPreference(key)
                postEvent("SHOW_DET_STUDY_GUIDE")
            }
            text = getString(R.string.str_qidongce_start)
            text2 = "启动测"
        }
        binding.tvTestTip.text = text
        binding.tvTitle4.text = text2
        Logger.e("显示提示信息 $showType")
    }

    /**
     * The click goes through tvEnter's listener, just like a tap. The action runs only if
     * submitListener was called first.
     */
    fun perClick(){
        binding.tvEnter.performClick()
    }
}
