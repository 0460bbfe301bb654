package com.yx.singer.home;

/**
 * Marker class that triggers data binding code generation.
 */
public class DataBindingTriggerClass {
}
