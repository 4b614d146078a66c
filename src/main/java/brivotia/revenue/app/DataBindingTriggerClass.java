/*
 * An empty class that holds no state and declares no behavior.
 */
package brivotia.revenue.app;

public class DataBindingTriggerClass{}
