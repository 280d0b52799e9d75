/*
 * Serializable holder of one question; its id, body and stage, with one Answer's state and text,
 * are the fields FeedbackQuestionRequest submits.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the trip-end questionnaire with its answers.
 */
public class FeedbackQuestionnaire implements Serializable {
    public String questionId;
    public String questionBody;
    public int questionStage;
    /** 1 when the question was answered, else 0. */
    public int questionAnswerStatus;
    public List<Answer> answerList;

    /**
     * One answer choice; its answerState also picks the icon colour in
     * EvaluateContentView.bindAnswer.
     */
    public static class Answer implements Serializable {
        public int answerState;
        public String answerText;
        /** 1 when this answer was chosen, else 0. */
        public int answerIsChosen;
    }
}
