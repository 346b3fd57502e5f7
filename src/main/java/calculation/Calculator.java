package calculation;

/**
 * The calculate variable of activity_other's binding. The layout binds no expression to it, so it
 * carries no members.
 */
public class Calculator {
}
