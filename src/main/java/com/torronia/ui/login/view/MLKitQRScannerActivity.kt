/*
 * Scans a QR code with the back camera and hands it to the view model for first-time device
 * registration, then reacts to the login outcome. onCreate binds the layout, schedules CameraX to
 * bind a preview and an analyzer that runs on a single-thread executor, and starts collecting two
 * view model flows. Each decoded code is posted to the main thread, where an empty result opens an
 * error dialog and any other value is stored in qrResult and sent to the view model. Login events
 * drive the loading overlay through setLoading and end in the dashboard, a single sign-in dialog
 * or an error dialog, while the back button, system back and the dialogs' closing paths finish and
 * open QrLoginActivity.
 */
package com.torronia.ui.login.view

import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.util.Size
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import com.torronia.R
import com.torronia.databinding.ActivityMlkitQrscannerBinding
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.login.viewmodel.QRScannerViewModel
import com.torronia.ui.login.viewmodel.QRScannerViewModel.ApiResponseWithPartialSuccessEvent
import com.torronia.utils.QRCodeAnalyzer
import com.torronia.utils.setStatusBarColor
import com.torronia.utils.view.MessageDialog
import com.torronia.utils.view.SingleSignInDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService

@AndroidEntryPoint
class MLKitQRScannerActivity : Hilt_MLKitQRScannerActivity() {
    private lateinit var binding: ActivityMlkitQrscannerBinding

    private lateinit var messageDialog: MessageDialog
    private lateinit var singleSignInDialog: SingleSignInDialog

    /**
     * Holds the last non-empty decoded code so the single sign-in dialog can resend it; onDestroy
     * resets it to empty.
     */
    internal var qrResult = ""

    internal val viewModel: QRScannerViewModel by viewModels()

    /**
     * Created on first access, normally when startCamera sets the analyzer, and shut down in
     * onDestroy.
     */
    private val cameraExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMlkitQrscannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        messageDialog = MessageDialog()
        singleSignInDialog = SingleSignInDialog()
        setStatusBarColor(window)
        // Same navigation as the system back handling registered in setOnBackPressed.
        binding.imgBtnBack.setOnClickListener {
            finish()
            startActivity(
                Intent(
                    this@MLKitQRScannerActivity,
                    QrLoginActivity::class.java
                )
            )
        }

