/*
 * Empty final class with no fields, methods or nested types.
 */
package com.fenmelor.pic.orders;

public final class OrderNavDirections {
}
