/*
 * Robolectric tests for dragging, pinching and rotating the editor's photo. Touch events are sent
 * to finaloutput, and the photo's translation, scale and rotation are read afterwards. Two-finger
 * gestures go through twoFingers, which puts down a second pointer, moves both fingers in two
 * steps and lifts them in reverse order.
 */
package com.renvevik.manifestivalframes;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's photo, touched through its parent finaloutput (photo spans 24..236 there). */
@RunWith(RobolectricTestRunner.class)
public class TouchTest {
    /**
     * A pointer-down action with pointer index 1 packed into the index bits, meaning the second
     * finger goes down.
     */
    private static final int SECOND_DOWN = ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT);
    /**
     * The matching pointer-up action for the second finger.
     */
    private static final int SECOND_UP = ACTION_POINTER_UP | (1 << ACTION_POINTER_INDEX_SHIFT);
    ViewGroup finaloutput;
    View photo;

    @Before
    public void openEditor() {
        FrameDisplay_Festival editor = Robolectric.buildActivity(FrameDisplay_Festival.class).setup().get();
        finaloutput = editor.findViewById(R.id.finaloutput);
        photo = editor.findViewById(R.id.imageView1);
    }

    @Test
    public void oneFingerMovesByItsTravel() {
        // The travel from 100,100 to 150,130 is spread over two moves. The translation must total
        // 50,30, so each move adds only the change since the previous event.
        Flow.touch(finaloutput, ACTION_DOWN, 100, 100);
        Flow.touch(finaloutput, ACTION_MOVE, 130, 110);
        Flow.touch(finaloutput, ACTION_MOVE, 150, 130);
        Flow.touch(finaloutput, ACTION_UP, 150, 130);
        assertEquals(50, photo.getTranslationX(), 0.01);
        assertEquals(30, photo.getTranslationY(), 0.01);
    }

    @Test
    public void twoFingersSpreadToTwiceTheirDistanceDoubleTheSize() {
        // The fingers start 60 apart (100 to 160) and end 120 apart (70 to 190), so the scale is
        // 120/60 = 2. The line between them stays horizontal, so the rotation is 0.
        twoFingers(100, 130, 160, 130, 70, 130, 190, 130);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
        assertEquals(0, photo.getRotation(), 0.01);
    }

    @Test
    public void twoFingersTurnedTurnIt() {
        // The line between the fingers turns from horizontal (60,0) to vertical (0,60), giving 90
        // degrees. The distance stays 60, so the scale stays 1.
        twoFingers(100, 130, 160, 130, 130, 100, 130, 160);
        assertEquals(90, photo.getRotation(), 0.01);
        assertEquals(1, photo.getScaleX(), 0.01);
    }

    /** Two fingers put down at the first four coordinates, moved in two steps to the last four. */
    private void twoFingers(float x0, float y0, float x1, float y1, float toX0, float toY0, float toX1, float toY1) {
        Flow.touch(finaloutput, ACTION_DOWN, x0, y0);
        Flow.touch(finaloutput, SECOND_DOWN, x0, y0, x1, y1);
        // The halfway points give an intermediate move, so the gesture is followed across more
        // than one step.
        Flow.touch(finaloutput, ACTION_MOVE, (x0 + toX0) / 2, (y0 + toY0) / 2, (x1 + toX1) / 2, (y1 + toY1) / 2);
        Flow.touch(finaloutput, ACTION_MOVE, toX0, toY0, toX1, toY1);
        Flow.touch(finaloutput, SECOND_UP, toX0, toY0, toX1, toY1);
        Flow.touch(finaloutput, ACTION_UP, toX0, toY0);
    }
}
