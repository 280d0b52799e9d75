/*
 * Shows a post-trip feedback card made of a title, a row of equally weighted option views and a
 * link text that opens dialogs. Callers first pass the activity, order id, trip id and scene to
 * initGlobalData. They then fill the card either one questionnaire question at a time through
 * refreshQuestionEvaluateView or from a satisfaction model through refreshEvaluateView, and wire
 * the link with refreshEvaluateDetailEntrance. A successful answer advances to the next question,
 * and closing or submitting a dialog calls refreshEvaluateData, which refetches trip detail and
 * redraws or stores the satisfaction model. The feedbackSatisfaction field is shared between the
 * link's click handler and that refetch.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.FeedbackQuestionRequest
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.FeedbackSubmitDialog
import com.peltelin.driver.order_serving.tripend.request.TripEndRequest
import com.peltelin.driver.order_serving.tripend.pojo.TripDetailData
import com.peltelin.driver.util.ToastUtil
import com.didi.sdk.business.view.FragmentDialogManager

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class EvaluateComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the result of inflating with attachToRoot true, which is this component itself, so
     * lookups through it search the inflated children.
     */
    private lateinit var rootView: View
    /**
     * Null until initGlobalData runs; dialog display and the detail toast dereference it with !!,
     * so those clicks need initGlobalData first.
     */
    private var activity: FragmentActivity? = null
    /**
     * refreshEvaluateData does nothing while this is null or empty, and question submission
     * dereferences it with !!.
     */
    private var oid: String? = null
    private var travelId: String?=null
    /**
     * Read only by refreshEvaluateData: scene 1 sends false as the first flag, and scene 3 sends
     * true as the second flag.
     */
    private var scene: Int = 0
    private lateinit var tvEvaluateTitle: KfTextView
    private lateinit var contentContainer: LinearLayout
    private lateinit var detailEntrance: KfTextView
    /**
     * Set by refreshEvaluateDetailEntrance and by a refetch whose response carries a
     * questionnaire; the link's click handler reads this field at click time rather than a
     * captured copy.
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null
    init {
        initGlobalView()
    }

    /**
     * Runs from init, so the three lateinit views are ready before any refresh method is called.
     */
    private fun initGlobalView() {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.hh_main_view_component_evaluate, this, true)
        tvEvaluateTitle = rootView.findViewById(R.id.component_tv_evaluate_title)
        contentContainer = rootView.findViewById(R.id.component_container_evaluate_content)
        detailEntrance = rootView.findViewById(R.id.component_tv_toDetail)
    }

    /**
     * Only stores the values; nothing is fetched or drawn here.
     */
    fun initGlobalData(activity: FragmentActivity?, oid: String?, scene:Int,travelId: String){
        this.activity = activity
        this.oid = oid
        this.travelId=travelId
        this.scene=scene
    }

    /**
     * Draws the question at index, showing only the answers whose chosen flag equals the
     * question's answer status. An unanswered question (status 0) lists every unchosen answer as a
     * clickable option, while an answered one (status 1) shows just its chosen answer, disabled.
     * An index past the end leaves the current content untouched.
     */
    fun refreshQuestionEvaluateView(isAutoRun: Boolean,questionnaireList: List<FeedbackQuestionnaire>, index: Int) {
        if (index >= questionnaireList.size) {
            return
        }
        val feedbackQuestionnaire = questionnaireList[index]
        tvEvaluateTitle.text = feedbackQuestionnaire.questionBody
        val questionAnswerStatus = feedbackQuestionnaire.questionAnswerStatus
        // Each call replaces the whole row, which is what lets a later call for the next index
        // overwrite an answered question.
        if (contentContainer.childCount > 0) {
            contentContainer.removeAllViews()
        }
        for (answer in feedbackQuestionnaire.answerList) {
            // A null answer stops drawing the rest of this question's answers rather than skipping
            // just that one.
            if (answer == null) {
                return
            }

            if (questionAnswerStatus == answer.answerIsChosen) {
                val evaluateQuestionView = EvaluateContentView(contentContainer.context)
                // Zero width with weight 1 splits the row evenly between the shown options.
                val params =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.weight = 1F
                evaluateQuestionView.layoutParams = params
                evaluateQuestionView.setOid(oid)
                evaluateQuestionView.bindAnswer(
                    questionAnswerStatus,
                    answer.answerState,
                    answer.answerText,
                    feedbackQuestionnaire.questionId
                )
                evaluateQuestionView.bindExplain(answer.answerText)

                if (questionAnswerStatus == 1) {
                    evaluateQuestionView.isEnabled = false
                    contentContainer.addView(evaluateQuestionView)
                    // 已回答状态时，自动评价至第一个还没评价的问题
                    if (isAutoRun)
                        // With three questions where the first two are answered, a call at index 0
                        // redraws at 1 and then at 2, so the card ends on the third question. If
                        // all three are answered, the last one stays shown because the
                        // past-the-end call returns early.
                        refreshQuestionEvaluateView(true,questionnaireList, index + 1)
                } else {
                    evaluateQuestionView.isEnabled = true
                    evaluateQuestionView.setOnClickListener {
                        // A tap that DoubleClickUtil reports as a fast repeat is ignored, so one
                        // tap sends one request.
                        if (!DoubleClickUtil.isFastDoubleClick()) {
                            val request = FeedbackQuestionRequest()
                            request.submit(
                                oid!!,
                                feedbackQuestionnaire.questionId,
                                feedbackQuestionnaire.questionBody,
                                feedbackQuestionnaire.questionStage,
                                answer.answerState,
                                answer.answerText,
                                object :
                                    NetRequestCallback<BaseNetResponse> {
                                    override fun onReceiveResponse(
                                        requestID: String?,
                                        response: BaseNetResponse?
                                    ) {
                                        // Marks the local model as answered so the redraw below
                                        // shows this answer as chosen and disabled.
                                        answer.answerIsChosen = 1
                                        feedbackQuestionnaire.questionAnswerStatus = 1
                                        // Redraws this question in its answered state, and the
                                        // next call then replaces it with the following question.
                                        // On the last question the second call returns early, so
                                        // the answered state stays visible.
                                        refreshQuestionEvaluateView(false,questionnaireList, index)
                                        refreshQuestionEvaluateView(false,questionnaireList, index + 1)
                                    }

                                    override fun onReceiveError(
                                        requestID: String?,
                                        response: BaseNetResponse?
                                    ) {
                                        // The model is left unchanged on failure, so the option
                                        // stays clickable for another try.
                                        BusinessApi.getInstance().showToast("fail to upload feedback question data")
                                    }
                                })

                        }
                    }
                    contentContainer.addView(evaluateQuestionView)
                }
            }
        }
    }

    /**
     * Shows the link only when the change text is non-empty and a satisfaction model is present;
     * otherwise the link is hidden.
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        if (!StringUtils.isEmpty(evaluateInfo.feedbackChangeText) && feedbackSatisfaction != null) {
            //详情入口
            detailEntrance.visibility = View.VISIBLE
            detailEntrance.text = evaluateInfo.feedbackChangeText
            // On click, nothing happens when the model's title is empty or when isReplied is
            // neither 0 nor 1.
            detailEntrance.setOnClickListener {
                if (!DoubleClickUtil.isFastDoubleClick()) {
                    if (!StringUtils.isEmpty(feedbackSatisfaction?.titleEvaluate)) {
                        // When the model is unreplied, opens the submit dialog with the model and
                        // the order id, and a submit triggers a refetch.
                        if (feedbackSatisfaction != null && feedbackSatisfaction!!.isReplied == 0) {
                            //仅详情页交互，直接跳出对应提交弹窗
                            val dialog = FeedbackSubmitDialog()
                            val bundle = Bundle()
                            bundle.putSerializable("data_feedbackSatisfaction", feedbackSatisfaction)
                            bundle.putString("order_id", oid)
                            dialog.arguments = bundle
                            dialog.setSubCommitListener(object : SubCommitListener {
                                override fun onSubmitCommit() {
                                    //获取接口
                                    refreshEvaluateData()
                                }
                            })
                            FragmentDialogManager.getInstance()
                                .show(activity!!.supportFragmentManager, dialog, 0)
                        } else if (feedbackSatisfaction != null && feedbackSatisfaction!!.isReplied == 1) {
                            // When the model is replied, picks the first entry whose isChosen is
                            // 1, falls back to the first entry of the collection, and opens the
                            // view dialog for it.
                            var tmpContentEvaluate =
                                feedbackSatisfaction!!.contentEvaluateCollection[0]
                            for (contentEvaluate in feedbackSatisfaction!!.contentEvaluateCollection) {
                                if (contentEvaluate.isChosen == feedbackSatisfaction!!.isReplied) {
                                    tmpContentEvaluate = contentEvaluate
                                    break
                                }
                            }
                            //仅详情页交互，直接跳出对应查看弹窗
                            showEvaluateDialog(
                                feedbackSatisfaction!!.isReplied,
                                tmpContentEvaluate
                            )
                        }
                    }
                }
            }
        } else {
            detailEntrance.visibility = View.GONE
        }
    }

    /**
     * Draws the satisfaction options, keeping only entries whose isChosen matches isReplied.
     * Before a reply (0), every unchosen option is shown as clickable; after a reply (1), only the
     * chosen one is shown with its explanation.
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        tvEvaluateTitle.text = feedbackSatisfaction.titleEvaluate
        if (contentContainer.childCount > 0) {
            contentContainer.removeAllViews()
        }

        for (contentEvaluate in feedbackSatisfaction.contentEvaluateCollection) {
            if (contentEvaluate == null || contentEvaluate.isChosen != feedbackSatisfaction.isReplied) {
                continue
            }
            val evaluateView = EvaluateContentView(contentContainer.context)
            val params =
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.weight = 1F
            evaluateView.layoutParams = params
            evaluateView.bindIcon(
                contentEvaluate.stateEvaluate,
                contentEvaluate.iconUnchoseUrl
            )
            // Unreplied entries open the evaluation dialog on click and record the clicked state
            // through EvaluateTracker, and the detail link is hidden.
            if (feedbackSatisfaction.isReplied == 0) {
                evaluateView.bindExplain(contentEvaluate.iconText)
                evaluateView.bindColor(R.color.color_333333)
                evaluateView.setOnClickListener {
                    if (!DoubleClickUtil.isFastDoubleClick()) {
                        showEvaluateDialog(
                            feedbackSatisfaction.isReplied,
                            contentEvaluate
                        )
                        EvaluateTracker.trackEvaluateClick(contentEvaluate.stateEvaluate)
                    }
                }
                detailEntrance.visibility = View.GONE
            } else {
                evaluateView.bindExplain(contentEvaluate.explainText)
                // Entries with state 3 get one color resource, and all other replied states get
                // another.
                if (contentEvaluate.stateEvaluate == 3) {
                    evaluateView.bindColor(R.color.color_FA6528)
                } else {
                    evaluateView.bindColor(R.color.color_FE2D21)
                }
                detailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                // The link is rebound for each replied entry drawn, so when several are drawn the
                // last entry's listener wins.
                detailEntrance.setOnClickListener {
                    if (!DoubleClickUtil.isFastDoubleClick()) {
                        showEvaluateDialog(
                            feedbackSatisfaction.isReplied,
                            contentEvaluate
                        )
                        ToastUtil.showDetail(activity!!.resources.getString(R.string.hh_main_review_evaluate_detail))
                    }
                }
                detailEntrance.visibility = View.VISIBLE
            }
            contentContainer.addView(evaluateView)
        }
    }

    /**
     * Passes the reply status, the entry and the order id to the dialog under fixed keys, and the
     * dismiss listener reloads the card whenever the dialog closes.
     */
    private fun showEvaluateDialog(isEvaluate: Int, contentEvaluate: ContentEvaluate) {
        val bundle = Bundle()
        bundle.putInt("is_evaluated", isEvaluate)
        bundle.putSerializable("data_evaluate", contentEvaluate)
        bundle.putString("order_id", oid)
        val dialog = EvaluateDialogFragment()
        dialog.arguments = bundle
        dialog.setOnDismissListener {
            refreshEvaluateData()
        }
        FragmentDialogManager.getInstance().show(activity!!.supportFragmentManager, dialog, 0)
    }

    /**
     * Refetches trip detail for the stored order and trip ids, with a loading dialog shown until
     * either callback runs.
     */
    fun refreshEvaluateData(){
        // Without an order id nothing is fetched and no loading dialog is shown.
        if (StringUtils.isEmpty(oid)) {
            return
        }
        LoadingDialogHelper.getInstance().show(activity)
        val tripEndRequest = TripEndRequest()
        // Both boolean flags come from scene: the first is false only for scene 1, and the second
        // is true only for scene 3.
        tripEndRequest.fetchTripDetail(
            oid!!,
            travelId,
            scene != 1,
            scene == 3,
            object : NetRequestCallback<NTripDetailResponse> {
                override fun onReceiveResponse(
                    requestId: String?,
                    response: NTripDetailResponse?
                ) {
                    LoadingDialogHelper.getInstance().dismiss()
                    val data: TripDetailData? = response?.data
                    val evaluateInfo: EvaluateInfo? = data?.evaluateInfo
                    if (evaluateInfo != null && response != null) {
                        // When a questionnaire is present, only the stored model is updated and
                        // nothing is redrawn, so the questionnaire view stays in place. Otherwise
                        // the satisfaction row is redrawn if the response has one.
                        if (null != response.data.evaluateInfo.feedbackQuestionnaireList && !response.data.evaluateInfo.feedbackQuestionnaireList.isEmpty()) {
                            feedbackSatisfaction = response.data.evaluateInfo.feedbackSatisfaction
                        } else {
                            response.data.evaluateInfo.feedbackSatisfaction?.let { refreshEvaluateView(it) }
                        }
                    }
                }

                // An error only closes the loading dialog, and the card keeps its current content.
                override fun onReceiveError(requestId: String?, response: BaseNetResponse) {
                    LoadingDialogHelper.getInstance().dismiss()
                }
            })
    }

    /**
     * Views found by id stay here until clearCacheViews runs, including views later removed from
     * the layout.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Returns the cached view or looks it up by id; only a found view is cached, so a missing id
     * is searched again on the next call.
     */
    public fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
    /**
     * Call this after the layout's children are replaced so later lookups do not return removed
     * views.
     */
    public fun clearCacheViews() {
        viewCache.clear()
    }
}
