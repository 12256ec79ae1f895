/*
 * Suspending read and write of whether the tutorial was viewed.
 */
package com.evvenor.domain.tutorial.repositories

interface TutorialRepository {
    suspend fun getTutorialViewed(): Boolean
    suspend fun setTutorialViewed(viewed: Boolean)
}
