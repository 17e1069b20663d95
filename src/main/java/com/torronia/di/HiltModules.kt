/*
 * Supplies app-wide objects to Hilt: one OkHttpClient shared by two Retrofit APIs, preference
 * wrappers, the Room database and its contact DAO, a phone-number utility, and a country list read
 * from assets. Requests pass through TokenInterceptor, then logging, then ReAuthInterceptor, which
 * broadcasts on a 401. Every provider except baseUrl is @Singleton, so each of those objects is
 * built once per application.
 */
package com.torronia.di

import android.content.Context
import androidx.room.Room
import com.torronia.network.ApiInterface
import com.torronia.network.TokenInterceptor
import com.torronia.network.interfaces.DeviceApiInterface
import com.torronia.preferences.AccountPreference
import com.torronia.preferences.ContactDao
import com.torronia.preferences.CountryDefaultPreference
import com.torronia.preferences.DevicePreference
import com.torronia.preferences.LoginPreference
import com.torronia.preferences.NotificationSettingPreference
import com.torronia.preferences.UserPreferences
import com.torronia.repository.AuthenticationRepository
import com.torronia.room.entities.Country
import com.torronia.ui.login.usecase.AccessTokenFromRefreshToken
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object HiltModules {

    /**
     * This is unscoped, so it is re-read on each injection; a torronia.base_url system property
     * overrides the default and, for Retrofit, must end with '/'.
     */
    @Provides
    fun baseUrl() = System.getProperty("torronia.base_url") ?: "https://api.service.example/"

    /**
     * Each API interface gets its own Retrofit instance, but both share the singleton OkHttpClient
     * and so share its interceptors and timeouts.
     */
    @Provides
    @Singleton
    fun provideApiService(url: String, okHttpClient: OkHttpClient): ApiInterface = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
        .create(ApiInterface::class.java)

    @Provides
    @Singleton
    fun provideDeviceApiInterface(url: String, okHttpClient: OkHttpClient): DeviceApiInterface = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
        .create(DeviceApiInterface::class.java)

    @Provides
    @Singleton
    fun provideOkHttpClient(reAuthInterceptor: ReAuthInterceptor, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Interceptors run in the order they are added, so logging sees requests after
        // TokenInterceptor has run, and ReAuthInterceptor sits closest to the network and checks
        // the server's status first. Connect, read and write each time out after one minute.
        return OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(reAuthInterceptor)
            .build()
    }

    /**
     * BASIC logs only the request line and response status, without headers or bodies.
     */
    @Provides
    @Singleton
    fun provideHTTPLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    /**
     * It takes the application context, so this interceptor, which lives as long as the app, holds
     * no reference to an activity.
     */
    @Provides
    @Singleton
    fun provideReAuthInterceptor(@ApplicationContext context: Context, db: Db) = ReAuthInterceptor(context, db)

    @Provides
    @Singleton
    fun provideAccessTokenFromRefreshToken(authenticationRepository: AuthenticationRepository, loginPreference: LoginPreference): AccessTokenFromRefreshToken =
        AccessTokenFromRefreshToken(authenticationRepository, loginPreference)

    //Shared Preferences
    @Provides
    @Singleton
    fun provideDevicePreference(@ApplicationContext app: Context) = DevicePreference(app)

    /**
     * Hilt matches on the LoginPreference return type, not on the provider's name.
     */
    @Provides
    @Singleton
    fun provideTokenPreference(@ApplicationContext app: Context) = LoginPreference(app)

    @Provides
    @Singleton
    fun provideCountryDefaultPreference(@ApplicationContext app: Context) = CountryDefaultPreference(app)

    @Provides
    @Singleton
    fun provideAccountPreference(@ApplicationContext context: Context) = AccountPreference(context)

    @Provides
    @Singleton
    fun provideNotificationSettingPreference(@ApplicationContext context: Context) = NotificationSettingPreference(context)

    @Provides
    @Singleton
    fun provideUserPreferences(@ApplicationContext context: Context) = UserPreferences(context)

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext app: Context): Db {
        // The file is named appdb; when no migration leads from the stored version to the current
        // one, Room drops and recreates every table.
        return Room.databaseBuilder(app, Db::class.java, "appdb")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Only ContactDao is bound here; CountryDao is reachable only through Db.countryDao.
     */
    @Provides
    @Singleton
    fun provideContactDao(db: Db): ContactDao {
        return db.contactDao
    }

    /**
     * A single instance is created with the application context and shared across the app.
     */
    @Provides
    @Singleton
    fun providePhoneNumber(@ApplicationContext app: Context): PhoneNumberUtil {
        return PhoneNumberUtil.createInstance(app)
    }

    @Provides
    @Singleton
    fun provideCountryListFromJSON(@ApplicationContext context: Context): List<Country> {
        val gson = Gson()
        // AssetManager.open throws if countries.json is missing, so startup fails rather than
        // producing an empty list.
        val bufferedReader = context.assets?.open("countries.json")?.bufferedReader()
        // Gson reads the whole file as a JSON array of Country, and use closes the reader even if
        // parsing throws.
        val countryBookArray = bufferedReader.use { gson.fromJson(it, Array<Country>::class.java) }
        // The array is copied into a java.util.ArrayList, so it is returned behind the List type.
        return ArrayList(countryBookArray.toList())
    }
}
