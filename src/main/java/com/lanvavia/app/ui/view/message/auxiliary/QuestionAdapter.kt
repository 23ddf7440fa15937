/*
 * Feeds a sticky-header grid from two parallel lists. headData holds one category per section
 * header, and itemData holds the item list for the section at the same index. update replaces both
 * lists and then notifies every section. The section count comes from headData but item counts
 * index into itemData, so itemData needs at least as many entries as headData.
 */
package com.lanvavia.app.ui.view.message.auxiliary

import com.lanvavia.app.R
import com.lanvavia.app.model.CategoryEntity
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.baseadapter.StickyHeaderGridAdapter
import com.telnotec.view.crvlibrary.RecyclerData

class QuestionAdapter(any: Any) :
    StickyHeaderGridAdapter(any), RecyclerData {
    private val headData = ArrayList<CategoryEntity>()
    private val itemData = ArrayList<ArrayList<CategoryEntity>>()
    override fun getHeadLayoutResId() = R.layout.rv_self_head_layout

    override fun getItemLayoutResId() = R.layout.rv_self_item_layout

    override fun onBindHeaderViewHolder(holder: RecyclerViewHolder, section: Int) {
        val tvHead = holder.getTextView(R.id.tvHead)

        // Header names pass through the RichText toHtml conversion, so tags in category_name are
        // rendered.
        tvHead.toHtml(headData[section].category_name)

    }

    override fun onBindItemViewHolder(holder: RecyclerViewHolder, section: Int, offset: Int) {
        val tvQuestion = holder.getTextView(R.id.tvQuestion)

        // The guard only checks that itemData is non-empty; a valid offset relies on
        // getSectionItemCount.
        if (itemData.isNotEmpty()) {
            // For example, a category named "Billing" is shown as "Billing>".
            tvQuestion.text = itemData[section][offset].category_name + ">"
        }
    }

    override fun getSectionCount(): Int {
        return headData.size
    }

    override fun getSectionItemCount(section: Int) = itemData[section].size

    /**
     * The elements are copied into lists owned by the adapter, so clearing the caller's lists
     * later leaves the adapter intact.
     */
    fun update(head: ArrayList<CategoryEntity>, data: ArrayList<ArrayList<CategoryEntity>>) {
        headData.clear()
        headData.addAll(head)
        itemData.clear()
        itemData.addAll(data)
        notifyAllSectionsDataSetChanged()
    }
}
