package com.fenmelor.pic.login;

/**
 * Marker type for the synthetic constructor of
 * {@link Step1Directions.ActionStep1ToStep2}.
 */
public final class Step1SyntheticMarker {
}
