/*
 * Shows one rest-schedule entry in a dialog-style view. setData fills the labels, colors,
 * background and icons from a WorkRestEntity, choosing a palette by workrest_type. setClick and
 * delClick forward a click and then dismiss the hosting dialog, and tapping flBg also dismisses
 * it. Each visibility change replays a fade-in.
 */
package com.lanvavia.app.ui.view.schedule

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import com.lanvavia.app.R
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.DialogRestDetailBinding
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.onClickPro
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VBackGroundColor
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.utils.vhlibrary.imageSelector

class RestDetail(context: Context) : BindAlertBaseView<DialogRestDetailBinding>(context) {

    override fun initView() {
        setOutside(false)
        setBackGround(R.color.color_0000)
        setMargin(0f)

        // Tapping the background layer closes the hosting dialog; the safe call does nothing when
        // getDialog() returns null.
        aBinding.flBg.onClickPro {
            getDialog()?.dismiss()
        }
    }

    override fun initData() {

    }

    fun setData(entity: WorkRestEntity) {
        // workrest_time is multiplied by 1000 for the weekday lookup, and the returned label's
        // prefix is swapped by the replace call before display.
        var week = DataUtils.getWeekOfDateTimeZone(entity.workrest_time * 1000)
            .replace("星期", "周", false)
        aBinding.tvWeek.text = week
        var start = stampToDate(entity.workrest_time.toString(), "HH:mm")
        // End time is workrest_time plus workrest_length * 60, so a 90 min entry adds 5400 to the
        // start stamp.
        var end = stampToDate((entity.workrest_time + entity.workrest_length * 60).toString(), "HH:mm")
        aBinding.tvTime.text = "${start}-${end}"

        // These defaults are used for type 1 and for any type with no branch below, such as 4.
        var titleId = R.string.str_course
        var txColor = R.color.color_ffff
        var bgImgId = R.drawable.bg_rest_big_dk
        var titleLineColor = R.color.color_ffff_50
        var txNoticeColor = R.color.color_ffff_80

        when (entity.workrest_type) {
            1 -> {

            }

            2 -> {
                titleId = R.string.str_self_study
                txColor = R.color.color_5a5a
                bgImgId = R.drawable.bg_rest_big_zx
                titleLineColor = R.color.color_5a5a_40
                txNoticeColor = R.color.color_5a5a_50

            }

            // Type 3 keeps the white text and title-line colors but uses a fainter notice color.
            3 -> {
                titleId = R.string.str_service
                bgImgId = R.drawable.bg_rest_big_fw
                txNoticeColor = R.color.color_ffff_50
            }

            5 -> {
                titleId = R.string.str_common_study
                txColor = R.color.color_5a5a
                bgImgId = R.drawable.bg_rest_big_jl
                titleLineColor = R.color.color_5a5a_40
                txNoticeColor = R.color.color_5a5a_50
            }
        }

        // One txColor is applied to every main label so that all the text matches the chosen
        // background.
        aBinding.tvType.text = context.getString(titleId)
        aBinding.tvType.setTextColor(context.resources.getColor(txColor))
        aBinding.tvTime.setTextColor(context.resources.getColor(txColor))
        aBinding.tvWeek.setTextColor(context.resources.getColor(txColor))
        aBinding.tvContinuance.setTextColor(context.resources.getColor(txColor))
        aBinding.tvSetting.setTextColor(context.resources.getColor(txColor))
        aBinding.tvCycle.setTextColor(context.resources.getColor(txColor))
        aBinding.tvContinuance.text = "${entity.workrest_length}min"
        aBinding.linRoot.setBackgroundResource(bgImgId)
        aBinding.tvBz.setTextColor(context.resources.getColor(titleLineColor))
        aBinding.tvNote.setTextColor(context.resources.getColor(txNoticeColor))
        aBinding.tvNote.text = if (entity.workrest_note.length > 0) entity.workrest_note else "无内容"

        // Types 1 and 3 take the white icon and light divider variants, and every other type takes
        // the gray ones.
        val isLight = (entity.workrest_type == 1) or (entity.workrest_type == 3)
        // The bell is dismissed when workrest_alert is -1.
        aBinding.ivBell.VDismiss { entity.workrest_alert == -1 }.imageSelector(R.drawable.ic_bell_white, R.drawable.ic_bell_gray) { isLight }
        aBinding.ivDel.imageSelector(R.drawable.ic_del_white, R.drawable.ic_del_gray) { isLight }
        aBinding.ivLine.VBackGroundColor(R.color.color_ffff_10, R.color.color_5a5a_10) {
            isLight
        }

        // Only types above 3 show the cycle label. workrest_cycle 2 and 3 map to fixed labels, and
        // any other value clears the text.
        aBinding.tvCycle.VShow() { entity.workrest_type > 3 }?.apply {
            when (entity.workrest_cycle) {
                2 -> {
                    setText("每周")
                }

                3 -> {
                    setText("每两周")
                }

                else -> {
                    setText("")
                }
            }
        }
    }

    /**
     * The listener gets the settings view first and the dialog is dismissed afterwards, so callers
     * should not expect the dialog to stay open after the callback.
     */
    fun setClick(listener: View.OnClickListener) {
        aBinding.tvSetting.onClickPro {
            listener.onClick(aBinding.tvSetting)
            getDialog()?.dismiss()
        }
    }

    fun delClick(listener: View.OnClickListener) {
        aBinding.ivDel.onClickPro {
            listener.onClick(aBinding.ivDel)
            getDialog()?.dismiss()
        }
    }

    /**
     * This runs on any visibility change, including a change to hidden. It skips the restart while
     * the fade is still running.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (anim.isRunning) {
            return
        }
        anim.duration = 500
        anim.start()
    }

    /**
     * Created on first use, it animates this view's alpha from 0 to 1.
     */
    private val anim by lazy {
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    }
}
