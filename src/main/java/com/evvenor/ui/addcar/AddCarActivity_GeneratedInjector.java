/*
 * Declares the one method through which an AddCarActivity receives its injected dependencies.
 */
package com.evvenor.ui.addcar;

public interface AddCarActivity_GeneratedInjector {
  void injectAddCarActivity(AddCarActivity addCarActivity);
}
