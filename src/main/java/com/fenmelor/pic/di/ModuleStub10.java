/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenmelor.pic.di;

public final class ModuleStub10 {
}
