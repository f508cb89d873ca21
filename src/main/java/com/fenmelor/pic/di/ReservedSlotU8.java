/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.fenmelor.pic.di;

public final class ReservedSlotU8 {}
