/*
 * Binds each LevelEntity row into rv_heart_change with a HeartLineChart, a title and a level
 * label. Every row's chart gets the same positive and negative lists held by the adapter, and then
 * that row's own entity. setData fills those shared lists, so call it before the rows are bound or
 * rebound. Otherwise each chart is given whatever lists were stored before.
 */
package com.lanvavia.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.manager.LevelNameManager
import com.lanvavia.app.model.LevelEntity
import com.lanvavia.app.ui.view.person.wcyx.chart.HeartLineChart
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.specialtext.SpecialTextView
import com.telnotec.utils.vhlibrary.setDrawablesBounds
import com.telnotec.view.crvlibrary.RecyclerData

class HeartChartAdapter(rec: Any?) : RecyclerAdapter(rec),RecyclerData {

    /**
     * Both lists are shared by every row. setData copies the caller's elements into them, so later
     * changes to the caller's lists do not reach the charts.
     */
    private val positiveData = ArrayList<LevelEntity>()
    private val negativeData = ArrayList<LevelEntity>()

    override fun getLayoutResId(): Int = R.layout.rv_heart_change
    @SuppressLint("SetTextI18n")
    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context?) {
        val i = getEntity(position) as LevelEntity
        val lineView = holder.getTView<HeartLineChart>(R.id.heartLineView)
        // The series are passed before setData(i), so the chart already holds both lists when the
        // row's entity arrives.
        lineView.setNegativeData(negativeData)
        lineView.setPositiveData(positiveData)
        lineView.setData(i)

        val tvHeart = holder.getTView<SpecialTextView>(R.id.tvHeart)
        val tvHeartLevel = holder.getTextView(R.id.tvHeartLevel)
        // s is empty when there is no intro. Otherwise it is two spaces and the intro in
        // parentheses, for example "  (abc)". The same s is passed to addText with color_ffff and
        // 15.
        val s =if(i.mind_practice_intro.isNotEmpty()) "  (${i.mind_practice_intro})" else ""
        tvHeart.setMultipleText(i.mind_practice_short_name+s)
            .addText(s,R.color.color_ffff,15)
            .complete()

        val levelEntity = LevelNameManager.getLevelEntity(i.positive,i.detection_score)
        // i.positive picks the label word, 阶段 when true and 程度 when false. The same flag and
        // detection_score select the level name.
        tvHeartLevel.text = "当前${if(i.positive) "阶段" else "程度"}: "+levelEntity.level_name
        val drawable = LevelNameManager.getHeartResForScore(0, i)
        tvHeartLevel.setDrawablesBounds(right = drawable)
    }

    /**
     * Clears both lists before adding, so each call replaces the earlier data rather than
     * appending to it.
     */
    fun setData(pData: ArrayList<LevelEntity>, nData: ArrayList<LevelEntity>) {
        positiveData.clear()
        negativeData.clear()
        positiveData.addAll(pData)
        negativeData.addAll(nData)
    }
}
