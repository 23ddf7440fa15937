/*
 * Shows one toggleable bubble for a BubblesEntity: a click flips entity.selected, reports the
 * entity to the host activity, then repaints through setData, which refreshData also calls on the
 * same stored object so changes made to it elsewhere appear.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewBubblesBinding
import com.lanvavia.app.listener.ArtClickListener
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.u.onClickPro
import com.telnotec.utils.vhlibrary.VColor
import com.telnotec.utils.vhlibrary.VShow

/**
 * 气泡集合view
 */
class BubblesView @JvmOverloads constructor(
    entity: BubblesEntity,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewBubblesBinding>(context, attrs, defStyleAttr) {

    override fun initView() {
        clipChildren = false
    }

    private lateinit var listener: ArtClickListener

    private var mEntity: BubblesEntity? = null

    /**
     * Runs after the field initialisers above it, so mEntity keeps the entity instead of being
     * reset to null; the cast throws if the host activity is not an ArtClickListener.
     */
    init {
        listener = activity as ArtClickListener
        mEntity = entity
        setData(entity)
        binding.vBubbles.onClickPro {
            entity.selected = !entity.selected
            // The listener is called before repainting and already sees the flipped selected
            // value.
            listener.onArtClick(entity)
            setData(entity)
        }
    }

    // 根据不同的模块设置对应的颜色
    private fun setData(entity: BubblesEntity) {
        // Ids 1, 2 and 3 each get their own background; any other id, including 0, falls back to
        // the last one.
        val resId = when (entity.mp_tag_id) {
            1 -> {
                R.drawable.bg_gtjc_hi_new
            }
            2 -> {
                R.drawable.bg_jtxl_hi_new
            }
            3 -> {
                R.drawable.bg_cbxl_hi_new
            }
            else -> {
                R.drawable.bg_lhxl_hi_new
            }
        }
        binding.tvCount.text = entity.total_num.toString()
        // Selecting snaps the bubble to 10% scale and grows it to full size; deselecting shrinks
        // it to zero but keeps the old background.
        if (entity.selected) {
            binding.vBubbles.background = resources.getDrawable(resId)
            binding.vBubbles.scaleY = 0.1f
            binding.vBubbles.scaleX = 0.1f
            binding.vBubbles.animate().scaleY(1.0f).scaleX(1.0f)
        } else {
            binding.vBubbles.animate().scaleY(0f).scaleX(0f)
        }
        binding.tvBubbles.VColor(
            if (entity.mp_tag_id in 1..2) R.color.color_5a5a else R.color.color_ffff,
            R.color.color_ffff,
            entity.selected
        ).text = entity.mind_practice_short_name
        binding.tvBubbles2.VColor(R.color.color_5a5a, R.color.color_ffff_60, entity.selected).VShow {
            entity.mind_practice_second_name.isNotEmpty()
        }.text = entity.mind_practice_second_name
    }

    /**
     * 刷新一下即可
     */
    fun refreshData() {
        mEntity?.let {
            setData(it)
        }
    }

}
