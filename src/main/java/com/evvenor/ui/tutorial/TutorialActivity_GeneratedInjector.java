/*
 * Injection hook that Hilt_TutorialActivity casts its activity component to.
 */
package com.evvenor.ui.tutorial;

public interface TutorialActivity_GeneratedInjector {
  void injectTutorialActivity(TutorialActivity tutorialActivity);
}
