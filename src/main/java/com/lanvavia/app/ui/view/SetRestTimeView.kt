/*
 * Runs a dialog for adding or editing one rest-schedule entry. The caller sets it up with
 * setBaseData (category, optional entity to edit, reference time, add mode) and setSure. The user
 * then picks a start time on two number pickers, a duration in hours and minutes from pop-up
 * lists, an optional reminder, a service for the service category, and weekdays in add mode 2. The
 * sure button checks these values, builds a new WorkRestEntity and passes it to OnSureClick.edit
 * or sure. The picker listeners, the pop-ups and the sure handler share the private fields, and
 * release puts them back to defaults and closes the dialog.
 */
package com.lanvavia.app.ui.view

import android.app.Activity
import android.content.Context
import android.view.View
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.WeekAdapter
import com.lanvavia.app.databinding.LayoutSetRestTimeV2Binding
import com.lanvavia.app.listener.OnSureClick
import com.lanvavia.app.model.ServiceEntity
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.u.KeyboardUtils
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.getWeek
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.helper.commonColor
import com.lanvavia.app.ui.view.alert.AlertSingleTextView
import com.lanvavia.app.ui.view.schedule.FixAutoAlertLayout
import com.telnotec.utils.cmhlibrary.COMM_DATE_TIME_ZONE
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.library.GraceAlertBuilder
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * initView must run before release or any weekday tap, because weekData, timeArray and
 * remindMinuteList are only created there.
 */
