/*
 * Shows one message passed as the serializable "bean" extra: title, formatted creation time and
 * body text. Type 5 messages instead fill a medal section, choosing a drawable array by medal_id
 * and an image within it by medal_level. All binding happens in initView, and initData does
 * nothing.
 */
package com.lanvavia.app.ui.activity

import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityNoticeDetailBinding
import com.lanvavia.app.model.MessageEntity
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VShow

/**
 * 公告详情
 */
class NoticeDetailActivity : BindBaseActivity<ActivityNoticeDetailBinding>() {

    private val dingke = arrayOf(
            R.drawable.ic_dingke_1, R.drawable.ic_dingke_2, R.drawable.ic_dingke_3, R.drawable.ic_dingke_4, R.drawable.ic_dingke_5
    )
    private val zixiu = arrayOf(
            R.drawable.ic_zixiu_1, R.drawable.ic_zixiu_2, R.drawable.ic_zixiu_3, R.drawable.ic_zixiu_4, R.drawable.ic_zixiu_5
    )
    private val zuxiu = arrayOf(
            R.drawable.ic_zuxiu_1, R.drawable.ic_zuxiu_2, R.drawable.ic_zuxiu_3, R.drawable.ic_zuxiu_4, R.drawable.ic_zuxiu_5
    )
    private val gongxiu = arrayOf(
            R.drawable.ic_banxiu_1, R.drawable.ic_banxiu_2, R.drawable.ic_banxiu_3, R.drawable.ic_banxiu_4, R.drawable.ic_banxiu_5
    )
    private val fuwu = arrayOf(
            R.drawable.ic_yigong_1, R.drawable.ic_yigong_2, R.drawable.ic_yigong_3, R.drawable.ic_yigong_4, R.drawable.ic_yigong_5
    )

    override fun initView() {
        // Without the extra the screen stays as laid out and nothing is bound.
        if (intent.getSerializableExtra("bean") == null) {
            Logger.e("为空跳出")
            return
        }

        val messageEntity = intent.getSerializableExtra("bean") as MessageEntity

        binding.tvType.text = messageEntity.msg_title
        binding.tvTime.text = "${messageEntity.msg_create_at.toString().stampToDate("yyyy-MM-dd HH:mm")}\t小觉"

        // Turns literal backslash-n sequences in the text into real line breaks.
        val content = messageEntity.msg_content.replace("\\n", "\n")
        binding.tvContent.text = content
        if (messageEntity.msg_type == 5) {
            // medal_id 1 to 4 select their own arrays, and any other id falls back to fuwu.
            val icMedal = when (messageEntity.medal_id) {
                1 -> dingke
                2 -> zixiu
                3 -> zuxiu
                4 -> gongxiu
                else -> fuwu
            }
            // Levels are 1-based, so medal_level 3 gives index 2, the third drawable; 0 or below
            // clamps to the first.
            val level = Math.max(messageEntity.medal_level - 1, 0)
            Logger.e("level ${level}")
            binding.ivMedal.setImageResource(icMedal[level])
            binding.tvMedalContent.text = content
            binding.tvTips.text = messageEntity.msg_tips.replace("\\n", "\n")
            binding.llNewContent.VShow()
        } else binding.tvContent.VShow()
    }

    override fun initData() {
    }

}
