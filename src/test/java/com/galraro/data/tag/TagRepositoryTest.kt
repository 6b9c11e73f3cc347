/*
 * Reads tag "Rock" by name and the GENRE tag list through TagRepository. It then stops the server
 * and expects the same genre names, in the same order, from what the repository kept.
 */
package com.galraro.data.tag

import app.library.queries.RealmCache
import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.tag.model.TagType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tags read through the app's TagRepository from the stand-in: one by name, and a type's list kept for offline reads. */
@RunWith(RobolectricTestRunner::class)
class TagRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    private val tags = server.retrofit().let { TagRepository(context, it, it, RealmCache(context)) }

    @After
    fun stop() = server.stop()

    @Test
    fun aTagIsReadByNameAndATypesTagsAreKept() {
        assertEquals(92, tags.fetchTag("Rock").blockingGet().id)

        val genres = tags.getTagsOfType(TagType.GENRE).blockingGet().map { it.name }
        assertEquals(listOf("Pop", "Rock", "Jazz"), genres)
        // With the server stopped, the second getTagsOfType can only succeed from local storage.
        server.stop()
        assertEquals(genres, tags.getTagsOfType(TagType.GENRE).blockingGet().map { it.name })
    }
}
