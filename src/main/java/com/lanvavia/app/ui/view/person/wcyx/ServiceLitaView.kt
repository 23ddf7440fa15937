/*
 * Shows one log entry as three lists (elements, study methods, study objects) plus an audio block,
 * in either a compact or a full layout. setLitaData fills the three RecyclerViews, measures each
 * object row to work out how much taller the fixed-height container must be, and then sets up the
 * audio view. The allData flag links the two modes: setWrapContent sets it, which turns off list
 * trimming and the height adjustment. setWrapContent touches the adapters, so it must run after
 * initView, and it must run before setLitaData for the full layout to take effect.
 */
package com.lanvavia.app.ui.view.person.wcyx

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.adapter.ElementAdapter
import com.lanvavia.app.adapter.FunctionAdapter
import com.lanvavia.app.adapter.ObjectAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ServiceLitaViewBinding
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.model.MenuEntity
import com.lanvavia.app.u.TextViewLinesUtil
import com.lanvavia.app.u.fixRemoveLast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.decoration.GridAutoDecoration
import com.lanvavia.app.ui.view.decoration.RecyclerDecoration
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.bottomPadding
import kotlin.math.max

class ServiceLitaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<ServiceLitaViewBinding>(context, attrs, defStyleAttr) {

    //元素
    private lateinit var elementAdapter: ElementAdapter

    //对象
    private lateinit var objectAdapter: ObjectAdapter

    //修学方式
    private lateinit var functionAdapter: FunctionAdapter

    /**
     * Container height in compact mode; each object row that wraps onto more than one line adds 15
     * dp to it.
     */
    private val layoutBaseHeight: Int by lazy {
        toPx(403)
    }

    /**
     * Width used to measure the object rows. Because it is lazy, it keeps the screen width from
     * its first read, unlike sWidth.
     */
    private val baseWidth: Int by lazy {
        sWidth - toPx(52) - toPx(24)
    }

    // Always reads the current screen width, which may change on foldable devices
    private var sWidth = 0
        get() = FoldScreenInfo.getScreenWidth()
    /**
     * Set only by setWrapContent; while true, dealMax keeps whole lists and setLitaData leaves the
     * container height alone.
     */
    private var allData = false

    override fun initView() {
        elementAdapter = ElementAdapter(this@ServiceLitaView)
        objectAdapter = ObjectAdapter(this@ServiceLitaView)
        functionAdapter = FunctionAdapter(this@ServiceLitaView)

        binding.rvElement.buildGridLayout(elementAdapter, 6)
        // Six-column grid width for the element decoration, with 38 dp spacing passed alongside.
        val width = sWidth - toPx(52) - toPx(64)
        binding.rvElement.builder.getRecyclerOperation().setDivider(
            GridAutoDecoration(
                6, width, toPx(38), false
            )
        )
        binding.rvFunction.buildGridLayout(functionAdapter, 3)

        val decoration = RecyclerDecoration()
        decoration.setParams(toPx(4), 1)
        decoration.setConfig(false, true)
        binding.rvObject.buildVerticalLayout(objectAdapter).getRecyclerOperation().setDivider(decoration)
    }

    fun onCoverClick(coverClick: () -> Unit) {
        binding.audioView.onCoverClick(coverClick)
    }

