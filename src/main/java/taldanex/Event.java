/*
 * An empty public class that declares no fields or methods.
 */
package taldanex;

public class Event {
}
