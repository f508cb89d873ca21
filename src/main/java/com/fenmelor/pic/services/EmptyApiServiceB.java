/*
 * Extends ApiService and adds no members, behaving exactly like its parent.
 */
package com.fenmelor.pic.services;

public class EmptyApiServiceB extends ApiService {
}
