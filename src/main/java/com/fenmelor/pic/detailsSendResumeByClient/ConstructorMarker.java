package com.fenmelor.pic.detailsSendResumeByClient;

// Marker parameter type that selects the constructor overload used by the factory method.
public final class ConstructorMarker {
}
