/*
 * Holds the signed-in session in memory and mirrors the user, gate and time entities as Gson JSON
 * in the private preferences file "UserManager", under the keys "user", "gate" and "time". load
 * must run after AppContext is set, as App.onCreate does. It restores each stored entity and keeps
 * the default for any key that is missing or unreadable. Assigning gateData writes it back at
 * once, and that includes the assignment made inside load.
 */
package com.lanvavia.app

import android.content.Context
import com.google.gson.Gson
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.model.GateEntity
import com.lanvavia.app.model.TimeIntervalEntity
import com.lanvavia.app.model.UserEntity
import com.telnotec.utils.cmhlibrary.savePreference

/**
 * 用户数据管理：登录用户、网关配置、时间配置、在线/离线模式
 */
object UserManager {
    private const val PREFS = "UserManager"
    private val gson = Gson()

    /** 登录过期中，取消网络回调 */
    var LOGIN_DATE = false

    /** 当前登录用户 */
    var userData = UserEntity()
        @JvmName("userData") get

    /** 网关配置 */
    var gateData = GateEntity()
        @JvmName("gateData") get
        set(value) {
            field = value
            write("gate", value)
        }

    /** 时间配置（小觉开关、自检开关、标题） */
    var timeEntity = TimeIntervalEntity()

    /** OSS 临时授权 */
    var temporary = GateEntity()

    /** 是否在线模式 */
    var onlineMode = true

    /** 当前展示的模式，用于判断是否需要弹窗 */
    var onlineModeShow = true

    val isOnlineMode: Boolean
        @JvmName("onlineModeValue") get() = onlineMode

    val isOfflineMode: Boolean
        @JvmName("offlineModeValue") get() = !onlineMode

    val userIdentity: String
        @JvmName("userIdentityValue") get() = userData.user_identity.toString()

    fun getUserData(): UserEntity = userData
    fun getGateData(): GateEntity = gateData
    fun isOnlineMode(): Boolean = onlineMode
    fun isOfflineMode(): Boolean = !onlineMode
    fun getUserIdentity(): String = userIdentity

    /** 从本地恢复上次的用户和网关数据 */
    fun load() {
        read("user", UserEntity::class.java)?.let { userData = it }
        read("gate", GateEntity::class.java)?.let { gateData = it }
        read("time", TimeIntervalEntity::class.java)?.let { timeEntity = it }
    }

    /** 保存登录用户 */
    fun save(user: UserEntity) {
        // 刷新用户信息时服务端不一定返回token，保留已有的
        if (user.user_token.isEmpty()) user.user_token = userData.user_token
        if (user.refresh_token.isEmpty()) user.refresh_token = userData.refresh_token
        userData = user
        // A saved user clears the login-expired flag, so later network callbacks are no longer
        // cancelled.
        LOGIN_DATE = false
        write("user", user)
        savePreference(user.user_id, "uid")
    }

    /**
     * Changes the current user object in place, so anything already holding userData sees the new
     * tokens; the uid preference is left as it was.
     */
    fun saveToken(token: String, refreshToken: String) {
        userData.user_token = token
        userData.refresh_token = refreshToken
        write("user", userData)
    }

    fun saveTime(entity: TimeIntervalEntity) {
        timeEntity = entity
        write("time", entity)
    }

    /** 退出登录 */
    fun logout() {
        userData = UserEntity()
        // Only the "user" entry is removed; the stored gate and time data survive logout.
        AppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("user").apply()
        savePreference("", "uid")
    }

    /** 登录后使用网关下发的接口地址 */
    fun replaceUrl() {
        val url = gateData.url
        if (url.startsWith("http")) Constant.STUDENT_BASE_URL = if (url.endsWith("/")) url else "$url/"
    }

    /** 一周是否从周一开始（WEEK_LIST: 1 周日, 2 周一） */
    fun monday(): Boolean = userData.user_workrest_type == 2

    /** InfoView's week-start row, in the form its week picker writes. */
    fun weekText(): String = "星期开始于 " + if (monday()) "周一" else "周日"

    /** 是否处于结课状态 */
    fun isClosedStudy(): Boolean = userData.close_study_id != 0

    /** 定课 */
    fun isDK(): Boolean = detectionType == 1

    /** 自修 */
    fun isZX(): Boolean = detectionType == 2

    /** 共修 */
    fun isGX(): Boolean = detectionType == 3

    private fun write(key: String, value: Any) {
        AppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, gson.toJson(value)).apply()
    }

    private fun <T> read(key: String, clazz: Class<T>): T? {
        val json = AppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null) ?: return null
        // Any parse failure returns null, so load keeps the default value instead of crashing on
        // bad stored data.
        return try { gson.fromJson(json, clazz) } catch (e: Exception) { null }
    }
}
