/*
 * Lets the user pick how long call forwarding stays on, from fifteen minutes to until stopped, and
 * returns the chosen duration in milliseconds together with its display text. The companion
 * functions open it as a page in a SimpleActivity or inside a fragment container or manager,
 * always passing the current duration and a request code as arguments. onViewCreated preselects
 * the matching radio button and then attaches the change listener, so the first real choice sends
 * the result and closes the page. When isTabletNew is true the result goes as a Bundle through
 * setTabletFragmentResult and FragmentResultHelper. Otherwise it goes as an Intent on the host
 * activity, which is then finished, while back and close cancel without any result.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import us.zoom.core.interfaces.FragmentContainer
import us.zoom.libtools.utils.ActivityUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.fragment.FragmentHelper
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.videomeetings.R

/**
 * 转移电话时限设置页面
 */
class CallForwardTimeLimitFragment : FragmentShowChecker(), FragmentContainer {

    /**
     * Durations are in milliseconds, e.g. 15 * 60 * 1000 = 900000 for fifteen minutes and 2 * 60 *
     * 60 * 1000 = 7200000 for two hours; UNTIL_STOPPED is 0, so it cannot collide with any
     * positive limit.
     */
    companion object {
        // 转移时限时长
        const val FIFTEEN_MINUTES = 15 * 60 * 1000L
        const val THIRTY_MINUTES = 30 * 60 * 1000L
        const val ONE_HOUR = 60 * 60 * 1000L
        const val TWO_HOURS = 2 * 60 * 60 * 1000L
        const val UNTIL_STOPPED = 0L
        
        /**
         * The same two keys hold the duration (Long) and its localized label (String), both in the
         * activity-result Intent and in the tablet result Bundle.
         */
        const val RESULT_DURATION_KEY = "result_duration"
        const val RESULT_DISPLAY_TIME_KEY = "result_display_time"
        
        private const val PARAM_CURRENT_DURATION_KEY = "param_current_duration"
        
        /**
         * 在 SimpleActivity 中显示为页面
         */
        @JvmStatic
        fun showInActivity(fragment: Fragment?, requestCode: Int, currentDuration: Long) {
            val className = CallForwardTimeLimitFragment::class.java.name
            val bundle = Bundle().apply {
                putInt("request_code", requestCode)
                putLong(PARAM_CURRENT_DURATION_KEY, currentDuration)
            }
            SimpleActivity.show(fragment, className, bundle, requestCode, 2)
        }

        @JvmStatic
        fun showDialogForFragment(fragment: Fragment?, resultTargetId: String, requestCode: Int, currentDuration: Long) {
            // When the caller is itself a FragmentHelper container, the page is pushed into it
            // rather than shown through a fragment manager; both paths put the same four
            // arguments, with the request code stored under two keys.
            if (fragment is FragmentHelper) {
                // 父页面为容器时，直接加入其中显示
                val dialog = CallForwardTimeLimitFragment()
                
                val args = Bundle().apply {
                    putString("fragment_result_target_id", resultTargetId)
                    putInt("fragment_result_request_code", requestCode)
                    putInt("request_code", requestCode)
                    putLong(PARAM_CURRENT_DURATION_KEY, currentDuration)
                }
                dialog.arguments = args
                fragment.addFragment(dialog)
            } else {
                // Falls back to the caller's child fragment manager; a null caller passes a null
                // manager on to FragmentHelper.show.
                showDialogInManager(fragment?.childFragmentManager, resultTargetId, requestCode, currentDuration)
            }
        }
        
        @JvmStatic
        fun showDialogInManager(
            fragmentManager: FragmentManager?,
            resultTargetId: String,
            requestCode: Int,
            currentDuration: Long
        ) {
            val className = CallForwardTimeLimitFragment::class.java.name
            val args = Bundle().apply {
                putString("fragment_result_target_id", resultTargetId)
                putInt("fragment_result_request_code", requestCode)
                putInt("request_code", requestCode)
                putLong(PARAM_CURRENT_DURATION_KEY, currentDuration)
            }
            FragmentHelper.show(fragmentManager, className, args)
        }
    }
    
