package com.lanvavia.app.ui.activity

import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityTestBinding
import com.lanvavia.app.u.onClickPro

class TestActivity : BindBaseActivity<ActivityTestBinding>() {
    override fun initView() {
        // Five items in total.
        getBinding().waterTest.setCount(5)
        // Each pair of buttons adds or removes one whole item or half an item.
        getBinding().add.onClickPro { getBinding().waterTest.setSelectCount(1) }
        getBinding().minus.onClickPro { getBinding().waterTest.setSelectCount(-1) }
        getBinding().addHalf.onClickPro { getBinding().waterTest.setSelectHalf(0.5F) }
        getBinding().minusHalf.onClickPro { getBinding().waterTest.setSelectHalf(-0.5F) }
    }

    override fun initData() {

    }

}
