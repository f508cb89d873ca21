package com.fenmelor.pic.clientlist;

/** Marker for navigation action in {@link ClientListFragmentDirections}. */
public final class ClientListUpdateMarker{}
