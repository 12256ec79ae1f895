package com.evvenor.domain.tutorial.stores

/**
 * Storage for the tutorial-viewed flag; an unset value reads as false.
 */
interface TutorialStore {

    /** Returns whether the tutorial has been viewed. Defaults to false. */
    suspend fun getTutorialViewed(): Boolean

    /** Persists whether the tutorial has been viewed. */
    suspend fun setTutorialViewed(viewed: Boolean)

}
