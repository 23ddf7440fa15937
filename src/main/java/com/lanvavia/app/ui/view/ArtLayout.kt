/*
 * Builds a vertical list of grouped bubble views. setData walks each entity, adds a centred title
 * holding its tag name (with a divider above it for every entity after the first), then hands that
 * entity's mind_practice children to groupBy. groupBy splits the children into rows of at most
 * four and wraps each row in a FrameLayout. It places each child view by a left margin from
 * calculateCoords. The caller's action builds the child views, and this class only places them.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewArtLayoutBinding
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.u.toPx
import com.telnotec.utils.cmhlibrary.dp
import com.telnotec.utils.cmhlibrary.getRealInfo
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

/**
 * 文化艺术列表
 */
class ArtLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BindBaseView<ViewArtLayoutBinding>(context, attrs,defStyleAttr) {
    /**
     * 控件宽度
     */
    private val layoutWidth by lazy { measuredWidth.takeIf { it != 0 } ?: getRealInfo().first().toInt() }
    /**
     * 子控件宽度
     */
    private val childWidth by lazy { toPx(86) }
    /**
     * Horizontal step between columns: a two-item row starts one step in, and a three-item row
     * steps by it from threeCount.
     */
    private val twoWidth by lazy { toPx(72) }

    /**
     * Left offset of the first item in a three-item row, so items sit at threeCount, threeCount +
     * twoWidth and threeCount + 2 × twoWidth.
     */
    private val threeCount by lazy { toPx(36) }
    /**
     * 数据集合
     */
    private val mBubblesList = arrayListOf<BubblesEntity>()

    private var linearLayout: FrameLayout? = null

    override fun initView() {
        // Clipping is turned off so bubble views pushed out by their margins can still draw past
        // this view's bounds and padding.
        setClipChildren(false)
        setClipToPadding(false)
    }

    /**
     * Rebuilds llMain from scratch on every call, so earlier titles, dividers and rows are
     * dropped. Entities whose mind_practice is null or empty add nothing at all.
     */
    fun setData(list: ArrayList<BubblesEntity>, action: (BubblesEntity) -> View) {
        binding.llMain.removeAllViews()
        mBubblesList.clear()
        mBubblesList.addAll(list)
        mBubblesList.forEachIndexed { index, bubblesEntity ->
            bubblesEntity.mind_practice?.takeIf { it.isNotEmpty() }?.run {
                //第一个文字
                val firstText = TypeTextView(context).apply {
                    textColor = context.resources.getColor(R.color.color_ffff)
                    text = bubblesEntity.mp_tag_name
                    gravity = Gravity.CENTER
                    textSize = 12f
                }
                // index counts over the whole list, so the divider goes above every title except
                // the one for the first entity in the list.
                if (index != 0) {
                    //分割线
                    val lastLine = View(context).apply {
                        backgroundColor = context.resources.getColor(R.color.color_7777_10)
                    }
                    //添加分割线
                    binding.llMain.addView(
                        lastLine,
                        LinearLayout.LayoutParams(-1, dip(1)).apply {
                            topMargin = 30.dp
                        }
                    )
                }
                //添加第一个文字
                binding.llMain.addView(
                    firstText,
                    LinearLayout.LayoutParams(-1, -1).apply {
                        setMargins(0, dip(44), 0, dip(10))
                    }
                )
                // Mutates the passed child entities so each carries its parent group's mp_tag_id.
                forEach {
                    //子级所属分组
                    it.mp_tag_id = bubblesEntity.mp_tag_id
                }
                val groupBy = groupBy(this, action)
                groupBy.forEach { v ->
                    binding.llMain.addView(v)
                }
            }

        }
    }

    /**
     * 排列
     */
    private fun groupBy(list: ArrayList<BubblesEntity>,actionView: (BubblesEntity) -> View):ArrayList<FrameLayout> {
        val defList = arrayListOf<FrameLayout>()
        //数量
        val size = list.size
        //余数
        val surplus = size % 4
        //行计数
        var rowCount = 1
        linearLayout = null
        // viewType is overwritten here as a row key. With four or more children it is the row
        // number, so six children get the keys 0,0,0,0,1,1. With fewer than four, every child gets
        // the count as its key, for example 3 for three children, which leaves a single row.
        list.forEachIndexed { index, bubblesEntity ->
            if (size >= 4) {
                bubblesEntity.viewType = rowCount - 1
                if((index + 1) % 4 == 0) rowCount ++
            }else{
                bubblesEntity.viewType = surplus
            }
        }
        // Kotlin's groupBy keeps the order in which keys are first met, so rows come out top to
        // bottom in list order, each holding one to four items.
        val groupBy = list.groupBy { it.viewType }
        groupBy.forEach { map->
            val value = map.value
            // A fresh FrameLayout per row; children overlap in it and are told apart only by their
            // left margin.
            val frameLayout = getLinearLayout()
            value.forEachIndexed { index, bubblesEntity ->
                val layoutParams: FrameLayout.LayoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )

                val view = actionView.invoke(bubblesEntity)
                view.layoutParams = layoutParams
                // The margin is set after layoutParams was assigned. This works because view holds
                // the same params object and addView runs afterwards.
                layoutParams.leftMargin = calculateCoords(value.size, index)
                frameLayout.addView(view)
            }
            defList.add(frameLayout)
        }
        return defList
    }

    private fun getLinearLayout(): FrameLayout = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        setClipChildren(false)
    }

    /**
     * 计算行数所属位置坐标
     * @param rowContains 该行包含几个
     * @param rowIndex 在行中的坐标
     * @return 坐标
     */
    private fun calculateCoords(rowContains: Int,rowIndex: Int):Int{
        twoWidth
        return when(rowContains){
            // A lone item is centred: for layoutWidth 1080 and childWidth 258 the margin is 540 -
            // 129 = 411. layoutWidth is lazy, so whichever value is read first stays for the
            // view's lifetime, whether the measured width or the getRealInfo fallback used before
            // layout.
            1-> layoutWidth/2-childWidth/2
            2-> when(rowIndex){
                0-> twoWidth
                1-> twoWidth * 2
                else->0
            }
            3-> when(rowIndex){
                0-> threeCount
                1-> threeCount + twoWidth
                2-> threeCount + twoWidth * 2
                else->0
            }
            // A four-item row gets margins 0, twoWidth, 2 × twoWidth and layoutWidth - childWidth,
            // so the last item sits flush right.
            4-> when(rowIndex){
                1-> twoWidth
                2-> twoWidth * 2
                3-> layoutWidth - childWidth
                else->0
            }
            else->0
        }
    }
}
