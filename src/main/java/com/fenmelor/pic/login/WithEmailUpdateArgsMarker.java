package com.fenmelor.pic.login;

/**
 * Marker type for the synthetic constructor of
 * {@link LoginWithEmailDirections.ActionLoginWithEmailToUpdate}.
 */
public final class WithEmailUpdateArgsMarker {
}
