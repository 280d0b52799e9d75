/*
 * Serializable holder for one rating choice, passed whole in the fragment arguments of
 * EvaluateDialogFragment and listed by FeedbackSubmitDialog.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;

/**
 * One satisfaction choice of a finished trip: its state, icon, texts and whether it was chosen.
 */
public class ContentEvaluate implements Serializable {
    /**
     * Sent to the server as state_evaluate, and picks the icon colour in EvaluateContentView.
     */
    public int stateEvaluate;
    public String iconUnchoseUrl;
    /** Shown under the icon while the trip is not rated yet. */
    public String iconText;
    /** Shown under the icon of the chosen item once rated. */
    public String explainText;
    /** 1 when the driver chose this item. */
    public int isChosen;
}