    /**
     * Shared by back and close: hides the keyboard, marks the host activity as cancelled only when
     * this is a full page rather than a dialog, then closes, so no duration is returned.
     */
    private fun cancelAndDismiss() {
        activity?.let { activity ->
            ActivityUtils.hideSoftKeyboard(activity, view, 0)
        }
        if (!showsDialog) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
        }
        dismiss()
    }
    
    /**
     * On tablets inside a FragmentHelper, pops one entry from the type-1 manager if its back stack
     * is non-empty, otherwise dismisses the whole container. On tablets elsewhere it dismisses
     * itself, and on phones it finishes the fragment.
     */
    override fun dismiss() {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parentFragment = parentFragment
            if (parentFragment is FragmentHelper) {
                val fragmentManagerHelper = getFragmentManagerByType(1)
                if (fragmentManagerHelper != null && fragmentManagerHelper.backStackEntryCount > 0) {
                    fragmentManagerHelper.popBackStackImmediate()
                } else {
                    parentFragment.dismissAllowingStateLoss()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        return inflater.inflate(R.layout.zm_fragment_pbx_setting_fowrard_time_limit, container, false)
    }
    
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 1. 绑定按钮点击事件
        val btnBack = view.findViewById<ImageButton>(R.id.btnBack)
        val btnClose = view.findViewById<Button>(R.id.btnClose)
        btnBack.setOnClickListener { cancelAndDismiss() }
        btnClose.setOnClickListener { cancelAndDismiss() }
        
        // 2. 根据设备类型调整样式
        if (ZmDeviceUtils.isTabletNew(view.context)) {
            view.findViewById<android.view.View>(R.id.panelTitleBar)
                .setBackgroundColor(view.resources.getColor(R.color.zm_white))
            view.findViewById<TextView>(R.id.txtTitle)
                .setTextColor(view.resources.getColor(R.color.zm_v2_txt_primary))
            btnClose.visibility = android.view.View.VISIBLE
            btnBack.visibility = android.view.View.GONE
        }
        
        // 3. 根据当前时长设置选中状态
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroupTimeLimit)
        // Missing arguments and a missing key both fall back to one hour.
        val currentDuration = arguments?.getLong(PARAM_CURRENT_DURATION_KEY, ONE_HOUR) ?: ONE_HOUR
        
        // Durations that match no option also select one hour; e.g. 2700000 (45 minutes) reaches
        // the else branch and checks the 1 hour button.
        val checkedId = when (currentDuration) {
            0L -> R.id.radioTimeLimitUntilStop
            FIFTEEN_MINUTES -> R.id.radioTimeLimit15Min
            THIRTY_MINUTES -> R.id.radioTimeLimit30Min
            ONE_HOUR -> R.id.radioTimeLimit1Hour
            TWO_HOURS -> R.id.radioTimeLimit2Hour
            else -> R.id.radioTimeLimit1Hour
        }
        // Checked before the listener is attached, so preselecting never sends a result or closes
        // the page.
        radioGroup.check(checkedId)
        
        // 4. 设置选中监听
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val (duration, displayTime) = when (checkedId) {
                // Each option maps to its duration and label, and an unknown id returns with no
                // result. On tablets the pair reaches setTabletFragmentResult through
                // sendResultToFragment; otherwise it goes into the activity result. Either way the
                // page closes after a single choice.
                R.id.radioTimeLimit15Min -> FIFTEEN_MINUTES to getString(R.string.zm_pbx_call_forward_time_limit_15_min_356266)
                R.id.radioTimeLimit30Min -> THIRTY_MINUTES to getString(R.string.zm_pbx_call_forward_time_limit_30_min_356266)
                R.id.radioTimeLimit1Hour -> ONE_HOUR to getString(R.string.zm_pbx_call_forward_time_limit_1_hour_356266)
                R.id.radioTimeLimit2Hour -> TWO_HOURS to getString(R.string.zm_pbx_call_forward_time_limit_2_hours_356266)
                R.id.radioTimeLimitUntilStop -> UNTIL_STOPPED to getString(R.string.zm_pbx_call_forward_time_limit_always_424846)
                else -> return@setOnCheckedChangeListener
            }
            
            // 设置 activity 结果或通知目标 Fragment
            if (ZmDeviceUtils.isTabletNew(activity)) {
                // 设置 FragmentResult 给目标 Fragment
                sendResultToFragment(this, duration, displayTime)
            } else {
                // 使用 Activity 结果机制
                setActivityResult(activity, duration, displayTime)
            }
        }
    }
    
    /**
     * A null bundle is ignored and the page stays open; otherwise the result is published before
     * dismiss, so the target receives it even though the page closes at once.
     */
    override fun setTabletFragmentResult(bundle: Bundle?) {
        bundle ?: return
        FragmentResultHelper.setFragmentResult(this, bundle)
        dismiss()
    }
    
    /**
     * With a null activity nothing is set and nothing is finished.
     */
    private fun setActivityResult(activity: Activity?, duration: Long, displayTime: String) {
        activity?.let {
            val intent = Intent().apply {
                putExtra(RESULT_DURATION_KEY, duration)
                putExtra(RESULT_DISPLAY_TIME_KEY, displayTime)
            }
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }
    
    /**
     * The caller always passes this fragment, so the Bundle ends up in setTabletFragmentResult
     * above.
     */
    private fun sendResultToFragment(fragment: FragmentContainer?, duration: Long, displayTime: String) {
        fragment ?: return
        val result = Bundle().apply {
            putLong(RESULT_DURATION_KEY, duration)
            putString(RESULT_DISPLAY_TIME_KEY, displayTime)
        }
        fragment.setTabletFragmentResult(result)
    }
}
