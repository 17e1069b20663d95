package com.torronia.login

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.chaos.view.PinView
import com.torronia.R
import com.torronia.network.TokenInterceptor
import com.torronia.preferences.DevicePreference
import com.torronia.preferences.LoginPreference
import com.torronia.stub.robolectric.QrStandIn
import com.torronia.testing.AppRule
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.errorState.ErrorStateActivity
import com.torronia.ui.login.view.MLKitQRScannerActivity
import com.torronia.ui.login.view.QrLoginActivity
import com.torronia.ui.login.view.SecurityCodeSignInActivity
import com.torronia.ui.login.view.SplashActivity
import com.torronia.utils.view.MessageDialog
import com.torronia.utils.view.SingleSignInDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signing in (QR code, security code), staying signed in, losing the network and the session, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val app = AppRule()

    /**
     * The login screen after a start without a usable session: the splash opens it, and the refused refresh's 401
     * (ReAuthInterceptor) opens it once more in a cleared task; that second one is the screen left.
     */
    private fun login(): QrLoginActivity {
        val splash = app.launch(SplashActivity::class.java)
        assertEquals(QrLoginActivity::class.java, app.follow(splash).javaClass)
        return app.follow(splash) as QrLoginActivity
    }
    private fun saved() = runBlocking { LoginPreference(app.context).getSavedToken().first() }
    private fun deviceId() = runBlocking { DevicePreference(app.context).getDeviceId().first() }
    private fun cachedContacts() = SQLiteDatabase.openDatabase(app.context.getDatabasePath("appdb").path, null, SQLiteDatabase.OPEN_READONLY)
        .use { DatabaseUtils.queryNumEntries(it, "Contact") }

    /** What another client of the backend gets for [path]: its HTTP status. */
    private fun post(path: String, json: String) = OkHttpClient().newCall(Request.Builder().url(app.backend.url() + path)
        .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { it.code }
    private fun refreshes(token: String) = post("auth/token/refresh/", """{"refreshToken":"$token"}""") == 200

    private fun scan(qr: String): MLKitQRScannerActivity {
        val login = login()
        login.requireViewById<View>(R.id.img_qr_code).performClick()
        val scanner = app.follow(login) as MLKitQRScannerActivity
        QrStandIn.supply(qr)
        return scanner
    }

    private inline fun <reified D : DialogFragment> dialog(on: FragmentActivity): D {
        app.waitUntil(what = "a ${D::class.java.simpleName}") { on.supportFragmentManager.fragments.any { it is D && it.isResumed } }
        return on.supportFragmentManager.fragments.filterIsInstance<D>().single()
    }

    private fun securityCode(code: String): SecurityCodeSignInActivity {
        runBlocking { DevicePreference(app.context).saveDeviceId("dev-01") }
        val login = login()
        val button = login.requireViewById<View>(R.id.btn_security_code)
        app.waitUntil(what = "the security code button") { button.isShown }
        button.performClick()
        val screen = app.follow(login) as SecurityCodeSignInActivity
        assertFalse("Login waits for the code", screen.binding.btnLogin.isEnabled)
        screen.binding.pvSecurityCode.setText(code)
        screen.binding.btnLogin.performClick()
        return screen
    }

    private fun assertDashboard(next: android.app.Activity) {
        assertEquals(DashboardActivity::class.java, next.javaClass)
        app.waitUntil(what = "the selected number in the banner") { app.texts(next).any { "Office line" in it } }
    }

    // Job 1: a saved refresh token the backend no longer takes (the session was ended) leads to the login screen
    @Test
    fun refusedSavedSessionOpensQrLogin() {
        val session = app.saveSession()
        assertEquals(200, post("auth/logout/", """{"refreshToken":"${session.refreshToken}"}"""))
        val login = login()
        assertTrue(app.texts(login).contains("Scan the QR code to sign in"))
    }

    // Job 2: the scanned device token registers the device, signs it in and opens the dashboard
    @Test
    fun scannedQrCodeSignsInAndOpensDashboard() {
        assertDashboard(app.follow(scan("QR-LOVELACE-PHONE")))
        val tokens = saved()
        assertEquals(tokens.accessToken, TokenInterceptor.sessionToken)
        assertTrue(refreshes(tokens.refreshToken))
        assertEquals("dev-01", deviceId())
    }

    // Job 3: with a device id stored, the 6-digit security code signs in
    @Test
    fun securityCodeSignsInTheStoredDevice() {
        assertDashboard(app.follow(securityCode("135790")))
        assertTrue(refreshes(saved().refreshToken))
    }

    // Job 4: connectivity lost on the login screen shows the error screen; try again works once it is back
    @Test
    fun losingTheNetworkShowsErrorStateUntilItIsBack() {
        val login = login()
        val network = shadowOf(app.context.getSystemService(ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        val error = app.follow(login) as ErrorStateActivity
        assertTrue(login.isFinishing)
        assertEquals(listOf("No internet connection", error.getString(R.string.no_internet_connection_description), "Try again"), app.texts(error))
        // The first login screen, which a device destroys with its cleared task, outlives it here and reacts too
        while (shadowOf(error).nextStartedActivity != null) continue
        val tryAgain = error.requireViewById<View>(R.id.btn_try_again)
        tryAgain.performClick()
        assertNull(shadowOf(error).nextStartedActivity)
        network.setDefaultNetworkActive(true)
        tryAgain.performClick()
        assertTrue(error.isFinishing)
        assertEquals(QrLoginActivity::class.java, app.follow(app.follow(error)).javaClass)
    }

    // Job 5: a 401 on any call ends the session on the phone: database and tokens cleared, dashboard closed, login shown
    @Test
    fun expiredSessionIsClearedAndLoginShown() {
        app.saveSession()
        val dashboard = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        app.waitUntil(what = "the contacts cached") { cachedContacts() > 0 }
        assertEquals(200, post("auth/logout/", """{"refreshToken":"${saved().refreshToken}"}"""))
        dashboard.binding.bottomNav.selectedItemId = R.id.contacts_fragment
        assertEquals(QrLoginActivity::class.java, app.follow(dashboard).javaClass)
        assertTrue(dashboard.isFinishing)
        assertEquals("" to "", saved().let { it.accessToken to it.refreshToken })
        assertEquals(0L, cachedContacts())
    }

    // Error paths of the sign-in jobs

    @Test
    fun tokenSignedInElsewhereAsksThenSignsTheOtherDeviceOut() {
        val scanner = scan("QR-LOVELACE-TABLET")
        val ask = dialog<SingleSignInDialog>(scanner)
        assertTrue(app.texts(ask.requireView()).contains("Signed in on another device"))
        ask.requireView().requireViewById<View>(R.id.btn_positive_action).performClick()
        assertDashboard(app.follow(scanner))
        assertFalse(refreshes("seed-refresh-tablet"))
        assertTrue(refreshes(saved().refreshToken))
    }

    @Test
    fun unknownQrCodeShowsInvalidQrAndReturnsToLogin() {
        val scanner = scan("QR-NOT-A-DEVICE")
        val message = dialog<MessageDialog>(scanner)
        assertEquals(listOf("Invalid QR code", scanner.getString(R.string.invalid_qr_code_message), "OK"), app.texts(message.requireView()))
        message.requireView().requireViewById<View>(R.id.btn_action).performClick()
        assertEquals(QrLoginActivity::class.java, app.follow(scanner).javaClass)
        assertEquals("", saved().accessToken)
    }

    @Test
    fun wrongSecurityCodeShowsTheErrorOnThePinView() {
        val screen = securityCode("000000")
        val error = screen.requireViewById<TextView>(R.id.tv_error_message)
        app.waitUntil(what = "the error text") { error.isShown }
        assertEquals("Invalid device or code", error.text.toString())
        assertEquals(screen.getColor(R.color.error_color), screen.requireViewById<PinView>(R.id.pv_security_code).currentLineColor)
        assertTrue(generateSequence { shadowOf(screen).nextStartedActivity }.none { it.component != null })
    }
}
