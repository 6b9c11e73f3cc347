package app.core

import android.content.Context
import com.galraro.data.fenririx.FenriRixService
import com.galraro.data.tpauthentication.TpAuthenticationRepository
import app.galsalin.AppConfig
import javax.inject.Provider
import retrofit2.Retrofit
import app.settings.SettingsHelper

// Builds the binding selected by index from the three given providers.
class FamilyAuthFactory(@JvmField val module: SettingsHelper,@JvmField val firstProvider: Provider<*>,@JvmField val secondProvider: Provider<*>,@JvmField val thirdProvider: Provider<*>,@JvmField val index: Int):Provider<Any?> {override fun get():Any {return when(index) {0->FenriRixService(firstProvider.get()as Context,secondProvider.get()as Retrofit,thirdProvider.get()as AppConfig)
else->TpAuthenticationRepository(firstProvider.get()as Context,secondProvider.get()as Retrofit,thirdProvider.get()as AppConfig)
}}}
