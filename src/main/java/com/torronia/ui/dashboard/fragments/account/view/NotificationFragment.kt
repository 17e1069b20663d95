/*
 * Shows four notification toggles whose starting states come from a view model shared across the
 * activity, and saves each change back to that view model. onCreateView inflates the binding,
 * onViewCreated sets up the list and back button, and onDestroyView clears the binding, so the
 * binding is valid only between those calls. Because the settings getters suspend, the list is
 * built in a coroutine. The adapter's toggle callback picks the matching setter by the item's
 * title resource.
 */
package com.torronia.ui.dashboard.fragments.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.databinding.FragmentNotificationBinding
import com.torronia.ui.dashboard.fragments.account.adapter.PushNotificationAdapter
import com.torronia.ui.dashboard.fragments.account.model.PushNotification
import com.torronia.ui.dashboard.fragments.account.viewmodel.NotificationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment() {
    private var _binding: FragmentNotificationBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so view
     * access must stay inside that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance and
     * setting values.
     */
    private val notificationViewModel: NotificationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references because the fragment can outlive its view, for example on the back
        // stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPushNotifications.initNotificationRecycler()
        binding.imgBtnBack.handleBackButton()
    }

    /**
     * Finds the nav controller from the clicked view and pops back to the previous destination.
     */
    private fun ImageButton.handleBackButton() = setOnClickListener {
        Navigation.findNavController(it).navigateUp()
    }

    private fun RecyclerView.initNotificationRecycler() {
        // Uses the fragment's lifecycleScope; layoutManager and adapter are set only after all
        // four settings have been read, so the list stays empty until then.
        lifecycleScope.launch {
            val pushNotificationAdapter = PushNotificationAdapter(
                requireContext(), getPushNotifications()
            ) { pushNotification ->
                // Persist the toggled setting identified by its title resource
                when (pushNotification.title) {
                    // The when has no else branch, so an item whose title is not listed here
                    // changes nothing.
                    R.string.notification_title_message ->
                        notificationViewModel.setMessageNotificationSetting(pushNotification.isEnabled)
                    R.string.notification_title_message_preview ->
                        notificationViewModel.setMessagePreviewNotificationSetting(pushNotification.isEnabled)
                    R.string.notification_title_incoming_calls ->
                        notificationViewModel.setIncomingNotificationSetting(pushNotification.isEnabled)
                    R.string.notification_title_vibrate_on_ring ->
                        notificationViewModel.setVibrateOnRing(pushNotification.isEnabled)
                }
            }
            layoutManager = LinearLayoutManager(requireContext())
            adapter = pushNotificationAdapter

        }
    }

    /**
     * List order is the display order. Each getter is awaited in turn, so the total delay is the
     * sum of all four reads.
     */
    private suspend fun getPushNotifications(): List<PushNotification> = listOf(
        PushNotification(
            R.string.notification_title_message, R.string.notification_empty_description,
            notificationViewModel.getMessageNotificationSetting()
        ),
        PushNotification(
            R.string.notification_title_message_preview,
            R.string.notification_description_message_preview,
            notificationViewModel.getMessagePreviewNotificationSetting()
        ),
        PushNotification(
            R.string.notification_title_incoming_calls, R.string.notification_empty_description,
            notificationViewModel.getIncomingNotificationSetting()
        ),
        PushNotification(
            R.string.notification_title_vibrate_on_ring,
            R.string.notification_empty_description,
            notificationViewModel.getVibrateOnCallNotification()
        )

    )
}
