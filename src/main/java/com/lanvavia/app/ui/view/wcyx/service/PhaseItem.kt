/*
 * Shows one practice-phase bubble with its short name and a level image, and opens a self-test
 * screen when tapped. The optional pair names an id and a level. When setData receives the entity
 * with that id at a different level, the image starts at the earlier level and cross-fades to the
 * current one. Entities whose isHas is not 1 get only a toast.
 */
package com.lanvavia.app.ui.view.wcyx.service

import android.animation.ObjectAnimator
import android.content.Context
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.constant.DetectionType
import com.lanvavia.app.constant.HeartType
import com.lanvavia.app.databinding.RvPhaseBinding
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.activity.SelfTestActivity
import com.lanvavia.app.ui.view.divideview.DivideBaseView
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.startActivity

class PhaseItem(context: Context,private val pair:Pair<String,Int>?=null) :
    DivideBaseView<RvPhaseBinding, BubblesEntity>(context) {
    override fun itemWidth(): Int {
        return toPx(67)
    }

    override fun itemHeight(): Int {
        return toPx(86)
    }

    override fun lineSpacing(): Int {
        return toPx(20)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_phase
    }

    private lateinit var entity: BubblesEntity

    override fun initView() {
        onClickPro {
            // Only when isHas is 1 does the tap start SelfTestActivity and reach the listener.
            if(entity.isHas!=1){
                centerToast("当前身份无需检测！\n各阶段心理建设说明可在小觉中查阅～", textGravity = 17)
            }else{
              context.startActivity<SelfTestActivity>(
                  "ids" to arrayOf(entity.mind_practice_id),
                  "type" to DetectionType.GENERAL.v,
                  "tag_id" to arrayOf(HeartType.COMPASS.v),
                  "mp_tag_id" to HeartType.COMPASS.v
              )
                listener?.onItemClick(this, viewPosition)
            }
        }
    }

    override fun setData(entity: BubblesEntity) {
        this.entity = entity
        binding.run {
            tvName.text = entity.mind_practice_short_name.replace("\n", "")
            // detection_level is used directly as an index into the resource array, so it must lie
            // within that array's bounds.
            val levelRes = ConstantsResources.XLJC_CBXL_RES[entity.detection_level]
            ivLevel.imageResource = levelRes
            if (pair != null && pair.first == entity.mind_practice_id && pair.second != entity.detection_level) {
                ivLevel.imageResource = ConstantsResources.XLJC_CBXL_RES[entity.before_detection_level]
                //延时刷新图片
                ObjectAnimator.ofFloat(ivLevel, "alpha", 1f, 0f, 1f)
                    .setDuration(1000).start()
                // The fade runs 1000ms from alpha 1 to 0 and back to 1, so the swap at 500ms lands
                // when the image is fully transparent, which hides the change from the old level
                // to the new one.
                globalDelayPerform(500) { ivLevel.imageResource = levelRes }
                Logger.e("变化动画 ${entity.mind_practice_short_name}")
            }
        }
    }
}
