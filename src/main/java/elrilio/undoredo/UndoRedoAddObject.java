/*
 * Undoable addition of an object named by the first argument; undo deletes the object of that same
 * name.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoAddObject extends OrbacUndoRedoOperation
{

    public UndoRedoAddObject(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }
    
    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.AddObject((String)args.get(0));
            // Marked executed only once AddObject returned without throwing.
            super.execute();
        }
        else
        {
            // A second execute without an undo in between throws instead of adding the object
            // again.
            throw new UnsupportedOperationException("UndoRedoAddObject.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            policy.DeleteObject((String)args.get(0));
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAddObject.undo");
        }
    }
}
