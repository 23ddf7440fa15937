package com.lanvavia.app.task.sensors

/*
 * did: 神策数据上传事件
 */
enum class SensorsDataEvent(val v :String) {
     /**
      * v is the event name passed to track. Changing it sends the data under a different event
      * name.
      */
     LoginVisit("LoginVisit") ,         //登陆页浏览事件
     LoginFinish("LoginFinish") ,       // 登陆点击事件
     HomePageVisit("HomePageVisit") ,   //首页浏览事件
     HomePageClk("HomePageClk") ,       //首页点击事件
     StudyMgrFinish("StudyMgrFinish") , //首页期数管理事件
     TimingFinish("TimingFinish") ,     //打开/关闭 定时/非定时事件
     RecordFinish("RecordFinish") ,     //打开/关闭 录制 事件
     MpPromptFinish("MpPromptFinish") , // 提示页事件
     MpAccumulateFinish("MpAccumulateFinish") , //攒点页事件
     MpDetectFinish("MpDetectFinish") , //检测页事件

    XiaoJuePromptVisit("XiaoJuePromptVisit") , //小爵提示页浏览结束
    XiaoJuePromptFinish("XiaoJuePromptFinish") , //小爵提示页点击
    ResumeFinish("ResumeFinish") , //点击继续完成
    FixStudyToastEvent("FixStudyToastEvent") //补录时长 Toast 提示事件
}
