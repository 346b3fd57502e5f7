/*
 * Wraps an int as a key with value equality, so two IntKey objects holding the same number match
 * as hash map keys or set members.
 */
package com.dravelio.ring.health;

public class IntKey implements keys.IntProvider {
    private final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        return ((IntKey) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
