/*
 * Plain Serializable holder reached through TripDetailData; feedbackSatisfaction feeds the rating
 * dialogs, and each questionnaire entry is one question.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.List;

/**
 * The evaluation part of a trip detail: the satisfaction rating, the questionnaire and the text of
 * the detail entrance.
 */
public class EvaluateInfo implements Serializable {
    public FeedbackSatisfaction feedbackSatisfaction;
    public List<FeedbackQuestionnaire> feedbackQuestionnaireList;
    public String feedbackChangeText;
}
