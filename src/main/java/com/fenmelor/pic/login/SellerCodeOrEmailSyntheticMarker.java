package com.fenmelor.pic.login;

/**
 * Marker type for the synthetic constructor of
 * {@link SellerCodeOrEmailDirections.ActionSellerCodeOrEmailToLoginWithEmail}.
 */
public final class SellerCodeOrEmailSyntheticMarker {
}
