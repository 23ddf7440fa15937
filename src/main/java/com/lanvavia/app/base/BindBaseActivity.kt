/*
 * Activity base that inflates its ViewBinding and sets its root as the content view before
 * BaseActivity's onCreate runs.
 */
package com.lanvavia.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BindBaseActivity<VB : ViewBinding> : BaseActivity() {

    override fun getLayoutId(): Int {
        // layoutId is never changed here, so this returns 0 and the content comes from the
        // binding.
        return layoutId
    }

    private var layoutId: Int = 0
    protected var bundle: Bundle? = null

    @get:JvmName("bindingValue")
    lateinit var binding: VB

    fun getBinding(): VB = binding

    private var _binding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done before super.onCreate so the binding is ready for any code the parent's onCreate
        // triggers.
        binding = bind()
        bundle = savedInstanceState
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    private fun bind(): VB {
        // Cached, so bind returns the same binding on repeated calls.
        if (_binding == null) {
            _binding = ViewBindFactory.createViewBinding(this)
        }
        return _binding!!
    }
}
