/*
 * Offers graceCoord on a View or a Context as a one-call way to make a new CoordLayout, build its
 * child of type T by reflection and attach the layout full-size to the activity's content view.
 * Both run the same steps as CoordLayout.addCoordView on a fresh layout and return it, so
 * location, alphaDuration and show can be chained.
 */
package com.lanvavia.app.ui.view.coordview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telnotec.utils.vhlibrary.VDismiss

/**
 * The layout is built from the receiver view's context.
 */
inline fun <reified T:BaseCoordView<*,*>> View.graceCoord():CoordLayout{
    val layout=CoordLayout(context)
    // 用只有一个参数的构造函数，以 context 创建子 view
    val args= arrayOf<Any>(layout.context)
    var instance:Any?=null
    // Each public one-parameter constructor is invoked with the context and the last wins, so
    // every such constructor must accept a Context.
    T::class.java.constructors.forEach {
        if (it.parameterCount==1){
            val types=it.parameters.map { p->p.type }.toTypedArray()
            instance=T::class.java.getDeclaredConstructor(*types).newInstance(*args)
        }
    }
    // Thrown when T has no public one-parameter constructor.
    if (instance==null){
        throw NoSuchMethodException("没有与${args.map { it.javaClass.simpleName }}匹配的构造函数")
    }
    val child=instance as BaseCoordView<*, Any>
    layout.VDismiss()
    layout.baseView=child
    child.bindView=layout
    layout.addView(child)
    if ((layout.parent)!=null){
        (layout.parent as ViewGroup).removeView(layout)
    }

    layout.activity.contentView.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return layout
}


/**
 * Same steps, using the receiver Context directly.
 */
inline fun <reified T:BaseCoordView<*,*>> Context.graceCoord():CoordLayout{
    val layout=CoordLayout(this)
    // 用只有一个参数的构造函数，以 context 创建子 view
    val args= arrayOf<Any>(layout.context)
    var instance:Any?=null
    T::class.java.constructors.forEach {
        if (it.parameterCount==1){
            val types=it.parameters.map { p->p.type }.toTypedArray()
            instance=T::class.java.getDeclaredConstructor(*types).newInstance(*args)
        }
    }
    if (instance==null){
        throw NoSuchMethodException("没有与${args.map { it.javaClass.simpleName }}匹配的构造函数")
    }
    val child=instance as BaseCoordView<*, Any>
    layout.VDismiss()
    layout.baseView=child
    child.bindView=layout
    layout.addView(child)
    if ((layout.parent)!=null){
        (layout.parent as ViewGroup).removeView(layout)
    }

    layout.activity.contentView.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return layout
}
