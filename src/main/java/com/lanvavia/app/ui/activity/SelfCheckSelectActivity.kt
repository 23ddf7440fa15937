/*
 * Loads detection items with the "getDetectionList" request, using an empty parameter map, and
 * shows them as a self-check menu. Choosing one opens SelfCheckActivity with the matching
 * DetectionEntity and closes this screen. The menu is built in the same order as detectionList, so
 * a menu position indexes the entity directly.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivitySelfCheckSelectBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.DetectionEntity
import com.lanvavia.app.model.MenuEntity
import com.lanvavia.app.task.RequestCallBackImp

import org.jetbrains.anko.startActivity

class SelfCheckSelectActivity : BindBaseActivity<ActivitySelfCheckSelectBinding>() {

    /**
     * Stays empty until the request succeeds.
     */
    private val detectionList = ArrayList<DetectionEntity>()

    override fun initView() {
        binding.titleBar.setTitle(UserManager.timeEntity.zijian_title)
        binding.multiMenuView.setItemClick { position, entity ->
            startActivity<SelfCheckActivity>("INTENT_ENTITY" to detectionList[position])
            finish()
        }

    }

    override fun initData() {
        getDetectionList()
    }

    private fun getDetectionList() {
        getRequest("getDetectionList", HashMap(), object : RequestCallBackImp<DataListModel<DetectionEntity>>() {
            override fun onHttpSuccess(t: DataListModel<DetectionEntity>) {
                // Clearing first keeps this list aligned with the menu if the request runs again.
                detectionList.clear()
                detectionList.addAll(t.data)
                val list = detectionList.map {
                    MenuEntity().apply {
                        title = it.detection_name
                        id = it.detection_id
                        url = it.detection_url
                    }
                }
                binding.multiMenuView.showSelfCheckView(list)
            }
        })
    }
}
