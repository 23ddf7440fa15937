/*
 * Sets up process-wide state when the app starts and keeps a list of open activities so they can
 * all be finished at once. onCreate publishes this instance to the top-level globals before any
 * other setup step, because UserManager.load reads preferences through AppContext.
 */
package com.lanvavia.app

import android.app.Activity
import android.app.Application
import android.content.Context
import com.lanvavia.app.task.RecyclerImageLoader
import com.lanvavia.app.u.CrashHandler
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.telnotec.utils.cmhlibrary.CommonContext
import com.telnotec.view.zimglibrary.ImageConfig
import org.litepal.LitePal

/** 全局 Application Context */
lateinit var AppContext: Context

/** 全局 Application 实例 */
lateinit var applicationInstance: App

/** 上次点击时间，防止重复点击 */
var first: Long = 0

class App : Application() {
    /** 当前打开的页面 */
    val arrListActivity = ArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        AppContext = this
        applicationInstance = this
        CommonContext = this
        ImageConfig.init(this)
        // Clearing first leaves exactly one Android log adapter, even if one had been added
        // earlier.
        Logger.clearLogAdapters()
        Logger.addLogAdapter(AndroidLogAdapter())
        CrashHandler.getInstance().init(this)
        LitePal.initialize(this)
        RecyclerImageLoader()
        UserManager.load()
    }

    fun addActivity(activity: Activity) {
        arrListActivity.add(activity)
    }

    fun removeActivity(activity: Activity) {
        arrListActivity.remove(activity)
    }

    /** 关闭所有页面 */
    fun closeAllActivity() {
        // The loop runs over a copy, so it is not disturbed if an activity removes itself while
        // finishing; the list is emptied afterwards.
        arrListActivity.toList().forEach { it.finish() }
        arrListActivity.clear()
    }
}
