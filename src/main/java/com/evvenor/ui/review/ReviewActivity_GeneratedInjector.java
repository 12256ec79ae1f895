/*
 * Declares the one method through which a ReviewActivity receives its injected dependencies.
 */
package com.evvenor.ui.review;

public interface ReviewActivity_GeneratedInjector {
  void injectReviewActivity(ReviewActivity reviewActivity);
}
