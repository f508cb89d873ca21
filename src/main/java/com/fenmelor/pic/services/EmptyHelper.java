/*
 * Declares an empty final class that has no members or behavior.
 */
package com.fenmelor.pic.services;

public final class EmptyHelper {
}
