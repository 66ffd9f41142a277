/*
 * Covers the "my courses" list in its browse and select modes, the lesson picker a new post uses,
 * the take-box list, and a retry after a failed next page in each of these lists. Each test first
 * gives a fresh student owned data by redeeming codes through LibraryRequestUtils, then opens the
 * screen with the extras it reads: IS_SELECT_COURSE and CATEGORY_TYPE. Answers from one screen to
 * another (codes 2011 and 2014) are read from the shadow and forwarded to the caller by hand. Row
 * positions depend on the backend's order, which puts course 16 before course 8.
 */
package com.tormevio.artplanet.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.circle.CircleCreateActivity;

import org.junit.Test;

/** Picking a lesson for a post, my subject-box courses and my take-box list. */
public class LibraryMyCoursesActivityTest extends LibraryTestCase {

    /** A new student who has redeemed course 8 (a subject box) and course 16 (a video course). */
    private UserInfoBean studentWithTwoCourses() {
        // A new phone number gives a student with nothing owned, so the counts below start from
        // zero.
        UserInfoBean user = signIn(newPhone());
        for (String courseId : new String[]{"8", "16"}) {
            // Each code includes the student id, so no two tests share a code.
            backend.addCourseCode("MY-" + courseId + "-" + user.stuId, courseId);
            // Redeems the code straight through the request layer, so the course is owned before
            // any screen opens.
            answer(o -> LibraryRequestUtils.exchangeCourse(app(), "MY-" + courseId + "-" + user.stuId, user.stuName, "", user.stuId, o));
        }
        return user;
    }

    @Test
    public void mySubjectBoxCoursesOpenTheCourseOrAreChosen() {
        studentWithTwoCourses();
        LibraryMyCoursesActivity browse = open(LibraryMyCoursesActivity.class, new Intent(app(), LibraryMyCoursesActivity.class)
                .putExtra("IS_SELECT_COURSE", false).putExtra("CATEGORY_TYPE", "0"));
        // CATEGORY_TYPE "0" limits the list to subject boxes, so course 8 shows and the video
        // course 16 does not: one row.
        waitFor("my subject boxes", () -> texts(browse.binding.quickRecyclerView).contains("我的小茶杯|") && rows(browse.binding.quickRecyclerView) == 1);
        tapPosition(browse.binding.quickRecyclerView.getRecyclerView(), 0);
        assertEquals("8", started(LibraryDetailActivity.class).getStringExtra("courseId"));

        // Select mode with an empty CATEGORY_TYPE lists both owned courses.
        Intent select = new Intent(app(), LibraryMyCoursesActivity.class).putExtra("IS_SELECT_COURSE", true).putExtra("CATEGORY_TYPE", "");
        LibraryMyCoursesActivity picker = open(LibraryMyCoursesActivity.class, select);
        waitFor("all my courses", () -> rows(picker.binding.quickRecyclerView) == 2);
        tapPosition(picker.binding.quickRecyclerView.getRecyclerView(), 0);
        // In select mode a tap returns code 2011 with the course id instead of opening the course;
        // row 0 is course 16.
        assertEquals(2011, shadowOf(picker).getResultCode());
        assertEquals("16", shadowOf(picker).getResultIntent().getStringExtra("COURSE_ID"));
        // A second picker opened with the same intent. Tapping save without picking a row returns
        // the 全部 choice, whose course id is empty.
        LibraryMyCoursesActivity all = open(LibraryMyCoursesActivity.class, select);
        all.findViewById(R.id.save).performClick();
        assertEquals("全部", shadowOf(all).getResultIntent().getStringExtra("COURSE_NAME"));
        assertEquals("", shadowOf(all).getResultIntent().getStringExtra("COURSE_ID"));
    }

