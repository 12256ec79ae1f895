/*
 * Implements the terms repository by passing each read and write straight to the injected
 * TermsStore, adding no caching or logic.
 */
package com.evvenor.domain.terms.repositories.impl

import com.evvenor.domain.terms.repositories.TermsRepository
import com.evvenor.domain.terms.stores.TermsStore

class TermsRepositoryImpl(
    private val store: TermsStore
) : TermsRepository {

    override suspend fun getTermsAccepted(): Boolean {
        return store.getTermsAccepted()
    }

    override suspend fun setTermsAccepted(accepted: Boolean) {
        store.setTermsAccepted(accepted)
    }
}
