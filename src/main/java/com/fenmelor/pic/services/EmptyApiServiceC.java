/*
 * Adds nothing to ApiService; it inherits the request builders and defaults unchanged.
 */
package com.fenmelor.pic.services;

public class EmptyApiServiceC extends ApiService {
}
