/*
 * Turns a QR token into a logged-in device in two steps: it registers the device, then logs it in
 * with the device id and code from the register reply. Each step's Resource is re-wrapped so that
 * an Error always carries a message, using the try_again_later string when none came back. A
 * register Error stops the chain, so the login call is never made. Otherwise the login Resource is
 * what the caller gets.
 */
package com.torronia.usecases.authentication

import com.torronia.R
import com.torronia.model.devices.DeviceLoginRequestBody
import com.torronia.model.devices.DeviceLoginResponseBody
import com.torronia.model.devices.DeviceRegisterRequestBody
import com.torronia.model.devices.DeviceRegisterResponseBody
import com.torronia.usecases.devices.LoginDeviceUseCase
import com.torronia.usecases.devices.RegisterDeviceUseCase
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import javax.inject.Inject

class AuthenticationDeviceUseCase @Inject constructor(
    private val registerDeviceUseCase: RegisterDeviceUseCase,
    private val loginDeviceUseCase: LoginDeviceUseCase,
) {
    suspend operator fun invoke(qrToken: String, reRegister: Boolean = false): Resource<DeviceLoginResponseBody?> {
        val deviceRegisterRequestBody = DeviceRegisterRequestBody(qrToken, reRegister)
        val registerDeviceResource = registerDevice(deviceRegisterRequestBody)
        when(registerDeviceResource) {
            is Resource.Success -> {
                // The register reply's deviceId and code become the login's device uid and
                // challenge, which is why login can only run after register succeeds.
                val deviceLoginRequestBody = getDeviceLoginRequestBody(registerDeviceResource.data)
                return loginDevice(deviceLoginRequestBody)
            }
            is Resource.Error -> {
                return Resource.Error(registerDeviceResource.message ?: UiText.StringResource(R.string.try_again_later))
            }
        }
    }

    private suspend fun loginDevice(deviceLoginRequestBody: DeviceLoginRequestBody): Resource<DeviceLoginResponseBody?> {
        val resource = loginDeviceUseCase.invoke(deviceLoginRequestBody)
        return when(resource) {
            is Resource.Success -> {
                // Success data is passed on unchanged, null included.
                Resource.Success(resource.data)
            }
            is Resource.Error -> {
                Resource.Error(resource.message ?: UiText.StringResource(R.string.try_again_later))
            }
        }
    }

    private suspend fun registerDevice(deviceRegisterRequestBody: DeviceRegisterRequestBody) : Resource<DeviceRegisterResponseBody?> {
        val resource = registerDeviceUseCase.invoke(deviceRegisterRequestBody)
        return when(resource) {
            is Resource.Success -> {
                Resource.Success(resource.data)
            }
            is Resource.Error -> {
                Resource.Error(resource.message ?: UiText.StringResource(R.string.try_again_later))
            }
        }
    }

    private fun getDeviceLoginRequestBody(deviceRegisterResponseBody: DeviceRegisterResponseBody?): DeviceLoginRequestBody {
        // A null reply or a null field becomes an empty string, so login still runs: a reply with
        // deviceId set but code null sends that id with an empty challenge.
        val deviceUid = deviceRegisterResponseBody?.deviceId ?: ""
        val challenge = deviceRegisterResponseBody?.code ?: ""
        return DeviceLoginRequestBody(deviceUid, challenge)
    }
}
