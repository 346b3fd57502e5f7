/*
 * Adds an untyped list of items to a pair of strings and returns it unchanged.
 */
package pairs;

import java.util.List;

public class ItemPair extends StringPair{

    private final List items;

    public ItemPair(List items, String first, String second) {
        super(first, second);
        this.items = items;
    }

    public List getItems(){return items;}


}
