/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenmelor.pic.cmqaxum2.garnetor;

final public class GarneTorNoArgs {
}
