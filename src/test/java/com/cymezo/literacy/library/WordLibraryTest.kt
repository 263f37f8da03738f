/*
 * Robolectric tests for the word library screen (WordActivity and its WordFragment) and the word
 * page of the user centre. Every test runs against a server that is reset first and has one
 * consented user. The library screen is reached through open(). Grid cells are tapped through
 * tapWord, which does not return until the panel shows the tapped word. The tests then check
 * visible texts, adapter counts and the intents the screens start, read through Robolectric's
 * shadows.
 */
package com.cymezo.literacy.library

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.library.LibraryTestSupport.consentedUser
import com.cymezo.literacy.library.LibraryTestSupport.login
import com.cymezo.literacy.library.LibraryTestSupport.server
import com.cymezo.literacy.library.LibraryTestSupport.waitFor
import com.cymezo.literacy.newbieguide.NewbieGuide
import com.cymezo.literacy.study.StudyActivity_v2
import com.cymezo.literacy.user.WordActivity
import com.cymezo.literacy.user.WordFragment
import com.cymezo.literacy.user.adapter.WordAdapter
import com.cymezo.literacy.view.base.CircleSeekBar
import kotlin.math.cos
import kotlin.math.sin
import android.content.Intent
import com.cymezo.literacy.common.network.HttpRequestManger
import com.cymezo.literacy.user.UserActivity
import com.cymezo.literacy.user.UserSubWordFragment
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J11: the word library (字库) opened from the home screen's dict button. */
@RunWith(RobolectricTestRunner::class)
class WordLibraryTest {
    /**
     * Kept from setUp so that the last test can post a learned word for this same user.
     */
    private lateinit var userId: String

    @Before
    fun setUp() {
        // The reset comes before the user is created, so each test starts with nothing learned.
        // The counts asserted below, such as 40 unlearned, rely on this.
        server.reset()
        userId = consentedUser()
    }

    private fun open(): Pair<WordActivity, WordFragment> {
        val activity = Robolectric.buildActivity(WordActivity::class.java).setup().get()
        val fragment = activity.wordFragment
        // && stops at a null allWords, so classTypeViewList is only dereferenced once the words
        // have arrived. Waiting for at least one tab means the grade tabs have been built.
        waitFor("words and grade tabs") { fragment.allWords != null && fragment.classTypeViewList!!.isNotEmpty() }
        return activity to fragment
    }

    /**
     * Shorthand for reading a view from the fragment's layout; requireView throws if the fragment
     * has no view yet.
     */
    private fun WordFragment.text(id: Int) = requireView().findViewById<TextView>(id)

