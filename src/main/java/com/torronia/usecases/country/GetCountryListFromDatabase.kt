/*
 * Reads the stored countries and returns fresh copies in which only the entries whose id equals
 * the given selected id are marked selected.
 */
package com.torronia.usecases.country

import com.torronia.repository.CountryRepository
import com.torronia.room.entities.Country
import javax.inject.Inject

class GetCountryListFromDatabase @Inject constructor(
    private val countryRepository: CountryRepository
) {
    /**
     * A missing or empty table gives an empty list.
     */
    operator fun invoke(selectedCountryId: String?): MutableList<Country> {
        val countries = countryRepository.getCountryListFromDatabase() ?: emptyList()
        val fromDatabase = mutableListOf<Country>()

        if (countries.isNotEmpty()) {
            countries.forEach { country ->
                val isSelectedCountry = selectedCountryId == country.id
                // A new Country is built rather than the loaded one changed, so the repository's
                // objects keep their own isSelected while every other field is copied. For
                // example, ids A and B with selectedCountryId B give A unselected and B selected.
                val countryFromDatabase = Country(
                    id = country.id,
                    name = country.name,
                    alphaCode = country.alphaCode,
                    dialingCode = country.dialingCode,
                    flagUrl = country.flagUrl,
                    isSelected = isSelectedCountry
                )
                fromDatabase.add(countryFromDatabase)
            }
            return fromDatabase
        }

        return mutableListOf()
    }
}
