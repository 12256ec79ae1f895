/*
 * Implements the tutorial repository by passing each read and write directly to the injected
 * TutorialStore, with no extra logic.
 */
package com.evvenor.domain.tutorial.repositories.impl

import com.evvenor.domain.tutorial.repositories.TutorialRepository
import com.evvenor.domain.tutorial.stores.TutorialStore

class TutorialRepositoryImpl(
    private val store: TutorialStore
) : TutorialRepository {

    override suspend fun getTutorialViewed(): Boolean {
        return store.getTutorialViewed()
    }

    override suspend fun setTutorialViewed(viewed: Boolean) {
        store.setTutorialViewed(viewed)
    }
}
