/*
 * Base for popup content that CoordLayout positions. The layout sets bindView, calls setData
 * before positioning, then calls onMove with the reference center measured from this view's left
 * edge.
 */
package com.lanvavia.app.ui.view.coordview

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import com.lanvavia.app.base.BindBaseView

abstract class BaseCoordView<VB:ViewBinding, T>
@JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyle:Int=0) : BindBaseView<VB>(context, attrs,defStyle)  {

    //所属的 CoordLayout
    var bindView: CoordLayout?=null
    // show(relyView, entity) 时调用，在定位之前
   abstract fun setData(entity: T)
    /**参照 view 的水平中心相对于本 view 左边的距离*/
   abstract fun onMove(targetCenter:Float)

}
