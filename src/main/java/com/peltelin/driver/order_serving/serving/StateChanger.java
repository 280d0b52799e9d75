package com.peltelin.driver.order_serving.serving;

/**
 * The serving page's state changer, handed to its view controller with the view.
 */
public interface StateChanger {
}
