/*
 * Subclasses ApiService without adding anything, so it only inherits the base request helpers.
 */
package com.fenmelor.pic.services;

public class EmptyApiServiceA extends ApiService {
}
