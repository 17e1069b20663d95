package com.torronia.start

import android.os.Looper
import com.torronia.stub.backend.StubBackend
import com.torronia.ui.login.view.QrLoginActivity
import com.torronia.ui.login.view.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val backend = StubBackend()

    @Before
    fun setUp() {
        backend.start()
        System.setProperty("torronia.base_url", backend.url())
        System.setProperty("torronia.socket_url", backend.socketUrl())
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun freshInstallOpensQrLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        var next = shadowOf(splash).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(QrLoginActivity::class.java.name, next?.component?.className)
    }
}