    fun setLitaData(data: LitaLogEntity?, isDetails: Boolean) {
        // A null entry hides the content and shows the no-data text instead.
        val isShow: Boolean = data == null
        VDismiss(binding.llContent) { isShow }
        VShow(binding.tvNoData) { isShow }
        if (data == null) return

        //元素
        val listElement = ArrayList<String>()
        // Splitting an empty string still gives one empty item.
        listElement.addAll(data.element_names.split(","))
        dealMax(listElement, 6)
        binding.rvElement.builder.setData(listElement)

        //修学方式
        val listMethodTitle = ArrayList<String>()
        listMethodTitle.addAll(data.method_titles.split(","))
        dealMax(listMethodTitle, 3)
        binding.rvFunction.builder.setData(listMethodTitle)

        //修学对象
        val listObject = ArrayList<MenuEntity>()
        var newHeight = 0
        val list = arrayOf(
            Pair("共同生活的人: ", data.study_object1),
            Pair("共同工作的人: ", data.study_object2),
            Pair("共同修学的人: ", data.study_object3),
            Pair("社会大众: ", data.study_object4)
        )
        val listString = ArrayList<Pair<String, String>>()
        // Keeps only non-empty study objects, in their fixed order; in compact mode dealMax then
        // cuts this to the first two.
        for (index in 0..3) if (list[index].second.isNotEmpty()) listString.add(list[index])
        dealMax(listString, 2)
        for (item in listString) {
            val menuEntity = MenuEntity(item.first, item.second)
            listObject.add(menuEntity)

            // tvPlaceholder is filled here only to measure how many lines this row's text takes.
            binding.tvPlaceholder.text = menuEntity.whole
            // Extra height is added only when there are two rows. For example, if both rows wrap,
            // newHeight is 2 × 15 dp, so the container becomes 433 dp.
            if (listString.size > 1) {
                val line = TextViewLinesUtil.getTextViewLines(binding.tvPlaceholder, baseWidth)
                Logger.e("行数 ${line} ${binding.tvPlaceholder.lineCount}")
                // Takes the larger of the computed line count and the view's own lineCount.
                if (max(line, binding.tvPlaceholder.lineCount) > 1) {
                    newHeight += toPx(15)
                }
            }

        }
        binding.rvObject.builder.setData(listObject)
        binding.audioView.setZN(false)
        if (!allData) {
            val layoutParams = binding.rlDetails.layoutParams
            val oldHeight = layoutParams.height
            val newH = layoutBaseHeight + newHeight
            // Layout params are reset and the event is posted only when the height changes; the
            // event carries the added height, not the total height.
            if (oldHeight != newH) {
                layoutParams.height = newH
                binding.rlDetails.layoutParams = layoutParams
                postEvent("SERVICE_CHANGE_HEIGHT", newHeight)
            }
        }
        setAudio(data, isDetails)
    }

    /**
     * Removes items from the end until the list has max items. For example, 8 elements with max 6
     * lose the last 2. Shorter lists, and every list when allData is set, stay unchanged.
     */
    private fun dealMax(listMethodTitle: ArrayList<*>, max: Int) {
        if (allData) return

        val deleteCount = listMethodTitle.size - max
        if (deleteCount > 0) {
            for (index in 0 until deleteCount) {
                listMethodTitle.fixRemoveLast()
            }
        }
    }

    private fun setAudio(data: LitaLogEntity, isDetails: Boolean) {
        binding.audioView.setZN(false)
        // Only the first audio entry is used; if there is none, the url is empty and the length is
        // 0.
        val lita_week_log_audio = data.lita_week_log_audio?.firstOrNull()
        val url = lita_week_log_audio?.audio_url_show ?: ""
        val audioLong = lita_week_log_audio?.audio_long ?: 0
        if (allData) {
            binding.audioView.setDetailsView()
        }
        // Details mode hands the intro and the audio to setData together; otherwise the text and
        // the playback state are set separately.
        if (isDetails) {
            binding.audioView.setData(data.lita_week_intro, url, audioLong)
        } else {
            binding.audioView.setText(data.lita_week_intro)
            binding.audioView.changeViewStatus(url, audioLong)
        }
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun setWrapContent(): ServiceLitaView {
        allData = true
        val layoutParams = binding.rlDetails.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.rlDetails.layoutParams = layoutParams
        val padding = toPx(22)
        binding.rlDetails.setPadding(padding, padding, padding, padding)
        // Replaces the 22 dp bottom padding set just above with 6 dp.
        binding.rlDetails.bottomPadding = toPx(6)
        //隐藏横线
        VDismiss(binding.llDetails)

        elementAdapter.changeBg = true
        binding.tvElement.textSize = 17F
        binding.tvFunction.textSize = 17F
        binding.tvObject.textSize = 17F

        objectAdapter.smallSize = false
        functionAdapter.smallSize = false

        return this
    }

    fun onClickListener(onCLick: () -> Unit) {
        binding.vPlaceholder.onClickPro { onCLick.invoke() }
    }

    fun onRelease() {
        binding.audioView.onRelease()
    }
}
