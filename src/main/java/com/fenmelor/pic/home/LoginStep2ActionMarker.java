package com.fenmelor.pic.home;

/**
 * Marker type that selects an overloaded constructor of the login step 2 action.
 */
public final class LoginStep2ActionMarker {
}
