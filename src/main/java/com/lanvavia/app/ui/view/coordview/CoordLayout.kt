/*
 * Shows one BaseCoordView child as a popup next to a reference view, inside a full-screen overlay
 * attached to the activity's content view. A child is installed by addCoordView or graceCoord.
 * Optional location and alphaDuration calls set it up, then show places the child by translation
 * and calls alphaShow(duration). Tapping the overlay calls onDismiss, which calls aDismiss2 with
 * the same duration and ignores repeat calls until its callback runs.
 */
package com.lanvavia.app.ui.view.coordview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewCoordLayoutBinding
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.getViewLocation
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.helper.aDismiss2
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.utils.cmhlibrary.getRealInfo
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible

class CoordLayout
@JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyle:Int=0) : BindBaseView<ViewCoordLayoutBinding>(context, attrs,defStyle)  {
    // Cleared by disableClick; while false, taps on flRoot no longer dismiss the overlay.
    private var enable = true
    // The single child, with its data type erased to Any, so show(relyView, entity) accepts any
    // value and the entity must match the child's own T.
    var baseView: BaseCoordView<*, Any>?=null
    private var screenWidth:Int=0

    // Defaults to TOP. moveCoord leaves LEFT and RIGHT unhandled, so the child stays at x 0 and
    // the reference view's top y.
    private var direction= CoordDirection.TOP
    // Milliseconds, passed to both alphaShow and aDismiss2.
    private var duration=100L
    //变量，屏幕宽度的一半
    private val halfScreenWidth:Float get() = getScreenWidth().toFloat()/2


    // Read from FoldScreenInfo on every call, so halfScreenWidth and horizontalXY follow the
    // current width.
    private fun getScreenWidth(): Int {
        return FoldScreenInfo.getScreenWidth()
    }

    override fun initView() {
        binding.flRoot.onClickPro {
            if (!enable) return@onClickPro
            onDismiss()
        }
    }
    fun disableClick(){
        enable=false
    }

    fun location(dir:CoordDirection):CoordLayout{
        direction=dir
        return this
    }
    // Builds T by reflection. Every public constructor with exactly one parameter is invoked with
    // the context and the last one wins, so each such constructor must accept a Context. Having
    // none throws NoSuchMethodException.
    inline fun <reified T:BaseCoordView<*,*>> addCoordView():CoordLayout{
       // 用只有一个参数的构造函数，以 context 创建子 view
       val args= arrayOf<Any>(context)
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
       baseView?.let { removeView(it) }
       VDismiss()
       baseView=child
       child.bindView=this
       addView(child)
        // Detaching first avoids adding a view that already has a parent, which addView rejects.
        if (parent!=null){
            (parent as ViewGroup).removeView(this)
        }

       activity.contentView.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
       return this
   }

    // Same steps as the reflective overload, but the caller builds the child, and nothing is
    // returned for chaining.
    fun<T:BaseCoordView<*, *>> addCoordView(action:()->T){
          baseView?.let { removeView(it) }
          VDismiss()
          baseView=action() as BaseCoordView<*, Any>
          baseView?.bindView=this
          addView(baseView)
          if (parent!=null){
              (parent as ViewGroup).removeView(this)
          }
          activity.contentView.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
      }

    fun alphaDuration(dur:Long){
        duration=dur
    }

    // Needs a child added and both views laid out, since moveCoord reads measured sizes and the
    // screen location.
    fun show(relyView: View){
        VInvisible()
        baseView?.apply { moveCoord(relyView,this) }
        alphaShow(duration)


    }
    fun show(relyView: View,entity: Any){
        baseView?.setData(entity)
        // Posted so positioning runs on a later turn of the message loop, after setData has been
        // applied.
        post {
            show(relyView)
        }
    }

    private var dismissing=false
    fun onDismiss(){
        // Stops repeated taps from starting a second dismissal before the aDismiss2 callback
        // resets the flag.
        if (dismissing) return
        dismissing=true
        aDismiss2(duration) {
            dismissing=false
        }
        Logger.e("隐藏")
    }

    private fun moveCoord(rView:View,child:BaseCoordView<*,*>){
        val rxy=rView.getViewLocation()
        var (rx,ry)=rxy.first().toFloat() to rxy.last().toFloat()
        val realInfo=child.getRealInfo()
        val (chx,chy)=realInfo.first() to realInfo.last()
        // The reference view's horizontal center in screen x; measuredWidth/2 is integer division,
        // so width 101 adds 50.
        val rCenter=rx+rView.measuredWidth/2
        var targetX=0f
        var targetY=ry
        when(direction){
            CoordDirection.LEFT->{
                //不处理
            }
            CoordDirection.TOP->{
                targetX=horizontalXY(chx,rCenter)
                // The child's bottom rests on the reference view's top.
                targetY-=chy
            }
            CoordDirection.RIGHT->{
                //不处理
            }
            CoordDirection.BOTTOM->{
                targetX=horizontalXY(chx,rCenter)
                // The child's top rests on the reference view's bottom.
                targetY+=rView.measuredHeight
            }
        }

        child.translationX=targetX
        child.translationY=targetY
        // Center relative to the child's left edge; for example, center 1000 with targetX 680
        // gives 320.
        child.onMove(rCenter-targetX)

        Logger.e("显示坐标 " +
                " 参照xy=${rxy.first()} ${rxy.last()} 宽高${rView.measuredWidth} ${rView.measuredHeight} " +
                " ch宽高=${realInfo.first()} ${realInfo.last()} "
        )


    }

    /**水平移动定位
     * 当目标中心在屏幕左半边时，组件左边不能小于0
     * 当目标中心正好在屏幕中间时，组件居中
     * 当目标中心在屏幕右半边时，组件右边不能大于屏幕宽度
     * */
    private fun horizontalXY(contentWidth:Int,targetCenter:Float):Float{
        var res=targetCenter-contentWidth/2
        // The left edge that centers the child on the screen.
        val maxLeft=(getScreenWidth()-contentWidth)/2f
        // The largest left edge that keeps the child's right edge on screen.
        val maxRight= getScreenWidth()-contentWidth.toFloat()
        // With a screen of 1080 and a child of 400: center 100 gives -100, clamped to 0; center
        // 540 gives maxLeft 340; center 1000 would reach 1200, so maxRight 680; center 700 keeps
        // 500.
        res=when{
            targetCenter<halfScreenWidth ->{
               if (targetCenter-contentWidth/2<0) 0f else  res
            }
            targetCenter==halfScreenWidth->{
                maxLeft
            }else->{
                if (targetCenter+contentWidth/2>getScreenWidth()) maxRight else res
            }
            }
        return res
    }




}
