package com.fenmelor.pic.login;

/**
 * Marker type for the synthetic constructor of
 * {@link Step2Directions.ActionStep2ToUpdateFragment}.
 */
public final class Step2SyntheticMarker {
}
