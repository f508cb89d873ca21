/*
 * Mutable pair of ints, readable through its public fields or its two getters.
 */
package com.fenmelor.pic.util;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
