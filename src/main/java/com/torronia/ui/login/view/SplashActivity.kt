package com.torronia.ui.login.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.torronia.R
import com.torronia.databinding.ActivitySplashActivtiyBinding
import com.torronia.notification.MessagePushNotificationDto
import com.torronia.ui.dashboard.ChatBoxActivity
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.login.viewmodel.SplashViewModel
import com.torronia.utils.APP_STATUS
import com.torronia.utils.setStatusBarColor
import com.torronia.utils.showCustomToast
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * SplashActivity is the entry point of the application, responsible for handling the splash screen, and determining the user's login state.
 * It also handles app updates and notification message handling from FCM.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    // ViewModel for managing the UI state and login logic
    private val viewModel by viewModels<SplashViewModel>()

    // Binding object for accessing the UI elements
    private lateinit var binding: ActivitySplashActivtiyBinding

    // A reference to the currently displayed toast (if any)
    private var currentToast: Toast? = null

    private lateinit var appUpdateManager: AppUpdateManager

    // Registers an activity result launcher to handle the update flow result
    private var appUpdateOnResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when (result.resultCode) {
                // OK and cancelled both go on to the login check, so declining the immediate
                // update still lets the user into the app.
                Activity.RESULT_OK -> {
                    // The update was accepted and is being applied
                    val message = getString(R.string.app_updating)
                    showUpdateStatusToast(message)
                    viewModel.checkLoginStateFlow()
                }

                Activity.RESULT_CANCELED -> {
                    // Proceed with login state check if the update was canceled
                    viewModel.checkLoginStateFlow()
                }

                // Like the OK and cancelled branches, this one starts the login check, so
                // navigation to the dashboard or QR screen follows from it.
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    // Handle failure in the update flow
                    val message = getString(R.string.app_update_failed)
                    showUpdateStatusToast(message)
                    viewModel.checkLoginStateFlow()
                }
            }
        }

    /**
     * Called when the activity is starting. Initializes the binding and sets up the user interface.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate: called")
        // Inflate the layout and bind the UI components
        binding = ActivitySplashActivtiyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must be assigned before checkForAppUpdate runs, because that call reads the
        // lateinit field.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Set the status bar color
        setStatusBarColor(window)
        // The login check is started only from the update-check callbacks and the update result,
        // so any update prompt comes before navigation.
        checkForAppUpdate()
        // Start observing ViewModel flows for login state changes
        collectFlow()
        APP_STATUS.IS_APP_ON = true
    }

    /**
     * Retrieves the FCM message data (if any) from the intent, used for notification handling.
     */
    private fun messageListResponseFCM(): MessagePushNotificationDto? {
        // Only launches whose action is "incomingMessage" carry a message. Any other launch
        // returns null and leads to the plain dashboard.
        if (intent.action == "incomingMessage") {
            val bundle: Bundle? = intent.extras
            return bundle?.getParcelable("messageDetails")
        }
        return null
    }
    /**
     * Observes the autoLoginStateFlow from the ViewModel and handles the different states.
     */
    private fun collectFlow() {
        // The ViewModel is made here on the main thread, so the update-check callbacks use the same one
        val autoLoginStateFlow = viewModel.autoLoginStateFlow
        // Launch a coroutine in the lifecycleScope for IO operations
        lifecycleScope.launch(Dispatchers.IO) {
            // This collects on the IO dispatcher. Each navigate function switches to Main itself
            // because it touches the binding and starts activities.
            autoLoginStateFlow.collect {
                // Handle different states of login flow
                when (it) {
                    is SplashViewModel.StateEvent.Initial -> {
                        // Initial state, nothing to do
                    }

                    is SplashViewModel.StateEvent.Success -> {
                        // Navigate to dashboard if login is successful
                        Log.i(TAG, "collectFlow: navigate to dashboard")
                        navigateToDashboardActivity()
                    }

                    is SplashViewModel.StateEvent.Failure -> {
                        // Navigate to QR activity if login fails
                        navigateToQRActivity()
                    }
                }
            }
        }
    }

    /**
     * Navigates to the QR code login screen and finishes the current activity.
     */
    fun navigateToQRActivity() {
        Log.i(TAG, "navigateToQRActivity: called")
        // Launch the navigation on the main thread
        lifecycleScope.launch(Dispatchers.Main) {
            // Pause the loading animation
            binding.loader.pauseAnimation()
            // Start the QR login activity
            val loginActivityIntent = Intent(applicationContext, QrLoginActivity::class.java)
            startActivity(loginActivityIntent)
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not come back here.
            finish() // Finish the current activity (SplashActivity)
        }
    }

    /**
     * Navigates to the dashboard screen based on whether a message is passed (notification)
     * and finishes the current activity.
     */
    fun navigateToDashboardActivity() {
        Log.i(TAG, "navigateToDashboardActivity: ")
        // Launch the navigation on the main thread
        lifecycleScope.launch(Dispatchers.Main) {
            // Pause the loading animation
            binding.loader.pauseAnimation()
            // Default intent for the dashboard screen
            var dashBoardActivityIntent = Intent(applicationContext, DashboardActivity::class.java)
            // If a FCM message is received, navigate to the chat box instead
            if (messageListResponseFCM() != null) {
                // messageListResponseFCM is evaluated twice and reads the intent extras each time.
                // The null check covers the first read only.
                dashBoardActivityIntent =
                    Intent(applicationContext, ChatBoxActivity::class.java).also {
                        it.putExtra("messageDetails", messageListResponseFCM())
                    }
            }

            // Start the activity
            startActivity(dashBoardActivityIntent)
            // This also finishes the splash, so the dashboard or chat box becomes the root of this
            // task's back stack.
            finish() // Finish the current activity (SplashActivity)
        }
    }

    /**
     * Checks for available updates using AppUpdateManager.
     */
    private fun checkForAppUpdate() {
        // This task gets two success listeners and both run. With
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS the first one does nothing and the second one
        // resumes the update flow.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Check the update availability and allowed type
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val isImmediateUpdateAllowed =
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

            // Both conditions must hold. An update that only allows the flexible type falls
            // through to the login check.
            if (isUpdateAvailable && isImmediateUpdateAllowed) {
                // Prompt user to update if an update is available
                setAppUpdateManager(appUpdateInfo)
            } else if (appUpdateInfo.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Proceed with login state check if no update is available
                viewModel.checkLoginStateFlow()
            }
        }.addOnFailureListener {
            // Handle failure during update check
            viewModel.checkLoginStateFlow()
        }

        // Resume an update that is already in progress
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Ongoing update in progress
                setAppUpdateManager(appUpdateInfo)
            }
        }
    }

    /**
     * Initiates the app update flow by starting the update process with the provided update info.
     */
    private fun setAppUpdateManager(appUpdateInfo: AppUpdateInfo) {
        // The IMMEDIATE type runs the blocking full-screen flow. Its result arrives in
        // appUpdateOnResultLauncher, which is registered when the field is initialised, before the
        // activity starts.
        appUpdateManager.startUpdateFlowForResult(
            // The info returned by 'getAppUpdateInfo()'.
            appUpdateInfo,
            // The launcher that receives the update flow result.
            appUpdateOnResultLauncher,
            // Immediate update that keeps asset packs.
            AppUpdateOptions
                .newBuilder(AppUpdateType.IMMEDIATE)
                .setAllowAssetPackDeletion(false)
                .build()
        )
    }

    /**
     * Shows a custom toast message indicating the update status.
     */
    private fun showUpdateStatusToast(message: String) {
        // Cancel the previous toast if it exists
        currentToast?.cancel()
        // Show a new toast message
        currentToast = showCustomToast(
            message, this@SplashActivity,
            false,
            false
        )
    }

}

/**
 * This is file-private and top-level, so it is shared by every log call in this file without a
 * companion object.
 */
private const val TAG = "SplashActivity"
