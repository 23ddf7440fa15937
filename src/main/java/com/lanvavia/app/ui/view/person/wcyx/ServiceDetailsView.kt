/*
 * Preview and detail view of a LitaLogEntity. show writes the start date as year plus month-day,
 * writes the end date, and passes the cover data to liTaView. rlContent is the capture container.
 * setPreview readies it for capture by turning off sliding, adding top padding and swapping the
 * spacer for the logo.
 */
package com.lanvavia.app.ui.view.person.wcyx

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.R
import com.lanvavia.app.databinding.ServiceContentLayoutBinding
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.practice.RelativePracticeLayout
import com.telnotec.utils.cmhlibrary.dateCoverType
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.topPadding

/**
 * 莱他 预览
 *
 */
class ServiceDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BasePreview<ServiceContentLayoutBinding>(context, attrs, defStyleAttr) {
    override fun initView() {

    }

    override fun getScreenshots(): RelativePracticeLayout {
        return binding.rlContent
    }

    /**
     * 显示 - 预览，详情
     */
    fun show(data: LitaLogEntity, details: Boolean) {
        // The start date is formatted with a hyphen between year and month-day, then split on it;
        // if the result has no second part, the year and start-month texts stay unchanged.
        val yearMonth = dateCoverType(data.start_time, "yyyy-M月dd日").split("-")
        val endMonth = dateCoverType(data.end_time, "M月dd日")
        if (yearMonth.size > 1) {
            // 年份
            binding.tvYear.text = "${yearMonth.first()}年"
            // 月份
            val startMonth = yearMonth.last()
            binding.tvStartMonth.setMultipleText()
                    .addText("$startMonth", R.color.color_ffff, 17)
                    .addText(" -", R.color.color_ffff_50, 17)
                    .complete()
        }
        binding.tvEndMonth.text = endMonth

        // setWrapContent returns the view so the call can chain; details is forwarded unchanged.
        binding.liTaView.setWrapContent().setLitaData(data.lita_week_log_cover, details)
    }

    /**
     * 截图专用
     */
    fun setPreview() {
        // 关闭滑动
        binding.rlContent.toggle(false)
        // 已保持 图片截取一致 底部代Logo
        binding.rlContent.topPadding = toPx(40)
        // Hides the spacer and shows the logo, so the captured image ends with the logo at the
        // bottom.
        binding.vSpace.VDismiss()
        binding.ivLogo.VShow()
    }


}
