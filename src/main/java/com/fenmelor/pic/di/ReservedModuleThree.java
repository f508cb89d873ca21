/*
 * Empty final class; it declares no fields or methods at all.
 */
package com.fenmelor.pic.di;

public final class ReservedModuleThree {}
