/*
 * Drives a slider puzzle: setUp shows the cover and block images, sizes the block to the cover's
 * on-screen scale and resets the slider. Dragging the 0–1000 SeekBar moves the block by
 * translationX, and releasing it locks the bar and reports the block's offset in the cover
 * bitmap's own pixels to the DragListener. ok and fail show a result label over it, and reset
 * restores the start state so another drag can be made.
 */
package com.lanvavia.app.library.captcha.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.lanvavia.app.databinding.DragViewBinding

/**
 * 滑块拼图：拖动下方滑条把拼块移到缺口处，松手后回报拼块在原图上的横向位置
 */
class DragImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface DragListener {
        fun onDrag(position: Double)
    }

    private val binding = DragViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: DragListener? = null
    private var coverWidth = 0

    init {
        binding.dragTvTips.setColorRegex("拼图", Color.rgb(0x01, 0xb9, 0xff)).text = "向右拖动滑块完成拼图"
        binding.dragSb.max = 1000
        binding.dragSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The block travels across the cover's width minus its own; progress 500 on a 300
                // px cover with a 60 px block gives translationX 120.
                val range = binding.dragIvCover.width - binding.dragIvBlock.width
                binding.dragIvBlock.translationX = range.coerceAtLeast(0) * progress / 1000f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.dragTvTips.visibility = View.INVISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // One submission per drag; reset() unlocks the slider again.
                seekBar.isEnabled = false
                // Converts the on-screen offset back to bitmap pixels: a 600 px wide cover shown
                // 300 px wide gives scale 0.5, so translationX 120 is reported as 240. Without a
                // cover bitmap the offset is passed on as it is.
                val scale = if (coverWidth > 0) binding.dragIvCover.width.toDouble() / coverWidth else 1.0
                listener?.onDrag(binding.dragIvBlock.translationX / scale)
            }
        })
    }

    /** 设置底图与拼块，拼块按底图的显示比例缩放 */
    fun setUp(cover: Bitmap?, block: Bitmap?) {
        binding.dragIvCover.setImageBitmap(cover)
        binding.dragIvBlock.setImageBitmap(block)
        coverWidth = cover?.width ?: 0
        // Posted so the cover's measured width is known; before layout it would be 0.
        binding.dragIvCover.post {
            if (cover != null && block != null && cover.width > 0) {
                val scale = binding.dragIvCover.width.toFloat() / cover.width
                binding.dragIvBlock.layoutParams = binding.dragIvBlock.layoutParams.apply {
                    width = (block.width * scale).toInt()
                    height = (block.height * scale).toInt()
                }
            }
        }
        reset()
    }

    /** canMove 为 false 时滑条不可拖动 */
    fun setSBUnMove(canMove: Boolean) {
        binding.dragSb.isEnabled = canMove
    }

    fun setDragListener(listener: DragListener) {
        this.listener = listener
    }

    fun ok() = result("验证成功", Color.rgb(0x32, 0xcd, 0x32))

    fun fail() = result("验证失败", Color.RED)

    private fun result(text: String, color: Int) {
        binding.dragTvTips2.text = text
        binding.dragTvTips2.setTextColor(color)
        binding.dragTvTips2.visibility = View.VISIBLE
        binding.dragVFlash.visibility = View.VISIBLE
    }

    fun reset() {
        binding.dragSb.progress = 0
        binding.dragSb.isEnabled = true
        binding.dragIvBlock.translationX = 0f
        binding.dragTvTips.visibility = View.VISIBLE
        binding.dragTvTips2.visibility = View.GONE
        binding.dragVFlash.visibility = View.GONE
    }
}
