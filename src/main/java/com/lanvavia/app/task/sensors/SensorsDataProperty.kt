package com.lanvavia.app.task.sensors

/*
 * did:神策统计 属性
 */
enum class SensorsDataProperty(val v :String) {

    /**
     * v is the property key sent with the event. Two constants sharing a v would overwrite each
     * other in SensorsData.
     */
    LoginType("LoginType") ,           // 登陆类型
    LoginResult("LoginResult") ,       //登陆结果
    LoginFailMsg("LoginFailMsg") ,     //登陆失败原因
    ClkItem("ClkItem") ,                //点击项
    ClkItemValue("ClkItemValue") ,      //点击项值
    ClkTimeStamp("ClkTimeStamp") ,      //点击时戳
    UserIdentity("UserIdentity") ,      //用户身份
    FiveUseHeart("FiveUseHeart") ,      //近5次用心模式
    RegularType("RegularType") ,
    CostTime("CostTime") ,              //耗时
    FinishTimeStamp("FinishTimeStamp") ,//结束时戳
    StudyId("StudyId") ,                //期数id
    TimingResult("TimingResult") ,      // 设置定时、非定时 结果
    AdjustResult("AdjustResult") ,      //调整的结果
    IsLate("IsLate") ,                  // 是否迟交
    StopCount("StopCount") ,            //断流次数
    StartTimeStamp("StartTimeStamp") ,  //开始时戳
    FinishResult("FinishResult") ,      //达标结果
    ClkCount("ClkCount") ,              //点击点数
    /**
     * These four follow ClkCount with per-kind names. The Detect and Score groups below repeat the
     * same four kinds.
     */
    ClkBasicCount("ClkBasicCount") ,    //  基础
    ClkAttachCount("ClkAttachCount") ,  //  附子
    ClkCompassCount("ClkCompassCount") ,// 罗盘
    ClkLunhuiCount("ClkLunhuiCount") , //  轮回
    DetectCount("DetectCount") ,       //   检测点数
    DetectBasicCount("DetectBasicCount") , //基础
    DetectAttachCount("DetectAttachCount") , //附子
    DetectCompassCount("DetectCompassCount") , //罗盘
    DetectLunhuiCount("DetectLunhuiCount") ,//轮回
    BasicScore("BasicScore") ,     //  基础 分
    AttachScore("AttachScore") ,    // 附子 分
    CompassScore("CompassScore") ,  //罗盘 分
    LunhuiScore("LunhuiScore") ,    //轮回 分
    PromptType("PromptType") ,    //  提示页类型
    FinishType("FinishType") ,
    Type("Type") ,       //  达标类型
    ServType("ServType") ,
    FixStudyType("FixStudyType") ,//补录时长类型
    ToastTimeStamp("ToastTimeStamp")  //Toast 提示时戳

}
