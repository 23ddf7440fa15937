/*
 * Shows a week of work and rest entries as a seven-column grid whose rows are daytime slots (start
 * hour 0 to 17) followed by night slots (hour 18 and later). The whole grid lives in one flat
 * list, filled from per-day lists by setTemplate or setWorkRest, or one entry at a time by
 * addItem, then handed to the RecyclerView. addItem first calls insertTemplate to reject overlaps,
 * then finds the entry's slot, adding a row and calling itself again when a column's day or night
 * part is full. disposeRepeat and timestampCross group the entries that overlap a periodic one,
 * and setViewOption moves the night label and cover to match the row counts.
 */
package com.lanvavia.app.ui.view.schedule

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.LayoutScheduleBinding
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.getWeek
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.baseadapter.ViewOnItemClick
import com.telnotec.utils.cmhlibrary.dateToStamp
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.isFastClick
import com.telnotec.utils.cmhlibrary.stampToDate

class ScheduleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defInt: Int = 0
) : BindBaseView<LayoutScheduleBinding>(context, attributeSet, defInt) {
    /**
     * Side margin in pixels, taken twice from the screen width in setViewOption to get the cell
     * size.
     */
    private val MARGINLR = getDp(20)

    /**
     * Flat grid: the cell for row r and column c is at r * 7 + c. Rows 0 until dayMax hold day
     * entries and rows dayMax until dayMax + nightMax hold night entries. A cell whose
     * workrest_time is 0 counts as empty.
     */
    private val mList by lazy {
        arrayListOf<WorkRestEntity>()
    }

    /**
     * Row counts for each half of the grid, never below 5. Each column keeps its day entries
     * packed from row 0 and its night entries packed from row dayMax, in start order, and addItem
     * depends on this.
     */
    private var dayMax = 5
    private var nightMax = 5

    init {
        initRv()
    }

    /**
     * Resets only the row counts; mList and the view keep their contents.
     */
    fun release(){
        dayMax = 5
        nightMax = 5
    }

    /**
     * An empty grid accepts any entry, even one with no week. Otherwise the entry may not overlap
     * a filled cell with a different templateId, so an entry checked against its own earlier copy
     * is not a conflict.
     */
    fun insertTemplate(entity: WorkRestEntity): Boolean {
        if (mList.isEmpty()) return true

        if(entity.workrest_weeks.isNullOrEmpty()){
            centerToast("日期出现异常,请重新尝试")
            return false
        }

        mList.forEach {
            // Only filled cells are compared; entries held only in a repeatList are not in mList,
            // so they are not checked.
            if(it.workrest_time != 0L) {
                val sameId = entity.templateId == it.templateId
                val timestampCross = timestampCross(entity, it)

                if(!sameId && timestampCross){
                    centerToast("作息时间冲突,请调整时间")
                    return false
                }
            }
        }

        return true
    }

    /**
     * Same check as insertTemplate, but entries are matched by workrest_id instead of templateId.
     */
    fun insertWorkRest(entity: WorkRestEntity): Boolean {
        if (mList.isEmpty()) return true

        if(entity.workrest_weeks.isNullOrEmpty()){
            centerToast("日期出现异常,请重新尝试")
            return false
        }

        mList.forEach {
            if(it.workrest_time != 0L) {
                val sameId = entity.workrest_id == it.workrest_id

                if(!sameId && timestampCross(entity, it)){
                    centerToast("作息时间冲突,请调整时间")
                    return false
                }
            }
        }

        return true
    }

    /**
     * Puts one entry into its day's column at its ordered slot and refreshes the grid. If the slot
     * cannot be found without overlap, the entry is left out silently.
     */
    fun addItem(entity: WorkRestEntity){

        if(!insertTemplate(entity))
            return

        // The first entry builds a blank grid of (5 + 5) * 7 = 70 cells when the counts are at
        // their start values.
        if(mList.isEmpty()){
            repeat((dayMax + nightMax) * 7){
                mList.add(WorkRestEntity())
            }

            binding.rvSchedule.builder.setData(mList)

            setViewOption(dayMax, nightMax)
        }

        // Reached only when the grid was empty, since insertTemplate rejects an empty week
        // otherwise.
        if(entity.workrest_weeks.isEmpty()) return

        // Maps workrest_weeks to a column. Monday first: "1" gives 0, "0" gives 6. Sunday first:
        // "7" gives 0 and other values keep their number.
        val currentCol = if(UserManager.monday()) { // 当前星期
            when {
                // 周日为第六位
                entity.workrest_weeks.toInt() == 0 -> 6
                else -> entity.workrest_weeks.toInt() - 1
            }
        }
        else {
            // 周日为第零位
            if(entity.workrest_weeks.toInt() == 7) 0 else entity.workrest_weeks.toInt()
        }

        // Filled cells of this column, split by start hour so their sizes show how many day and
        // night rows are taken.
        val dayList = mutableListOf<WorkRestEntity>()
        val nightList = mutableListOf<WorkRestEntity>()

        // 按时间分离
        mList.forEachIndexed { index, workRestEntity ->
            if(index % 7 == currentCol && workRestEntity.workrest_time != 0L) {
                // 白天夜晚(5)
                val currentHour = stampToDate(workRestEntity.workrest_time.toString(), "HH").toInt()
                // Hours 0 to 17 are day; 18 to 23 are night.
                if (currentHour in 0..17) dayList.add(workRestEntity)
                else nightList.add(workRestEntity)
            }
        }

        // 确定新增项位置
        val currentHour = stampToDate(entity.workrest_time.toString(), "HH").toInt()
        // Day entries go in rows 0 until dayMax of the column.
        if (currentHour in 0..17) {
            if(dayList.size < dayMax) {
                if(dayList.isEmpty()) { // 添加第一个
                    // Row 0 of the column is index currentCol.
                    mList.set(currentCol, entity)
                }
                else { // 此列已有数据
                    if(dayList.size == 1) { // 此列只有1数据
                        // The existing start is rebuilt on the new entry's date from its HH:mm, so
                        // only times of day are compared. The new entry goes first only if it ends
                        // by then.
                        if(stampToDate(mList[currentCol].workrest_time.toString(), "HH").toInt() > currentHour) {
                            if(entity.workrest_time + entity.workrest_length * 60
                                <= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate(mList[currentCol].workrest_time.toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                mList.set(7 + currentCol, mList[currentCol])
                                mList.set(currentCol, entity)
                            }
                        }
                        else {
                            // The existing end is start + workrest_length * 60, as HH:mm on the
                            // new entry's date; a new entry that starts at or after it goes into
                            // row 1.
                            if(entity.workrest_time >= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate((mList[currentCol].workrest_time + mList[currentCol].workrest_length * 60).toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                mList.set(7 + currentCol, entity)
                            }
                            else {
                                // Same hour but the new entry starts first; it moves to row 0 only
                                // if it ends before the existing one starts.
                                if(entity.workrest_time + entity.workrest_length * 60 <= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate(mList[currentCol].workrest_time.toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                    mList.set(7 + currentCol, mList[currentCol])
                                    mList.set(currentCol, entity)
                                }
                            }
                        }
                    }
                    else {
                        // Walks up from the last filled day row, moving later entries down a row.
                        // Example: rows hold 08:00-09:00 and 14:00-15:00 and 10:00-11:00 is added.
                        // At i = 1, 14:00 moves to row 2 and 10:00 goes to row 1. At i = 0, 10:00
                        // starts after 09:00, so row 1 is set to it again and the loop stops.
                        for(i in dayList.size - 1 downTo 0) {
                            // In this branch insertLocation is a list index, not a row number.
                            val insertLocation = currentCol + i * 7
                            if(stampToDate(mList[insertLocation].workrest_time.toString(), "HH").toInt() > currentHour) {
                                if(entity.workrest_time + entity.workrest_length * 60 <= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate(mList[insertLocation].workrest_time.toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                    mList.set(currentCol + 7 * (i + 1), mList[insertLocation])
                                    mList.set(insertLocation, entity)
                                }
                            }
                            else {
                                // The new entry starts after this one ends, so it takes the row
                                // below and the search stops.
                                if(entity.workrest_time >= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate((mList[insertLocation].workrest_time + mList[insertLocation].workrest_length * 60).toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                    mList.set(currentCol + 7 * (i + 1), entity)
                                    break
                                }
                                else {
                                    // Hours match but the new entry starts first; if it also
                                    // overlaps, the loop stops and rows below keep their shifted
                                    // state.
                                    if(entity.workrest_time + entity.workrest_length * 60 <= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate(mList[insertLocation].workrest_time.toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                        mList.set(currentCol + 7 * (i + 1), mList[insertLocation])
                                        mList.set(insertLocation, entity)
                                    }
                                    else {
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else if(dayList.size == dayMax){ // 添加一行
                // A full day part gets a new row. Example: dayMax 5 to 6 grows the list from 70 to
                // 77 cells, and the night rows start at index 42 instead of 35.
                dayMax += 1
                repeat(7){
                    mList.add(WorkRestEntity())
                }

                // Moves every night entry down one row, from the end of the list, and stops at the
                // first day entry. Empty cells are skipped, so the new last row never writes past
                // the end.
                for(i in mList.size - 1 downTo 0) {
                    if(mList[i].workrest_time != 0L) {
                        if(stampToDate(mList[i].workrest_time.toString(), "HH").toInt() >= 18) {
                            mList.set(i + 7, mList[i])
                            mList.set(i, WorkRestEntity())
                        }
                        else {
                            break
                        }
                    }
                }

                // Runs the placement again on the larger grid; insertTemplate is checked again,
                // and the entry is not yet in mList.
                addItem(entity)
            }
        }
        else {
            if(nightList.size < nightMax) {
                if(nightList.isEmpty()) { // 添加第一个
                    // The first night row of the column is dayMax * 7 + currentCol.
                    mList[dayMax * 7 + currentCol] = entity
                }
                else { // 此列已有数据
                    if(nightList.size == 1) { // 此列只有1数据
                        if(stampToDate(mList[dayMax * 7 + currentCol].workrest_time.toString(), "HH").toInt() > currentHour) {
                            if(entity.workrest_time + entity.workrest_length * 60 <= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate(mList[dayMax * 7 + currentCol].workrest_time.toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                mList[7 * (dayMax + 1) + currentCol] = mList[dayMax * 7 + currentCol]
                                mList[dayMax * 7 + currentCol] = entity
                            }
                        }
                        else {
                            if(entity.workrest_time >= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate((mList[dayMax * 7 + currentCol].workrest_time + mList[dayMax * 7 + currentCol].workrest_length * 60).toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                mList[(dayMax + 1) * 7 + currentCol] = entity
                            }
                            else {
                                if(entity.workrest_time + entity.workrest_length * 60 <=
                                    (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate(mList[dayMax * 7 + currentCol].workrest_time.toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                    mList[(dayMax + 1) * 7 + currentCol] = mList[dayMax * 7 + currentCol]
                                    mList[dayMax * 7 + currentCol] = entity
                                }
                            }
                        }
                    }
                    else { // 此列有多条数据
                        for(i in nightList.size - 1 downTo 0) {
                            // Here insertLocation is a row number, and the index is insertLocation
                            // * 7 + currentCol.
                            val insertLocation = dayMax + i
                            if(stampToDate(mList[insertLocation * 7 + currentCol].workrest_time.toString(), "HH").toInt() > currentHour) {
                                if(entity.workrest_time + entity.workrest_length * 60 <= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate(mList[insertLocation * 7 + currentCol].workrest_time.toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                    mList[(insertLocation + 1) * 7 + currentCol] = mList[insertLocation * 7 + currentCol]
                                    mList[insertLocation * 7 + currentCol] = entity
                                }
                            }
                            else {
                                if(entity.workrest_time >= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate((mList[insertLocation * 7 + currentCol].workrest_time + mList[insertLocation * 7 + currentCol].workrest_length * 60).toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                    mList[(insertLocation + 1) * 7 + currentCol] = entity
                                    break
                                }
                                else {
                                    if(entity.workrest_time + entity.workrest_length * 60 <= (stampToDate(entity.workrest_time.toString(), "yyyy-MM-dd:") + stampToDate(mList[insertLocation * 7 + currentCol].workrest_time.toString(), "HH:mm")).dateToStamp("yyyy-MM-dd:HH:mm").toLong()) {
                                        mList[(insertLocation + 1) * 7 + currentCol] = mList[insertLocation * 7 + currentCol]
                                        mList[insertLocation * 7 + currentCol] = entity
                                    }
                                    else {
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else if(nightList.size == nightMax){ // 添加一行
                // Night rows are last, so adding a row only needs seven blank cells at the end.
                nightMax += 1
                repeat(7){
                    mList.add(WorkRestEntity())
                }
                addItem(entity)
            }
        }

        // Layout and data are refreshed after each placement, including after the recursive call
        // has already done so.
        setViewOption(dayMax, nightMax)

        binding.rvSchedule.builder.setData(mList)
    }

    /**
     * Replaces a cell directly, with no overlap check and no reordering.
     */
    fun editItem(entity: WorkRestEntity, index: Int) {
        mList[index] = entity
    }

    /**
     * Rebuilds the grid from seven per-day lists, in column order. Each column is expected to list
     * its day entries before its night entries, so they fill rows in order.
     */
    fun setTemplate(list: ArrayList<ArrayList<WorkRestEntity>>){
        mList.clear()

        dayMax = 5
        nightMax = 5

        list.forEach {
            var dayCount = 0
            var nightCount = 0

            it.forEach { workRestEntity ->
                if(workRestEntity.workrest_time != 0L) {
                    // Gives each filled entry its own toString value as templateId, which
                    // insertTemplate uses to match an entry with itself.
                    workRestEntity.templateId = workRestEntity.toString()

                    // 白天夜晚(5)
                    val currentHour  = stampToDate(workRestEntity.workrest_time.toString(), "HH").toInt()
                    // Tracks the largest number of day and night entries in any column, so the
                    // grid has enough rows.
                    if(currentHour in 0..17) {
                        dayCount++
                        if(dayCount > dayMax) {
                            dayMax = dayCount
                        }
                    }
                    else {
                        nightCount++
                        if(nightCount > nightMax) {
                            nightMax = nightCount
                        }
                    }
                }
            }
        }

        // Example: a column with 7 day entries and 3 night entries gives dayMax 7, nightMax 5 and
        // 84 cells.
        repeat((dayMax + nightMax) * 7){
            mList.add(WorkRestEntity())
        }

        val argList1 = arrayListOf<WorkRestEntity>()

        list.forEach {
            // Each day list is wrapped so disposeRepeat can group the overlapping entries of that
            // day.
            argList1.add(WorkRestEntity().apply { workrestList = it })
        }

        disposeRepeat(argList1)

        argList1.forEach {
            it.repeatList?.forEach {
                // Entries grouped with a periodic entry are marked as template entries when their
                // workrest_type is above 3.
                if(it.workrest_type > 3) {
                    it.isTemplate = true
                }
                else {
                    it.isTemplate = false
                }
            }
        }

        list.forEachIndexed { pos, it ->
            var dayNum = 0

            it.forEachIndexed { index, workRestEntity ->
                workRestEntity.repeatList = argList1[pos].repeatList

                // dayNum counts the day entries already placed, so night entries start again at
                // row dayMax.
                val halfTime  = stampToDate(workRestEntity.workrest_time.toString(), "HH").toInt()
                if (halfTime in 0..17) {
                    mList[index * 7 + pos] = workRestEntity
                    dayNum = index + 1
                }
                else {
                    // Example: column 2 holds 08:00, 12:00 and 19:00 with dayMax 5. They go to
                    // indexes 2, 9 and (5 + 2 - 2) * 7 + 2 = 37.
                    mList[(dayMax + index - dayNum) * 7 + pos] = workRestEntity
                }
            }
        }

        binding.rvSchedule.builder.setData(mList)
        setViewOption(dayMax, nightMax)
    }

    /**
     * Works like setTemplate, but each argument already wraps one day's workrestList and no
     * templateId is set.
     */
    fun setWorkRest(argList: ArrayList<WorkRestEntity>){
        mList.clear()

        dayMax = 5
        nightMax = 5

        argList.forEach {
            var dayCount = 0
            var nightCount = 0

            it.workrestList?.forEach { workRestEntity ->
                if (workRestEntity.workrest_time != 0L) {
                    // 白天夜晚(5)
                    val currentHour = stampToDate(workRestEntity.workrest_time.toString(), "HH").toInt()
                    if (currentHour in 0..17) {
                        dayCount++
                        if (dayCount > dayMax) {
                            dayMax = dayCount
                        }
                    }
                    else {
                        nightCount++
                        if (nightCount > nightMax) {
                            nightMax = nightCount
                        }
                    }
                }
            }
        }

        repeat((dayMax + nightMax) * 7){
            mList.add(WorkRestEntity())
        }

        // Row counts were taken before this call, so entries it removes from workrestList still
        // count toward dayMax and nightMax.
        disposeRepeat(argList)

        argList.forEachIndexed { pos, it ->
            var dayNum = 0

            it.workrestList?.forEachIndexed { index, workRestEntity ->
                workRestEntity.repeatList = argList[pos].repeatList

                val halfTime  = stampToDate(workRestEntity.workrest_time.toString(), "HH").toInt()
                if (halfTime in 0..17) {
                    mList[index * 7 + pos] = workRestEntity
                    dayNum = index + 1
                }
                else {
                    // Same rows as setTemplate, but entries that disposeRepeat removed are not
                    // placed; they stay in the shared repeatList.
                    mList[(dayMax + index - dayNum) * 7 + pos] = workRestEntity
                }
            }
        }

        binding.rvSchedule.builder.setData(mList)
        setViewOption(dayMax, nightMax)
    }

    /**
     * Redraws the adapter with its current data, without giving it mList again.
     */
    fun refreshData(){
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Empties the grid; the next addItem then builds a blank grid again.
     */
    fun clearData(){
        mList.clear()
        binding.rvSchedule.builder.setData(mList)
    }

    /**
     * For each day, finds the first entry with workrest_type above 3 whose workrest_cycle is not
     * 1, and takes every other entry that overlaps it out of workrestList. That entry comes first
     * in repeatList, followed by the entries it overlaps. Later periodic entries of the same day
     * are not handled.
     */
    private fun disposeRepeat(argList: ArrayList<WorkRestEntity>) {
        argList.forEach { workrestEntity ->
            val repeatList = arrayListOf<WorkRestEntity>()

            workrestEntity.workrestList?.let {
                // workrestListCopy keeps the full day list from before any entry is removed.
                workrestEntity.workrestListCopy.clear()
                workrestEntity.workrestListCopy.addAll(it)
            }

            val origin = arrayListOf<WorkRestEntity>().apply {
                // workrestList must not be null here, as the !! requires.
                addAll(workrestEntity.workrestList!!)
            }

            // Searches a copy, so removing entries from workrestList below does not change the
            // entries searched.
            origin.find { it.workrest_type > 3 && it.workrest_cycle != 1 }?.let { source -> // 周期性作息
                val target = arrayListOf<WorkRestEntity>().apply { addAll(origin) }
                target.remove(source)

                target.forEach { dest -> // 遍历其余作息
                    if (timestampCross(source, dest)) { // 重和
                        // 可删除列表添加项
                        dest.isRepeat = true
                        repeatList.add(dest)

                        // 设置层级
                        if(source.layerLever == 0) {
                            // layerLever takes the type of the first overlapping entry and is not
                            // changed by later ones.
                            source.layerLever = dest.workrest_type
                        }

                        // 原始列表移除已存在项
                        workrestEntity.workrestList?.let { workList ->
                            workList.remove(dest)
                        }
                    }
                }

                // repeatList is set only when something overlaps; otherwise the day keeps its old
                // repeatList.
                if(repeatList.isNotEmpty()){
                    source.isRepeat = true
                    repeatList.add(0, source)
                    workrestEntity.repeatList = repeatList
                }
            }
        }
    }

    // 开始与结束的星期不同（跨天）时返回 true
    private fun sameDay(startTime: Long, endTime: Long): Boolean {
        // For example, an entry from 23:00 that lasts 120 minutes ends on the next weekday, so
        // this returns true.
        return getWeek(startTime).toInt() != getWeek(endTime).toInt()
    }

    // 判断重叠
    private fun timestampCross(source: WorkRestEntity, dest: WorkRestEntity): Boolean { // 判断作息是否重叠
        // Ends are start + workrest_length * 60, the same sum addItem uses.
        val sourceRestStartTime = source.workrest_time
        val sourceRestEndTime = source.workrest_time + source.workrest_length * 60
        val destRestStartTime = dest.workrest_time
        val destRestEndTime = dest.workrest_time + dest.workrest_length * 60

        // Entries with different workrest_weeks that also start on different weekdays never
        // overlap.
        return if (source.workrest_weeks.toInt() != dest.workrest_weeks.toInt() && getWeek(sourceRestStartTime) != getWeek(destRestStartTime)) { // 星期不同 不判断重叠
            false
        }
        else {
            // Each flag is true when that entry runs past midnight.
            val sourceRestSameDay = sameDay(sourceRestStartTime, sourceRestEndTime)
            val destRestSameDay = sameDay(destRestStartTime, destRestEndTime)

            // Times below are seconds since midnight, so dates are ignored from here on.
            val currentStartTime = hourToSecond(sourceRestStartTime.toString())
            val currentEndTime = hourToSecond(sourceRestEndTime.toString())

            val insertStartTime = hourToSecond(destRestStartTime.toString())
            val insertEndTime = hourToSecond(destRestEndTime.toString())

            (sourceRestSameDay && destRestSameDay) || if (sourceRestSameDay && !destRestSameDay) {
                // The source runs past midnight and the other entry does not, so they overlap only
                // if the other ends after the source starts.
                insertEndTime > currentStartTime // 结束时间大于开始时间 重叠
            }
            else if (!sourceRestSameDay && destRestSameDay) {
                // Only the other entry runs past midnight, so they overlap if it starts before the
                // source ends.
                insertStartTime < currentEndTime // 开始时间小于结束时间 重叠
            }
            else {
                // Neither runs past midnight. Example: source 09:00-10:00 and other 09:30-10:30
                // give 34200 > 32400 and 34200 < 36000, so they overlap; with 10:00-11:00, 36000 <
                // 36000 is false, so touching entries do not overlap.
                if (insertStartTime > currentStartTime) { // 插入项开始大于当前项开始 判断结束
                    insertStartTime < currentEndTime
                }
                else { // 插入项开始小于当前项开始 判断结束
                    insertEndTime > currentStartTime
                }
            }
        }
    }

    /**
     * Turns a stamp into seconds since midnight from its HH:mm, for example 08:30 gives 8 * 3600 +
     * 30 * 60 = 30600.
     */
    private fun hourToSecond(time: String): Int {
        val timeList = stampToDate(time, "HH:mm").split(":")
        return timeList[0].toInt() * oneHour + timeList[1].toInt() * 60
    }

    /**
     * Set in declaration order after the init block, so code run from init must not reach
     * hourToSecond.
     */
    private val oneHour = 60 * 60

    /**
     * Cells are (screen width - 2 * MARGINLR) / 7 pixels wide, in integer division. For a width of
     * 1080 and a margin of 60 that is 137, so 5 night rows give a cover 685 high, and the night
     * label sits 10 dp below the day rows.
     */
    private fun setViewOption(dayMax: Int, nightMax: Int) {
        binding.vCover.layoutParams =  binding.vCover.layoutParams.apply {
            height = (((FoldScreenInfo.screenWidth - 2 * MARGINLR) / 7) * nightMax)
        }

        binding.tvNight.layoutParams = (binding.tvNight.layoutParams as RelativeLayout.LayoutParams).apply {
            topMargin = (((FoldScreenInfo.screenWidth - 2 * MARGINLR) / 7) * dayMax) + getDp(10)
        }
    }

    /**
     * -1 means no column is selected, and the adapter is left unchanged.
     */
    fun setColBackground(selected: Int) {
        if(selected == -1)
            return

        mAdapter.setColBackground(selected)
    }

    /**
     * Deletes the entry at grid index pos by rebuilding the seven day lists without it and passing
     * them to setTemplate, which rebuilds the rows from scratch.
     */
    fun removeAndUpdate(pos: Int) {
        val workrestList = arrayListOf<ArrayList<WorkRestEntity>>()

        repeat(7) {
            val child = arrayListOf<WorkRestEntity>()
            workrestList.add(child)
        }

        // index % 7 gives the column of each filled cell.
        mList.forEachIndexed { index, workRestEntity ->
            if(workRestEntity.workrest_time != 0L){
                workrestList[index % 7].add(workRestEntity)
            }
        }

        // Entries that disposeRepeat moved into repeatList are not in mList, so they are taken
        // back into their column here, and the column is kept in start time order.
        workrestList.forEach { column ->
            column.mapNotNull { entry -> entry.repeatList }.forEach { repeatList ->
                repeatList.forEach { hidden ->
                    if (column.none { entry -> entry === hidden }) column.add(hidden)
                }
            }
            // Sorting by time of day puts day entries before night entries, which setTemplate's
            // row placement needs.
            column.sortBy { entry -> hourToSecond(entry.workrest_time.toString()) }
            // setTemplate's disposeRepeat marks overlaps afresh, so the old marks are cleared.
            column.forEach { entry -> entry.isRepeat = false; entry.layerLever = 0 }
        }

        // Only the column of pos is changed.
        workrestList.forEachIndexed { index, it ->
            if(pos % 7 == index) {
                for (workrestIt in it) {
                    // The entry is matched by start stamp, so if two entries in the column share
                    // it, the first in sorted order is the one removed.
                    if(workrestIt.workrest_time == mList[pos].workrest_time){
                        it.remove(workrestIt)
                        break
                    }
                }

                workrestList[index] = it
            }
        }

        setTemplate(workrestList)
    }

    /**
     * Returns the live grid list itself, so changes made by callers show in the view.
     */
    fun getList(): ArrayList<WorkRestEntity> {
        return mList
    }
    /**
     * A property named list would compile to a JVM getter getList that clashes with the function
     * above, so its getter is renamed.
     */
    val list: ArrayList<WorkRestEntity> @JvmName("listValue") get() = getList()

    /**
     * Set in initRv from the init block, before any other member can use it.
     */
    private lateinit var mAdapter: ScheduleAdapter
    private var mListener: ViewOnItemClick? = null

    private fun initRv(){
        mAdapter = ScheduleAdapter(context)
        // Seven columns make adapter position p the same as mList index p: row p / 7, column p %
        // 7.
        binding.rvSchedule.buildGridLayout(mAdapter, 7)
        binding.rvSchedule.builder.recyclerView.addItemDecoration(GridDivider(context, 1, R.color.color_ffff_10))
        // Fast repeat clicks and positions outside mList are logged and dropped; the others go to
        // the listener, if one is set.
        mAdapter.setOnItemClick { view, position ->
            if (isFastClick() || position < 0 || position > mList.size - 1) {
                Logger.e("快速点击测试" + position + " " + (mList.size - 1))
                return@setOnItemClick
            }
            mListener?.let {
                it.setOnItemClickListener(view, position)
            }
        }
    }

    /**
     * Replaces any earlier listener; clicks are ignored until one is set.
     */
    fun setOnItemClick(listener: ViewOnItemClick){
        mListener = listener
    }

    /**
     * True when every cell has workrest_type 0, which includes an empty grid; the first cell with
     * another type is logged.
     */
    fun isEmpty(): Boolean{
        mList.forEach {
            if(it.workrest_type != 0){
                Logger.e("模板数据 " + it.workrest_type)
                return false
            }
        }
        return true
    }
}
