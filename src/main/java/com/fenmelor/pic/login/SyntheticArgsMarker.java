package com.fenmelor.pic.login;

/**
 * Marker type for the synthetic constructor of
 * {@link AreYouSellerDirections.ActionAreYouSellerToLoginWithEmail}.
 */
public final class SyntheticArgsMarker {
}
