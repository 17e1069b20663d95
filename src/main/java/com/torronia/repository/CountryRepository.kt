/*
 * Supplies country data from three places: a database table through db.countryDao, an injected
 * list that getCountryList returns as it is, and a remote identifyCountry call wrapped by
 * safeApiCall.
 */
package com.torronia.repository

import com.torronia.di.Db
import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.dto.CountryIdentificationResponse
import com.torronia.ui.dashboard.dto.NumberRequest
import com.torronia.utils.api.Resource
import com.torronia.utils.api.SafeApiCall
import retrofit2.Response
import javax.inject.Inject

class CountryRepository @Inject constructor(
    private val apiService: ApiInterface,
    private val db: Db,
    private val countryList: List<Country>
) : SafeApiCall() {

    fun getCountryListFromDatabase(): List<Country>? {
        return db.countryDao.getCountryList()
    }

    /**
     * Writes only when the stored list is null or empty, so the table is seeded once; a later call
     * with another list leaves existing rows as they are.
     */
    fun insertCountryListToDatabase(countryList: List<Country>) {
        if (getCountryListFromDatabase() != null)
            if (getCountryListFromDatabase()!!.isNotEmpty())
                return

        db.countryDao.insertCountryList(countryList)
    }

    fun getCountryList() = countryList

    suspend fun identifyCountry(numberRequest: NumberRequest): Resource<Response<MasterResponse<CountryIdentificationResponse>>> {
        return safeApiCall { apiService.identifyCountry(numberRequest) }
    }
}
