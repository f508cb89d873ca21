package com.fenmelor.pic.clientlist;

/** Marker for navigation action in {@link ClientsMapFragmentDirections}. */
public final class ClientsMapActionMarker{}
