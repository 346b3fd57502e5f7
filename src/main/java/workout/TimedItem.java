/*
 * Adds a boxed timestamp to the integer value held by the IntKey superclass.
 */
package workout;

import com.dravelio.ring.health.IntKey;

public class TimedItem extends IntKey {

    Long timeStamp;

    public TimedItem(int value, long timeStamp) {
        super(value);
        this.timeStamp = timeStamp;
    }

    public Long getTimeStamp(){
        return timeStamp;
    }

}
