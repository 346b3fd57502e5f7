/*
 * A single getter; each implementer returns the int for its item.
 */
package keys;

/**
 * A list item keyed by an int: the Today list's card type.
 */
public interface IntProvider {
    int getValue();
}
