/*
 * Abstract holder for two strings that are set in the constructor and only read afterwards, since
 * no setters exist.
 */
package pairs;

public abstract class StringPair {

    private String first;
    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond(){
        return second;
    }

    public String getFirst(){
        return first;
    }

}
