/*
 * Declares an empty public final class with only its implicit constructor.
 */
package com.fenmelor.pic.di;

public final class UnusedFactoryJ9 {
}
