/*
 * A view bound to FragmentBehaviorBinding. It registers on the EventBus when initView runs. On a
 * "LOAD_BEHAVIOR" event it sets allowLoad to true on four child views: selfView, commView,
 * courseView and serviceView. It ignores events with any other what value.
 */
package com.lanvavia.app.ui.fragment

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.FragmentBehaviorBinding
import com.lanvavia.app.model.EventData
import org.greenrobot.eventbus.Subscribe

class BehaviorFragment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BindBaseView<FragmentBehaviorBinding>(context, attrs) {

    override fun initView() {
        enableEventBus()
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "LOAD_BEHAVIOR" -> {
                binding.run {
                    selfView.allowLoad = true
                    commView.allowLoad = true
                    courseView.allowLoad = true
                    serviceView.allowLoad = true
                }
            }
        }
    }
}
