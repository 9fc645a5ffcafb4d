/*
 * Undoable addition of an action named by the first argument; undo deletes the action of that same
 * name.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoAddAction extends OrbacUndoRedoOperation
{
    public UndoRedoAddAction(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }
    
    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.AddAction((String)args.get(0));
            // Marked executed only once AddAction returned without throwing.
            super.execute();
        }
        else
        {
            // A second execute without an undo in between throws instead of adding the action
            // again.
            throw new UnsupportedOperationException("UndoRedoAddAction.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            policy.DeleteAction((String)args.get(0));
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAddAction.undo");
        }
    }
}
