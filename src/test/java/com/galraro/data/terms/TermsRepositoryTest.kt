/*
 * Checks TermsRepository for user 1. The terms are not latest until fetchTerms runs and are latest
 * afterwards. Once the server stops, the stored document text is still returned.
 */
package com.galraro.data.terms

import backend.BackendServer
import backend.appContext
import backend.retrofit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Terms acceptance through the app's TermsRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TermsRepositoryTest {
    private val server = BackendServer.start(0)
    private val repository = TermsRepository(server.appContext(), server.retrofit())

    @Test
    fun acceptedTermsAreLatestAndTheDocumentIsKeptForOfflineReads() {
        assertFalse(repository.getTermsAndConditions(1, true).blockingGet().isLatest)

        repository.fetchTerms(1).blockingGet()
        val terms = repository.getTermsAndConditions(1, true).blockingGet()
        assertTrue(terms.isLatest)

        server.stop()
        // The second argument is false here and true above, and with the server stopped this read
        // must be answered from the document kept earlier.
        assertEquals(terms.terms.value, repository.getTermsAndConditions(1, false).blockingGet().terms.value)
    }
}
