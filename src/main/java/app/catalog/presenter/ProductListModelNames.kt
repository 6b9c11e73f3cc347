package app.catalog.presenter

import app.sync2.ProductListModel
import com.galraro.data.user.UserRepository
import g8.AnalyticsContext

// The product lists' facade under the names MyMusicPresenter reads it by.

/** The local store holding the play histories. */
internal val ProductListModel.historyDao: AnalyticsContext get() = contentRepository

/** The signed-in user's store. */
internal val ProductListModel.userStore: UserRepository get() = userRepository