        // startCamera only registers a listener, so the camera binds later on the main thread,
        // after the flow collectors below have been launched.
        startCamera()
        collectFlow()
        setOnBackPressed()
    }

    private fun setOnBackPressed() {
        // API 33 and above use the platform dispatcher at overlay priority; older versions use the
        // AndroidX dispatcher, whose callback is enabled from the start and tied to this
        // activity's lifecycle.
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY
            ) {
                finish()
                startActivity(
                    Intent(
                        this@MLKitQRScannerActivity,
                        QrLoginActivity::class.java
                    )
                )
            }
        } else {
            this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                    startActivity(
                        Intent(
                            this@MLKitQRScannerActivity,
                            QrLoginActivity::class.java
                        )
                    )
                }
            })
        }
    }

    private fun collectFlow() {
        // Collection is cancelled below STARTED and restarted on return, so the overlay always
        // shows the latest loading value while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingState.collect { isLoading ->
                    binding.layoutLoadingOverlay.layoutLoadingOverlay.visibility =
                        if (isLoading) View.VISIBLE else View.GONE
                }
            }
        }
        // Unlike loadingState, login events are collected for the whole lifecycle scope, but each
        // one waits for STARTED, so one that arrives while stopped is handled on return.
        lifecycleScope.launch {
            viewModel.loginState.collect { apiResponseState ->
                withStarted {
                    // A Failure's message is resolved to text against this activity before it
                    // reaches the dialog.
                    when (apiResponseState) {
                        is ApiResponseWithPartialSuccessEvent.Loading -> loginLoadingEvent()

                        is ApiResponseWithPartialSuccessEvent.PartialSuccess -> loginPartialSuccessEvent()

                        is ApiResponseWithPartialSuccessEvent.Success<*> -> loginSuccessEvent()

                        is ApiResponseWithPartialSuccessEvent.Failure -> loginFailedEvent(
                            apiResponseState.errorMessage.asString(this@MLKitQRScannerActivity)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only raises the flag; the overlay itself changes through the loadingState collector.
     */
    internal fun loginLoadingEvent() {
        viewModel.setLoading(true)
    }

    /**
     * Hides the overlay before asking the user whether to go on with single sign-in.
     */
    internal fun loginPartialSuccessEvent() {
        viewModel.setLoading(false)
        showSingleSignInDialog()
    }

    internal fun loginSuccessEvent() {
        viewModel.setLoading(false)
        // finishAffinity closes this activity and those below it with the same affinity, and
        // NEW_TASK with CLEAR_TASK starts the dashboard as the root of a fresh task, so back
        // cannot return to the scanner.
        finishAffinity()
        val intent = Intent(
            this@MLKitQRScannerActivity,
            DashboardActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    /**
     * The resolved error becomes the dialog title, with the fixed invalid-code text as its body.
     */
    internal fun loginFailedEvent(errorMessage: String) {
        viewModel.setLoading(false)
        showErrorMessageDialog(
            errorMessage,
            getString(R.string.invalid_qr_code_message)
        )
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // The listener runs only once the future has completed, so get() returns without
            // blocking the main thread.
            val cameraProvider = cameraProviderFuture.get()
            // Clears any use cases bound earlier so the bind below starts from nothing.
            cameraProvider.unbindAll()

            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewCamera.surfaceProvider)

            // Asks for 1280x720 with FALLBACK_RULE_NONE, so the strategy names no nearby size to
            // use instead.
            val portraitResolution = Size(1280, 720)
            val resolutionSelector = ResolutionSelector.Builder()
                .setResolutionStrategy(
                    ResolutionStrategy(
                        portraitResolution,
                        ResolutionStrategy.FALLBACK_RULE_NONE
                    )
                )
                .build()
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so each
            // analysis works on the newest frame.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                .setResolutionSelector(resolutionSelector)
                .build()
            analysis.setAnalyzer(
                cameraExecutor, QRCodeAnalyzer { qrCode ->
                    lifecycle.coroutineScope.launch(Dispatchers.Main) {
                        if (qrCode.isEmpty()) {
                            showErrorMessageDialog(
                                getString(R.string.invalid_qr_code),
                                getString(R.string.invalid_qr_code_message)
                            )
                        } else {
                            qrResult = qrCode
                            viewModel.firstTimeDeviceRegistration(qrResult)
                        }
                    }
                }
            )

            // Binding to this activity's lifecycle starts and stops the camera along with it.
            cameraProvider.bindToLifecycle(
                this,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                analysis
            )
        }, ContextCompat.getMainExecutor(this))
    }

    internal fun showErrorMessageDialog(title: String, message: String) {
        // Builds and shows a new dialog only if the current one isn't showing, so errors from many
        // frames don't stack dialogs; the first call checks the empty instance made in onCreate.
        if (!messageDialog.isVisible) {
            messageDialog = MessageDialog(
                title,
                message,
                getString(R.string.ok)
            )
            // Clears the dismiss listener before dismissing, so the navigation below runs once
            // rather than a second time from the dismiss path.
            messageDialog.setOnButtonClick {
                finishAffinity()
                messageDialog.startActivity(
                    Intent(
                        this@MLKitQRScannerActivity,
                        QrLoginActivity::class.java
                    )
                )
                messageDialog.setOnDismissListener {}
                messageDialog.dismiss()
            }
            // Closing the dialog without its button takes the same route back to QrLoginActivity.
            messageDialog.setOnDismissListener {
                finishAffinity()
                messageDialog.startActivity(
                    Intent(
                        this@MLKitQRScannerActivity,
                        QrLoginActivity::class.java
                    )
                )
            }
            messageDialog.show(supportFragmentManager, messageDialog.tag)
        }
    }

    private fun showSingleSignInDialog() {
        if (!singleSignInDialog.isVisible) {
            // A fresh instance each time, so the listeners below attach to the dialog actually
            // shown.
            singleSignInDialog = SingleSignInDialog()
            singleSignInDialog.setOnPositiveButtonClick {
                // Resends the stored code with true, and clears the dismiss listener so closing
                // the dialog keeps the user here to wait for the next login event.
                viewModel.firstTimeDeviceRegistration(qrResult, true)
                singleSignInDialog.setOnDismissListener {}
                singleSignInDialog.dismiss()
            }
            singleSignInDialog.setOnNegativeButtonClick {
                finishAffinity()
                singleSignInDialog.startActivity(
                    Intent(
                        this@MLKitQRScannerActivity,
                        QrLoginActivity::class.java
                    )
                )
            }
            singleSignInDialog.setOnDismissListener {
                finishAffinity()
                singleSignInDialog.startActivity(
                    Intent(
                        this@MLKitQRScannerActivity,
                        QrLoginActivity::class.java
                    )
                )
            }
            singleSignInDialog.show(supportFragmentManager, singleSignInDialog.tag)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown stops new analysis tasks from being accepted; qrResult is emptied with it.
        cameraExecutor.shutdown()
        qrResult = ""
    }
}
