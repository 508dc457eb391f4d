package thread;

import common.function.Invokable;

/**
 * Runs the stored action once, on this thread, after start().
 */
public final class ActionThread extends Thread
{

    public final Invokable action;

    public ActionThread( Invokable action )
    {
        super();

        this.action = action;
    }

    @Override
    public final void run()
    {
        action.invoke();
    }

}
