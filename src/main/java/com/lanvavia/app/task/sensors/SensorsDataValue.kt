/*
 * Holds the fixed string values that the tracking events write into their properties. Each group
 * is a set of constants in the companion object of an annotation class, which serves only as a
 * namespace. Four functions choose a value from app state at the moment they are called. fwType
 * and getRcType compare DetectionManage.studyManageTitle with a localized string resource,
 * getFixStudyType maps the DetectionManage.detDetailsType code, and userIdentityCover maps the
 * user's numeric identity from UserManager. That shared state must be set before these functions
 * run, or they return their fallback value.
 */
package com.lanvavia.app.task.sensors

import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.manager.DetectionManage
import com.lanvavia.app.u.getString

object SensorsDataValue {

    /**
     * SOURCE retention keeps these annotations out of the compiled class files, so callers use
     * only the companion strings, such as LoginType.auto in MainTrack.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LoginType {
        companion object {
            val sms = "sms"// 短信
            val pwd = "pwd" // 密码
            val auto = "auto"// 自动
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class LoginResult {
        companion object {
            val suc = "suc"
            val fail = "fail"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class UserIdentity {
        companion object {
            val xue1 = "xue1"
            val xiu1 = "xiu1"
            val xiu2 = "xiu2"
            val sheng1 = "sheng1"
            val sheng2 = "sheng2"
            val zhi = "zhi"
            val zhi2 = "zhi2"
            val zhi3 = "zhi3"
        }
    }

    /**
     * The flag is sent as the string "1" or "0", not as a boolean.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class is_login_id {
        companion object {
            val yes = "1"
            val no = "0"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class PromptType {
        companion object {
            val mpDetect = "mpDetect"
            val help = "help"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ClkItem {
        companion object {
            val fiveUseHeart = "fiveUseHeart"
            val boat = "boat"
            val date = "date"
            val schedule = "schedule"
            val xiaojue = "xiaojue"
            val profile = "profile"
            val personModel = "personModel"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class rType {
        companion object {
            val timing = "timing" // 定时
            val clockIn = "clockIn" // 打卡
            val mp = "mp"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RegularType {
        companion object {
            val alone = "alone" // 单人
            val withPeople = "withPeople" // 共修
        }
    }

    // 服务，两种情况：普通检测则为fw，力塔之境则为ltzj
    @Retention(AnnotationRetention.SOURCE)
    private annotation class ServType {
        /**
         * ServType is private, so outside code reaches these two values only through fwType.
         */
        companion object {
            val fw = "fw"

            val ltzj = "ltzj"
        }
    }

    /**
     * Returns ltzj only when the current study title equals the str_litazhouji resource string
     * exactly; any other title, including an empty one, gives fw.
     */
    fun fwType(): String {
        return if (DetectionManage.studyManageTitle == getString(R.string.str_litazhouji))
            ServType.ltzj
        else ServType.fw
    }

    // 日常
    @Retention(AnnotationRetention.SOURCE)
    private annotation class RcType {
        companion object {
            val rc = "rc"
            val znrj = "znrj"
        }
    }

    /**
     * Uses the same exact-title match as fwType, against str_zhengnianriji: a match gives znrj and
     * anything else gives rc.
     */
    fun getRcType(): String {
        return if (DetectionManage.studyManageTitle == getString(R.string.str_zhengnianriji))
            RcType.znrj
        else RcType.rc
    }

    // 固定学修类型
    @Retention(AnnotationRetention.SOURCE)
    private annotation class FixStudyType {
        companion object {
            val cj = "cj"
            val gy = "gy"
            val ptx = "ptx"
            val zn = "zn"
            val wn = "wn"
        }
    }

    /**
     * Codes 1, 4, 5 and 6 map to cj, gy, ptx and zn; every other code, for example 2, 3 or 0,
     * falls back to wn.
     */
    fun getFixStudyType(): String {
        when (DetectionManage.detDetailsType) {
            1 -> return FixStudyType.cj
            4 -> return FixStudyType.gy
            5 -> return FixStudyType.ptx
            6 -> return FixStudyType.zn
            else -> return FixStudyType.wn
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class WCYX {
        companion object {
            val selfStudy = "selfStudy"
            val allStudy = "allStudy"
            val fixStudy = "fixStudy"
            val regular = "regular"
            val serv = "serv"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class FinishType {
        companion object {
            val resume = "resume"// 继续完成
            val restart = "restart"// 重新计数
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class FinishResult {
        companion object {
            /**
             * The property is named ccontinue because continue is a Kotlin keyword, but the value
             * sent is still "continue".
             */
            val ccontinue = "continue" // 本次未完成，但之后要继续学习
            val quit = "quit"// 无法继续完成
            val suc = "suc"// 已完成
            val watchModel = "watchModel"// 做给我看模式
            val now = "now"// 现在无机会学习，之后补一遍
            val later = "later"// 后续再学习
        }
    }

    // 弹窗帮助
    @Retention(AnnotationRetention.SOURCE)
    annotation class help {
        companion object {
            val mpDict = "mpDict" // 进入选择字词
            val accompany = "accompany" // 进入陪伴模式
            val question = "question" // 进入按字提问
        }
    }

    /**
     * Codes 1 to 6 and 8 to 9 map to identity strings, for example 6 gives sheng2. Code 7 and any
     * other number give "unknown", which is not one of the UserIdentity constants.
     */
    fun userIdentityCover():String{
        // The identity is read from UserManager on every call, so the result follows the user data
        // loaded at that time.
        val ui = UserManager.getUserData().user_identity
        return when(ui){
            1->UserIdentity.xue1
            2->UserIdentity.xiu1
            3->UserIdentity.sheng1
            4 -> UserIdentity.zhi
            5 -> UserIdentity.xiu2
            6 -> UserIdentity.sheng2
            8 -> UserIdentity.zhi2
            9 -> UserIdentity.zhi3
            else -> "unknown"
        }
    }

}
