/*
 * Suspending read and write of whether the terms were accepted.
 */
package com.evvenor.domain.terms.repositories

interface TermsRepository {
    suspend fun getTermsAccepted(): Boolean
    suspend fun setTermsAccepted(accepted: Boolean)
}
