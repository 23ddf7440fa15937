/*
 * Exercises the waterTest view: its count is set to 5, and four buttons step its selection up or
 * down by whole units or halves.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityTestBinding
import com.lanvavia.app.u.onClickPro

class TestActivity : BindBaseActivity<ActivityTestBinding>() {
    override fun initView() {
        binding.waterTest.setCount(5)
        binding.add.onClickPro { binding.waterTest.setSelectCount(1) }
        binding.minus.onClickPro { binding.waterTest.setSelectCount(-1) }
        binding.addHalf.onClickPro { binding.waterTest.setSelectHalf(0.5F) }
        binding.minusHalf.onClickPro { binding.waterTest.setSelectHalf(-0.5F) }
    }

    override fun initData() {

    }

}
