/*
 * Shows a full-screen error page whose image, title and description depend on the ErrorType in the
 * launching intent, with the server error page as the fallback. The Try Again button checks
 * connectivity: when online it restarts the app at SplashActivity, otherwise it switches the page
 * to the no-connection variant.
 */
package com.torronia.ui.errorState

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torronia.R
import com.torronia.databinding.ActivityErrorStateBinding
import com.torronia.extensions.isInternetConnected
import com.torronia.ui.login.view.SplashActivity

class ErrorStateActivity : AppCompatActivity() {

    private lateinit var binding: ActivityErrorStateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityErrorStateBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)

        // Without an error type the server error layout is shown
        val errorType = intent.getSerializableExtra("errorStateKey")
        // The extra is read back as a Serializable and compared with each ErrorType constant; a
        // missing extra skips let and runs the elvis branch instead.
        errorType?.let {
            when (errorType) {
                ErrorType.NO_INTERNET_CONNECTION -> showNoInternetConnectionLayout()
                ErrorType.SERVER_ERROR -> showServerErrorLayout()
            }
        } ?: showServerErrorLayout()

        binding.btnTryAgain.setOnClickListener {
            if (isInternetConnected) {
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
                // Finishing removes this screen from the back stack, so pressing Back from the
                // splash flow does not return to the error page.
                finish()
            } else {
                showNoInternetConnectionLayout()
            }
        }
    }

    private fun showNoInternetConnectionLayout() {
        binding.ivError.setImageResource(R.drawable.no_internet_connection)
        binding.tvErrorTitle.text = getString(R.string.no_internet_connection_title)
        binding.tvErrorDescription.text = getString(R.string.no_internet_connection_description)
    }

    private fun showServerErrorLayout() {
        binding.ivError.setImageResource(R.drawable.something_went_wrong)
        binding.tvErrorTitle.text = getString(R.string.server_error_title)
        binding.tvErrorDescription.text = getString(R.string.server_error_description)
    }

}
