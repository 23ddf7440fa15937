/*
 * About screen: it clears the title and wires the terms, privacy and filing rows to open their
 * targets on click.
 */
package com.lanvavia.app.ui.activity

import android.content.Intent
import android.net.Uri
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityAboutBinding
import com.lanvavia.app.u.onClickPro
import org.jetbrains.anko.startActivity

class AboutActivity : BindBaseActivity<ActivityAboutBinding>() {
    override fun initView() {
        binding.titleBar.setTitle("")
        binding.relTerms.onClickPro {
            // The "type" extra tells the two rows apart: 1 from relTerms here, 2 from relPrivacy
            // below.
            startActivity<AgreementActivity>("type" to 1)
        }

        binding.relPrivacy.onClickPro {
            startActivity<AgreementActivity>("type" to 2)
        }

        binding.tvFiling.onClickPro {
            // An ACTION_VIEW intent with an https URI lets the system choose a browser.
            val intent =
                Intent( "android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn/"))
            startActivity(intent)
        }

    }

    override fun initData() {
    }

}
