/*
 * Decides which screen the app opens on. Offline, it sets the online flags from the login state
 * and routes at once; online, it fetches the gateway config first. A logged-out user is routed
 * right after sensors are set up. A logged-in user also gets URLs rewritten, the study token
 * checked (with offline data uploaded on an IO coroutine when that check reports saved), and is
 * routed after the version check. A request error routes directly.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivitySplashBinding
import com.lanvavia.app.extend.BaseActivityEX
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.GateEntity
import com.lanvavia.app.offline.OfflineManager
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.task.sensors.SensorsDataClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * 启动页：获取网关配置，判断在线/离线，登录用户刷新token、上传离线数据、检查版本，然后进入首页或登录页
 */
class SplashActivity : BindBaseActivity<ActivitySplashBinding>() {

    override fun initView() {
        binding.ivBg.setImageResource(R.drawable.bg_splash)
    }

    override fun initData() {
        // Checking first adds REQUEST_URL to NOT_UID_REQUEST only once, even when the splash runs
        // more than once in a process.
        if (!Constant.NOT_UID_REQUEST.contains(Constant.REQUEST_URL)) Constant.NOT_UID_REQUEST.add(Constant.REQUEST_URL)
        if (!BaseActivityEX.checkIsOnLineMode()) {
            // 无网络：登录过的用户进入离线版
            UserManager.onlineMode = !isLogin
            UserManager.onlineModeShow = !isLogin
            route()
            return
        }
        UserManager.onlineMode = true
        UserManager.onlineModeShow = true
        getRequest(Constant.REQUEST_URL, hashMapOf(), object : RequestCallBackImp<DataListModel<GateEntity>>() {
            override fun onHttpSuccess(data: DataListModel<GateEntity>) {
                val gate = data.first
                UserManager.gateData = gate
                SensorsDataClient.initSensors(gate.sersors_data_base_url, gate.sersors_token)
                // The gate config is stored and sensors are set up before this return, so a
                // logged-out user still has them.
                if (!isLogin) return route()
                UserManager.replaceUrl()
                // The upload is not awaited; routing waits only for the version check below.
                RequestComTask.getStudyTokenISEffective(this@SplashActivity) { saved ->
                    if (saved) GlobalScope.launch(Dispatchers.IO) { OfflineManager.uploadAllData { } }
                }
                getVersionIsUpdate { route() }
            }

            override fun onError(stateCode: Int, errorMsg: String?) {
                route()
            }
        })
    }

    private fun route() {
        if (isLogin) {
            startActivity<MainActivity>("AUTO_LOGIN" to 1)
        } else {
            startActivity<LoginActivity>("FROM_SPLASH" to 1)
        }
        // Finishing removes the splash, so back from the next screen does not return here.
        finish()
    }
}
