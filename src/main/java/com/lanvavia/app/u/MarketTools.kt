package com.lanvavia.app.u

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.orhanobut.logger.Logger

/**
 * 应用市场
 */
object MarketTools {

    /** 打开应用市场中本应用的详情页 */
    fun startMarket(context: Context) {
        // NEW_TASK lets a non-Activity context start it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no store installed, the failure is only logged.
            Logger.e("没有可用的应用市场 $e")
        }
    }
}
