/*
 * Couples a numeric EditText with dTimeView. Typed text drives dTimeView's progress, and dragging
 * dTimeView writes a value back into the text. Every change, including reset, refresh and
 * setProgress, goes through the single text watcher, which applies the cap and updates the ring.
 */
package com.lanvavia.app.ui.view.dynamictimer

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewDynamicTimerLayoutBinding
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.telnotec.utils.cmhlibrary.cursorMoveToEnd
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.cmhlibrary.simple.afterTextChanged

/**
 * 时间增强显示及控制
 */
class DynamicTimerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewDynamicTimerLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Cap on the entered value; 0 or below, including the default -1, disables the cap.
     */
    private var maxLength = -1//最大时间
    private var maxLengthToast = ""//最大时间提醒语

    override fun initView() {
        // Time of the last cap toast, so the toast shows at most once every 2 seconds while input
        // keeps exceeding the cap.
        var timesToast = 0L
        var duration ="0"
        binding.etDuration.afterTextChanged {
            if (maxLength > 0 && it.isNotEmpty() && it.toInt() > maxLength) {
                if ((System.currentTimeMillis() - timesToast) > 2000) {
                    centerToast(maxLengthToast)
                    timesToast = System.currentTimeMillis()
                }
                // Replacing the text re-runs this watcher with the capped value, which then goes
                // through the else branch.
                binding.etDuration.setText(maxLength.toString())
                binding.etDuration.cursorMoveToEnd()
                duration=maxLength.toString()
            } else {
                // Blank input counts as 0 for progress while the field stays empty.
                var tth = (if (it.isBlank()) "0" else it)
                // One leading zero is removed per pass, and setText re-runs the watcher, so "007"
                // becomes "07" and then "7".
                if (tth.length > 1 && tth.startsWith("0")) {
                    tth = tth.replaceFirst("0", "")
                    binding.etDuration.setText(tth)
                    binding.etDuration.cursorMoveToEnd()
                }
                duration = tth
            }
            binding.dTimeView.setProgress(duration.toInt())
        }
        binding.dTimeView.setAngleListener(object :OnAngleListener{
            override fun onAngleChange(angle: Float) {
                // A full turn maps to 60: 90° gives 15 and 450° gives 75. The new text then runs
                // the watcher, which caps it and updates the ring.
                binding.etDuration.setText(((angle/360)*60).toInt().toString())
            }
        })
        binding.tvReset.onClickPro {
            binding.dTimeView.setProgress(0)
            binding.etDuration.setText("0")
        }
    }

    /**
     * 设置控制器大小
     */
    fun setButtonSize(size : Int) : DynamicTimerLayout{
        binding.dTimeView.setButtonSize(size)
        return this
    }

    /**
     * 设置字体大小
     */
    fun setTimeSize(size : Float) : DynamicTimerLayout{
        binding.etDuration.setTextSize(size)
        return this
    }

    /**
     * 设置内边距
     */
    fun setTimeInnerMargin(margin : Float) : DynamicTimerLayout{
        binding.dTimeView.setInnerMargin(margin)
        return this
    }

    /**
     * 刷新数据显示
     */
    fun refresh(){
        // Setting the same text again re-runs the watcher, which re-applies the cap and the
        // progress.
        binding.etDuration.setText(binding.etDuration.text.toString())
    }

    /**
     * 设置显示
     * @param progress 进度
     */
    fun setProgress(progress: Int) {
        // The value is applied through the text after 100 ms, so getDuration returns the old text
        // until then.
        globalDelayPerform(100){
            binding.etDuration.setText(progress.toString())
            binding.etDuration.cursorMoveToEnd()
        }
    }

    /**
     * 最大时间限制 避免超出可以设置的范围
     */
    fun setMaxLength(max:Int,text:String) : DynamicTimerLayout{
        this.maxLength = max
        this.maxLengthToast = text
        return this
    }

    fun getDuration(): String {
        return binding.etDuration.text.toString()
    }

    fun getEditText() = binding.etDuration

    fun refreshY(y: Int) {
        binding.dTimeView.setScrollViewY(y)
    }

}
