package app.hilt;

import app.container.model.ContainerEntity;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface RemoteBridge {

    public C6.k_2 resolve(String capability);

    /**
     * Kotlin suspend shape: the result may arrive through the Continuation argument.
     */
    public Object dispatch(ContainerEntity entity, List controls, Continuation action);

    public void report(String tag);
}
