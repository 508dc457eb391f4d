/*
 * Thread whose run body invokes the function given at construction and discards its result.
 */
package thread;

import kotlin.jvm.functions.Function0;

public final class ActionThread extends Thread
{

    public final Function0 action;

    public ActionThread( Function0 action )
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