    /** Taps the grid cell of a word and waits for its panel (the /main/image/link answer or the lock). */
    private fun tapWord(fragment: WordFragment, id: Int) {
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.user_word_recy)
        // Adapter positions start at 0 and word ids start at 1, so word 11 sits at position 10,
        // which is where the lock check below looks.
        grid.scrollToPosition(id - 1)
        // findViewHolderForAdapterPosition returns null until the scrolled-to cell has been laid
        // out, so the click waits for the cell.
        waitFor("cell $id") { grid.findViewHolderForAdapterPosition(id - 1) != null }
        grid.findViewHolderForAdapterPosition(id - 1)!!.itemView.findViewById<View>(R.id.wordRel).performClick()
        // The panel counts as ready once the wordText view's tag is the WordsBean of this id. A
        // null tag, or a tag of another type, gives null and the wait goes on.
        waitFor("panel of word $id") { (fragment.text(R.id.wordText).tag as? WordsBean)?.id == id }
    }

    @Test
    fun gradeTabsGridLocksAndStudyFromTheLibrary() {
        val (activity, fragment) = open()
        // tabs from /v2/report, all 40 words of the grade in the grid, nothing learned yet
        assertEquals("一年级", (fragment.classTypeViewList!![0].findViewById<ViewGroup>(R.id.classRel).getChildAt(0) as TextView).text)
        // 40 grid items match the single grade's "(1-40)" range checked in the report dialog.
        assertEquals(40, fragment.wordAdapter!!.itemCount)
        assertEquals("未学习\n(40)", fragment.text(R.id.wordUnComplete).text)

        // the first word is the next free one; word 5 waits for the order; word 11 is past the free quota
        tapWord(fragment, 1)
        assertEquals("去学习", fragment.text(R.id.wordOpenText).text)
        // btnType 0 goes with the "去学习" answer for the next free word.
        assertEquals(0, fragment.btnType)
        tapWord(fragment, 5)
        assertEquals("非会员仅可按顺序学习", fragment.text(R.id.wordTagText).text)
        tapWord(fragment, 11)
        assertEquals("去开通", fragment.text(R.id.wordOpenText).text)
        assertEquals("开通会员马上解锁哦～", fragment.text(R.id.wordTagText).text)
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.user_word_recy)
        // Position 10 is word 11, so its lock icon is the one that shows.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(10)!!.itemView.findViewById<View>(R.id.word_unlock).visibility)

        // a locked word: "去开通" opens the buy page instead of a lesson
        fragment.requireView().findViewById<View>(R.id.wordOpenLin).performClick()
        // peekNextStartedActivity leaves the intent in place; nextStartedActivity then takes it
        // off. The later check for the study screen therefore sees only the starts that came after
        // this one.
        waitFor("the buy page") { shadowOf(activity).peekNextStartedActivity() != null }
        val buy = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, buy.component!!.className)
        assertEquals(2, buy.getIntExtra("pos", -1))

        // the first word: "去学习" fetches its lesson and opens the study screen from the library
        tapWord(fragment, 1)
        // Tapping word 1 again puts the panel back to its free state before the open button is
        // pressed.
        fragment.requireView().findViewById<View>(R.id.wordOpenLin).performClick()
        waitFor("StudyActivity_v2") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StudyActivity_v2::class.java.name, intent.component!!.className)
        assertEquals("天", (intent.getSerializableExtra("words") as WordsBean).word)
        assertEquals(1, intent.getIntExtra("type", 0))
    }

    @Test
    fun aMemberWithoutSkippingIsSentToTheSettingsPastTheParentCheck() {
        login()
        // The server marks the phone as a member between the two logins, so the second login is
        // made as a member.
        server.setMember("13800000000", true)
        login()
        val (activity, fragment) = open()
        // For this member, word 4 gives "去设置" instead of a lesson.
        tapWord(fragment, 4)
        waitFor("去设置") { fragment.text(R.id.wordOpenText).text == "去设置" }
        fragment.requireView().findViewById<View>(R.id.wordOpenLin).performClick()
        waitFor("the parent check") { ShadowDialog.getLatestDialog()?.findViewById<CircleSeekBar>(R.id.circleSeekBar)?.isShown == true }
        val ring = ShadowDialog.getLatestDialog().findViewById<CircleSeekBar>(R.id.circleSeekBar)
        // Nothing may start before the parent check has been passed.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // Touches fall on a circle a third of the ring's width from its centre. For example, with
        // a 300 px width, r is 100, and 0° is the point 100 px right of the centre.
        val r = ring.width / 3f
        fun touch(action: Int, degrees: Int) = ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
            ring.width / 2f + r * cos(Math.toRadians(degrees.toDouble())).toFloat(),
            ring.height / 2f + r * sin(Math.toRadians(degrees.toDouble())).toFloat(), 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        // 37 moves from 10° to 370° make more than a full turn; the last one lands where 10° does.
        for (degrees in 10..370 step 10) touch(MotionEvent.ACTION_MOVE, degrees)
        touch(MotionEvent.ACTION_UP, 370)
        waitFor("the study settings") { shadowOf(activity).peekNextStartedActivity() != null }
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, settings.component!!.className)
        // pos 1 is the settings page, not the buy page (pos 2).
        assertEquals(1, settings.getIntExtra("pos", -1))
    }

    @Test
    fun searchHighlightsTheWordWithTheNewbieGuide() {
        val (activity, fragment) = open()
        val search = fragment.requireView().findViewById<EditText>(R.id.wordSearchEd)
        search.setText("山")
        // Sends the keyboard's search action, as pressing the search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The guide is added as a direct child of the activity's content view, so only that level
        // is searched.
        waitFor("the guide over the found word") { (0 until content.childCount).any { content.getChildAt(it) is NewbieGuide } }
        val guide = (0 until content.childCount).map { content.getChildAt(it) }.first { it is NewbieGuide }
        // viewMap is keyed by the word id as a string; entry "24" is the cell of 山.
        val cell = fragment.wordAdapter!!.viewMap!!["24"]!!
        assertEquals("山", cell.findViewById<TextView>(R.id.word).text)
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.wordLight).visibility)
        // a tap anywhere ends the guide and the light around the word
        guide.performClick()
        // One tap on the guide removes it from the content view and turns off the highlight.
        assertTrue((0 until content.childCount).none { content.getChildAt(it) is NewbieGuide })
        assertEquals(View.GONE, cell.findViewById<View>(R.id.wordLight).visibility)

        // a character that isn't in the library
        search.setText("龙")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // With a character that has no cell, the test only waits for isSearchBean to go back to
        // false.
        waitFor("search done") { !fragment.isSearchBean }
    }

    @Test
    fun reportDialogShowsTheGrades() {
        val (_, fragment) = open()
        fragment.requireView().findViewById<View>(R.id.wordReport).performClick()
        waitFor("ReportDialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<ViewGroup>(R.id.reportDialogLay)
        // One row, because the report lists only the first grade.
        assertEquals(1, rows.childCount)
        assertEquals("一年级 (1-40)", rows.getChildAt(0).findViewById<TextView>(R.id.dialogGrade).text)
        assertEquals("0", rows.getChildAt(0).findViewById<TextView>(R.id.dialogCountTv).text)
        dialog.findViewById<View>(R.id.reportClose).performClick()
        waitFor("closed") { !dialog.isShowing }
    }

    @Test
    fun userCentreListsLearnedAndUnlearnedWords() {
        // word 1 learned, posted as the study screen does
        val body = """{"word":"天","id":1,"user_id":"$userId","route":"1"}"""
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        // Posts through the app's own API service; runBlocking is needed to call its suspend
        // function from the test.
        assertEquals(200, runBlocking { HttpRequestManger.apiService.studyAchieve(body) }.code)

        // pos 3 with showMune true opens the user centre on its word page.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserActivity::class.java)
            .putExtra("pos", 3).putExtra("showMune", true)
        val activity = Robolectric.buildActivity(UserActivity::class.java, intent).setup().get()
        // single() fails if the activity holds no UserSubWordFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<UserSubWordFragment>().single()
        waitFor("the lists") { fragment.completeWords!!.isNotEmpty() }
        val view = fragment.requireView()
        assertEquals("(1)", view.findViewById<TextView>(R.id.wordCompleteCount).text)
        // 1 learned plus 39 unlearned make up the grade's 40 words.
        assertEquals("(39)", view.findViewById<TextView>(R.id.wordUnCompleteCount).text)
        waitFor("the report rows") { view.findViewById<ViewGroup>(R.id.resportLay).childCount == 1 }

        view.findViewById<View>(R.id.wordCompleteLin).performClick()
        // postion 1 is the learned tab and 2 the unlearned one; each click is followed by a wait
        // until the fragment shows that tab.
        waitFor("the learned tab") { fragment.postion == 1 }
        assertEquals(listOf("天"), fragment.wordAdapter!!.listData!!.map { it.word })
        view.findViewById<View>(R.id.wordUnCompleteLin).performClick()
        waitFor("the unlearned tab") { fragment.postion == 2 }
        assertEquals(39, fragment.wordAdapter!!.itemCount)
    }
}
