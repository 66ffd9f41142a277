/*
 * Tests LibraryMyLessonsFragment in a bare FragmentActivity, because no screen hosts it: it lists
 * the student's lessons, and picking a course narrows them. Course choice goes through
 * LibraryMyCoursesActivity in select mode, and the picker's result code and intent are forwarded
 * to the host by hand. Courses 1 and 15 are redeemed first, so the lesson list has known content.
 */
package com.tormevio.artplanet.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.request.LibraryRequestUtils;

import org.junit.Test;

import java.util.List;

/** LibraryMyLessonsFragment (shown by nothing): my lessons, filtered by a picked course. */
public class LibraryMyLessonsFragmentTest extends LibraryTestCase {

    /**
     * Reads the adapter's data list rather than its item count, so header and footer views are not
     * counted.
     */
    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void listsMyLessonsAndFiltersByThePickedCourse() {
        UserInfoBean user = signIn(newPhone());
        for (String courseId : new String[]{"1", "15"}) {
            backend.addCourseCode("LESSONS-" + courseId + "-" + user.stuId, courseId);
            answer(o -> LibraryRequestUtils.exchangeCourse(app(), "LESSONS-" + courseId + "-" + user.stuId, user.stuName, "", user.stuId, o));
        }
        FragmentActivity host = open(FragmentActivity.class);
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LibraryMyLessonsFragment.newInstance()).commitNow();
        RecyclerView lessons = ((QuickRecyclerView) host.findViewById(R.id.quick_recycler_view)).getRecyclerView();
        // Both courses together give nine lessons.
        waitFor("my lessons", () -> data(lessons).size() == 9);

        TextView course = host.findViewById(R.id.txt_refresh_course);
        course.performClick();
        Intent picker = started(LibraryMyCoursesActivity.class);
        assertTrue(picker.getBooleanExtra("IS_SELECT_COURSE", false));
        LibraryMyCoursesActivity courses = open(LibraryMyCoursesActivity.class, picker);
        RecyclerView courseList = ((QuickRecyclerView) courses.findViewById(R.id.quick_recycler_view)).getRecyclerView();
        waitFor("my courses", () -> data(courseList).size() == 2);
        // The two courses may come back in either order, so the test taps whichever row holds
        // course 15.
        tapPosition(courseList, "15".equals(((CourseBean) data(courseList).get(0)).courseId) ? 0 : 1);
        // The host started the picker, so it receives the picker's own code and intent unchanged.
        shadowOf(host).receiveResult(picker, shadowOf(courses).getResultCode(), shadowOf(courses).getResultIntent());

        assertEquals("铅笔握法与排线", text(course));
        // Course 15 owns four of the nine lessons. Checking the course name on the last row makes
        // sure the filtered list has arrived, not just any four rows.
        waitFor("the course's lessons", () -> data(lessons).size() == 4
                && "铅笔握法与排线".equals(((LessonBean) data(lessons).get(3)).courseName));
        tapPosition(lessons, 0);
        // A lesson row opens the study screen with that row's lessonId.
        assertEquals(((LessonBean) data(lessons).get(0)).lessonId, started(LibraryLessonStudyActivity.class).getStringExtra("lessonId"));
    }
}
