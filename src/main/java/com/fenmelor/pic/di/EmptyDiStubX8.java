/*
 * Declares EmptyDiStubX8, a final class whose body is empty.
 */
package com.fenmelor.pic.di;

public final class EmptyDiStubX8 {
}
