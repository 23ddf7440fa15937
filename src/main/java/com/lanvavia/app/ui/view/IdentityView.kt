/*
 * Shows a horizontally paged, snapping list of identities loaded from the server, with a dot
 * indicator, a level row that opens a bottom sheet of child levels, and a submit button. setData
 * stores the mode and the identity to preselect, then fetches the list. The success callback tags
 * each entry with an image, finds the preselected page and child level, and calls selectPage. Page
 * changes reach selectPage through onPageSelected, the OnPageChangeListener callback handed to
 * RecyclerPageListener. selectPage keeps currentIndex, childArray and childIndex in step with the
 * visible page, and submit reads them. The lateinit adapter and navigator are assigned in
 * initView, so initView must run before the response arrives.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.IdentityAdapter
import com.lanvavia.app.adapter.indicator.CircleCustomNavigator
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewIdentityBinding
import com.lanvavia.app.listener.OnPageChangeListener
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.model.BottomEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.IdentityEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.neverScroll
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickSubmit
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.activity.LoginActivity
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.decoration.LinearEdgeDecoration
import com.lanvavia.app.ui.view.decoration.RecyclerPageListener
import com.telnotec.utils.vhlibrary.VIsDismiss
import com.telnotec.utils.vhlibrary.VIsShow
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.actionsheet.BaseSheetLayout
import com.telnotec.view.actionsheet.BottomSheetLayout

import net.lucode.hackware.magicindicator.FragmentContainerHelper

import org.jetbrains.anko.internals.AnkoInternals

class IdentityView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, defStyleAttr: Int = 0)
    : BindBaseView<ViewIdentityBinding>(context, attributeSet, defStyleAttr),OnPageChangeListener {

    private val helper by lazy { FragmentContainerHelper(binding.indicator) }
    /**
     * Recomputed on every read; it is the card width for the edge padding and the scroll step per
     * page when restoring a preselected page.
     */
    private val itemWidth get() = toPx(192)

    private lateinit var circleNavigator: CircleCustomNavigator
    private lateinit var identityAdapter: IdentityAdapter

    private val identityList = ArrayList<IdentityEntity>()

    /**
     * 0 means the choice is only reported back through an event; any other value means submit
     * saves it to the server and back logs out.
     */
    private var fromType=0
    /**
     * Identity id to preselect; it is matched against each child's user_identity for type 1
     * entries and against the entry's own user_identity otherwise.
     */
    private var selectIdentity=0

    /**
     * Set true once the preselected identity is found, so the next selectPage keeps the level text
     * already chosen and moves the indicator without smoothing; selectPage clears it at its end,
     * so it lasts for one selection.
     */
    private var isShowText=false

    var childArray:ArrayList<IdentityEntity>?=null
    var childIndex=0

    /**
     * Built on first access: a level-row click, or the first selectPage whose level row is shown
     * or whose item has children. selectPage replaces the initial WEEK_LIST data with the current
     * page's child levels.
     */
    private val levelAlert: BaseSheetLayout<CommonBottomSheetView> by lazy {
        val activity = getActivity()
        val layout: BaseSheetLayout<CommonBottomSheetView> = BottomSheetLayout(activity)
        // the sheet content view is created reflectively with (Context, BaseSheetLayout)
        val view = CommonBottomSheetView::class.java
            .getDeclaredConstructor(Context::class.java, BaseSheetLayout::class.java)
            .newInstance(activity, layout)
        val init: CommonBottomSheetView.() -> Unit = {
            this.setData(ConstantsResources.WEEK_LIST)
            this.setSelectListener { position, result ->
                childIndex=position
                // Picking a row only changes childIndex and the level text; nothing is sent until
                // tvSubmit is clicked. While childArray is null the text is left as it is.
                childArray?.let {
                    binding.tvLevel.text=it[position].user_identity_level
                }
            }
        }
        layout.setView(view, init)
        layout
    }

    override fun initView() {
        identityAdapter= IdentityAdapter(this)
        val mPagerRecyclerView=binding.rvIdentity.buildHorizontalLayout(identityAdapter).recyclerView
        val mPagerHelper=PagerSnapHelper()
        mPagerHelper.attachToRecyclerView(mPagerRecyclerView)
        mPagerRecyclerView.addOnScrollListener(RecyclerPageListener(this,mPagerHelper))

        // Side padding that lets the first and last card sit centred, e.g. with a screenWidth of
        // 1080 and an itemWidth of 576 each edge gets (1080 - 576) / 2 = 252.
        val lastWidth=(FoldScreenInfo.screenWidth - itemWidth)/2
        mPagerRecyclerView.addItemDecoration(LinearEdgeDecoration(lastWidth))
        mPagerRecyclerView.neverScroll()

        circleNavigator= CircleCustomNavigator(context)
        binding.indicator.navigator=circleNavigator
        binding.tvSubmit.onClickSubmit {
            var currentItem: IdentityEntity?=null
            // A hidden level row means the page itself is the choice; otherwise the child level
            // picked in the sheet is used. If childArray is null, currentItem stays null and the
            // click does nothing.
            if (binding.tvLevel.VIsDismiss()){
                currentItem=identityList[currentIndex]
            }else{
                currentItem=childArray?.get(childIndex)
            }
            currentItem?.let {
                // In mode 0 the whole entity is posted as IDENTITY_CHANGE_ID and the activity
                // closes; otherwise only its user_identity id goes to editUserInfo.
                if (fromType==0){
                    postEvent(EventData("IDENTITY_CHANGE_ID",it))
                    getActivity().finish()
                }else{
                    editUserInfo(it.user_identity.toString())
                }
            }
        }
        binding.tvLevel.onClickPro{
            levelAlert.show()
        }
        binding.titleBar.coverBack {
            // Leaving from a non-zero mode ends the session and opens LoginActivity before the
            // activity closes.
            if (fromType!=0){
                UserManager.logout()
                AnkoInternals.internalStartActivity(context, LoginActivity::class.java, arrayOf())
            }
            getActivity().finish()
        }
    }
    fun setData(fromType: Int=0,identity: Int=0){
        this.fromType=fromType
        this.selectIdentity=identity

        if (fromType!=0){
            this@IdentityView.alphaShow(2000)
        }
        getUserIdentity()
    }
    private fun getUserIdentity(){
        getActivity().getRequest(Constant.GET_USER_IDENTITY,hashMapOf(),object :RequestCallBackImp<DataListModel<IdentityEntity>>(){
            override fun onHttpSuccess(data: DataListModel<IdentityEntity>) {
                identityList.clear()
                identityList.addAll(data.data)

                var realIndex=0
                identityList.forEachIndexed { index, identityEntity ->
                    identityEntity.res = ConstantsResources.QMH_LIST[index]
                    if (identityEntity.type==1) {
                        identityEntity.child?.forEachIndexed { childIndex, child ->
                            if (childIndex==0 && !isShowText) {
                                binding.tvLevel.text = child.user_identity_level
                            }
                            // Children take their parent's name, so a child submitted from the
                            // sheet carries the page's identity name.
                            child.user_identity_name=identityEntity.user_identity_name

                            if (selectIdentity==child.user_identity){
                                binding.tvLevel.text = child.user_identity_level
                                Logger.e("设置 "+binding.tvLevel.text)
                                realIndex=index
                                this@IdentityView.childIndex=childIndex
                                isShowText=true
                            }
                        }
                    }else{
                        if (selectIdentity==identityEntity.user_identity){
                            realIndex=index
                            isShowText=true
                        }
                    }
                }
                circleNavigator.setCount(identityList.size)
                selectPage(realIndex)
                // Pages 1 and 2 are reached by a pixel scroll, e.g. realIndex 2 with an itemWidth
                // of 576 scrolls 1152; page 0 and pages past 2 use scrollToPosition.
                if (realIndex in 1..2){
                    binding.rvIdentity.getBuilder().recyclerView.scrollBy(itemWidth*realIndex, 0)
                }else{
                    binding.rvIdentity.getBuilder().recyclerView.scrollToPosition(realIndex)
                }
            }
        })
    }

    private var currentIndex=0
    override fun onPageSelected(position: Int) {
        // Clearing every flag first leaves only the new page marked once selectPage sets it.
        identityList.forEach {
            it.select = false
        }
        selectPage(position)
    }
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

    }

    /**
     * position must be a valid index into identityList and into GLOBAL_IMAGE.
     */
    private fun selectPage(position: Int){
        currentIndex=position
        identityAdapter.setUpdate(identityList)
        val item=identityList[position]
        item.select = true

        binding.tvLevel.VShow{
            item.type==1
        }
        if (binding.tvLevel.VIsShow()){
            // The sheet takes the page's colour from SkinManager only while the level row is
            // shown.
            val levelColor=SkinManager.bottomColor(position)
            levelAlert.view.setIdentityBg(levelColor)
        }
        // childArray follows the current page; childIndex follows the level the row shows.
        item.child?.let {
            childArray=it
            val list=it.map { v->
                val bean=BottomEntity()
                bean.text = v.user_identity_level
                bean
            }
            levelAlert.view.setData(list)
            // With no preselection pending, a page with children shows its first level and resets
            // childIndex to 0, so an index from another page's list is never kept.
            if (it.isNotEmpty() && !isShowText){
                binding.tvLevel.text=it[0].user_identity_level
                childIndex=0
                Logger.e("设置2 "+binding.tvLevel.text)
            }
        }
        // The second argument is the smooth flag: a restored page jumps, while user swipes
        // animate.
        helper.handlePageSelected(position,!isShowText)

         // The new image fades in on ivLayer, and the lambda passed to alphaShow sets the same
         // image on flBg.
         val layer=ConstantsResources.GLOBAL_IMAGE[position]
        binding.ivLayer.setBackgroundResource(layer)
        binding.ivLayer.alphaShow {
            binding.flBg.setBackgroundResource(layer)
        }
        isShowText=false
    }
    private fun editUserInfo(identity: String){
        val maps= hashMapOf<String,String>()
         maps["user_identity"]=identity
        // The id is sent as a string under user_identity; on success the user info is refreshed
        // before MainActivity starts and this activity finishes.
        getActivity().postRequest(Constant.EDIT_USER_INFO,maps,object :RequestCallBackImp<DataListModel<UserEntity>>(binding.tvSubmit){
            override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                getActivity().refreshUserInfo {
                    AnkoInternals.internalStartActivity(this@IdentityView.context, MainActivity::class.java, arrayOf())
                    getActivity().finish()
                }
            }
        })
    }
}