    @Test
    public void aPostPicksALessonFilteredByCourse() {
        studentWithTwoCourses();
        CircleCreateActivity post = open(CircleCreateActivity.class);
        post.findViewById(R.id.txt_course_name).performClick();
        Intent pick = started(LibraryLessonSelectActivity.class);
        LibraryLessonSelectActivity lessons = open(LibraryLessonSelectActivity.class, pick);
        // Ten rows fill the lessons' first page before filtering.
        waitFor("the first page of my lessons", () -> rows(lessons.quickRecyclerView) == 10);

        // The course label opens the course list in select mode, as the assert below checks.
        lessons.binding.txtRefreshCourse.performClick();
        Intent filter = started(LibraryMyCoursesActivity.class);
        assertTrue(filter.getBooleanExtra("IS_SELECT_COURSE", false));
        LibraryMyCoursesActivity courses = open(LibraryMyCoursesActivity.class, filter);
        waitFor("my courses", () -> rows(courses.binding.quickRecyclerView) == 2);
        // Row 1 is course 8, 我的小茶杯, because course 16 sorts first.
        tapPosition(courses.binding.quickRecyclerView.getRecyclerView(), 1);
        // Handing back code 2011 makes the lesson list reload with only that course's six lessons
        // and show its name on the label.
        shadowOf(lessons).receiveResult(filter, 2011, shadowOf(courses).getResultIntent());
        waitFor("the lessons of 我的小茶杯", () -> rows(lessons.quickRecyclerView) == 6 && texts(lessons.binding.txtRefreshCourse).equals("我的小茶杯|"));

        tapPosition(lessons.quickRecyclerView.getRecyclerView(), 0);
        // A tapped lesson ends the picker with code 2014, and that result fills in the post's
        // course field with LESSON_NAME.
        assertEquals(2014, shadowOf(lessons).getResultCode());
        shadowOf(post).receiveResult(pick, 2014, shadowOf(lessons).getResultIntent());
        assertEquals(shadowOf(lessons).getResultIntent().getStringExtra("LESSON_NAME"),
                ((android.widget.TextView) post.findViewById(R.id.txt_course_name)).getText().toString());
    }

    @Test
    public void myTakeBoxListOpensItsCourseWithoutBuying() {
        UserInfoBean user = signIn(newPhone());
        // A subscription code that the take-box order below redeems at the given address; the
        // order puts one entry in the take box.
        backend.addSubscriptionCode("DY-" + user.stuId, 2);
        answer(o -> LibraryRequestUtils.createExchangeTaskOrder(app(), "DY-" + user.stuId, "小红", "", user.stuId, "张三", "13800000000",
                "北京市", "北京市", "海淀区", "北京市北京市海淀区中关村大街2号", o));
        LibraryMyTakeListActivity takes = open(LibraryMyTakeListActivity.class);
        waitFor("my take box", () -> rows(takes.binding.quickRecyclerView) == 1);
        tapPosition(takes.binding.quickRecyclerView.getRecyclerView(), 0);
        Intent course = started(LibraryDetailActivity.class);
        // Entries in the take box open their course with hiddenBuy set, and the detail screen then
        // hides its buy bar.
        assertTrue(course.getBooleanExtra("hiddenBuy", false));
        assertEquals(View.GONE, open(LibraryDetailActivity.class, course).binding.llBottomBuy.getVisibility());
    }

    @Test
    public void aNextPageOfMyLessonsThatFailsOffersARetry() {
        studentWithTwoCourses();
        LibraryLessonSelectActivity lessons = open(LibraryLessonSelectActivity.class);
        waitFor("the first page of my lessons", () -> rows(lessons.quickRecyclerView) == 10);
        assertLoadMoreFails((BaseQuickAdapter<?, ?>) lessons.quickRecyclerView.getRecyclerView().getAdapter());
    }

    @Test
    public void aNextPageOfMyCoursesThatFailsOffersARetry() {
        UserInfoBean user = studentWithTwoCourses();
        // Eight more courses plus the two owned make ten, which fills the first page so the list
        // asks for another.
        for (String courseId : new String[]{"1", "2", "3", "4", "5", "6", "7", "9"}) {
            backend.addCourseCode("PAGE-" + courseId + "-" + user.stuId, courseId);
            answer(o -> LibraryRequestUtils.exchangeCourse(app(), "PAGE-" + courseId + "-" + user.stuId, user.stuName, "", user.stuId, o));
        }
        LibraryMyCoursesActivity courses = open(LibraryMyCoursesActivity.class, new Intent(app(), LibraryMyCoursesActivity.class).putExtra("CATEGORY_TYPE", ""));
        waitFor("the first page of my courses", () -> rows(courses.binding.quickRecyclerView) == 10);
        assertLoadMoreFails((BaseQuickAdapter<?, ?>) courses.binding.quickRecyclerView.getRecyclerView().getAdapter());
    }

    @Test
    public void aNextPageOfMyTakeBoxesThatFailsOffersARetry() {
        UserInfoBean user = signIn(newPhone());
        // Ten take-box orders likewise fill exactly one first page.
        for (int i = 0; i < 10; i++) {
            String code = "DY-" + i + "-" + user.stuId;
            backend.addSubscriptionCode(code, 1);
            answer(o -> LibraryRequestUtils.createExchangeTaskOrder(app(), code, "小红", "", user.stuId, "张三", "13800000000",
                    "北京市", "北京市", "海淀区", "北京市北京市海淀区中关村大街2号", o));
        }
        LibraryMyTakeListActivity takes = open(LibraryMyTakeListActivity.class);
        waitFor("the first page of my take boxes", () -> rows(takes.binding.quickRecyclerView) == 10);
        assertLoadMoreFails((BaseQuickAdapter<?, ?>) takes.binding.quickRecyclerView.getRecyclerView().getAdapter());
    }
}
