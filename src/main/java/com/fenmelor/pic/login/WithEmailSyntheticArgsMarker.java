package com.fenmelor.pic.login;

/**
 * Marker type for the synthetic constructor of
 * {@link LoginWithEmailDirections.ActionLoginWithEmailToRoleChange}.
 */
public final class WithEmailSyntheticArgsMarker {}
