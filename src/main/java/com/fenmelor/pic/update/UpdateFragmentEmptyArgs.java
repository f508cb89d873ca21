package com.fenmelor.pic.update;

// Empty marker type with no members.
public final class UpdateFragmentEmptyArgs {
}
