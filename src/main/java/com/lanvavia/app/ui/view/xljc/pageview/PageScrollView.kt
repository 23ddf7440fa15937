/*
 * Turns a horizontal scroll view into a pager that moves one page at a time. Touch events are
 * routed to a PageTouchProcess helper, which decides when a finger lifts whether to call back,
 * next or restore. All three, like scrollToPosition, go through scrollPage, which sets
 * currentPage, smooth-scrolls to the page index times a page width and notifies the listener. Page
 * widths come from viewList, or from measuredWidth when viewList has no entry, and lastIndex from
 * attached() caps next().
 */
package com.lanvavia.app.ui.view.xljc.pageview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

import com.orhanobut.logger.Logger
import com.lanvavia.app.adapter.DetectionAdapter
import com.lanvavia.app.listener.OnPageListener
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo

class PageScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private var pageListener: OnPageListener? = null
    private lateinit var touchProcess:PageTouchProcess
    var isCanScroll = true//滑动锁的状态
    var viewList = arrayListOf<Int>()
    var brandRange=0//滑动边界，超过这个范围，则表示能切换下一个了
    var currentPage = 0//当前页面
    private var lastIndex=0//最后一个索引

    init {
        init()
    }

    private fun init() {
        overScrollMode = View.OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled=false
        // A swipe must exceed one sixth of the screen width to change page; for example, 1080 px
        // gives 180 px.
        brandRange=FoldScreenInfo.getScreenWidth()/6
        // The helper is created here because the touch overrides use this lateinit field on every
        // event.
        touchProcess=PageTouchProcess(this)
        touchProcess.setOnScroll()
    }

    /**
     * 回到上一个
     */
    fun back(){
        // Clamped at 0, so on the first page this equals currentPage and nothing scrolls or is
        // reported.
        val back=Math.max(currentPage-1,0)
        if (currentPage == back) {
            Logger.e("相同的页面不回调 back "+currentPage)
            return
        }
        scrollPage(back)
    }

    /**
     * 下一页
     */
    fun next(){
        // The upper bound comes from attached(); until it is called lastIndex is 0 and next()
        // returns early.
        val next=Math.min(currentPage+1,lastIndex)
        if (currentPage == next) {
            Logger.e("相同的页面不回调 next "+currentPage)
            return
        }
        scrollPage(next)
    }

    /**
     * 回到原始位置
     */
    fun restore(){
        scrollPage(currentPage)
    }

    /**
     * 滚动到指定页面
     */
    private fun scrollPage(page:Int){
        currentPage=page
        // The offset uses this one page's width for every page before it; for example, page 2 with
        // width 1080 scrolls to 2160.
        val width=if (currentPage<=viewList.lastIndex) {
            viewList[currentPage]
        } else {
            measuredWidth//控件测量宽度
        }
        smoothScrollTo(currentPage*width,0)
        // This also fires from restore(), so the same page can be reported again.
        pageListener?.onPageSelected(currentPage)
        Logger.e("当前页面 $currentPage $measuredWidth $width")
    }

    /**
     * 父类滚动功能
     */
    fun superTouch(ev:MotionEvent): Boolean {
        // Skips the override below and reaches HorizontalScrollView's own dragging, so the helper
        // can let content follow the finger.
        return super.onTouchEvent(ev)
    }

    fun superOnInterceptTouchEvent(ev:MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return touchProcess.onTouchEvent(ev)
    }

    /**
     * 拦截事件 down
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return touchProcess.onInterceptTouchEvent(ev)
    }

    /**
     * 配置数据
     */
    fun attached(data:ArrayList<HeartEntity>){
        // The widths are cleared here, so until viewList is filled again, scrollPage falls back to
        // measuredWidth.
        lastIndex=data.lastIndex
        viewList.clear()
    }

    fun setAdapter(adapter: DetectionAdapter){
        // viewList is emptied before the adapter binds, so it starts from no widths.
        clear()
        adapter.bindView(this)
    }

    /**
     * 清理
     */
    fun clear(){
        viewList.clear()
    }

    /**
     * 设置滚动监听
     */
    fun setListener(listener:OnPageListener){
        this.pageListener=listener
    }

    /**
     * direct:跳转到指定位置
     */
    fun scrollToPosition(index:Int){
        // The index is not clamped here, unlike in back() and next().
        scrollPage(index)
    }
}
