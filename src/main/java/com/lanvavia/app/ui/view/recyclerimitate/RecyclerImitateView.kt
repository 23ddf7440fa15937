/*
 * Base for one item view: a subclass binds an entity in setData, and refreshView re-runs that
 * binding with the entity held in entityData, doing nothing while it is null.
 */
package com.lanvavia.app.ui.view.recyclerimitate

import android.content.Context
import android.util.AttributeSet

import androidx.viewbinding.ViewBinding

import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.listener.ViewOnClick
import com.lanvavia.app.u.onClickPro

import org.jetbrains.anko.sdk25.coroutines.onLongClick

abstract class RecyclerImitateView<VB : ViewBinding, T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<VB>(context, attrs, defStyleAttr) {
    var position: Int = 0

    protected var entityData: T? = null

    /**
     * 设置数据
     *
     * @param entity
     */
    abstract fun setData(entity: T)

    /**
     * 刷新视图
     *
     */
    fun refreshView() {
        entityData?.run {
            setData(this)
        }
    }


    /**
     * 获取当前实体
     *
     */
    fun getEntity() = entityData

    /**
     * position is read inside the handlers, so events report its value when they fire, not when
     * the listener was set.
     */
    fun setListener(listener: ViewOnClick) {
        onClickPro {
            listener.setOnItemClickListener(this, position)
        }
        onLongClick {
            listener.setOnItemLongClickListener(this@RecyclerImitateView, position)
        }
    }
}
