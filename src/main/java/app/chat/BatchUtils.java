package app.chat;

import kotlin.jvm.functions.Function1;

import java.util.List;

public abstract class BatchUtils {
    public static final <T> void forEachBatch(List<T> list, Function1<? super List<T>, ?> action) {
        invokeInBatches(list, action);
    }

    // Hands the list to the action in consecutive chunks of at most five elements.
    private static final <T> void invokeInBatches(List<T> list, Function1<? super List<T>, ?> action) {
        // Twelve elements give batches [0,5), [5,10) and [10,12); an empty list never calls the
        // action.
        for (int index = 0; index < list.size(); index += 5) {
            // A subList is a view; changing the source list's size inside the action invalidates
            // it.
            List<T> batch = list.subList(index, Math.min(index + 5, list.size()));
            action.invoke(batch);
        }
    }
}
