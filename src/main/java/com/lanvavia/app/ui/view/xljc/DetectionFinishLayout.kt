/*
 * Shows a result panel in one of two forms. For the UNIT detection type it fetches level entries
 * from the server and lists them in rvUnit under a title built from the user's identity. For any
 * other type it shows only the tip panel. Callers supply the actions for the finish and look
 * buttons through the two listener methods.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.UnitTestResultAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.DetectionType
import com.lanvavia.app.databinding.DetectionFinishLayoutBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.onClickScale
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

class DetectionFinishLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<DetectionFinishLayoutBinding>(context, attrs, defStyleAttr) {

    override fun initView() {
        initUnitList()
    }

    fun showView(type: String){
        // Both panels are hidden first so only the one chosen below is visible, even if showView
        // was called earlier with another type.
        binding.relTip.VDismiss()
        binding.rlUnit.VDismiss()
        if (type == DetectionType.UNIT.v) {
            // The request is asynchronous, so the list fills in later while the panel is already
            // showing.
            getDycMindLevel()
            unitData()
            binding.rlUnit.VShow()
        } else {
            binding.relTip.VShow()
        }
        VShow()
    }

    private fun unitData(){
        // Identity name and identity level joined by one space.
        binding.tvTitle1.text = UserManager.userData.user_identity_name + " " +
            UserManager.userData.user_identity_level
    }

    fun finishListener(action: () -> Unit) {
        binding.tvFinish1.onClickScale {
            action()
        }
    }

    fun lookListener(action: () -> Unit) {
        binding.tvLook1.onClickScale {
            action()
        }
    }

    private fun initUnitList() {
        // Runs from initView, so rvUnit is set up with UnitTestResultAdapter before any request
        // result arrives.
        binding.rvUnit.buildVerticalLayout(UnitTestResultAdapter(this))
    }

    private val unitTestList = arrayListOf<HeartEntity>()
    private fun getDycMindLevel() {
        // The user's user_class is sent as the only request parameter.
        activity.getRequest(Constant.GET_DYC_MIND_LEVEL,
            hashMapOf("user_class" to UserManager.userData.user_class.toString()),
            object :RequestCallBackImp<DataListModel<HeartEntity>>(){
                override fun onHttpSuccess(data: DataListModel<HeartEntity>) {
                    // Each success replaces the old entries instead of appending to them, so
                    // repeated showView calls do not duplicate rows.
                    unitTestList.clear()
                    unitTestList.addAll(data.data)
                    binding.rvUnit.builder.setData(unitTestList)
                }
            })
    }

}
