/*
 * Shows and edits the stored user's profile: head image, nickname, week-start day and identity.
 * setData fills the widgets from UserManager.userData and keeps that user as the baseline that
 * isChanged compares against; until setData runs, isChanged returns false. The week is picked from
 * a bottom sheet, and identity and head image are picked in separate activities. Results come back
 * as EventBus EventData posts handled in onEventMainThread. Week and identity picks are passed on
 * to callers through the listeners they register, and temporaryIndex carries the latest identity
 * into the next identity screen.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import com.orhanobut.logger.Logger
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.InfoLayoutBinding
import com.lanvavia.app.model.BottomEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.IdentityEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.ui.activity.HeadIconActivity
import com.lanvavia.app.ui.activity.IdentityActivity
import com.telnotec.view.actionsheet.BaseSheetLayout
import com.telnotec.view.actionsheet.BottomSheetLayout
import com.telnotec.view.zimglibrary.loaderImp
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

class InfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BindBaseView<InfoLayoutBinding>(context, attrs, defStyleAttr) {
    /**
     * Called after the sheet label is updated, so the caller gets the same index and entity that
     * the label now shows.
     */
    private var selectWeekListener: ((index: Int, entity: BottomEntity) -> Unit)? = null
    /**
     * Called from the IDENTITY_CHANGE_ID event with the newly picked identity.
     */
    private var selectIdentityListener: ((IdentityEntity) -> Unit)? = null
    /**
     * The getter always reads the live edit text, so it includes typing that has not been saved.
     */
    var nickname = ""
        get() = binding.etNickName.text.toString()
    /**
     * Holds the resource entry name of a head image picked through EDIT_HEAD_ICON; it stays empty
     * until one is picked.
     */
    var headIcon = ""
    override fun initView() {
        // The sheet is created first because the content view's constructor takes it as its host
        // layout.
        val weekView = BottomSheetLayout<CommonBottomSheetView>(context)
        // the sheet content view is built through its (Context, BaseSheetLayout) constructor
        val sheetView = CommonBottomSheetView::class.java
            .getDeclaredConstructor(Context::class.java, BaseSheetLayout::class.java)
            .newInstance(context, weekView)
        // The block configures the content view with the week list and a listener that rewrites
        // the label before notifying the caller.
        weekView.setView(sheetView) {
            setData(ConstantsResources.WEEK_LIST)
            setSelectListener { index, entity ->
                binding.tvStartWeek.text = "星期开始于 ${entity.text}"
                selectWeekListener?.invoke(index, entity)
            }
        }
        binding.tvStartWeek.onClickPro {
            weekView.show()
        }
        // temporaryIndex goes out as the IDENTITY_ID extra, so the identity screen opens on the
        // latest pick, even one not yet saved.
        binding.tvIdentity.onClickPro {
            AnkoInternals.internalStartActivity(
                context,
                IdentityActivity::class.java,
                arrayOf("IDENTITY_ID" to temporaryIndex)
            )
        }
        binding.tvUploadHead.onClickPro {
            AnkoInternals.internalStartActivity(
                context,
                HeadIconActivity::class.java,
                emptyArray<Pair<String, Any?>>()
            )
        }
        // Without registration, onEventMainThread never receives the identity or head-image posts.
        enableEventBus()
    }

    fun setData() {
        UserManager.userData.let { user ->
            loaderImp?.displayImage(user.coverHeadImage, binding.ivHead)
            binding.etNickName.setText(user.user_nickname)
            binding.tvStartWeek.text = UserManager.weekText()
            binding.tvIdentity.text = "当前身份 ${user.user_identity_name} ${user.user_identity_level}"
            // The baseline for isChanged; it is set only here.
            mEntity = user
        }
    }

    fun setSelectListener(action: (index: Int, entity: BottomEntity) -> Unit) {
        this.selectWeekListener = action
    }

    fun selectIdentityListener(action: (IdentityEntity) -> Unit) {
        this.selectIdentityListener = action
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        // Values of what other than these two are ignored; a payload of another type fails the
        // cast with ClassCastException.
        when (data.what) {
            "IDENTITY_CHANGE_ID" -> {
                (data.data as IdentityEntity).run {
                    binding.tvIdentity.text = "当前身份 ${user_identity_name} $user_identity_level"
                    selectIdentityListener?.invoke(this)
                    // Remembered so that the next IdentityActivity launch starts from this
                    // identity.
                    temporaryIndex = user_identity
                }
            }
            "EDIT_HEAD_ICON" -> {
                (data.data as Int).run {
                    loaderImp?.displayImage(this, binding.ivHead)
                    // The Int is a resource id; its entry name is stored so isChanged can compare
                    // it with user_headimage.
                    resources.getResourceEntryName(data.data as Int).let {
                        headIcon = it
                        Logger.e("图片名称 $it")
                    }
                }
            }
        }
    }

    /**
     * Starts as the stored identity and is replaced by each IDENTITY_CHANGE_ID event.
     */
    private var temporaryIndex = UserManager.userData.user_identity
    private var mEntity: UserEntity? = null
    /**
     * Returns true on the first field that differs from the setData snapshot. The caller supplies
     * the work/rest type and identity. Example: nickname unchanged, both ints equal and headIcon
     * "" gives false.
     */
    fun isChanged(user_workrest_type: Int, userIdentity: Int): Boolean {
        mEntity?.run {
            if (user_nickname != binding.etNickName.text.toString()) {
                return true
            }
            if (this.user_workrest_type != user_workrest_type) {
                return true
            }
            if (this.user_identity != userIdentity) {
                return true
            }
            // headIcon stays empty unless a new image was picked; then the form holds the stored image.
            if (this.user_headimage != headIcon.ifEmpty { user_headimage }) {
                return true
            }
            return false
        }
        return false
    }
}
