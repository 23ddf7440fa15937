/*
 * Full-screen guide overlay that pages through guide images. initView adds the view to the
 * activity's content view, builds a snapping horizontal RecyclerView with a circle indicator, and
 * starts the view invisible over a blurred backdrop. showView fills the pages and title for a
 * GuideType, fades the view in and stores the type's value. Page changes reach onPageSelected,
 * which moves the indicator and reveals the confirm button on the last page; tapping the button
 * fades the overlay out and calls GuideListener.onClose. showView uses the lateinit adapter and
 * navigator, so initView must have run first.
 */
package com.lanvavia.app.ui.view.guide

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanvavia.app.adapter.GuideAdapter
import com.lanvavia.app.adapter.indicator.CircleCustomNavigator
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.constant.GuideType.*
import com.lanvavia.app.databinding.GuideImageLayoutBinding
import com.lanvavia.app.listener.OnPageChangeListener
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.blur
import com.lanvavia.app.u.neverScroll
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.decoration.RecyclerPageListener
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VIsDismiss
import com.telnotec.utils.vhlibrary.VShow
import net.lucode.hackware.magicindicator.FragmentContainerHelper

/**
 * ################################################################
 * # Describe:      用户引导页
 * ################################################################
 */
class GuideImage @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<GuideImageLayoutBinding>(context, attrs, defStyleAttr), OnPageChangeListener {
  /**
   * Image ids for the current guide; cleared and refilled by each showView.
   */
  private val guideData = ArrayList<Int>()
  private lateinit var adapter: GuideAdapter
  /**
   * Lazy, so the indicator binding is read only at the first page change.
   */
  private val helper by lazy { FragmentContainerHelper(binding.guideIndicator) }
  private var curPos = 0
  private lateinit var circleNavigator: CircleCustomNavigator
  private var listener: GuideListener? = null

  override fun initView() {
    FoldScreenInfo.detectionWidth(binding.flRoot)
    // The view attaches itself to the activity's content view here, not via the caller.
    activity.contentView.addView(this)
    adapter = GuideAdapter(this)
    binding.rvGuide.buildHorizontalLayout(adapter).neverScroll()
    val recyclerView = binding.rvGuide.getBuilder().recyclerView
    val linearSnapHelper = PagerSnapHelper()
    linearSnapHelper.attachToRecyclerView(recyclerView)
    // This view is passed as the page-change listener together with the snap helper, so settled
    // pages come back through onPageSelected.
    recyclerView.addOnScrollListener(RecyclerPageListener(this, linearSnapHelper))
    // Starts hidden; showView's alphaShow makes it visible.
    VInvisible()
    // Posted so the blur runs after this view is attached and laid out.
    post { blur() }

    // Fades the overlay out and then notifies the listener.
    binding.tvIKnow.onClickScale {
      alphaDismiss()
      listener?.onClose()
    }

    binding.ivHelper.onClickPro {
    }

    circleNavigator = CircleCustomNavigator(context)
    binding.guideIndicator.navigator = circleNavigator
  }

  /**
   * Returns this for chaining. bringToFront keeps the overlay above siblings added after it.
   */
  fun showView(type: GuideType) = this.also {
    bringToFront()
    guideData.clear()
    // Every type not listed falls to the last title.
    val name: String = when (type) {
      GUIDE_MAIN -> "主页功能说明"
      GUIDE_STUDY_MANAGER -> "学习管理功能说明"
      GUIDE_STUDY_MANAGER_ZNRJ -> "正念日记功能说明"
      GUIDE_STUDY_MANAGER_LTZJ -> "利他周记功能说明"
      GUIDE_MENTAL_HINT -> "心理提示功能说明"
      GUIDE_BUBBLES -> "心理积累功能说明"
      GUIDE_PSYCHTRIAL -> "心理检测功能说明"
      GUIDE_PERSON_MODEL -> "人格模型功能说明"
      GUIDE_PERSON_CENTER -> "个人中心功能说明"
      GUIDE_MYREST -> "作息功能说明"
      else -> "小觉升级说明"
    }
    val list = SkinManager.descriptionImage(type)

    guideData.addAll(list)

    // Both depend on the page count: with several pages, the button's state is decided here and
    // onPageSelected reveals it at the last page.
    binding.guideIndicator.VShow { guideData.size > 1 }
    binding.tvIKnow.VDismiss { guideData.size > 1 }

    binding.tvGuideName.text = name
    adapter.update(guideData)

    // The dot count must match the page count, or the indicator and the pages drift apart.
    circleNavigator.setCount(guideData.size)
    alphaShow()
    // Records type.v as a preference each time a guide is shown.
    saveLongPreference(type.v)
  }

  fun setListener(ler: GuideListener) = this.also {
    listener = ler
  }

  private fun blur() {
    val leftView = FoldScreenInfo.getLeftView(activity2)
    // Blurs the fold-screen left view into ivBlur, with 50 passed as the blur value.
    binding.ivBlur.blur(leftView, 50)
  }

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

  }

  /**
   * Reveals the button only when it is dismissed and the page is the last one; for example, with 3
   * pages that is position 2.
   */
  override fun onPageSelected(position: Int) {
    helper.handlePageSelected(position)
    curPos = position
    binding.tvIKnow.apply {
      if (VIsDismiss() && position == guideData.lastIndex) alphaShow()
     }

  }
}
