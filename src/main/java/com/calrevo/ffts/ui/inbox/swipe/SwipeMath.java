/*
 * Sums the widths of swipe underlay buttons into the total distance a row can be swiped. The
 * public entry point hands off to a private helper, which maps each button to its width and then
 * reduces the widths by addition.
 */
package com.calrevo.ffts.ui.inbox.swipe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SwipeMath {
    /**
     * Example: buttons 120 and 80 wide give 200; an empty list gives 0.
     */
    public static final float totalSwipeDistance(List<SwipeHelper.UnderlayButton> buttons) {
        return sumDistances(buttons);
    }

    private static final float sumDistances(List<SwipeHelper.UnderlayButton> buttons) {
        // An empty list returns 0 here, so the reduction below always starts with at least one
        // width.
        if (buttons.isEmpty()) {
            return 0.0f;
        }
        Iterable buttonsIterable = buttons;
        // The list is pre-sized to the button count, or 10 when the size is unknown.
        Collection widths = new ArrayList(CollectionsKt.collectionSizeOrDefault(buttonsIterable, 10));
        Iterator it = buttonsIterable.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            SwipeHelper.UnderlayButton button = (SwipeHelper.UnderlayButton) item;
            Number width = Float.valueOf(button.getButtonWidth());
            widths.add(width);
        }
        Iterable widthList = widths;
        Iterator iterator = widthList.iterator();

        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        // The first width seeds the running sum, and each following width is added to it as a
        // float.
        Object accumulator = iterator.next();
        while (iterator.hasNext()) {
            Number current = (Number) iterator.next();
            accumulator = Float.valueOf(((Number) accumulator).floatValue() + current.floatValue());
        }
        return ((Number) accumulator).floatValue();
    }
}
