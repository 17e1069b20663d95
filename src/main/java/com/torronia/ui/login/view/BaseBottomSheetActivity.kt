package com.torronia.ui.login.view

import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of SplashActivity, which reaches it through Hilt_SplashActivity.
 */
abstract class BaseBottomSheetActivity : AppCompatActivity()