class SetRestTimeView(context: Context) :
    FixAutoAlertLayout<LayoutSetRestTimeV2Binding>(context) {

    /**
     * Start time in epoch seconds; the sure handler recomputes it on every press as the local
     * midnight of currentTime plus startHour and startMinute.
     */
    private var workrestStarttime: Long = 0         //休息开始时间
    /**
     * Duration in minutes, computed as mHour * 60 + mMinute; zero blocks saving.
     */
    private var workrestLength: Int = 0             //休息时长
    /**
     * Reminder lead in minutes; turning the switch on and release both restore 5, and the saved
     * entity gets -1 instead when the switch is off.
     */
    private var workrestAlert: Int = 5              //休息提醒
    /**
     * Category code written to the entity; setBaseData maps types 1, 2, 3, 4 to codes 1, 2, 5, 3,
     * and 0 means unset, which the sure button rejects.
     */
    private var workrestType = 0                    //休息类型
    /**
     * Service id parsed from ServiceEntity.service_id; it is written to the entity only when
     * workrestType is 3, and that category also requires it to be non-zero.
     */
    private var workrestType1 = 0                   //服务类型
    /**
     * Comma-joined weekday numbers, rebuilt from empty on each sure press.
     */
    private var workrestWeeks = ""                  //星期


    /**
     * Start hour shown on a fresh add and restored by release.
     */
    private val defHour = 6                         //默认小时
    /**
     * mHour and mMinute hold the chosen duration, not the start time.
     */
    private var mHour = 0                           //选中小时
    private var mMinute = 0                         //选中分钟
    /**
     * startHour and startMinute mirror the two pickers and are the start time used on save.
     */
    private var startHour = 0                       //开始小时
    private var startMinute = 0                     //开始分钟
    /**
     * 1 hides the weekday row and takes the weekday from currentTime; 2 requires the user to tick
     * weekdays; edits keep the entity's own weeks.
     */
    private var addType = 1                         //添加类型，2时手动选择星期
    /**
     * True only when setBaseData received a non-null entity; it picks the edit callback and keeps
     * the original weeks.
     */
    private var edit:Boolean = false                //是否编辑状态
    /**
     * Reference time in milliseconds; its calendar day anchors the start time and, in add mode 1,
     * the weekday.
     */
    private var currentTime:Long = 0                //当前时间

    /**
     * Seven weekday entries built by initWeekList; each click flag marks a selected day.
     */
    private lateinit var weekData: ArrayList<WorkRestEntity>    //星期几
    /**
     * Day numbers assigned to the arr_week entries in order, before any reordering for the week
     * start.
     */
    private lateinit var weekIndex: Array<Int>      //周几

    /**
     * The setter gets a JVM name so the property setter does not clash with the setServiceList
     * function of the same signature.
     */
    var serviceList: ArrayList<ServiceEntity> = ArrayList()
        @JvmName("updateServiceList") set             //服务工作

    private var mClick: OnSureClick? = null
    /**
     * Entity being edited; it supplies workrest_id, templateId and the weeks to the saved copy,
     * and is blank on add.
     */
    private var mEntity = WorkRestEntity()          //当前编辑的作息
    /**
     * Duration-hour options; initView loads hour_display, and setBaseData replaces it with the
     * category's array.
     */
    lateinit var hourList: Array<String>            //小时数据
    /**
     * The strings "0" to "59", used by the minute picker and the minute pop-up.
     */
    lateinit var timeArray: ArrayList<String>
    /**
     * Reminder options from arr_alert_rest; setDuration parses each entry as an Int.
     */
    lateinit var remindMinuteList: ArrayList<String>

    /**
     * Built on the first tap of tvSelect, so the names come from serviceList as it is at that
     * moment, and the same builder is reused on later taps.
     */
    private val servicePop: GraceAlertBuilder<AlertSingleTextView> by lazy {
        val view = AlertSingleTextView(context)
        GraceAlertBuilder<AlertSingleTextView>(context).apply {
            setView(view)
            view.update(ArrayList(serviceList.map { it.service_name }))
            view.onItemListener { _, position ->
                setService(position)
            }
        }
    }
    /**
     * Lazy like the others; timeArray is already filled by initView before any tap can reach it.
     */
    private val minPop: GraceAlertBuilder<AlertSingleTextView> by lazy {
        val builder = GraceAlertBuilder<AlertSingleTextView>(context).apply {
            val singleView = AlertSingleTextView(context)
            setView(singleView)
            singleView.also { view ->
                view.update(timeArray)
                view.onItemListener { _, position ->
                    setMinute(position)
                }
            }
        }
        builder
    }
    /**
     * Shows the reminder choices; a pick goes through setDuration.
     */
    private val remindPop: GraceAlertBuilder<AlertSingleTextView> by lazy {
        val view = AlertSingleTextView(context)
        GraceAlertBuilder<AlertSingleTextView>(context).apply {
            setView(view)
            view.update(remindMinuteList)
            view.onItemListener { _, position ->
                setDuration(position)
            }
        }
    }

    /**
     * The bound check matters because hourList can be replaced after a pop-up was built; each
     * entry must parse as an Int.
     */
    fun setHour(position: Int){
        if(position>hourList.lastIndex) return
        aBinding.tvSelectHour.text = hourList[position]
        mHour = hourList[position].toInt()
    }

    /**
     * No bound check here; positions come from the pop-up built over timeArray itself.
     */
    fun setMinute(position: Int){
        aBinding.tvSelectMinute.text = timeArray[position]
        mMinute = timeArray[position].toInt()
    }

    /**
     * For example, an entry "10" shows "10分钟" and sets workrestAlert to 10.
     */
    fun setDuration(position: Int){
        aBinding.tvSelectRemindMinute.text = remindMinuteList[position]+"分钟"
        workrestAlert = remindMinuteList[position].toInt()
    }

    /**
     * Shows the service name and stores its id; an id of "3" becomes 3.
     */
    fun setService(position: Int){
        aBinding.tvSelect.text = serviceList[position].service_name
        workrestType1 = serviceList[position].service_id.toInt()
    }

    override fun initData() {
    }

    /**
     * Lays out the dialog, fills the lists, then calls click() and initWeekList(), which depend on
     * those lists.
     */
    override fun initView() {
        setComparableFold(true)
        aBinding.rlAlertMain.background = commonColor(R.drawable.rect_c26_343a_solid)
        timeArray = ArrayList()
        remindMinuteList = ArrayList()
        // Produces 60 entries, matching the minute picker's range of 0 to 59.
        for (index in 0..59) {
            timeArray.add("$index")
        }
        setOutside(false)
        setMarginLeft(0f)
        setMarginRight(0f)
        setMarginTop(60f)
        setMarginBottom(0f)

        weekIndex = arrayOf(1,2,3,4,5,6,7)

        aBinding.npHour.minValue = 0
        // The picker value is used directly as the start hour, from 0 up to hour_display's size
        // minus one.
        aBinding.npHour.maxValue = context.resources.getStringArray(R.array.hour_display).size - 1
        // On an add, the default hour is applied after layout; startHour must match the picker, or
        // saving before any scroll would use 0. An edit keeps the hour that setBaseData set.
        aBinding.npHour.post {
            if (edit) return@post
            aBinding.npHour.value = defHour
            startHour = defHour
        }
        // displayedValues is set before maxValue so the 60 labels match the 0 to 59 range.
        aBinding.npMinute.displayedValues = timeArray.toTypedArray()
        aBinding.npMinute.minValue = 0
        aBinding.npMinute.maxValue = timeArray.size - 1


        aBinding.tvSelectHour.text = "0"
        aBinding.tvSelectMinute.text = "0"

        hourList = context.resources.getStringArray(R.array.hour_display)
        remindMinuteList.addAll(context.resources.getStringArray(R.array.arr_alert_rest).toList())
        click()
        initWeekList()

        // Casts context to Activity, so this view must be created with an Activity context or the
        // cast throws.
        KeyboardUtils.registerKeyboard(context as Activity)
    }

    /**
     * If a service is already selected, for example from an edited entity, its name is shown; with
     * no matching id the label is left as it is.
     */
    fun setServiceList(argList: ArrayList<ServiceEntity>){
        serviceList.clear()
        serviceList.addAll(argList)
        if(workrestType1!=0){
            val entity = argList.firstOrNull { workrestType1.toString() == it.service_id } ?: return
            aBinding.tvSelect.text = entity.service_name
        }
    }

    /**
     * 数据初始化
     * type 1->日课作息 2->学习作息 3->分享作息 4->服务作息
     * entity 编辑的数据
     * addType 添加类型 2->手动选择星期 其他->取当前日期的星期
     *  **/
    fun setBaseData(type:Int,entity: WorkRestEntity?,time:Long,addType:Int){
        // Posted so the scroll to the top runs after layout.
        aBinding.nsRest.post {
            aBinding.nsRest.fullScroll(View.FOCUS_UP)
        }
        // Reset so a reused view counts as an add unless an entity is supplied below.
        edit = false
        currentTime = time
        this.addType = addType
        // The service row is hidden by default and shown only for type 4.
        aBinding.relServiceType.VDismiss()
        // Any other type leaves workrestType as it was, and an unset 0 is then rejected on save.
        when (type) {
            1 -> {  //日课
                aBinding.tvTitle.text = "日课作息设置"
                workrestType = 1
                hourList = resources.getStringArray(R.array.arr_zx_hour)

            }
            2 -> {  //学习
                aBinding.tvTitle.text = "学习作息设置"
                workrestType = 2
                hourList = resources.getStringArray(R.array.arr_zx_hour)
            }
            3 -> {  //分享
                aBinding.tvTitle.text = "分享作息设置"
                workrestType = 5
                hourList = context.resources.getStringArray(R.array.arr_zx_hour)
            }
            4 -> {  //服务
                aBinding.tvTitle.text = "服务大众作息设置"
                aBinding.relServiceType.VShow()
                workrestType = 3
                hourList = context.resources.getStringArray(R.array.arr_fw_hour)
            }
        }
        aBinding.relRepeatWeek.VDismiss { addType == 1 }
        if(entity!=null){
            mEntity = entity
            edit = true
            // Copied from workrest_time for display only; the sure handler recomputes
            // workrestStarttime.
            workrestStarttime = entity.workrest_time                       //休息开始时间
            workrestLength = entity.workrest_length                        //休息时长
            workrestAlert = entity.workrest_alert                          //休息提醒
            workrestType1=entity.workrest_type1
            workrestWeeks=entity.workrest_weeks

            // 设置小时 分钟
            val hour = stampToDate(entity.workrest_time.toString(),"HH").toInt()
            // Setting the picker value in code does not fire its change listener, so startHour is
            // set by hand; an entry at 14:30 gives 14 and 30.
            aBinding.npHour.value =  hour
            startHour = hour

            val mMinutes = stampToDate(entity.workrest_time.toString(),"mm").toInt()

            aBinding.npMinute.value = mMinutes
            startMinute = mMinutes

            // The stored length is split into hours and remainder minutes; 90 gives "1" and "30".
            aBinding.tvSelectHour.text = (entity.workrest_length/60).toString()
            aBinding.tvSelectMinute.text = (entity.workrest_length-entity.workrest_length/60*60).toString()

            mHour = entity.workrest_length/60
            mMinute=(entity.workrest_length-entity.workrest_length/60*60)
            // The entity's own category code replaces the one mapped from type.
            workrestType = entity.workrest_type

            //编辑状态 不能重复
            aBinding.relRepeatWeek.VDismiss()

            //休息提醒
            aBinding.btRingSwitch.isChecked = entity.workrest_alert != -1
            // -1 marks a reminder that is off.
            if (entity.workrest_alert != -1) {
                aBinding.tvSelectRemindMinute.text = "${entity.workrest_alert}分钟"
                aBinding.relAlert.VShow()
            } else {
                aBinding.relAlert.VDismiss()
            }
            aBinding.etNote.setText(entity.workrest_note)
        }
    }


    /**
     * 添加作息点击回调
     * */
    fun setSure(sure: OnSureClick) {
        // Receives the built entity when the sure button passes all checks.
        mClick = sure
    }

    /**
     * Builds the seven-column weekday grid and the click handler that ticks days and writes the
     * weekday label.
     */
    private fun initWeekList(){
        val adapter = WeekAdapter(this)
        aBinding.rvWeek.buildGridLayout(adapter,7)
        weekData = ArrayList()

        val item = resources.getStringArray(R.array.arr_week)
        val weekList = item.toMutableList()
        val buffer = StringBuffer()
        buffer.append("星期")
        for ((index,item) in weekList.withIndex()) {
            val entity = WorkRestEntity()
            entity.weekText = item
            entity.week = weekIndex[index]
            weekData.add(entity)
        }
        // When UserManager.monday() is false, the last entry moves to the front but keeps its day
        // number, so only the display order changes.
        if(!UserManager.monday()){
            val last = weekData.last()
            weekData.remove(last)
            weekData.add(0, last)
        }
        // Each tap toggles one day and rebuilds the label; ticking entries X and Y gives "星期X,Y"
        // once the trailing comma is dropped.
        adapter.setOnItemClick { _, position ->
            //保留"星期"前缀
            buffer.setLength(2)
            // Clamps the position to the seven entries.
            weekData[position.coerceIn(0,6)].click = !weekData[position.coerceIn(0,6)].click
            aBinding.rvWeek.builder.setData(weekData)
            weekData.forEach {
                if(it.click){
                    buffer.append(it.weekText+",")
                }
            }
            if(buffer.isNotEmpty()){
                if(buffer.contains(",")){
                    aBinding.tvWeek.text = buffer.deleteCharAt(buffer.length - 1).toString()
                }else{
                    aBinding.tvWeek.text = buffer.toString()
                }
            }else{
                aBinding.tvWeek.text = ""
                buffer.setLength(2)
            }
        }

        // Initial fill with nothing ticked.
        aBinding.rvWeek.builder.setData(weekData)
    }

    //清空数据
    fun release(){
        // Closes the dialog first, then resets every field and view to the add defaults.
        dismiss()
        workrestStarttime = 0                      //休息开始时间
        workrestLength = 0                         //休息时长
        workrestAlert = 5                          //休息提醒
        workrestType1=0                            //服务类型
        workrestWeeks=""                           //星期
        mHour =0                                   //选中小时
        mMinute =0                                 //选中分钟
        startMinute = 0                            //开始分钟
        // The picker is set in code, which fires no listener, so startHour is set next to it.
        aBinding.npHour.value = defHour            //开始小时
        startHour = defHour                        //开始小时
        aBinding.npMinute.value = 0                //开始分钟

        aBinding.tvSelectHour.text = "0"                   //小时重置
        aBinding.tvSelectMinute.text = "0"                   //分钟重置
        aBinding.tvSelectRemindMinute.text = "5分钟"        //设置提醒重置
        aBinding.tvSelect.text = ""                         //服务类型

        mEntity = WorkRestEntity()
        aBinding.etNote.setText("")
        aBinding.etNote.clearFocus()

        //星期重置
        weekData.forEach {
            it.click = false
        }
        aBinding.rvWeek.builder.setData(weekData)
        aBinding.tvWeek.text = ""

        //提醒取消
        aBinding.btRingSwitch.isChecked = false
        aBinding.relAlert.VDismiss()
    }

    /**
     * Called once from initView to wire every button, switch and picker.
     */
    private fun click() {
        aBinding.tvCancel.onClickPro {
            release()
        }
        // Turning the reminder on resets it to 5 minutes; the reminder row is shown only while the
        // switch is on.
        aBinding.btRingSwitch.setOnCheckedChangeListener { isChecked ->
            if (isChecked) {
                aBinding.tvSelectRemindMinute.text = "5分钟"
                workrestAlert = 5
                aBinding.tvRemindRingStatus.text = "开启"
            } else {
                aBinding.tvRemindRingStatus.text = "关闭"
            }
            aBinding.relAlert.VShow { isChecked }
        }
        // The dialog starts with the reminder off.
        aBinding.btRingSwitch.isChecked = false

        // These listeners keep startHour and startMinute in sync with user scrolls.
        aBinding.npHour.setOnValueChangedListener { _, _, newValue ->
            startHour = newValue
        }
        aBinding.npMinute.setOnValueChangedListener { _, _, newValue ->
            startMinute = newValue
        }

        // Checks run in order: category, service, duration, weekdays, then start time; the first
        // failure shows a toast and stops the save.
        aBinding.tvSure.onClickScale {
            if(workrestType == 0){
                centerToast("数据异常,请重新添加")
                aBinding.tvCancel.performClick()
                return@onClickScale
            }
            // Cleared so repeated presses do not keep appending weekdays.
            workrestWeeks = ""
            val instance = Calendar.getInstance()
            instance.time = Date(currentTime)
            instance[Calendar.HOUR_OF_DAY] = 0
            instance[Calendar.MINUTE] = 0
            instance.timeZone = TimeZone.getTimeZone(COMM_DATE_TIME_ZONE)
            instance[Calendar.SECOND] = 0
            // A start of 8:30 adds 8 * 3600 + 30 * 60 = 30600 seconds to the day's midnight.
            workrestStarttime = instance.timeInMillis / 1000 + startHour * 60 * 60 + startMinute * 60

            if(workrestType == 3&&workrestType1 == 0){
                centerToast("请选择服务类型")
                return@onClickScale
            }


            // One hour thirty gives 90.
            workrestLength = mHour * 60 + mMinute
            if (workrestLength == 0) {
                centerToast("请选择持续时间")
                return@onClickScale
            }
            val entity = WorkRestEntity()
            // On add, mEntity is blank, so the id and templateId come from a new WorkRestEntity.
            entity.workrest_id = mEntity.workrest_id
            entity.workrest_type = workrestType
            entity.templateId = mEntity.templateId
            entity.workrest_starttime = workrestStarttime
            entity.workrest_length = workrestLength
            entity.workrest_note = if (aBinding.etNote.text.isNullOrEmpty()) "" else aBinding.etNote.text.toString()
            if (aBinding.btRingSwitch.isChecked) {
                entity.workrest_alert = workrestAlert
            } else {
                entity.workrest_alert = -1
            }
            if(workrestType == 3){
                entity.workrest_type1=workrestType1
            }
            //星期
            if(edit){
                // An edit keeps the entity's original weekdays.
                entity.workrest_weeks = mEntity.workrest_weeks
            }else if(addType==2){
                // Day numbers follow display order; ticking days 1 and 3 gives "1,3," and then
                // "1,3" after the trim.
                weekData.forEach {
                    if(it.click){
                        workrestWeeks = workrestWeeks + it.week + ","
                    }
                }
                if(workrestWeeks.isEmpty()){
                    centerToast("请选择星期")
                    return@onClickScale
                }
                workrestWeeks = workrestWeeks.take(workrestWeeks.length-1)
                entity.workrest_weeks = workrestWeeks
            }else{
                // In add mode 1, the weekday comes from getWeek for currentTime.
                workrestWeeks = getWeek(currentTime)
                entity.workrest_weeks = workrestWeeks
            }

            // A 00:00 start is rejected for every category except code 1.
            if (workrestType != 1) {
                if (startHour == 0 && startMinute == 0) {
                    centerToast("时间错误,请重新选择")
                    return@onClickScale
                }
            }
            // The built entity goes to edit or sure; nothing happens if setSure was never called.
            if(edit) mClick?.edit(entity) else mClick?.sure(entity)
        }

        // The lazy pop-ups are created on first show and then reused.
        aBinding.tvSelect.onClickPro {
            servicePop.show()
        }
        aBinding.tvSelectMinute.onClickPro {
            minPop.show()
        }
        // Built anew on every tap so the list reflects the current hourList.
        aBinding.tvSelectHour.onClickPro {
            val view = AlertSingleTextView(context)
            GraceAlertBuilder<AlertSingleTextView>(context).apply {
               setView(view)
               view.update(ArrayList(hourList.toList()))
               view.onItemListener { _, position ->
                   setHour(position)
               }
            }.show()
        }
        aBinding.tvSelectRemindMinute.onClickPro {
             remindPop.show()
        }
    }

    /**
     * Closes the dialog held by the parent layout, if any.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
