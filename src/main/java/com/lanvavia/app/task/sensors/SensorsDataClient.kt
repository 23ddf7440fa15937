/*
 * Wraps the Sensors Analytics SDK. initSensors builds the server URL, and configSensors starts the
 * SDK with auto-tracking and logging off and with batch settings from the gate data, then applies
 * the enable switch, registers super properties and tracks the install. trackEvent sends a
 * SensorsData event unless offline mode is on, and profileSet uploads user fields and then
 * re-registers super properties. isInit is the shared flag: before it is set,
 * refreshSDKEnableStatus does nothing, and after it a later configSensors call only replaces the
 * server URL while the SDK is enabled.
 */
package com.lanvavia.app.task.sensors

import android.os.Build
import com.lzy.okhttputils.OkHttpUtils
import com.lzy.okhttputils.callback.AbsCallback
import com.orhanobut.logger.Logger
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import com.lanvavia.app.AppContext
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.u.saveLongPreference
import com.telnotec.utils.cmhlibrary.getVersionName

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

object SensorsDataClient {

    const val TAG = "神策统计"

    private var isInit = false //是否初始化
    var setUserInfo = false //设置访客还是注册用户

    fun initSensors(url: String,token:String) {
        val sa = url + Constant.SENSORS_SA_URL
        // The token is appended right after the SA path, with no separator added here.
        val config = sa + token
        configSensors(config)
    }

    private fun configSensors(url: String) {
        // If the SDK is already started and not disabled, only the server URL is swapped; if it
        // was disabled, the full startup runs again.
        if (isInit && !SensorsDataAPI.isSDKDisabled()) {
            setServerUrl(url)
            Logger.e("统计已经注册了")
            return
        }
        val sensorsConfigOptions  = SAConfigOptions(url).apply {
            setAutoTrackEventType(0)//不开启自动采集
            enableLog(false)//关闭日志
        }
        SensorsDataAPI.startWithConfigOptions(AppContext, sensorsConfigOptions)//SDK 初始化
        SensorsDataAPI.sharedInstance().flushInterval = UserManager.getGateData().flush_interval.toInt()

        SensorsDataAPI.sharedInstance().flushBulkSize = UserManager.getGateData().flush_bulk_size.toInt()

        // Must be set before refreshSDKEnableStatus, which returns early otherwise.
        isInit = true
        refreshSDKEnableStatus() //设置保活状态
        registerSuperProperties()//注册公共属性

        //神策统计
        trackAppInstall()
    }

    //注册公共属性
    private fun registerSuperProperties() {
        // A JSONException drops the whole registration silently, so no super properties are
        // registered for that call.
        try {
            val sensorsDataProperty = JSONObject()
            sensorsDataProperty.put("AppName", AppInfoUtils.getAppName(AppContext))//AppName

            if (!SensorsDataAPI.isSDKDisabled()) {//SDK 未禁用时
                // puti_user_id is set only while the SDK is enabled: a non-empty user_id gives
                // "mem_" plus the id, and otherwise the SDK's current distinct id is used.
                val isMemMode = UserManager.userData.user_id.isNotEmpty()
                val TempUserId = SensorsDataAPI.sharedInstance().distinctId
                sensorsDataProperty.put("puti_user_id", if (isMemMode) "mem_" + UserManager.userData.user_id else TempUserId)
            }

            sensorsDataProperty.put("project", "smhy_nav")
            sensorsDataProperty.put("remark", "online")

            val isLoginUserValue = SensorsDataValue.is_login_id.yes
            sensorsDataProperty.put("\$os", "android")
            sensorsDataProperty.put("\$os_version", Build.VERSION.RELEASE) //  设置操作系统版本号
            sensorsDataProperty.put("\$is_login_id", isLoginUserValue)

            SensorsDataAPI.sharedInstance().registerSuperProperties(sensorsDataProperty)
            Logger.e("$TAG-上传公共数据 $sensorsDataProperty")
        } catch (ignore: JSONException) {
        }
    }

    /**
     * 账号id关联
     */
    fun login(uid: String) {
        SensorsDataAPI.sharedInstance().login(uid)
    }


