/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package com.fenmelor.pic.di;

public final class EmptyPlaceholder3 {
}
