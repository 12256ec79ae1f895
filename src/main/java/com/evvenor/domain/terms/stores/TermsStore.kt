package com.evvenor.domain.terms.stores

/**
 * Storage for the terms-accepted flag, kept apart from the repository.
 */
interface TermsStore {

    /** Returns whether T&Cs have been accepted. */
    suspend fun getTermsAccepted(): Boolean

    /** Persists whether T&Cs have been accepted. */
    suspend fun setTermsAccepted(accepted: Boolean)

}
