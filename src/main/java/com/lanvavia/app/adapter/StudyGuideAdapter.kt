/*
 * Binds a sectioned list of HeartSimpleEntity: each section has one header row and a run of item
 * rows. update() fills two parallel lists, headData with one entry per section and itemData with
 * one item list per section, and then asks the base adapter to redraw every section. The base
 * adapter then calls the section-count and item-count methods to size the list and the two bind
 * methods to fill the header and item views. Item rows style the subtitle by tag, style the intro
 * by its comma-separated highlight pieces, and hide the divider at section ends.
 */
package com.lanvavia.app.adapter

import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.model.HeartSimpleEntity
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.baseadapter.StickyHeaderGridAdapter
import com.telnotec.specialtext.SpecialTextView
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.view.crvlibrary.RecyclerData
import org.jetbrains.anko.textColor

/**
 * 心灵导读：分段头和体的二维列表
 */
class StudyGuideAdapter(any: Any?) : StickyHeaderGridAdapter(any), RecyclerData {

    private val headData = arrayListOf<HeartSimpleEntity>()
    /**
     * Indexed in step with headData, so getSectionItemCount and the item binder need an entry here
     * for every header index.
     */
    private val itemData = arrayListOf<ArrayList<HeartSimpleEntity>>()

    override fun getHeadLayoutResId(): Int = R.layout.rv_heart_guide_head

    override fun getItemLayoutResId(): Int = R.layout.rv_heart_guide_item

    override fun getSectionCount(): Int = headData.size

    /**
     * Throws for any section whose index has no entry in itemData, for example two headers but
     * only one body list.
     */
    override fun getSectionItemCount(section: Int): Int = itemData[section].size

    override fun onBindHeaderViewHolder(holder: RecyclerViewHolder, section: Int) {
        val tvTitle = holder.getTView(R.id.tvTitle) as SpecialTextView
        headData[section].run {
            // The full concatenated title is passed first, then the three pieces are added in
            // order: the middle piece in a brighter color and bold, the outer two dimmer.
            tvTitle.setMultipleText(titleHead + titleCenter + titleTail)
                .addText(titleHead, R.color.color_ffff_50)
                .addText(titleCenter, R.color.color_ffff_60, bold = true)
                .addText(titleTail, R.color.color_ffff_50)
                .complete()
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerViewHolder, section: Int, offset: Int) {
        val tvSubTitle = holder.getTView(R.id.tvSubTitle) as SpecialTextView
        val tvIntro = holder.getTView(R.id.tvIntro) as SpecialTextView
        val vLine = holder.getView(R.id.vLine)
        itemData[section][offset].run {
            val title = subTitleHead + subTitleTail
            val color = R.color.color_ffff
            // Only tagId 4 gets the two-part white subtitle at size 13; any other tag shows the
            // same concatenated text as plain text in a single color.
            when (tagId) {
                4 -> {
                    tvSubTitle.setMultipleText(title)
                        .addText(subTitleHead, color, 13, bold = true)
                        .addText(subTitleTail, R.color.color_ffff_80, 13)
                        .complete()
                }
                else -> {
                    tvSubTitle.textColor = AppContext.getColor(R.color.color_32cd)
                    tvSubTitle.text = title
                }
            }

            // The intro color is set on every bind, whichever branch follows.
            tvIntro.textColor = AppContext.getColor(R.color.color_ffff)
            if (special.isNotEmpty()) {
                val sb = tvIntro.setMultipleText(intro)
                // Each comma-separated piece of special is added to the intro in a dimmer color at
                // size 12. For example, "a,b" makes two addText calls, and a trailing comma adds
                // an empty piece.
                special.split(",").forEach {
                    sb.addText(it, R.color.color_ffff_60, 12)
                }
                sb.complete()
            } else {
                tvIntro.text = intro
            }

            // 除最后一段外，每段最后一项不显示分割线
            vLine.VInvisible {
                // With three sections and section 0 holding four items, offset 3 of section 0
                // returns true. Every offset in section 2, the last section, returns false.
                if (itemData.lastIndex != section) {
                    itemData[section].lastIndex == offset
                } else {
                    false
                }
            }
        }
    }

    /**
     * Both lists are replaced wholesale, so head and body should have the same length and section
     * order.
     */
    fun update(head: ArrayList<HeartSimpleEntity>, body: ArrayList<ArrayList<HeartSimpleEntity>>) {
        headData.clear()
        headData.addAll(head)
        itemData.clear()
        itemData.addAll(body)
        notifyAllSectionsDataSetChanged()
    }
}
