package extensions

import com.galraro.data.realm.model.roProduct
import io.realm.Realm
import io.realm.RealmResults

/**
 * The stored products by whether the user chose to download them: the flag RealmCache's
 * getProductWithFlag keeps in isFullyDownloaded. ActionDispatcher 24 deletes the ones stored
 * without such a choice.
 */
fun Realm.findUserInitiated(userInitiated: Boolean): RealmResults<roProduct> =
    where(roProduct::class.java).equalTo("isFullyDownloaded", userInitiated).findAll()
