/*
 * Shows the account screen: the user's name, email and initials, an online-status switch, and rows
 * for notification settings, the block list, support chat and logout. Profile and status come from
 * flows in a view model shared with the host activity; they are collected on the IO dispatcher,
 * and views are only touched after switching to Main. Tapping the status row sends the inverted
 * switch value to the view model, and the switch moves when statusState emits. Logout asks for
 * confirmation first and needs connectivity. On success it starts the QR login screen in a new
 * task, finishes the dashboard and stops the socket service.
 */
package com.torronia.ui.dashboard.fragments.account.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.torronia.R
import com.torronia.databinding.FragmentAccountBinding
import com.torronia.extensions.isInternetConnected
import com.torronia.extensions.stopSocketService
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.account.viewmodel.AccountViewModel
import com.torronia.ui.login.view.QrLoginActivity
import com.torronia.utils.autoCapitalizeInitials
import com.torronia.utils.getInitial
import com.torronia.utils.view.AppDialog
import dagger.hilt.android.AndroidEntryPoint
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentAccountBinding? = null
    private val binding: FragmentAccountBinding get() = _binding!!

    /**
     * Assigned in onCreate by casting the host activity, so this fragment can only be hosted by
     * DashboardActivity; any other host makes the cast throw.
     */
    private lateinit var dashboardActivity: DashboardActivity
    private lateinit var logoutDialog: AppDialog
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with other fragments of that activity.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleStatusSwitch(binding.switchStatus)
        handleVersionTextView(binding.tvVersion)
        handleClickListeners(binding)
        // Built before any click can arrive, because onClick reads the lateinit logoutDialog for
        // the logout row.
        initLogoutDialog()
        collectFlow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Coroutines launched on viewLifecycleOwner are cancelled along with the view, so
        // collectors do not write to a cleared binding.
        _binding = null
    }


    private fun handleClickListeners(binding: FragmentAccountBinding) {
        binding.containerStatus.setOnClickListener(this)
        binding.containerLogout.setOnClickListener(this)

        binding.containerNotification.setOnClickListener(this)
        binding.imgBtnNotificationForward.setOnClickListener(this)

        binding.containerBlockList.setOnClickListener(this)
        binding.imgBtnBlockList.setOnClickListener(this)

        binding.containerSupport.setOnClickListener(this)
    }

    // dialog
    private fun initLogoutDialog() {
        logoutDialog = AppDialog(
            message = getString(R.string.logout_confirmation),
            positiveLabel = getString(R.string.logout),
            negativeLabel = getString(R.string.cancel),
            color = "negative"
        ).apply {
            setOnPositiveButtonClick {
                logout()
            }
            setOnNegativeButtonClick {
                dismiss()
            }
        }
    }

    private fun logout() {
        // When offline, only a toast is shown and the dialog stays open. When online, the dialog
        // is dismissed at once, without waiting for the logout result. A false status leaves the
        // user on this screen.
        if (requireContext().isInternetConnected) {
            accountViewModel.logout { status ->
                if (status) {
                    navigateBackToQRLogin()
                    // The callback can run after the fragment has detached, when context is null;
                    // in that case the socket service is not stopped.
                    context?.let { context ->
                        context.stopSocketService()
                    }
                }
            }
            logoutDialog.dismiss()
        } else {
            Toast.makeText(
                requireContext(),
                "Please check internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun navigateBackToQRLogin() {
        val intent = Intent(dashboardActivity.applicationContext, QrLoginActivity::class.java)
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        TaskStackBuilder.create(dashboardActivity.applicationContext)
            .addNextIntentWithParentStack(intent)
            .startActivities()
        // Finishing the dashboard removes it, so Back from the login screen does not return to it.
        dashboardActivity.finish()
    }

    private fun handleVersionTextView(tvVersion: TextView) {
        // The version number is a fixed literal that is formatted into the R.string.version
        // template.
        tvVersion.text = getString(R.string.version, "2.2.0")
    }

    private fun handleStatusSwitch(switchStatus: SwitchCompat) {
        // Fires for user toggles and also when collectStatusState assigns isChecked, if that
        // changes the value.
        switchStatus.setOnCheckedChangeListener { _, isChecked ->
            accountViewModel.setStatus(isChecked)
        }
    }

    //state flows
    private fun collectFlow() {
        collectUserProfileState()
        collectStatusState()
    }

    private fun collectStatusState() {
        // Collection stops when the view drops below STARTED and starts again when it returns.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                accountViewModel.statusState.collect { status ->
                    withContext(Dispatchers.Main) {
                        binding.switchStatus.isChecked = status
                    }
                }
            }
        }
    }

    private fun collectUserProfileState() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Unlike the status collector, this one is not tied to STARTED, so it keeps collecting
            // while the view exists, even when stopped.
            accountViewModel.savedProfile.collect { savedProfile ->
                withContext(Dispatchers.Main) {
                    binding.tvUsername.text = savedProfile.fullName.autoCapitalizeInitials()
                    binding.tvEmail.text = savedProfile.email
                    binding.tvInitials.text = savedProfile.fullName.getInitial()
                }
            }
        }
    }

    /**
     * with(binding) lets the when compare the clicked view directly against the bound views.
     */
    override fun onClick(view: View?) = with(binding) {
        when (view) {
            containerStatus -> {
                // Example: if the switch shows on, setStatus(false) is sent; the switch itself
                // stays on until statusState emits false.
                accountViewModel.setStatus(!switchStatus.isChecked)
            }

            // The row and its arrow button lead to the same destination, as do the block-list pair
            // below.
            containerNotification, imgBtnNotificationForward -> {
                navigateToNotification()
            }

            containerBlockList, imgBtnBlockList -> {
                navigateToBlockList()
            }

            containerSupport -> {
                startCrispChatActivity()
            }

            containerLogout -> {
                showLogoutDialog(logoutDialog)
            }
        }
    }


    private fun navigateToBlockList() {
        Navigation.findNavController(binding.root)
            .navigate(R.id.navigate_to_blocklist)
    }

    private fun showLogoutDialog(dialog: AppDialog) {
        dialog.show(parentFragmentManager, dialog.tag)
    }

    private fun startCrispChatActivity() {
        // The email and nickname are read from the text views filled by collectUserProfileState.
        // The email is also used as the Crisp token ID.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            Crisp.resetChatSession(requireContext())
            Crisp.setUserEmail(binding.tvEmail.text.toString())
            Crisp.setUserNickname(binding.tvUsername.text.toString())
            Crisp.setTokenID(binding.tvEmail.text.toString())
            // The chat screen opens only after the session reset and the user fields are set.
            withContext(Dispatchers.Main) {
                val intent = Intent(requireContext(), ChatActivity::class.java)
                startActivity(intent)
            }

        }
    }

    private fun navigateToNotification() {
        Navigation.findNavController(binding.root)
            .navigate(R.id.navigation_to_notification_setting)
    }
}
