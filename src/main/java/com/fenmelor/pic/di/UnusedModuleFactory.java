/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.fenmelor.pic.di;

public final class UnusedModuleFactory {
}
