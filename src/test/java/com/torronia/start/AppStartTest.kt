/*
 * Checks where the splash screen routes: with no stored session it opens QR login; after
 * saveSession it opens the dashboard, and the test then waits for the backend's "Office line"
 * number in the banner.
 */
package com.torronia.start

import com.torronia.testing.AppRule
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.login.view.QrLoginActivity
import com.torronia.ui.login.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val app = AppRule()

    @Test
    fun freshInstallOpensQrLogin() {
        val next = app.follow(app.launch(SplashActivity::class.java))
        assertEquals(QrLoginActivity::class.java, next.javaClass)
    }

    @Test
    fun savedSessionOpensDashboard() {
        app.saveSession()
        val next = app.follow(app.launch(SplashActivity::class.java))
        assertEquals(DashboardActivity::class.java, next.javaClass)
        // The banner fills in only after the dashboard loads the selected number, hence the wait
        // rather than a direct check.
        app.waitUntil(what = "the selected number in the banner") { app.texts(next).any { "Office line" in it } }
    }
}
