/*
 * Serializable rating data read by FeedbackSubmitDialog, which titles its list with titleEvaluate
 * and shows each choice's iconText.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.List;

/**
 * The satisfaction rating of a finished trip: its title, its choices and whether it was answered.
 */
public class FeedbackSatisfaction implements Serializable {
    public String titleEvaluate;
    /** 1 when the driver already rated, else 0. */
    public int isReplied;
    /**
     * Dialog list positions index this list directly.
     */
    public List<ContentEvaluate> contentEvaluateCollection;
}
