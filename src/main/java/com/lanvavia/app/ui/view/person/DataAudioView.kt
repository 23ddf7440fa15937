/*
 * Shows either an intro text or, when an audio URL is set, an audio block with a waveform and a
 * formatted duration in place of the text. setZN changes the labels, the hint, the dot colour and
 * the mode flag that is passed to the waveform. Because the flag is only read when audio is bound,
 * setZN must be called before setData for it to reach the waveform.
 */
package com.lanvavia.app.ui.view.person

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewDataAudioBinding
import com.lanvavia.app.u.TimeHelper
import com.lanvavia.app.u.helper.l
import com.lanvavia.app.u.onClickPro
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

class DataAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BindBaseView<ViewDataAudioBinding>(context, attrs) {
    /**
     * Written only by setZN and read in setAudio and changeViewStatus, so changing it later does
     * not re-bind audio that is already loaded.
     */
    private var isZn = false
    fun setData(intro: String, url: String, duration: Int) {
        setText(intro)
        setAudio(url, duration)
    }

    fun setText(intro: String) {
        binding.tvIntro.text = intro
    }
    fun setIntroMaxLines(max: Int){
        binding.tvIntro.maxLines = max
    }
    /**
     * An empty url releases the waveform instead of loading it, which matches changeViewStatus
     * leaving only the text visible.
     */
    private fun setAudio(url: String, duration: Int) {
        changeViewStatus(url, duration)
        if (url.isNotEmpty()) {
            binding.ivWave.setAudio(url, isZn)
        } else {
            binding.ivWave.release()
        }
    }
    /**
     * A non-null callback is set on both the waveform cover and this whole view; passing null
     * clears both, so a later null call undoes an earlier one.
     */
    fun onCoverClick(click:(()->Unit)?){
        binding.ivWave.onCoverClick(click)
        click?.let {
            this.onClickPro {
                click()
            }
        } ?: kotlin.run {
            // 清除 onclick
            this.setOnClickListener(null)
        }

    }

    /**
     * The view is first reset to the text-only state, so a call with an empty url undoes an
     * earlier audio state before a non-empty url swaps the text for the audio block.
     */
    fun changeViewStatus(url: String, duration: Int) {
        binding.flAudio.VDismiss()
        binding.tvIntro.VShow()
        if (url.isNotEmpty()) {
            binding.ivWave.isZN(isZn)
            binding.tvIntro.VDismiss()
            binding.flAudio.VShow()
            binding.tvDuration.text = TimeHelper.formatTimeMS(duration.l, "'")
        }

    }

    fun onRelease() {
        binding.ivWave.release()
    }

    fun setZN(zn: Boolean) {
        isZn = zn
        binding.tvTips.text = if (isZn) "用心说明" else "修行心得"
        binding.tvIntro.hint = if (isZn) "无用心说明" else "无修行心得"
        val audioId = if (isZn) R.color.color_01b9 else R.color.color_ff85
        binding.ivAudioPoint.setImageDrawable(resources.getDrawable(audioId))
        // The size is changed only when isZn is true, so switching back to false keeps 13f until
        // setDetailsView resets it.
        if (isZn) binding.tvTips.textSize = 13f
    }

    /**
     * Call this after setZN, because setZN can set the tips size to 13f and would override the 17f
     * set here.
     */
    fun setDetailsView() {
        binding.tvTips.textSize = 17f
        binding.tvIntro.textSize = 15f
        binding.tvIntro.maxLines = Int.MAX_VALUE
    }

}
