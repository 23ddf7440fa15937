/*
 * Fragment base that builds its ViewBinding once, returns its root from onCreateView, and calls
 * initView with that root once the host activity is available; that activity must be a
 * BaseActivity. The request and finish helpers forward to that activity. EventBus registration is
 * opt-in and is removed in onDestroy.
 */
package com.lanvavia.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.orhanobut.logger.Logger
import com.lanvavia.app.task.RequestCallBack
import org.greenrobot.eventbus.EventBus

abstract class BindBaseFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    var createView: View? = null

    lateinit var binding: VB

    private fun bind(): VB {
        // The binding is cached for the fragment's whole lifetime, so a recreated view reuses the
        // same root.
        if (_binding == null) {
            _binding = ViewBindFactory.createViewBinding(this)
        }
        return _binding!!
    }

    protected lateinit var mActivity: BaseActivity
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = bind()
        Logger.e("生命周期 onCreateView $binding")
        createView = binding.root
        return createView!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The request and finish helpers depend on this assignment, so calling them earlier
        // throws.
        mActivity = activity as BaseActivity
        initView(createView!!)
    }

    abstract fun initView(view: View)

    fun enableEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered only in onDestroy, so events can still arrive after onDestroyView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun postRequest(url: String, map: Map<String, String>, callBack: RequestCallBack<*>) {
        mActivity.postRequest(url, map, callBack)
    }

    fun getRequest(url: String, map: Map<String, String>, callBack: RequestCallBack<*>) {
        mActivity.getRequest(url, map, callBack)
    }

    fun finish() {
        mActivity.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