    /**
     * 刷新所有数据
     */
    fun refreshData() {
        registerSuperProperties()
    }

    /**
     * 追踪应用安装事件
     */
    private fun trackAppInstall() {
        try {
            val properties = JSONObject()
            // Tracks the install with empty properties, and any exception is swallowed.
            SensorsDataAPI.sharedInstance().trackAppInstall(properties)
        } catch (e: Exception) {
        }

    }

    /**
     * 上传统计事件
     */
    fun trackEvent(data: SensorsData) {

        // Offline mode skips both the upload and the log line below.
        if (UserManager.isOfflineMode()) {
            Logger.e("离线模式 不上传统计数据")
            return
        }

        try {
            // 神策SDK 调用
            val json = JSONObject().apply {
                data.mapData.forEach {
                    put(it.key, it.value)
                }
            }
            // The event name is the enum's v string, and every property value is sent as a string.
            SensorsDataAPI.sharedInstance().track(data.name.v,json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Also logs after a caught JSONException.
        Logger.e("$TAG-上传数据 $data")
    }

    /**
     * 神策统计
     */
    fun profileSet() {

        setUserInfo = true
        // 神策SDK 调用
        try {
            val json = JSONObject()
            json.put("uid", UserManager.userData.user_id)
            json.put("nickname", UserManager.userData.user_nickname)
            json.put("onboard_time", UserManager.userData.user_create_at)
            SensorsDataAPI.sharedInstance().profileSet(json)
            Logger.e("$TAG-上传用户数据 $json")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Re-registers super properties so that puti_user_id picks up the now-known user_id.
        registerSuperProperties()
    }


    fun release() {
    }

    /**
     * 神策服务器地址
     */
    private fun setServerUrl(url: String) {
        SensorsDataAPI.sharedInstance().serverUrl = url
    }

    // 获取 token
    private fun getToken(url: String, action:(String)->Unit) {
        Logger.e("统计 token $url${Constant.SENSORS_TOKEN_URL}")

        // Returns without calling action when url does not contain "http".
        if (!url.contains("http")) {
            Logger.e("统计 地址错误")
            return
        }
        OkHttpUtils
            .get(url + Constant.SENSORS_TOKEN_URL)
            .execute(object : AbsCallback<Any>() {

                @Throws(Exception::class)
                override fun parseNetworkResponse(response: Response): Any? {
                    return response.body!!.string()
                }

                override fun onError(call: Call, response: Response?, e: Exception) {
                    Logger.e("统计  onError"+e)
                }

                override fun onSuccess(json: Any?, call: Call, response: Response) {
                    Logger.e("统计 $json")
                    // The raw response body is saved under SENSORS_TOKEN and passed to action;
                    // action is not called on error.
                    if(json != null) {
                        val token = json.toString()
                        token.saveLongPreference("SENSORS_TOKEN")
                        action(token)
                    }
                }
            })
    }

    /**
     * 刷新 SDK保活
     */
    fun refreshSDKEnableStatus() {
        if (!isInit) {
            Logger.e("神策统计 SDK 未初始化")
            return
        }
        if (open(UserManager.getGateData().sersors_mem_open)) {
            SensorsDataAPI.enableSDK()
        } else {
            SensorsDataAPI.disableSDK()
        }
    }

    /**
     * Reads the gate switch in order. Null or empty means on, any "off" means off, and any "all"
     * means on. Otherwise the switch is split on underscores and is on only if one part equals the
     * last character of user_id, so "3_7" enables ids ending in 3 or 7. An empty user_id counts as
     * on.
     */
    private fun open(status:String?):Boolean {
        if (status.isNullOrEmpty()) return true
        if (status.contains("off")) return false
        if (status.contains("all")) return true


        val userId = UserManager.userData.user_id
        if (userId.isNullOrEmpty()) return true
        val lastNumber = userId.substring(userId.length - 1)

        val split = status.split("_")
        split.forEach {
            if (it == lastNumber) return true
        }
        return false
    }

    /**
     * True when the switch is unset or does not contain "off".
     */
    private fun notLogin(status:String?):Boolean {
        return status.isNullOrEmpty() || !status.contains("off")
    }
}
