/*
 * Lays entities out in rows of item views. setData gives each entity a viewType using the chosen
 * DivideGroup rule. It then groups entities by that type and builds one horizontal LinearLayout
 * per group, with one factory-made view per entity. The horizontal gap is derived once from the
 * width, maxCount and an item's base width. Call itemConfig, configGroup and layoutWidth before
 * setData.
 */
package com.lanvavia.app.ui.view.divideview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.DivideLayoutBinding
import com.telnotec.utils.cmhlibrary.getRealInfo
import java.security.SecureRandom
import kotlin.math.max

class DivideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BindBaseView<DivideLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Columns per row for DEFAULT, width units per row for AUTO_WIDTH, and the divisor for the
     * gap.
     */
    private var maxCount = 3
    private var realWidth = 0
    private var groupType = DivideGroup.DEFAULT
    private var viewSpace = 0
    private var layoutGravity = Gravity.CENTER_HORIZONTAL

    /**
     * 外部点击监听
     */
    private var listener: DivideListener? = null

    private var currentWidth = 0
    /**
     * Uses the width given to layoutWidth, or the first value of getRealInfo() when none was
     * given.
     */
    private fun getCurrentWidth(): Int {
        var cWidth = realWidth
        if (cWidth == 0) {
            cWidth = getRealInfo().first()
        }
        currentWidth = cWidth
        return currentWidth
    }

    override fun initView() = Unit

    fun itemConfig(count: Int): DivideLayout {
        this.maxCount = count
        return this
    }

    fun layoutWidth(width: Int): DivideLayout {
        // Throws if layoutParams is unset or has no margins; width 1080 with margins of 16 gives
        // 1048.
        val p = layoutParams as MarginLayoutParams
        realWidth = width - p.leftMargin - p.rightMargin
        return this
    }

    fun configGroup(auto: DivideGroup = DivideGroup.DEFAULT, gravity: Int = Gravity.CENTER_HORIZONTAL): DivideLayout {
        groupType = auto
        layoutGravity = gravity
        return this
    }

    fun setListener(listener: DivideListener) {
        this.listener = listener
    }

    private val secureRandom: SecureRandom by lazy {
        SecureRandom()
    }

    private val randomList = arrayListOf<Int>()
    private val divideView = arrayListOf<DivideBaseView<*, *>>()
    private val elementData = arrayListOf<DivideEntity>()

    fun <T : DivideEntity> setData(list: ArrayList<T>, action: () -> DivideBaseView<*, T>) {
        randomList.clear()
        divideView.clear()
        elementData.clear()
        elementData.addAll(list)
        // Reset so setViewInfo hands out positions 0, 1, 2 in display order; viewSpace keeps its
        // earlier value.
        viewCount = -1
        binding.llMain.removeAllViews()
        when (groupType) {
            DivideGroup.DEFAULT -> {
                groupRule(list)
            }
            DivideGroup.AUTO_WIDTH -> {
                autoWidthRule(list)
            }
            else -> {

            }
        }
        for (group in groupBy(list, action)) {
            binding.llMain.addView(group)
        }
    }

    private fun <T : DivideEntity> groupBy(list: ArrayList<T>, actionView: () -> DivideBaseView<*, T>): ArrayList<ViewGroup> {
        val viewList = arrayListOf<ViewGroup>()
        // Kotlin's groupBy keeps keys in order of first appearance, so rows follow the list order
        // of their first item.
        val map: Map<Int, List<T>> = list.groupBy { it.viewType }
        map.forEach { (_, u) ->
            val layout = createChildLayout()
            u.forEachIndexed { index, element ->
                val itemView = actionView()
                itemView.setData(element)
                // setData runs before the size queries, so they see the bound entity; the first
                // item of each row gets no left margin.
                val spaceWidth = spaceMargin(index, itemView.getBaseWidth())
                itemView.setViewInfo(++viewCount, viewSpace, listener)
                val layoutParams = FrameLayout.LayoutParams(itemView.itemWidth(), itemView.itemHeight()).apply {
                    leftMargin = spaceWidth
                    bottomMargin = itemView.lineSpacing()
                }
                itemView.layoutParams = layoutParams
                layout.addView(itemView)
                divideView.add(itemView)
            }
            viewList.add(layout)
        }
        return viewList
    }

    /**
     * 默认规则 1 ： 不可独占一行的数量刚好是3的倍数 2：过多会四个换行取 3
     */
    private fun <T : DivideEntity> groupRule(list: ArrayList<T>) {
        // count includes items with aloneLine set. With maxCount 3 and five plain items, items 0-2
        // share one id and a new id is drawn at index 2 for items 3-4. Fewer than maxCount items
        // all share one id.
        val count = list.size
        var currentId = randomId()
        var index = 0
        list.forEach { element ->
            if (element.aloneLine == 0) {
                if (count >= maxCount) {
                    val check = (index + 1) % maxCount
                    element.viewType = currentId
                    if (check == 0) currentId = randomId()
                } else {
                    element.viewType = currentId
                }
                index++
            } else {
                // A nonzero aloneLine draws a fresh id without advancing index, so that item forms
                // its own row.
                element.viewType = randomId()
            }
        }
    }

    /**
     * 允许不定宽度,平铺
     */
    private fun <T : DivideEntity> autoWidthRule(list: ArrayList<T>) {
        // With maxCount 3 and occupySpace 1, 2, 2, 1, the rows are [1, 2] and [2, 1]; an item
        // wider than maxCount gets a row to itself.
        val rows = arrayListOf<ArrayList<T>>()
        rows.add(arrayListOf())
        var width = 0
        for (i in list) {
            width += i.occupySpace
            if (width > maxCount) {
                val row = arrayListOf<T>()
                rows.add(row)
                width = i.occupySpace
            }
            rows.last().add(i)
        }
        //给每行的数据方块分一个类型，不同类型直接分隔开
        rows.forEach {
            val type = randomId()
            it.forEach { i -> i.viewType = type }
        }
        val flatten = rows.flatten()
        list.clear()
        list.addAll(flatten)
    }

    /**
     * Draws from 0-9999 and retries on a repeat, so ids stay distinct among those drawn since the
     * last setData.
     */
    private fun randomId(): Int {
        val i = secureRandom.nextInt(10000)
        if (randomList.contains(i)) {
            //这里可能运行栈溢出 谨防
            Logger.e("相同id $i $randomList")
            return randomId()
        } else {
            randomList.add(i)
        }
        return i
    }

    private fun createChildLayout(): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setHorizontalGravity(Gravity.NO_GRAVITY)
            gravity = layoutGravity
        }
    }

    private var viewCount = -1

    fun <T> getData() = elementData as ArrayList<T>

    fun <T> getListView() = divideView as ArrayList<T>

    /**
     * 间距
     */
    private fun spaceMargin(index: Int, width: Int): Int {
        // Computed only while viewSpace is 0, so the first measured item fixes the gap unless the
        // result is 0.
        if (viewSpace == 0) calculate(width)
        return if (index == 0) 0 else viewSpace
    }

    private fun calculate(width: Int) {
        // Spreads the leftover width over maxCount - 1 gaps: 1080 wide, base width 300, maxCount 3
        // gives (1080 - 900) / 2 = 90. An overfull row clamps to 0.
        viewSpace = max((getCurrentWidth() - width * maxCount) / (maxCount - 1), 0)
    }
}
