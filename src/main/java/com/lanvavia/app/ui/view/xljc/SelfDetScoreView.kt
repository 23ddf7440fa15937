/*
 * Builds a vertical score scale with one numbered row per entry, plus dotted markers and
 * introduction texts showing where each level group ends. setData walks the entries in order and
 * records the indices of marker rows in dottedArray. For every marker after the first, it calls
 * createLevelTextView, which sizes a text view to span the rows since the previous marker. The
 * created texts and number views go into lists held by the parent SelfDetectionView. The texts are
 * then added to linLevelText with an indent chosen from the widest measured line.
 */
package com.lanvavia.app.ui.view.xljc

import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ItemLevelIntro1Binding
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.u.fixRemoveFirst
import com.lanvavia.app.u.toArrayList
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.TypeTextView
import com.telnotec.utils.vhlibrary.VIsShow
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor
import kotlin.math.max

class SelfDetScoreView(private val parentView: SelfDetectionView) :
    BindBaseView<ItemLevelIntro1Binding>(parentView.context) {
    /**
     * Holds the largest measured line width plus introLeft among the created texts, and decides
     * whether the texts get the left indent.
     */
    private var maxWidth: Int = 0//最长文字长度

    /**
     * Row indices of shown markers not yet paired; createLevelTextView reads the first and last,
     * then drops the first.
     */
    private val dottedArray = arrayListOf<Int>() //每个虚线的index 下标

    private val textWidth by lazy { resources.getDimension(R.dimen.det_text_width) }
    private val detTextHeight by lazy { resources.getDimension(R.dimen.det_text_height) }
    private val dottedWidth by lazy { resources.getDimension(R.dimen.det_dotted_width) }
    private val introLeft by lazy { toPx(20) }

    fun setData(argList: ArrayList<HeartEntity>) {
        parentView.tvIntros.clear()
        /*设置间距的值*/
        binding.linLevelText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (detTextHeight / 2).toInt()
        }
        val argMutableList = argList
        val groupedByLevelEntity = argMutableList.groupBy { it.mp_level_intro_group }
        // groupBy keeps groups in first-appearance order, so this holds the last entry of each
        // group in list order; e.g. groups A,A,B,B,B give the entries at indices 1 and 4.
        val mutableList = groupedByLevelEntity.map { it.value.last() }.toArrayList()
        argMutableList.forEachIndexed { index, bean ->
            //设置竖向选项 1 2 3 4 ....
            val view = View.inflate(context, R.layout.item_level_num, null)
            val tvNumber = view.findViewById<TextView>(R.id.tvNumber)//数字
            val tvDotted = view.findViewById<TextView>(R.id.tvDotted)//虚线
            binding.linLevel.addView(view)

            tvNumber.text = bean.score_name
            // A row gets a marker when it is the pending last entry of its group, which is then
            // consumed; row 0 always gets one to open the first span. In the example, markers land
            // on rows 0, 1 and 4.
            var bool = mutableList.firstOrNull()?.mp_level_id == bean.mp_level_id
            if (bool) {
                if (mutableList.isNotEmpty()) mutableList.fixRemoveFirst()
            }
            bool = bool || index == 0
            tvDotted.VShow { bool }
            if (tvDotted.VIsShow()) {
                //设置下标 跟text对应生成虚线框
                dottedArray.add(index)
                //第一条数据不做处理
                if (index != 0)
                    // In the example, row 1 yields a text spanning 1-0=1 row and row 4 one
                    // spanning 4-1=3 rows.
                    createLevelTextView(bean.mp_level_intro)
            }

            //左侧number 布局集合
            parentView.tvLeftNumber.add(tvNumber)
        }
        parentView.tvIntros.forEach {
            // The indent is applied only when even the widest text plus its indent is narrower
            // than the dotted column.
            val left = if (maxWidth < dottedWidth) introLeft else 0
            it.leftPadding = left
            binding.linLevelText.addView(it)
        }
    }

    private fun createLevelTextView(text: String) {
        val min = dottedArray.first()
        val max = dottedArray.last()
        val i = max - min
        // The height is the row count between the previous marker and this one times one row
        // height.
        val textHeight = i * detTextHeight.toInt()
        parentView.tvIntros.add(TypeTextView(context).apply {
            this.text = text
            textSize = 12f
            textColor = context.resources.getColor(R.color.color_f_63)
            gravity = Gravity.CENTER_VERTICAL
            setLineSpacing(this@SelfDetScoreView.toPx(4f).toFloat(), 1f)
            layoutParams = FrameLayout.LayoutParams(dottedWidth.toInt(), textHeight).apply {
                // Places the text past the number column width plus the dotted gap.
                leftMargin = textWidth.toInt() + resources.getDimension(R.dimen.det_dotted_left).toInt()
            }
            // Measured with this view's own paint, so the 12sp size set above already applies.
            val textWidth = longestText(text,paint)
            maxWidth = max(textWidth + introLeft, maxWidth)
            dottedArray.fixRemoveFirst()//移除第一个下标，下次循环处理下一个
        })
    }

    /**
     *获取最长文字长度
     *@param text - 文字
     */
    private fun longestText(text: String, paint: Paint): Int {
        // The line with the most characters is measured, which may not be the widest drawn one;
        // ties keep the earlier line.
        var longText = ""
        text.split("\n").forEach { t ->
            if (t.length > longText.length) {
                longText = t
            }
        }
        return paint.measureText(longText).toInt()
    }

    override fun initView() = Unit
}
