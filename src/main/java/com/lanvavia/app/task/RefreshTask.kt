/*
 * Refreshes the user token for a registered BaseActivity and, on success, replays a request
 * through OkHttpRequestUtils.retry. registered must be called first: refreshToken returns at once
 * while refreshState is false, and does nothing while mActivity is null. Only one activity is
 * held, and registering a new one first unregisters the old one. The refresh callback checks
 * refreshState again, so a refresh that answers after unRegistered saves no token and does not
 * retry.
 */
package com.lanvavia.app.task

import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.UserEntity

object RefreshTask {
    /**
     * This is true only between registered and unRegistered. It is read both before the request
     * and when the answer arrives.
     */
    var refreshState=false
    private var mActivity:BaseActivity?=null
    fun registered(activity:BaseActivity){
        unRegistered()
        refreshState=true
        mActivity=activity
        Logger.e("注册Token刷新 $activity.")
    }
    fun unRegistered(){
        refreshState=false
        Logger.e("解绑Token刷新 $mActivity")
        mActivity=null
        Logger.e("解绑Token刷新完成并回收Activity mActivity=${mActivity}")
    }
    /**
     * params and callBack describe the request to replay. They are not sent with the refresh call;
     * they are handed to retry once a new token is saved.
     */
    fun refreshToken(params: HashMap<String, String>, callBack: RequestCallBack<Any>){
        if(!refreshState){
           Logger.e("未注册不刷新")
            return
        }
        mActivity?.apply {
            getRequest(Constant.GET_NEW_TOKEN,
                hashMapOf("refresh_token" to UserManager.userData.refresh_token,
                    "user_id" to UserManager.userData.user_id),
                object :RequestCallBackImp<DataListModel<UserEntity>>(){
                    override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                        // Takes the first returned entry. With no entry, the failure is reported
                        // through both onHttpError and onError(404), so callBack hears of it
                        // twice.
                        val userTemp=data.first?:null
                        if(userTemp!=null){
                            if(refreshState){
                                UserManager.saveToken(userTemp.user_token,userTemp.refresh_token)
                                RefreshTask.retry(params,callBack)
                            }else{
                                Logger.e("已解绑")
                            }


                        }else{
                            onHttpError(java.lang.Exception("no user data"))
                            onError(404, "no user data")
                        }
                    }

                    // Failures get the default handling and are then passed on to callBack.
                    override fun onStateError(statusCode: Int, errorMsg: String?) {
                        super.onStateError(statusCode, errorMsg)
                        callBack.onStateError(statusCode, errorMsg)
                    }

                    override fun onHttpError(err: java.lang.Exception?) {
                        super.onHttpError(err)
                        callBack.onHttpError(err)
                    }

                    override fun onError(statusCode: Int, errorMsg: String?) {
                        super.onError(statusCode, errorMsg)
                        callBack.updateState()
                        callBack.onError(statusCode, errorMsg)
                    }
                })
        }

    }


    private fun retry(params: HashMap<String, String>, callBack: RequestCallBack<Any>){
        OkHttpRequestUtils.getInstance().retry(params,callBack)
    }



}
