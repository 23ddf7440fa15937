/*
 * Header view for the person heart screen that exchanges EventBus events with the rest of the
 * screen. It posts events when the sample image is tapped or the toggle changes. It reacts to
 * positive/negative events by switching the title, and to alpha events by fading the header
 * background and the toggle row. Its background is a slice of the global skin bitmap, cut at the
 * offset where this header sits on screen. isPositive and the toggle state together decide which
 * title is shown.
 */
package com.lanvavia.app.ui.view.person

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewPersonBehaviorBinding
import com.lanvavia.app.manager.LevelNameManager
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.model.EventData
import com.lanvavia.app.u.onClickPro
import com.telnotec.utils.cmhlibrary.simple.onEnd
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.activity.PersonModelActivity
import com.lanvavia.app.ui.view.person.CurveHelper.HEAD_HEIGHT
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.getScreenStatusBarHeight
import com.telnotec.utils.cmhlibrary.globalScopeIO
import com.telnotec.utils.cmhlibrary.globalScopeMain
import com.telnotec.utils.cmhlibrary.simple.onStart
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import me.jessyan.autosize.utils.ScreenUtils
import org.greenrobot.eventbus.Subscribe

class PersonHeartHead @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewPersonBehaviorBinding>(context, attrs, defStyleAttr) {
    override fun initView() {
        binding.ivSample.onClickPro {
            (EventData("SAMPLE_DISMISS")).postEvent()
        }
        // The title's second argument is the inverse of the toggle state; the SHOW events below
        // use the same pairing, so both paths agree.
        binding.ivToggle.setOnCheckedChangeListener {
            EventData("PERSON_HEART_TOGGLE_CURVE", it).postEvent()
            Logger.e("开关 $it")
            binding.headTitle.showTitle(isPositive, !it)
        }
        // Must run before any EventData can reach onEventMainThread.
        enableEventBus()
        // The initial title is the positive side with the toggle treated as off, matching
        // isPositive's starting value.
        LevelNameManager.getHaveNotDetData(activity) { possess, noPossess ->
            binding.headTitle.setData(possess, noPossess).showTitle(true, true)
        }
        binding.vLine.setColor(R.color.color_ffff)
        setHeadBg()
    }


    /**
     * Fades the toggle row from opaque to clear. The row is shown at start only when the callback
     * flag is true and dismissed at end only when it is false, so both start and reverse can drive
     * it.
     */
    private val alphaAnimator: ValueAnimator by lazy {
        val animator = ObjectAnimator.ofFloat(binding.llToggle, "alpha", 1f, 0f)
        animator onStart {
            if (it) binding.llToggle.VShow()
        } onEnd {
            if (!it) binding.llToggle.VDismiss()
        }
    }
    private var isPositive = true
    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "PERSON_HEART_SHOW_NEGATIVE", "PERSON_HEART_SHOW_POSITIVE" -> {
                isPositive = data.what == "PERSON_HEART_SHOW_POSITIVE"
                binding.headTitle.showTitle(isPositive, !binding.ivToggle.isChecked)
            }

            "PERSON_HEART_ALPHA_TRUE" -> {
                // With the toggle on, each event flips the background between 0.8 and 0 (0 becomes
                // 0.8, then 0.8 becomes 0); with the toggle off, the background becomes fully
                // opaque.
                val alpha = if (binding.ivToggle.isChecked) {
                    if (binding.ivHeadBg.alpha == 0f) 0.8f else 0f
                } else 1f
                binding.ivHeadBg.animate().alpha(alpha)
                // Cancel first so a running fade does not compete with the new one; ALPHA_TRUE
                // plays from 1 to 0, while ALPHA_FALSE reverses back toward 1.
                alphaAnimator.cancel()
                alphaAnimator.start()
                Logger.e("隐藏按钮")

            }

            "PERSON_HEART_ALPHA_FALSE" -> {
                binding.ivHeadBg.animate().alpha(0f)
                alphaAnimator.cancel()
                alphaAnimator.reverse()
                Logger.e("显示按钮")
            }

        }
    }

    /**
     * 设置背景
     */
    private fun setHeadBg() {
        try {
            // Posted so it runs after layout, when the activity's header height can be read; the
            // cast requires this view to be hosted in PersonModelActivity.
            binding.ivHeadBg.post {
                val h = activity as PersonModelActivity
                // Top row of the slice in the skin bitmap, for example a header height of 120 plus
                // a status bar of 60 gives row 180.
                val y = h.getBehaviorHeadHeight() + ScreenUtils.getStatusBarHeight()
                // Decoding and cropping run on the IO scope; only setImageBitmap goes back to the
                // main scope.
                globalScopeIO {
                    val bitmap = BitmapFactory.decodeResource(
                        this@PersonHeartHead.resources,
                        SkinManager.globalBackground()
                    )
                    // A zero-size decode skips the crop and leaves the background unset; otherwise
                    // the slice is the full bitmap width and HEAD_HEIGHT dp tall.
                    if (bitmap.width != 0 && bitmap.height != 0) {
                        val bitmap1 = Bitmap.createBitmap(
                            bitmap, 0, y, bitmap.width,
                            getDp(HEAD_HEIGHT.toInt())
                        )
                        globalScopeMain {
                            binding.ivHeadBg.setImageBitmap(bitmap1)
                        }
                    }

                }
                Logger.e("binding. ivHeadBg 高度   inTitle=${h.getBehaviorHeadHeight()}  ${ScreenUtils.getStatusBarHeight()} StatusBar=${getScreenStatusBarHeight()} $y")
            }
        } catch (e: Exception) {
            Logger.e("binding. ivHeadBg 高度异常   $e")
        }


    }
}
