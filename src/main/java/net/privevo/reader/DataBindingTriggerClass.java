package net.privevo.reader;

/**
 * This empty class is used as trigger class to generate `DataBinding` generated classes into this
 * module.
 */
public class DataBindingTriggerClass {
}
