/*
 * Introduces the rest feature with a single button that saves the FIRST_ENTER_WORK_REST
 * preference, opens MyRestActivity marked as coming from intro, and finishes.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.R
import com.lanvavia.app.first
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityRestIntroBinding
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.saveLongPreference
import org.jetbrains.anko.startActivity

class RestIntroActivity : BindBaseActivity<ActivityRestIntroBinding>() {
    override fun initView() {
        binding.tvSetting.setText(R.string.str_set_rest)
        binding.tvSetting.onClickScale {
            saveLongPreference("FIRST_ENTER_WORK_REST")
            // The shared first timestamp skips the launch if one happened under 500 ms earlier,
            // but finish still runs.
            if (System.currentTimeMillis() - first > 500) {
                first = System.currentTimeMillis()
                startActivity<MyRestActivity>("from" to "intro")
            }
            finish()
        }
    }

    override fun initData() {

    }

}
