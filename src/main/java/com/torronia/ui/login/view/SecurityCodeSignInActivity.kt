/*
 * Collects a six-digit security code, passes it to SecurityCodeViewModel for login, and renders
 * state from three of the view model's flows. Typing clears the error state and enables the login
 * button only at six characters. Validation state drives the error text and the box line color.
 * Loading state locks the inputs and shows an overlay. Login events go to handlers that update the
 * view model, which feeds the first two flows again. Success opens the dashboard in a new task,
 * and both the back button and system back return to QrLoginActivity.
 */
package com.torronia.ui.login.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torronia.R
import com.torronia.databinding.ActivitySecurityCodeSigninBinding
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.login.viewmodel.SecurityCodeViewModel
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.hideKeyboard
import com.torronia.utils.setStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SecurityCodeSignInActivity : Hilt_SecurityCodeSignInActivity() {
    private val viewModel: SecurityCodeViewModel by viewModels()
    lateinit var binding: ActivitySecurityCodeSigninBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecurityCodeSigninBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(window)
        initPinView()
        initLoader()
        loginButtonListener()
        backButtonListener()
        collectFlow()
        // The callback is tied to this activity's lifecycle, so system back reopens the QR screen
        // instead of just finishing this one.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun backButtonListener() {
        binding.imgBtnBack.setOnClickListener { navigateBackToQR() }
    }

    private fun loginButtonListener() {
        binding.btnLogin.setOnClickListener {
            // The PIN is read when the button is clicked and passed on as-is, with no length check
            // here.
            val pin = binding.pvSecurityCode.text.toString()
            viewModel.loginUser(pin)
        }
    }


    private fun initPinView() {
        binding.pvSecurityCode.requestFocus()
        // Any edit clears the invalid state, so the error disappears as soon as the user types
        // again after a failed attempt.
        binding.pvSecurityCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.validatePinView(false)
            }
        })

        binding.pvSecurityCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Login is only possible once all six digits are entered
                val isPinComplete = s?.length == 6
                // A null Editable gives a null length, which never equals 6, so the button stays
                // disabled.
                binding.btnLogin.isEnabled = isPinComplete
            }
        })
    }

    private fun collectFlow() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pinViewValidationState.collect { isInvalid ->
                    val colorResId = if (isInvalid) {
                        R.color.error_color
                    } else {
                        R.color.pin_box_color
                    }
                    binding.tvErrorMessage.isVisible = isInvalid
                    binding.pvSecurityCode.setLineColor(
                        ContextCompat.getColor(
                            applicationContext,
                            colorResId
                        )
                    )
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingState.collect { isLoading ->
                    val shouldEnableComponents = !isLoading
                    binding.pvSecurityCode.isClickable = shouldEnableComponents
                    binding.pvSecurityCode.isEnabled = shouldEnableComponents
                    binding.imgBtnBack.isClickable = shouldEnableComponents
                    binding.btnLogin.isClickable = shouldEnableComponents
                    binding.layoutLoadingOverlay.layoutLoadingOverlay.isVisible = isLoading
                }
            }
        }

        lifecycleScope.launch {
            // Unlike the other collectors, this one is not bound to STARTED, so login events are
            // handled even while the activity is stopped, until lifecycleScope ends at destroy.
            viewModel.loginState.collect { event ->
                when (event) {
                    is ApiResponseEvent.Loading -> loginLoadingEvent()
                    is ApiResponseEvent.Success -> loginSuccessEvent()
                    is ApiResponseEvent.Failure -> loginFailedEvent(event.errorMessage.asString(this@SecurityCodeSignInActivity))
                }
            }
        }
    }

    private fun initLoader() {}

    /**
     * Only view model state is set here, and the two STARTED collectors turn it into the overlay,
     * the locked inputs and the hidden error.
     */
    fun loginLoadingEvent() {
        viewModel.validatePinView(false)
        viewModel.setLoading(true)
    }

    fun loginSuccessEvent() {
        // Loading is cleared before navigating so the flag does not stay set in the view model.
        viewModel.setLoading(false)
        viewModel.validatePinView(false)
        navigateToDashboard()
    }

    fun loginFailedEvent(errorMessage: String) {
        viewModel.setLoading(false)
        viewModel.validatePinView(true)
        // validatePinView(true) makes the collector show tvErrorMessage with the error color, and
        // this line fills in the message text.
        binding.tvErrorMessage.text = errorMessage
    }


    private fun navigateToDashboard() {
        hideKeyboard(this)
        val intent = Intent(this, DashboardActivity::class.java).apply {
            // Start the dashboard as a fresh task, clearing the login screens
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        // Starting the dashboard with these flags and then removing this task leaves no login
        // screen to return to.
        finishAndRemoveTask()
    }

    private fun navigateBackToQR() {
        // A new QrLoginActivity is started with default flags, and this screen then finishes.
        val intent = Intent(this, QrLoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Enabled from creation, so it always intercepts back presses while registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBackToQR()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }
}
