/*
 * Declares the one method through which a ChooseCarActivity receives its injected dependencies.
 */
package com.evvenor.ui.choosecar;

public interface ChooseCarActivity_GeneratedInjector {
  void injectChooseCarActivity(ChooseCarActivity chooseCarActivity);
}
