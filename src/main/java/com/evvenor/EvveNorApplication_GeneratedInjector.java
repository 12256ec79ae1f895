/*
 * SingletonC implements this single method to inject an EvveNorApplication instance's
 * dependencies.
 */
package com.evvenor;

public interface EvveNorApplication_GeneratedInjector {
  void injectEvveNorApplication(EvveNorApplication object);
}
