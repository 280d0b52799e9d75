/*
 * Tests EvaluateComponent as an activity's content view, with order id oid-1 and travel id
 * travel-1. Its requests go to a MockWebServer that the session host points at. Each test queues
 * canned JSON from the helper functions below and acts through taps or direct refresh calls. It
 * then checks the requests in arrival order and what is drawn into the content container, the
 * title and the detail entrance. Replies come back asynchronously, so await pumps the main looper
 * until a condition holds. Dialog fragments are found by their class's simple name as the tag.
 * shot renders PNGs with native graphics.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.app.AlertDialog
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didichuxing.omega.sdk.Omega
import com.google.gson.Gson
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.FeedbackSubmitDialog
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Trip-end evaluation: EvaluateComponent hosted in an activity with an order id, against a
 * local server that answers the trip detail and the question submit. Screenshots go to target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvaluateComponentTest {
    /**
     * One server per test instance, started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private lateinit var activity: FragmentActivity
    private lateinit var component: EvaluateComponent
    private lateinit var title: TextView
    private lateinit var container: LinearLayout
    private lateinit var entrance: TextView

    @Before
    fun setUp() {
        server.start()
        // SessionInfo is shared, so every setUp points its host at this test's server again.
        SessionInfo.getInstance().setHost(server.url("/").toString())
        // Clears tracked events so each test reads only its own.
        Omega.clear()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        component = EvaluateComponent(activity)
        // The component is the whole content view, so shots of the decor view show it.
        activity.setContentView(component)
        // The ids given here come back as oid and travel_id in the request bodies below.
        component.initGlobalData(activity, "oid-1", 2, "travel-1")
        title = component.findViewById(R.id.component_tv_evaluate_title)
        container = component.findViewById(R.id.component_container_evaluate_content)
        entrance = component.findViewById(R.id.component_tv_toDetail)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun refreshEvaluateDataFetchesTheTripDetailUnderTheLoadingDialog() {
        // Two replies are queued: the first has an unanswered questionnaire, the second only the
        // satisfaction.
        server.enqueue(MockResponse().setBody(detail(satisfaction(0), "[${question("q1", 0)}]")))
        server.enqueue(MockResponse().setBody(detail(satisfaction(0))))
        component.refreshEvaluateData()
        val loading = ShadowDialog.getLatestDialog()
        // The loading dialog must already be showing before the request is even taken from the
        // server.
        assertTrue(loading is ProgressDialog && loading.isShowing)
        val request = takeRequest("/dTripEnd/detail")
        // startsWith, because more params follow the fixed leading ones.
        assertTrue(request.body.readUtf8().startsWith("oid=oid-1&travel_id=travel-1&is_detail=1&is_history=0"))
        await { !loading.isShowing }
        // While a questionnaire is on, the satisfaction is only kept: nothing is drawn.
        assertEquals(0, container.childCount)

        component.refreshEvaluateData()
        takeRequest("/dTripEnd/detail")
        // With no questionnaire, the satisfaction's two items, Poor and Good, are drawn.
        await { container.childCount == 2 }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("How was the trip?", title.text.toString())
        shot(activity.window.decorView, "evaluate_1_fetched")

        val dialogs = ShadowDialog.getShownDialogs().size
        // A component whose initGlobalData was never called sends nothing and shows no dialog. The
        // dialog count and the request count of 2 stay as they were.
        EvaluateComponent(activity).refreshEvaluateData()
        idle()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(2, server.requestCount)

        // A reload with neither a questionnaire nor a satisfaction keeps what is drawn.
        server.enqueue(MockResponse().setBody(detail("null")))
        component.refreshEvaluateData()
        takeRequest("/dTripEnd/detail")
        await { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(2, container.childCount)
    }

    @Test
    fun satisfactionChoiceIsSubmittedAndTheRepliedItemShowsInItsColour() {
        server.enqueue(MockResponse().setBody(detail(satisfaction(0))))
        component.refreshEvaluateData()
        takeRequest("/dTripEnd/detail")
        await { container.childCount == 2 }
        // Each item is a LinearLayout whose second child holds the label; textOf reads it.
        assertEquals(listOf("Poor", "Good"), (0..1).map { textOf(container.getChildAt(it)) })

        // Tapping Good opens the confirm dialog and tracks a click whose state is Good's
        // stateEvaluate, 3.
        tap(container.getChildAt(1))
        val dialog = shownDialog<EvaluateDialogFragment>()
        assertEquals("hh_main_trip_end_evaluate_ck", Omega.trackedEvents().last().name)
        assertEquals(3, Omega.trackedEvents().last().attrs["state"])
        shot(dialog.dialog!!.window!!.decorView, "evaluate_2_dialog")

        // OK submits the choice; once accepted the dialog closes and the detail, now replied, is fetched again.
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        server.enqueue(MockResponse().setBody(detail(satisfaction(1))))
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the click send its request before takeRequest waits on it.
        idle()
        val body = takeRequest("/dFeedbackSatisfaction/submit").body.readUtf8()
        // The chosen item's stateEvaluate 3 is submitted; the message argument prints the body if
        // this fails.
        assertTrue(body, body.startsWith("oid=oid-1&state_evaluate=3&"))
        // The dialog closes only after the server has accepted the choice.
        await { !dialog.isAdded }
        takeRequest("/dTripEnd/detail")
        // Once replied, only the chosen item is drawn, showing its explainText rather than its
        // icon label, in the color_FA6528 colour.
        await { container.childCount == 1 }
        assertEquals("You rated it good", textOf(container.getChildAt(0)))
        assertEquals(activity.getColor(R.color.color_FA6528), colorOf(container.getChildAt(0)))
        assertEquals(View.VISIBLE, entrance.visibility)
        assertEquals(activity.getString(R.string.hh_main_review_evaluate_detail), entrance.text.toString())
        shot(activity.window.decorView, "evaluate_2_replied")

        // With the satisfaction replied, the entrance opens the EvaluateDialogFragment and toasts
        // the review-detail text.
        tap(entrance)
        assertNotNull(shownDialog<EvaluateDialogFragment>())
        // The toast can be plain text or a custom view whose tv_msg holds the text, so both forms
        // are read.
        val toast = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_msg).text
        assertEquals(activity.getString(R.string.hh_main_review_evaluate_detail), toast.toString())
    }

    @Test
    fun questionnaireSubmitsTheAnswerAndShowsTheNextQuestion() {
        val answered = questions(question("q1", 1), question("q2", 0))
        component.refreshQuestionEvaluateView(true, answered, 0)
        // Auto-run skips the answered question.
        assertEquals("Question q2?", title.text.toString())

        val list = questions(question("q1", 0), question("q2", 0))
        component.refreshQuestionEvaluateView(true, list, 0)
        // Each answer is drawn as one item, in list order.
        assertEquals(listOf("Yes", "No"), (0..1).map { textOf(container.getChildAt(it)) })
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        // Tapping Yes submits q1 with Yes's answerState 1 and its text, URL-encoded in the body.
        tap(container.getChildAt(0))
        val body = takeRequest("/dFeedbackQuestion/submit").body.readUtf8()
        assertTrue(body, body.startsWith("oid=oid-1&question_id=q1&question_body=Question%20q1%3F&question_stage=1&answer_state=1&answer_text=Yes"))
        // On success the component moves to q2 and marks q1 answered, with Yes chosen, in the same
        // list objects it was given.
        await { title.text.toString() == "Question q2?" }
        assertEquals(1, list[0].questionAnswerStatus)
        assertEquals(1, list[0].answerList[0].answerIsChosen)
        assertEquals(2, container.childCount)
        shot(activity.window.decorView, "evaluate_3_next_question")
    }

    @Test
    fun failedSubmitShowsTheToastAndChangesNothing() {
        val list = questions(question("q1", 0), question("q2", 0))
        component.refreshQuestionEvaluateView(false, list, 0)
        server.enqueue(MockResponse().setBody("""{"errno":1,"errmsg":"busy"}"""))
        // Taps No, at index 1.
        tap(container.getChildAt(1))
        takeRequest("/dFeedbackQuestion/submit")
        await { ShadowToast.getTextOfLatestToast() != null }
        // errno 1 fails the submit: a toast appears, and q1 stays shown and unanswered, with both
        // items still drawn.
        assertEquals("fail to upload feedback question data", ShadowToast.getTextOfLatestToast())
        assertEquals("Question q1?", title.text.toString())
        assertEquals(0, list[0].questionAnswerStatus)
        assertEquals(2, container.childCount)
    }

    @Test
    fun detailEntranceOpensTheSubmitDialogOrTheChosenItem() {
        // With no change text the entrance is hidden; with one, it is shown carrying that text.
        component.refreshEvaluateDetailEntrance(info(null, satisfaction(0)))
        assertEquals(View.GONE, entrance.visibility)
        component.refreshEvaluateDetailEntrance(info("Change rating", satisfaction(0)))
        assertEquals(View.VISIBLE, entrance.visibility)
        assertEquals("Change rating", entrance.text.toString())
        shot(activity.window.decorView, "evaluate_4_entrance")

        // While the satisfaction is unreplied, the entrance opens the FeedbackSubmitDialog.
        tap(entrance)
        val submit = shownDialog<FeedbackSubmitDialog>()
        shot(submit.dialog!!.window!!.decorView, "evaluate_4_submit_dialog")
        // The pick is submitted; its commit fetches again; while a questionnaire is on, the replied satisfaction is kept.
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        server.enqueue(MockResponse().setBody(detail(satisfaction(1), "[${question("q1", 0)}]")))
        // Item 1 is Good, so stateEvaluate 3 is submitted.
        shadowOf(submit.dialog as AlertDialog).clickOnItem(1)
        idle()
        assertTrue(takeRequest("/dFeedbackSatisfaction/submit").body.readUtf8().startsWith("oid=oid-1&state_evaluate=3&"))
        await { !submit.isAdded }
        takeRequest("/dTripEnd/detail")
        await { !ShadowDialog.getLatestDialog().isShowing }
        // The satisfaction is now replied, so the entrance opens the EvaluateDialogFragment
        // instead.
        tap(entrance)
        assertNotNull(shownDialog<EvaluateDialogFragment>())
    }

    @Test
    fun failedSatisfactionSubmitShowsTheToastAndCommitsNothing() {
        val info = info("Change rating", satisfaction(0))
        component.refreshEvaluateDetailEntrance(info)
        tap(entrance)
        val submit = shownDialog<FeedbackSubmitDialog>()
        server.enqueue(MockResponse().setBody("""{"errno":1,"errmsg":"busy"}"""))
        shadowOf(submit.dialog as AlertDialog).clickOnItem(0)
        takeRequest("/dFeedbackSatisfaction/submit")
        // Counting toasts lets the second failure below be told apart from this one.
        await { ShadowToast.shownToastCount() == 1 }
        assertEquals("fail to upload feedback satisfaction data", ShadowToast.getTextOfLatestToast())
        // No commit: no loading dialog over it, and it stays open.
        assertSame(submit.dialog, ShadowDialog.getLatestDialog())
        assertTrue(submit.requireDialog().isShowing)

        // Draws the items directly to try the other submit path, the confirm dialog's OK button.
        component.refreshEvaluateView(info.feedbackSatisfaction)
        tap(container.getChildAt(1))
        val dialog = shownDialog<EvaluateDialogFragment>()
        server.enqueue(MockResponse().setBody("""{"errno":1,"errmsg":"busy"}"""))
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        takeRequest("/dFeedbackSatisfaction/submit")
        await { ShadowToast.shownToastCount() == 2 }
        // A failed submit leaves the confirm dialog open as well.
        assertTrue(dialog.requireDialog().isShowing)
    }

    /**
     * Satisfaction JSON with Poor (stateEvaluate 1) and Good (3). replied 1 marks the block
     * replied and Good chosen; 0 leaves both unchosen.
     */
    private fun satisfaction(replied: Int) =
        """{"titleEvaluate":"How was the trip?","isReplied":$replied,"contentEvaluateCollection":[""" +
            """{"stateEvaluate":1,"iconText":"Poor","explainText":"You rated it poor","isChosen":0},""" +
            """{"stateEvaluate":3,"iconText":"Good","explainText":"You rated it good","isChosen":$replied}]}"""

    /**
     * Wraps a satisfaction and a questionnaire list in a trip-detail reply. The default string
     * null becomes JSON null, not an empty list.
     */
    private fun detail(satisfaction: String, questions: String = "null") =
        """{"errno":0,"data":{"evaluateInfo":{"feedbackChangeText":"Change rating","feedbackSatisfaction":$satisfaction,"feedbackQuestionnaireList":$questions}}}"""

    /**
     * A question with Yes and No answers; status 1 marks it answered with Yes chosen.
     */
    private fun question(id: String, status: Int) =
        """{"questionId":"$id","questionBody":"Question $id?","questionStage":1,"questionAnswerStatus":$status,"answerList":[""" +
            """{"answerState":1,"answerText":"Yes","answerIsChosen":$status},{"answerState":2,"answerText":"No","answerIsChosen":0}]}"""

    /**
     * Parsed with Gson so the test holds the very objects the component updates.
     */
    private fun questions(vararg json: String): List<FeedbackQuestionnaire> =
        Gson().fromJson("[${json.joinToString(",")}]", Array<FeedbackQuestionnaire>::class.java).toList()

    /**
     * Gson().toJson writes either null or a quoted string, so a missing change text stays JSON
     * null.
     */
    private fun info(changeText: String?, satisfaction: String): EvaluateInfo =
        Gson().fromJson("""{"feedbackChangeText":${Gson().toJson(changeText)},"feedbackSatisfaction":$satisfaction}""", EvaluateInfo::class.java)

    private fun textOf(item: View) = ((item as LinearLayout).getChildAt(1) as TextView).text.toString()

    private fun colorOf(item: View) = ((item as LinearLayout).getChildAt(1) as TextView).currentTextColor

    private fun takeRequest(path: String): RecordedRequest {
        // Takes the next request in arrival order, waiting up to 5 s; a missing request fails
        // through the !! on null.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals(path, request.path)
        return request
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 500 rounds of idle, check, then sleep 10 ms, about 5 s in all, before failing.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** A tap as the driver makes it, more than the double-click gap after the one before. */
    private fun tap(view: View) {
        // Resets DoubleClickUtil's static last-click time by reflection, so this tap is not
        // dropped as a double click.
        DoubleClickUtil::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // performClick returns true only when a click listener ran.
        assertTrue(view.performClick())
        idle()
    }

    /**
     * Reified so the tag can be the dialog class's simple name. The dialog must be added and
     * showing, or the cast or requireDialog fails.
     */
    private inline fun <reified T : DialogFragment> shownDialog(): T {
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as T
        assertTrue(dialog.requireDialog().isShowing)
        return dialog
    }

    private fun shot(view: View, name: String) {
        // Measured exactly 480 px wide and at most 800 px tall, then laid out at the measured
        // size.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The height is at least 1 because a bitmap of zero height cannot be created.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, maxOf(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        // A white fill goes first so transparent areas come out white in the PNG.
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.also { view.draw(it) }
        File("target").mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
