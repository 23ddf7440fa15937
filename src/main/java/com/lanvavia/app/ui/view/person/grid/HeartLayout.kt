/*
 * Builds one section per BubblesEntity into a LinearLayout passed in by the caller; this
 * FrameLayout itself gets no children. Each section has a vertical label laid over rows inflated
 * from the entity's mind_practice children, then a toPx(1)-high dashed separator. Each row binds a
 * title, an icon, a pillar view and a grid view. The pillar and grid views are kept in parallel
 * lists so that isCheck can toggle them all together. Section heights are recorded into
 * heartLayoutList once layout has run.
 */
package com.lanvavia.app.ui.view.person.grid

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvavia.app.R
import com.lanvavia.app.manager.LevelNameManager
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.VerticalTextView
import com.telnotec.utils.vhlibrary.VDismiss
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

class HeartLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * setData assigns this before any section is built; createLayoutView adds each section to it.
     */
    private lateinit var llContent: LinearLayout
    private val layoutArr = arrayListOf(R.layout.item_state_left, R.layout.item_state_right)
    private val heartList = ArrayList<BubblesEntity>()
    private val pillarListView = ArrayList<HeartPillarView>()
    private val gridListView = ArrayList<HeartGridView>()
    val heartLayoutList = ArrayList<Int>()


    /**
     * Each assignment, even one repeating the current value, toggles every row's views once.
     */
    var isCheck: Boolean = false
        set(value) {
            field = value
            toggle()
        }

    /**
     * Clears the cached lists and the target's children first, so repeated calls rebuild the list
     * rather than append to it.
     */
    fun setData(list: ArrayList<BubblesEntity>, view: LinearLayout) {
        heartList.clear()
        heartList.addAll(list)
        heartLayoutList.clear()
        pillarListView.clear()
        gridListView.clear()
        llContent = view
        view.removeAllViews()
        list.map { createLayoutView(it) }
    }

    private fun createLayoutView(entity: BubblesEntity) {
        val frameLayout = FrameLayout(context)
        val textView = VerticalTextView(context)
        textView.apply {
            textColor = resources.getColor(R.color.color_ffff_30)
            text = entity.mp_tag_name
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Tag id 4 uses the right-hand row layout, right gravity and right-side padding. Every
        // other id uses the left-hand variants.
        val layout = layoutArr.run { if (entity.mp_tag_id != 4) first() else last() }
        // With a null mind_practice, the section holds only its label.
        entity.mind_practice?.let {
            frameLayout.addView(createListView(it, layout))
        }
        val margin = toPx(12)
        layoutParams.gravity = when {
            entity.mp_tag_id != 4 -> {
                textView.setPadding(margin, margin, 0, 0)
                Gravity.LEFT
            }
            else -> {
                textView.setPadding(0, margin, margin, 0)
                Gravity.RIGHT
            }
        }
        frameLayout.addView(textView, layoutParams)

        val dash = HorDashedLine(context).setColor(R.color.color_ffff)
        llContent.run {
            addView(frameLayout)
            addView(
                dash,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    this@HeartLayout.toPx(1)
                )
            )

        }
        // Posted so the heights are read after layout. heartLayoutList is therefore still empty
        // when setData returns, and its entries follow the order in which the callbacks run.
        frameLayout.post {
            heartLayoutList.add(frameLayout.measuredHeight + dash.measuredHeight)
        }

    }

    private fun createListView(mindPractice: ArrayList<BubblesEntity>, itemId: Int): View {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        mindPractice.forEachIndexed { _, data ->
            val childView = View.inflate(context, itemId, null)
            bindData(childView, data)
            linearLayout.addView(
                childView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // An empty mindPractice has no rows. Hides the last row's vLine so no separator trails
        // the list.
        val childAt = linearLayout.getChildAt(linearLayout.childCount - 1)
        val vLine = childAt?.findViewById<View>(R.id.vLine)
        vLine?.VDismiss()
        return linearLayout
    }

    private fun bindData(holder: View, entity: BubblesEntity) {
        val textView = holder.getTextView(R.id.tvTitle)
        val image = holder.getImageView(R.id.ivMoveView)
        val pillarView = holder.getTView<HeartPillarView>(R.id.pillarView)
        val gridView = holder.getTView<HeartGridView>(R.id.gridView)
        // Title taps post the row's entity as a PERSON_MODEL_HEART event. Icon taps reuse this
        // handler through performClick.
        textView.onClickPro {
            postEvent(EventData("PERSON_MODEL_HEART", entity))
        }
        image.onClickPro { textView.performClick() }
        // isHas 1 picks color_ffff and turns grid detection on; any other value picks
        // color_ffff_30 and turns it off.
        val textColor = when (entity.isHas) {
            1 -> R.color.color_ffff
            else -> R.color.color_ffff_30
        }
        val standardScore = entity.mind_standard_score
        val englishName = entity.mind_practice_short_name2
        val detectionScore = entity.detection_score
        val scorePor = entity.detection_score2
        textView.text = englishName
        textView.textColor = context.getColor(textColor)
        pillarView.setData(entity.mp_tag_id, detectionScore, scorePor)
        gridView.setData(entity.mp_tag_id,standardScore,entity.isHas == 1)
        image.imageResource = LevelNameManager.getHeartResForScore(0,entity.mp_tag_id,entity.detection_score)
        // Pillar and grid views are appended as a pair for every row. This keeps both lists the
        // same length, so toggle can use one shared index for both.
        pillarListView.add(pillarView)
        gridListView.add(gridView)
    }

    private fun toggle() {
        pillarListView.forEachIndexed { index, heartPillarView ->
            heartPillarView.toggle()
            gridListView[index].toggle()
        }
    }

    /**
     * The type parameter T decides what findViewById returns; getView, getTextView and
     * getImageView fix T for common cases.
     */
    fun <T : View> View.getTView(id: Int): T = findViewById(id)

    fun View.getView(id: Int): View = getTView(id)

    fun View.getTextView(id: Int): TextView = getTView(id)

    fun View.getImageView(id: Int): ImageView = getTView(id)
}
