/*
 * Shows a titled vertical list of SincereEntity items. setData sets the title and creates a
 * MentalHintAdapter by reflection from the view's Context. It then gives that adapter and the list
 * to the recycler's vertical layout builder. Each call builds a new adapter.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.lanvavia.app.adapter.MentalHintAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewMentalHintBinding
import com.lanvavia.app.model.SincereEntity
import com.telnotec.view.crvlibrary.BaseCleverRecycler
import com.telnotec.view.crvlibrary.BaseRecyclerBuilder

class MentalHintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BindBaseView<ViewMentalHintBinding>(context, attrs, defStyle) {

    fun setData(list:ArrayList<SincereEntity>,title:String){
        binding.tvHMTitle.text = title
        @Suppress("UNCHECKED_CAST")
        val rvExplain = binding.rvExplain as BaseCleverRecycler<BaseRecyclerBuilder>
        val viewWrapper = rvExplain.viewWrapper
        val args = arrayOf<Any>(context)
        // build the adapter through the constructor whose parameter count matches the arguments
        var adapter: Any? = null
        // Only public constructors are listed. If several take one parameter, the last one listed
        // wins, and reflection does not fix that order.
        for (constructor in MentalHintAdapter::class.java.constructors) {
            if (constructor.parameterCount == args.size) {
                val types = constructor.parameters.map { it.type }.toTypedArray()
                // Looking up by the matched constructor's own parameter types finds that same
                // constructor. newInstance throws if Context does not fit its parameter.
                adapter = MentalHintAdapter::class.java.getDeclaredConstructor(*types).newInstance(*args)
            }
        }
        // Reached when no public constructor takes exactly one argument. The message names the
        // argument types.
        if (adapter == null) {
            throw NoSuchMethodException("没有与${args.map { it.javaClass.simpleName }}匹配的构造函数")
        }
        viewWrapper.buildVerticalLayout(adapter as RecyclerView.Adapter<*>).setData(list)

    }


}
