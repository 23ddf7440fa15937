/*
 * Routes a verification-code request through an emulator check, a choice of delivery channel and a
 * word captcha before asking the server to send the code. showCaptchaMethod is the entry point: it
 * may first show a notice, then opens a bottom sheet. Picking email opens the email-address dialog
 * and then the captcha; picking SMS goes straight to the captcha. Every captcha success posts the
 * same event and ends in sendCodeByType. The one CodeEntity passed in is changed along the way
 * (sendMode, email), so the request built at the end reflects the branch taken.
 */
package com.lanvavia.app.library.captcha

import android.content.Context
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.constant.CaptchaType
import com.lanvavia.app.library.captcha.model.CaptchaCheckEntity
import com.lanvavia.app.library.captcha.widget.OnResultsListener
import com.lanvavia.app.library.captcha.widget.WordCaptchaDialog
import com.lanvavia.app.model.BottomEntity
import com.lanvavia.app.model.CodeEntity
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.view.CommonBottomSheetView
import com.lanvavia.app.ui.view.alert.AlertEmailCaptcha
import com.telnotec.view.actionsheet.BaseSheetLayout
import com.telnotec.view.actionsheet.BottomSheetLayout
import com.telnotec.view.library.GraceAlertBuilder
import com.telnotec.view.library.GraceAlertManager

object CaptchaExtend {


    fun showCaptchaMethod(activity: BaseActivity, entity: CodeEntity) {
        val showCaptcha = {
            showMultipleCaptcha(
                activity = activity,
                codeEntity = entity
            )
        }
        // On an emulator the user must acknowledge a notice before the sheet opens; elsewhere the
        // sheet opens at once.
        if (EmulatorDetector.isEmulator()) {
            isEmulator(activity) {
                showCaptcha.invoke()
            }
        } else {
            showCaptcha.invoke()
        }
    }

    private fun isEmulator(context: BaseActivity, action: () -> Unit) {
        context.alertHint {
            // The notice says SMS codes are unavailable in an emulator environment and email
            // should be used. With noCancel and a single positive button, the only way onward is
            // confirming, which then runs action.
            it.content = "当前为模拟器环境，短信验证码不可用，请使用邮箱获取验证码。"
            it.noCancel = true
            it.onPositive(GraceAlertManager.textOk) {
                action.invoke()
            }
        }.show()
    }

    internal fun showCaptchaAlert(context: BaseActivity, entity: CodeEntity) {
        // Marks the request as phone delivery before the captcha, so the send call made from the
        // listener carries that mode.
        entity.sendMode = entity.MODE_PHONE
        val builder = GraceAlertBuilder<WordCaptchaDialog>(context)
        // Reflective construction needs WordCaptchaDialog to declare a constructor taking exactly
        // one Context; otherwise getDeclaredConstructor throws NoSuchMethodException.
        val dialogInterface = WordCaptchaDialog::class.java.getDeclaredConstructor(Context::class.java)
        val view = dialogInterface.newInstance(context)
        builder.setView(view)
        view.setOnResultsListener(object : OnResultsListener {
            override fun onResultsClick(result: CaptchaCheckEntity) {
                postEvent("EVENT_CAPTCHA_CHECK_SUCCESS")
                sendCodeByType(context, entity, result)
            }
        })
        builder.show()
    }

    internal fun showEmailCaptcha(activity: BaseActivity, codeEntity: CodeEntity) {
        val builder = GraceAlertBuilder<AlertEmailCaptcha>(activity)
        val dialogInterface = AlertEmailCaptcha::class.java.getDeclaredConstructor(Context::class.java)
        val view = dialogInterface.newInstance(activity)
        builder.setView(view)
        // email and sendMode are set only after the email dialog reports success, using the
        // address it hands back; the captcha step follows from there.
        view.onSendSuccess {
            codeEntity.email = it
            codeEntity.sendMode = codeEntity.MODE_EMAIL
            showCaptchaForEmail(activity, codeEntity)
        }
        builder.show()
    }

    internal fun showCaptchaForEmail(activity: BaseActivity, codeEntity: CodeEntity) {
        val builder = GraceAlertBuilder<WordCaptchaDialog>(activity)
        val dialogInterface = WordCaptchaDialog::class.java.getDeclaredConstructor(Context::class.java)
        val view = dialogInterface.newInstance(activity)
        builder.setView(view)
        view.setOnResultsListener(object : OnResultsListener {
            // Same captcha flow as the SMS path; the entity already holds MODE_EMAIL and the
            // address, so sendCodeByType needs no extra branch for the channel.
            override fun onResultsClick(result: CaptchaCheckEntity) {
                postEvent("EVENT_CAPTCHA_CHECK_SUCCESS")
                sendCodeByType(activity, codeEntity, result)
            }
        })
        builder.show()
    }

    internal fun sendCodeByType(
        activity: BaseActivity, codeEntity: CodeEntity, captchaCheckEntity: CaptchaCheckEntity
    ) {
        // The captcha result's type, point data and token are forwarded as request params
        // alongside the entity.
        val params = hashMapOf(
            "captchaType" to captchaCheckEntity.captchaType,
            "pointJson" to captchaCheckEntity.pointJson,
            "token" to captchaCheckEntity.token
        )
        // codeType NORMAL takes the ordinary send path; any other value goes to the change-phone
        // request.
        if (codeEntity.codeType == codeEntity.NORMAL) {
            RequestComTask.sendCode(activity, codeEntity, params)
        } else {
            RequestComTask.sendChangePhoneCode(activity, codeEntity, params)
        }
    }

    private fun showMultipleCaptcha(
        activity: BaseActivity, codeEntity: CodeEntity, function: ((BottomEntity) -> Unit)? = null
    ) {
        val bottomSheetLayout = BottomSheetLayout<CommonBottomSheetView>(activity)
        val dialogInterface = CommonBottomSheetView::class.java.getDeclaredConstructor(
            Context::class.java, BaseSheetLayout::class.java
        )
        val view = dialogInterface.newInstance(activity, bottomSheetLayout)
        bottomSheetLayout.setView(view) {
            parentView.dimAmount = 0.7f
            val mulTypeList = arrayListOf<BottomEntity>()
            // Email is always listed first. SMS is added, and email gets its recommendation
            // subtitle, only off an emulator, so on an emulator the sheet offers email alone.
            val emailEntity = BottomEntity("通过邮箱发送", CaptchaType.EMAIL.v)
            mulTypeList.add(emailEntity)
            if (!EmulatorDetector.isEmulator()) {
                emailEntity.subTitle = "推荐使用邮箱获取验证码，更加稳定。"
                mulTypeList.add(BottomEntity("通过短信发送", CaptchaType.SMS.v))
            }
            setData(mulTypeList)
            // A typeId matching neither EMAIL nor SMS does nothing beyond the optional callback.
            setSelectListener { _, info ->
                function?.invoke(info)
                val infoType = info.typeId
                when (infoType) {
                    CaptchaType.EMAIL.v -> showEmailCaptcha(activity, codeEntity)
                    CaptchaType.SMS.v -> showCaptchaAlert(activity, codeEntity)
                }
            }
        }
        bottomSheetLayout.show()
    }
}
