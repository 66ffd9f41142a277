/*
 * Checks the course the detail screen passes to checkout after it crosses a parcel. A new user
 * signs in and the detail screen for course 2 opens. The buy button is tapped until the checkout
 * intent appears. The intent is then written to a Parcel and read back, as happens between
 * processes. The copy must keep the course id, all three description images and their URLs.
 */
package com.tormevio.artplanet.bean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import com.tormevio.artplanet.AppTestCase;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.ui.library.LibraryCourseBuyActivity;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The course the detail screen hands to checkout, as the system carries it to the other screen. */
public class CourseBeanTest extends AppTestCase {

    @Test
    public void checkoutGetsTheCourseWithItsDescriptionImages() {
        signIn(newPhone());
        LibraryDetailActivity detail = open(LibraryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LibraryDetailActivity.class).putExtra("courseId", "2"));
        waitFor("the course", () -> {
            // Tapping inside the wait repeats the tap until the course has loaded and buying
            // starts a screen. peek leaves the intent queued for started() to take.
            detail.findViewById(R.id.ll_buy).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent sent = started(LibraryCourseBuyActivity.class);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds to the start before reading, or the read would begin at the end of the written
        // data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        CourseBean course = received.getParcelableExtra("COURSE");
        assertEquals("2", course.courseId);
        assertEquals(3, course.descImgList.size());
        // Compares against the sent copy so the check holds whatever URL the backend gives that
        // image.
        assertEquals(sent.<CourseBean>getParcelableExtra("COURSE").descImgList.get(2).url, course.descImgList.get(2).url);
    }
}
