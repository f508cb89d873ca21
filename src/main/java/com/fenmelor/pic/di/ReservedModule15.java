/*
 * Empty final class: it declares no fields or methods, only the implicit constructor.
 */
package com.fenmelor.pic.di;

public final class ReservedModule15 {
}
