/*
 * Reads the IDENTITY_ID and FROM_VIDEO_GUIDE int extras, each defaulting to 0, and passes them to
 * identityView.setData as source type first and identity second.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityIdentityBinding

class IdentityActivity : BindBaseActivity<ActivityIdentityBinding>() {

    private var fromType = 0

    private var selectIdentity = 0

    override fun initView() {
        selectIdentity = intent.getIntExtra("IDENTITY_ID", 0)
        fromType = intent.getIntExtra("FROM_VIDEO_GUIDE", 0)
        binding.identityView.setData(fromType, selectIdentity)
    }

    override fun initData() {

    }
}
