/*
 * Shows a settings list whose labels come from the arr_set_item string array. It also shows a
 * fixed version label and opens a screen chosen by the tapped row's position.
 */
package com.lanvavia.app.ui.activity

import android.view.View

import com.lanvavia.app.R
import com.lanvavia.app.adapter.RecyclerBindAdapterImp
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivitySettingBinding
import com.telnotec.baseadapter.ViewOnItemClick

import org.jetbrains.anko.startActivity

class SettingActivity : BindBaseActivity<ActivitySettingBinding>(),
        ViewOnItemClick {

    override fun initView() {
        setBaseInfo()
        click()
    }


    override fun initData() {
        val arr = resources.getStringArray(R.array.arr_set_item).toList()
        val list = ArrayList(arr)
        binding.rvSetting.viewWrapper.buildVerticalLayout(RecyclerBindAdapterImp(this, R.layout.rv_bind_setting)).setData(list)
    }


    private fun setBaseInfo() {
        // The version text is a fixed literal, not read from the installed package.
        binding.tvVersionName.text = "v 1.0.261015.a"
    }


    /**
     * Called from initView but has no body.
     */
    private fun click() {
    }

    override fun setOnItemClickListener(view: View, position: Int) {
        // Rows map by index, so the array's order must match these branches. For example, position
        // 1 opens FeedbackActivity, and position 3 or beyond opens AccountActivity.
        when (position) {
            0 -> {
                startActivity<EditUserInfoActivity>()
            }
            1 -> {
                startActivity<FeedbackActivity>()
            }
            2 -> {
                startActivity<AboutActivity>()
            }
            else -> {
                startActivity<AccountActivity>()
            }

        }

    }
}
