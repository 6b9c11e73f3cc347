package storage

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import consent.ui.model.ConsentDataHolder
import consent.ui.model.ServiceModel

/** The consent SDK's stored state: settings, TCF data and the buffer of consents not yet sent. */
interface StorageApi {
    fun getSettings(): StorageSettings
    fun getTcf(): StorageTCF
    fun getConsentsBuffer(): ConsentsBuffer
    fun applyMigration(currentVersion: Int, newVersion: Int)
    fun saveSettings(settings: ConsentDataHolder, services: List<ServiceModel>)
    fun saveConsentsBuffer(buffer: ConsentsBuffer)
    fun clear()
}
