/*
 * Builds the Koin graph that every backend call goes through. A login token holder feeds an OkHttp
 * interceptor, and that client goes into one Retrofit instance whose converter factory gets the
 * response key. Retrofit creates each service interface, and each repository wraps its service.
 * Every binding is a single, so all repositories share one client, one token holder and one
 * converter. Host and response key are read from Koin properties when Retrofit is first resolved,
 * so they must be set before any service or repository is first requested.
 */
package com.ralterix.android.repository.network

import android.content.Context
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.converter.AESConverterFactory
import com.ralterix.android.repository.network.api.service.BloodOxygenService
import com.ralterix.android.repository.network.api.service.BloodPressureService
import com.ralterix.android.repository.network.api.service.BloodPressureSugarService
import com.ralterix.android.repository.network.api.service.BloodSugarService
import com.ralterix.android.repository.network.api.service.FoodService
import com.ralterix.android.repository.network.api.service.LoginService
import com.ralterix.android.repository.network.api.service.MedicineService
import com.ralterix.android.repository.network.api.service.UserService
import data.BloodOxygenRepository
import data.BloodPressureRepository
import data.BloodPressureSugarRepository
import data.BloodSugarRepository
import data.FoodRepository
import data.LoginRepository
import data.MedicineRepository
import data.UserRepository
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

/** Koin property: the backend's address without a trailing slash (also used for article pages). */
const val PROPERTY_HOST = "host"

/** Koin property: the 16-character key the server encrypts answers with; "" = plain JSON. */
const val PROPERTY_RESPONSE_KEY = "responseKey"

const val DEFAULT_HOST = "http://127.0.0.1:8080"

const val DEFAULT_RESPONSE_KEY = ""

/**
 * OkHttp (adds the login token header; the token is kept in the "network" prefs when Koin has an
 * Android context), Gson, Retrofit with AESConverterFactory, the services and the repositories
 * over them.
 */
val networkModule = module {
    // getOrNull lets the graph resolve without an Android context; AuthToken then receives null in
    // place of the "network" preferences.
    single { AuthToken(getOrNull<Context>()?.getSharedPreferences("network", Context.MODE_PRIVATE)) }
    single { Gson() }
    single {
        val authToken = get<AuthToken>()
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = authToken.token
                val request = chain.request()
                chain.proceed(
                    if (token.isNullOrEmpty()) request
                    else request.newBuilder().header(AuthToken.HEADER, token).build()
                )
            }
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(getProperty(PROPERTY_HOST, DEFAULT_HOST).trimEnd('/') + "/")
            .client(get())
            .addConverterFactory(AESConverterFactory(get(), getProperty(PROPERTY_RESPONSE_KEY, DEFAULT_RESPONSE_KEY)))
            .build()
    }
    // Each service is created once from the shared Retrofit, so all of them use its token
    // interceptor and AES converter.
    single { get<Retrofit>().create(BloodPressureService::class.java) }
    single { get<Retrofit>().create(BloodSugarService::class.java) }
    single { get<Retrofit>().create(BloodOxygenService::class.java) }
    single { get<Retrofit>().create(BloodPressureSugarService::class.java) }
    single { get<Retrofit>().create(FoodService::class.java) }
    single { get<Retrofit>().create(LoginService::class.java) }
    single { get<Retrofit>().create(MedicineService::class.java) }
    single { get<Retrofit>().create(UserService::class.java) }
    single { BloodPressureRepository(get()) }
    single { BloodSugarRepository(get()) }
    single { BloodOxygenRepository(get()) }
    single { BloodPressureSugarRepository(get()) }
    single { FoodRepository(get()) }
    // The second argument is the same AuthToken single the interceptor reads, so a token kept
    // after login reaches all later requests.
    single { LoginRepository(get(), get()) }
    single { MedicineRepository(get()) }
    single { UserRepository(get()) }
}
