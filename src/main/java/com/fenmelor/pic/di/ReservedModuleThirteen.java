/*
 * An empty final class with no fields, methods or behavior.
 */
package com.fenmelor.pic.di;

public final class ReservedModuleThirteen {}
