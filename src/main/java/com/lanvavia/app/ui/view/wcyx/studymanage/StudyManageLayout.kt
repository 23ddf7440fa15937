/*
 * A collapsible section with a title, an expand arrow and a complete button over a content area.
 * That area holds an optional LitaLayout at the top, StudyManageList views and divider lines. Two
 * sections are paired through control, each keeping the other in mOther. Opening and completing
 * are gated by PackageView.operate. Completing needs at least one selected lita id or one sincere
 * entry; it then collapses the section, shows a done icon, unlocks the partner and posts an event
 * carrying this view's id.
 */
package com.lanvavia.app.ui.view.wcyx.studymanage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewWithHeartLayoutBinding
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.SincereEntity
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.view.wcyx.PackageView
import com.lanvavia.app.ui.view.wcyx.service.LitaLayout
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.dip

class StudyManageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewWithHeartLayoutBinding>(context, attrs, defStyleAttr) {
    override fun initView() {
        binding.ivExpand.onClickPro {
            if (PackageView.operate) {
                expand()
            } else {
                // When operation is not allowed, the section stays closed and an OTHER_IS_OPEN
                // event tagged with this view's id is posted instead.
                EventData(
                    "OTHER_IS_OPEN",
                    id
                ).postEvent()
            }
        }
        binding.tvComplete.onClickPro {
            if (PackageView.operate) {
                // nothing picked in the lita view (or no lita view) and no sincere entries
                if (liTaView?.getSelectedIds().isNullOrEmpty()) {
                    // If both sources are empty the user gets a toast and the section stays open.
                    if (mSincereList.isEmpty()) {
                        centerToast("至少选择一项")
                        return@onClickPro
                    }
                }
                binding.rlExpandable.collapse()
                (binding.ivExpand.VShow() as ImageView).setImageResource(R.drawable.ic_couser_complete)
                binding.ivExpand.isClickable = false
                binding.tvComplete.VDismiss()
                // Re-enables the paired section, which may have been dimmed through lock(true).
                mOther?.lock(false)
                EventData(id).postEvent()
            } else {
                // When operation is not allowed, the button acts as edit: it collapses back to the
                // arrow state without posting any event.
                edit()
            }
        }
    }

    var liTaView: LitaLayout? = null
        private set

    /**
     * Paired section; it stays null until control is called, so completing unlocks nothing before
     * then.
     */
    private var mOther: StudyManageLayout? = null

    /**
     * Collects the mData of every StudyManageList added and is never cleared, so adding the same
     * list twice duplicates its entries.
     */
    val mCopyData = arrayListOf<SincereEntity>()

    fun setTitle(title: String): StudyManageLayout {
        binding.tvLayoutTitle.text = title
        return this
    }

    val mSincereList = arrayListOf<SincereEntity>()
    fun control(view: StudyManageLayout, action: () -> Unit): Unit {
        mOther = view
        // Replaces any earlier listener. The action runs on every finished collapse (state 0),
        // whether it was triggered by complete or by edit.
        binding.rlExpandable.setOnExpansionUpdateListener { _, state ->
            when (state) {
                0 -> { //收起
                    action()
                }
            }
        }
        return
    }

    /**
     * true dims the title and arrow to 0.3 alpha and disables the arrow; false restores full alpha
     * and clicking.
     */
    fun lock(lock: Boolean) {
        if (lock) {
            binding.tvLayoutTitle.alpha = 0.3f
            binding.ivExpand.alpha = 0.3f
        } else {
            binding.tvLayoutTitle.alpha = 1f
            binding.ivExpand.alpha = 1f
        }
        binding.ivExpand.isClickable = !lock
        return
    }

    fun expand() {
        // Already open: the animation is not restarted and the buttons are left alone.
        if (isExpanded()) return
        binding.rlExpandable.expand()
        binding.ivExpand.VDismiss()
        binding.tvComplete.VShow()
        return
    }

    /**
     * Shows the done icon and disables the arrow, but does not collapse the section, hide the
     * complete button or post anything.
     */
    fun complete() {
        binding.ivExpand.setImageResource(R.drawable.ic_couser_complete)
        binding.ivExpand.alpha = 1f
        binding.ivExpand.isClickable = false
    }

    fun edit(): StudyManageLayout {
        // Already collapsed: nothing changes.
        if (binding.rlExpandable.isExpanded.not()) return this
        binding.ivExpand.setImageResource(R.drawable.bt_down_arrow)
        binding.ivExpand.isClickable = true

        binding.tvComplete.VDismiss()
        binding.ivExpand.VShow()

        binding.rlExpandable.collapse()
        return this
    }

    fun isExpanded(): Boolean {
        return binding.rlExpandable.isExpanded
    }


    /**
     * Inserting at index 0 puts the lita view above all other content. It also makes liTaView
     * non-null, so completing then checks its selected ids.
     */
    fun addLitaChanxiu() {
        liTaView = LitaLayout(context)
        addSpecialView(liTaView!!, 0)
        return
    }

    /**
     * The default index of -1 appends the view at the end.
     */
    private fun addSpecialView(view: View, index: Int = -1) {
        binding.llContent.addView(view, index)
        return
    }

    fun addWithHeartView(view: StudyManageList): StudyManageLayout {
        mCopyData.addAll(view.mData)
        binding.llContent.addView(view)
        return this
    }

    fun addLineView(isAdd: Boolean = true): StudyManageLayout {
        if (isAdd) {
            val view = View(context).apply { setBackgroundColor(resources.getColor(R.color.color_ffff_10)) }
            // A divider 1dp high with 35dp of space above and below.
            binding.llContent.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, context.dip(1)).apply {
                topMargin = context.dip(35)
                bottomMargin = context.dip(35)
            })
        }
        return this
    }
}
