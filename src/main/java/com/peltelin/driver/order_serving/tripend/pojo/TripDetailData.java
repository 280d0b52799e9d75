/*
 * Serializable trip detail whose evaluateInfo carries the rating and questionnaire data for the
 * trip-end evaluation views.
 */
package com.peltelin.driver.order_serving.tripend.pojo;

import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo;

import java.io.Serializable;

/**
 * The trip detail of a finished order.
 */
public class TripDetailData implements Serializable {
    public EvaluateInfo evaluateInfo;
}
