package com.lanvavia.app.model

import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.telnotec.utils.cmhlibrary.findPreference
import java.io.Serializable

class UserEntity : Serializable {
    var user_id = "" //用户id
    var is_open = 0//1:可以操作 0:弹出连接地址
    var status = 0 // 1正常启用 2:关闭不可启用  3:注销已删除
    var rYear = 0
    var rMonth = 0
    var rDay = 0

    /**
     * 定时 学习防沉迷状态
     * 1、关闭  2、开启
     */
    var user_study_status = 0
    var user_class = 0   //1:小班,2:中班,3:大班,4:学前班
    var is_test = 0   //1:已经授权指纹  0未授权指纹
    var is_create = 0  //1:已经创建指纹  0未创建指纹
    var click = false
    var unLightUp = 0  //0 亮 1 灭
    var lightUp = 0  //0 亮 1 灭
    var user_status = 0 //0可切换机构身份 1:以切换到家长端
    var user_mp_detection_type = 0 //1:检测,0:不检测

    /**
     * Zero means not yet known: the getter reads the stored USER_IDENTITY value and keeps it, so a
     * nonzero value is never re-read; if the stored value is also 0, every read looks it up and
     * logs again.
     */
    var user_identity = 0
        //用户身份 1:家长端 2:学生端,学生用户不可渲染 首页切换身份选项
        get() {
            if (field == 0) {
                field = findPreference("USER_IDENTITY", 0)!!
                Logger.e("当前身份 identity=$field")
            }
            return field
        }
    var user_workrest_type = 0 //工休状态/1:在工休状态,0:未在工休

    //0关闭,1开启
    var user_clock_open = 0

    /**
     * 本剩余信息
     */
    var close_type_name: String = "" //模式名称
    var close_type_id = 0    //当前模式  -1:表示未开始,1:无私助学，2:无私知园，3:无私自律，4:无私心学,5:练字打卡，6:阅读打卡，7:自定义,11:免打卡
    var close_study_id = 0   //当前的课程id

    //剩余时间 毫秒数
    var close_study_remaining_time = 0

    /**
     * 闭环时间
     */
    var close_study_start_time: String = "" //时间周期开始时间
    var close_study_end_time: String = "" //时间周期结束时间

    /**
     * An empty value falls back to the stored user_token and keeps it; once non-empty, the stored
     * copy is not read again.
     */
    var user_token = "" //用户token
        get() {
            if (field.isNotEmpty()) {
                return field
            }
            field = findPreference("user_token", "")!!
            return field
        }
    var refresh_token = "" //用户刷新token
        get() {
            if (field.isNotEmpty()) {
                return field
            }
            field = findPreference("refresh_token", "")!!
            return field
        }
    var user_nickname = "" // 用户名称
    var user_create_at = "0"
    var user_headimage = ""
    var user_mobile = ""
    /**
     * The backing field is never read: the getter looks up user_headimage as a mipmap name and
     * uses headimage1 when the lookup returns 0 (no such resource).
     */
    var coverHeadImage = 0
        get() {
            var h = AppContext.resources.getIdentifier(user_headimage, "mipmap", AppContext.packageName)
            if (h <= 0) {
                h = R.mipmap.headimage1
            }
            return h
        }
    var user_identity_name = "" //当前身份 身份: 3=>普通用户，2=>童学，1=>建筑班主任 0 机构端未同意情况下
    var user_identity_level = "" //等级
    var ishas = "" //是否完成课程

    /**
     * 标题
     */
    var boat_title = ""

    /**
     * 介绍
     */
    var boat_intro: String = ""

    /**
     * 生命海洋视频 地址
     */
    var lifeOceanVideoUrl = ""

    /**
     * 生命海洋视频 说明
     */
    var lifeOceanVideoName = ""

    /**
     * xx正念 标题
     */
    var content = ""

    /**
     * 生命海洋介绍文字
     */
    var indexContent = ""
    var userDetectionType = 1 // 是否开启检测分析功能//检测分析功能 关闭状态 跳转生命海洋分析
    var login_again_status = 0 // 下线 1:下线 0:正常
}
