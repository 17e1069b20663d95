/*
 * Asks the server which country a phone number belongs to and maps the answer onto the injected
 * country list. The response must be a successful HTTP response with a non-null body and status
 * 200. It then returns the first list entry whose alpha code and dialing code both match the
 * response. If none match, it returns a fixed United States entry instead of an error. Non-200
 * statuses, empty bodies, failed HTTP responses and repository errors become Error results.
 */
package com.torronia.usecases.country

import com.torronia.R
import com.torronia.repository.CountryRepository
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.dto.NumberRequest
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class IdentifyCountryUseCase @Inject constructor(
    private val countryRepository: CountryRepository,
    private val countryList: List<Country>
) {

    suspend operator fun invoke(phoneNumber: String): Resource<Country> {
        // The raw number is wrapped in a request body; no formatting or validation happens here.
        val numberRequest = NumberRequest(number = phoneNumber)
        return when (val response = countryRepository.identifyCountry(numberRequest)) {
            is Resource.Success -> {
                if (response.data?.isSuccessful == true) {
                    val data = response.data?.body()
                    if (data != null) {
                        val identificationResponse = data.data
                        if (data.status == 200) {
                            // The return inside the forEach lambda leaves invoke itself, so the
                            // first match wins even if later entries also match, and an empty
                            // countryList goes straight to the fallback.
                            countryList.forEach { country ->
                                if (country.alphaCode == identificationResponse.alphaCode &&
                                    country.dialingCode == identificationResponse.countryCode
                                ) {
                                    return Resource.Success(country)
                                }
                            }
                            return Resource.Success(
                                Country(
                                    alphaCode = "US",
                                    dialingCode = "+1",
                                    flagUrl = "https://flagcdn.com/w160/us.webp",
                                    id = "af001552-8a82-11ee-a107-7bdade5db407",
                                    name = "United States of America"
                                )
                            )
                        } else {
                            Resource.Error(UiText.DynamicString(data.msg))
                        }
                    } else {
                        Resource.Error(
                            response.message ?: UiText.StringResource(R.string.try_again_later)
                        )
                    }
                } else {
                    ApiUtils.handleApiError(response.data?.errorBody())
                }
            }

            is Resource.Error -> {
                Resource.Error(
                    response.message ?: UiText.StringResource(R.string.try_again_later)
                )
            }
        }
    }

}
