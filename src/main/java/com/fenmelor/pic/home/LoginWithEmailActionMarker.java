package com.fenmelor.pic.home;

/**
 * Marker type that selects an overloaded constructor of the login with e-mail action.
 */
public final class LoginWithEmailActionMarker {
}
