package com.fenmelor.pic.home;

/**
 * Marker type that selects an overloaded constructor of the client list action.
 */
public final class ClientListActionMarker {
}
