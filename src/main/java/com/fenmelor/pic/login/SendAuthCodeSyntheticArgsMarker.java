package com.fenmelor.pic.login;

/**
 * Marker type for the synthetic constructor of
 * {@link SendAuthenticationCodeDirections.ActionSendAuthCodeToUpdateFragment}.
 */
public final class SendAuthCodeSyntheticArgsMarker {}
