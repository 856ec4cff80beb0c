/*
 * Base for call-out setting pages shown full-screen on phones, or embedded or as dialogs on
 * tablets. onCreate registers the fragment result target. onViewCreated binds the close, back and
 * title views, runs the subclass's initViews, applies tablet title styling, wires both buttons to
 * cancel and registers on the event bus, which onDestroy unregisters. A VerifyCodeSuccessEvent
 * closes the page through the same dismiss path as the buttons, and subclasses can wrap slow work
 * in the waiting-dialog helpers.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.google.common.eventbus.Subscribe
import com.belrozo.videobox.eventbus.VerifyCodeSuccessEvent
import us.zoom.core.interfaces.FragmentContainer
import us.zoom.libtools.eventbus.EventBusManager
import us.zoom.libtools.utils.ActivityUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.fragment.FragmentHelper
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.videomeetings.R

/**
 * 呼出设置页面的基类
 */
abstract class PhoneSettingCallOutBaseFragment : FragmentShowChecker(), View.OnClickListener,
    FragmentContainer {

    companion object {
        private const val TAG = "PhoneSettingCallOutBaseFragment"
    }

    /**
     * Set in onViewCreated; null before that or when the layout lacks the id.
     */
    protected var closeButton: Button? = null
    protected var backButton: ImageButton? = null
    protected var titleView: TextView? = null

    /**
     * Runs after the three view fields are set but before tablet styling and click binding, so
     * subclasses can use those fields, but on tablets the close/back visibility set later
     * overrides theirs.
     */
    abstract fun initViews()

    abstract override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    override fun onClick(view: View?) {
        // Both buttons lead to cancelAndDismiss; any other id is ignored.
        when (view?.id) {
            R.id.btnClose, R.id.btnBack -> {
                //如果是关闭和返回键，取消并关闭页面
                cancelAndDismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists, so the target is known before any result
        // can be set.
        val requestTargetId = fragmentResultTargetId
        FragmentResultHelper.setResultTarget(this, requestTargetId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.btnClose)
        backButton = view.findViewById(R.id.btnBack)
        titleView = view.findViewById(R.id.txtTitle)
        initViews()
        //根据类型显示不同的按钮
        if (ZmDeviceUtils.isTabletNew(view.context)) {
            // On tablets the layout must contain panelTitleBar and txtTitle, as both lookups are
            // used directly; close is shown and back hidden.
            view.findViewById<View>(R.id.panelTitleBar).setBackgroundColor(
                view.resources.getColor(R.color.zm_white)
            )
            view.findViewById<TextView>(R.id.txtTitle)
                .setTextColor(view.resources.getColor(R.color.zm_v2_txt_primary))
            closeButton?.visibility = View.VISIBLE
            backButton?.visibility = View.GONE
        }
        bindClickListeners()
        // Pairs with the unregister in onDestroy; until this runs, onDismissEvent receives
        // nothing.
        EventBusManager.getInstance().register(this)
    }



    private fun bindClickListeners() {
        closeButton?.setOnClickListener(this)
        backButton?.setOnClickListener(this)
    }

    /**
     * Hides the keyboard, reports RESULT_CANCELED to the host activity only when this is a full
     * page, then closes through dismiss.
     */
    private fun cancelAndDismiss() {
        //退出键盘
        activity?.let {
            ActivityUtils.hideSoftKeyboard(it, view, 0)
        }
        if (!showsDialog) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
        }
        //关闭页面
        dismiss()
    }

    /**
     * 展示 loading 弹窗
     */
    protected open fun showWaitingDialog(backEnable: Boolean) {
        // Show and dismiss use the same fragment manager and the "WaitingDialog" tag, so
        // dismissWaitingDialog finds the dialog shown here; backEnable decides whether back can
        // cancel it.
        val fm = fragmentManager ?: return
        val dlg: WaitingDialog = WaitingDialog.newInstance(R.string.zm_msg_waiting)
        dlg.isCancelable = backEnable
        dlg.show(fm, "WaitingDialog")
    }

    /**
     * 取消 loading 弹窗
     */
    protected open fun dismissWaitingDialog() {
        val fm = fragmentManager ?: return
        val fragment = fm.findFragmentByTag("WaitingDialog")
        // A missing tag or a fragment of another type leaves everything as it is.
        if (fragment is FragmentShowChecker) {
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * On tablets with a FragmentHelper parent, pops the type-1 back stack or, when it is empty,
     * dismisses that parent; other tablet cases dismiss this fragment, and phones finish it.
     */
    override fun dismiss() {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parentFragment = parentFragment
            if (parentFragment is FragmentHelper) {
                val fm =
                    getFragmentManagerByType(1)
                if (fm != null && fm.backStackEntryCount > 0) {
                    fm.popBackStackImmediate()
                } else {
                    (parentFragment as FragmentHelper).dismissAllowingStateLoss()
                }
                return
            }
            dismissAllowingStateLoss()
        } else {
            //手机版finish 当前 fragment
            finishFragment(true)
        }
    }

    /**
     * Any VerifyCodeSuccessEvent posted while registered closes this page; subclasses may override
     * to react differently.
     */
    @Subscribe
    open fun onDismissEvent(event: VerifyCodeSuccessEvent) {
        dismiss()
    }
}
