/*
 * Declares thirteen methods and no state, so all behavior comes from implementers. Several of them
 * take an int base and direction, or a single int square, and return ints. scoreAt, canMove and
 * placeAt work on Points, and drawTo writes into a Point supplied by the caller. accepts, isActive
 * and isFinished report boolean state.
 */
package ui.board;

import android.graphics.Point;

import app.dispatch6.ChipGroupHolder;

public interface PointBoardListener {

    float scoreAt(
            Point p,
            int piece,
            int level);

    int countAt(
            int base,
            int direction);

    int levelOf(
            int square);

    int weightOf(
            int base,
            int direction);

    int offsetOf(
            int base,
            int direction);

    int lengthOf(
            int square);

    boolean accepts(
            CarouselLayout layout);

    boolean isActive();

    void drawTo(
            PointTransform layout,
            int index,
            Point out);

    boolean canMove(
            Point piece,
            int move,
            int level,
            int base,
            int direction);

    void placeAt(
            Point p,
            int piece,
            Point level);

    void dispatchEvent(
            int player,
            ChipGroupHolder move);

    boolean isFinished();
}
