/*
 * Empty final class with no fields, methods or behaviour of its own.
 */
package com.evvenor;

public final class EvveNorApplication_ComponentTreeDeps {}
