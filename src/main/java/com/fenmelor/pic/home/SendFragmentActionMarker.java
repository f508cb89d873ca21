package com.fenmelor.pic.home;

/**
 * Marker type that selects an overloaded constructor of the send action.
 */
public final class SendFragmentActionMarker {
}
