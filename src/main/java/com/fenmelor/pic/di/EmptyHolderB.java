/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.fenmelor.pic.di;

public final class EmptyHolderB {
}
