package app.chat;

import gf.l_2;

import java.util.List;

public abstract class BatchUtils {
    public static final void forEachBatch(List list, l_2 action) {
        invokeInBatches(list, action);
    }

    // Hands the list to the action in consecutive chunks of at most five elements.
    private static final void invokeInBatches(List list, l_2 action) {
        // Twelve elements give batches [0,5), [5,10) and [10,12); an empty list never calls the
        // action.
        for (int index = 0; index < list.size(); index += 5) {
            // A subList is a view; changing the source list's size inside the action invalidates
            // it.
            List batch = list.subList(index, Math.min(index + 5, list.size()));
            action.invoke(batch);
        }
    }
}
