/*
 * Declares one method taking a UserActivity to inject; an implementing component supplies its
 * body.
 */
package com.evvenor.ui.user;

public interface UserActivity_GeneratedInjector {
  void injectUserActivity(UserActivity userActivity);
}
