/*
 * Declares the Room database with Contact and Country tables and exposes a DAO for each.
 */
package com.torronia.di

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torronia.preferences.ContactDao
import com.torronia.room.dao.CountryDao
import com.torronia.room.entities.Contact
import com.torronia.room.entities.Country

/**
 * Changing the version without a migration wipes both tables, because provideDatabase builds this
 * with fallbackToDestructiveMigration.
 */
@Database(
    entities = [Contact::class, Country::class],
    version = 4
)
abstract class Db : RoomDatabase() {
  abstract val contactDao: ContactDao
  abstract val countryDao: CountryDao
}
