/*
 * Reads all stored countries from Room and bulk-inserts a list of them.
 */
package com.torronia.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torronia.room.entities.Country

/**
 * REPLACE overwrites any row that shares a sid; neither call suspends.
 */
@Dao
interface CountryDao {

    @Query("Select * from COUNTRY")
    fun getCountryList(): List<Country>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCountryList(countries: List<Country>)
}
